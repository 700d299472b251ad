/*
 * The stub backend's product endpoints (part of the stand-in for the shop's backend): a product's
 * detail with its open groups, the product videos' play credentials and products, and the share
 * links of a product and of the user's own invitation. Seeded from stubs/server/seed-product.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

class ProductApi {
    /** This area's seed: the products shown under each video (by video record id), the groups. */
    static class Seed {
        Map<String, List<String>> videoProducts;
        List<JsonObject> groups;
    }

    private final Store store;
    private final AccountApi accounts;
    private final Map<String, List<String>> videoProducts;
    /** Groups started on products (拼团): orderNum, userId, productId, specs, attendNum, unAttendNum, endTime (ms). */
    final List<JsonObject> groups;
    /** Every share link handed out: userId, productId ("" for an invitation), createTime. */
    final List<JsonObject> spreadLogs = new ArrayList<>();

    ProductApi(Store store, AccountApi accounts) {
        this.store = store;
        this.accounts = accounts;
        Seed seed = Store.seed("product", Seed.class);
        videoProducts = seed.videoProducts;
        groups = store.groups = seed.groups;
        for (JsonObject group : groups) {
            group.addProperty("endTime", System.currentTimeMillis() + group.remove("hoursLeft").getAsLong() * 3600_000);
        }
    }

    void register(Map<String, Route> routes) {
        Route detail = routes.get("/api/product/get");
        routes.put("/api/product/get", r -> withGroups((JsonObject) detail.handle(r)));
        routes.put("/api/product-video/getPlayAuth", this::playAuth);
        routes.put("/api/product-video/get", this::videoProducts);
        routes.put("/api/spread-log/getSpreadProductLink", this::productLink);
        routes.put("/api/spread-log/getSpreadLink", this::inviteLink);
    }

    /** The product's groups still open (people missing, time left), as the detail screen lists them. */
    private JsonObject withGroups(JsonObject detail) {
        JsonObject product = detail.getAsJsonObject("product");
        JsonArray open = new JsonArray();
        for (JsonObject group : groups) {
            long remain = group.get("endTime").getAsLong() - System.currentTimeMillis();
            if (group.get("productId").getAsString().equals(product.get("id").getAsString())
                    && group.get("unAttendNum").getAsInt() > 0 && remain > 0) {
                open.add(log(group, product, remain));
            }
        }
        detail.add("masterLogs", open);
        return detail;
    }

    /** A group as the app reads it (PtLogBean): the starter, the product, the chosen spec's price. */
    private JsonObject log(JsonObject group, JsonObject product, long remain) {
        JsonObject log = group.deepCopy();
        User starter = store.userById(group.get("userId").getAsString());
        log.addProperty("nickName", starter.nickName);
        log.addProperty("headImg", starter.headImg);
        log.addProperty("productName", product.get("name").getAsString());
        log.addProperty("productImg", product.get("coverUrl").getAsString());
        log.addProperty("sellPrice", specPrice(product, group.get("specs").getAsString()));
        log.addProperty("logisticsPrice", product.get("logisticsPrice").getAsString());
        log.addProperty("sellerName", CatalogueApi.find(store.sellers, product.get("sellerId").getAsString()).get("name").getAsString());
        log.addProperty("remainTime", String.valueOf(remain));
        return log;
    }

    /** The sale price of one spec (perSpecsMsg "price_cost_stock"), else the product's price. */
    static String specPrice(JsonObject product, String specs) {
        if (product.has("specsObj")) {
            for (JsonElement per : product.getAsJsonObject("specsObj").getAsJsonArray("perSpecsMsg")) {
                if (per.getAsJsonObject().get("k").getAsString().equals(specs)) {
                    return per.getAsJsonObject().get("v").getAsString().split("_")[0];
                }
            }
        }
        return product.get("price").getAsString();
    }

    /** The play credential of a video, by its VOD id (the VideoParamBean the video records carry). */
    private Object playAuth(Request request) {
        String videoId = request.require("videoId", "缺少视频");
        for (JsonObject video : store.videos) {
            if (videoId.equals(video.get("videoId").getAsString())) {
                return new JsonParser().parse(video.get("playAuth").getAsString());
            }
        }
        throw new ApiError(400, "视频不存在");
    }

    /** The products shown in a video, by the video record's id: {total, records}. */
    private Object videoProducts(Request request) {
        String id = request.require("id", "缺少视频");
        CatalogueApi.find(store.videos, id);
        List<JsonObject> products = new ArrayList<>();
        for (String productId : videoProducts.getOrDefault(id, new ArrayList<>())) {
            products.add(CatalogueApi.find(store.products, productId));
        }
        return CatalogueApi.page(products, request);
    }

    /** The logged-in user's link to a product, which carries the user's invite code. */
    private Object productLink(Request request) {
        User user = accounts.user(request);
        JsonObject product = CatalogueApi.find(store.products, request.require("id", "缺少商品"));
        String id = product.get("id").getAsString();
        JsonObject link = share(user, id, "/share/product.html?id=" + id + "&inviteCode=" + user.id,
                product.get("masterPicUrl").getAsString().split(",")[0]);
        link.addProperty("title", product.get("name").getAsString());
        link.addProperty("content", product.get("brief").getAsString());
        return link;
    }

    /** The logged-in user's invitation: the register link with the user's invite code (the user id). */
    private Object inviteLink(Request request) {
        User user = accounts.user(request);
        JsonObject link = share(user, "", "/register.html?inviteCode=" + user.id, "/share/invite.png");
        link.addProperty("title", "邀您一起来逛商城");
        link.addProperty("content", "注册时填写邀请码 " + user.id);
        return link;
    }

    private JsonObject share(User user, String productId, String path, String imgUrl) {
        JsonObject log = new JsonObject();
        log.addProperty("userId", user.id);
        log.addProperty("productId", productId);
        log.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        spreadLogs.add(log);
        JsonObject link = new JsonObject();
        link.addProperty("link", path);
        link.addProperty("imgUrl", imgUrl);
        link.addProperty("inviteCode", user.id);
        return link;
    }
}
