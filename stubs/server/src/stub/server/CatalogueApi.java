/*
 * The stub backend's catalogue endpoints (part of the stand-in for the shop's backend): home page
 * content, products with their filters, sorting and paging, categories, merchants, videos, and the
 * article pages that announcements open.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

class CatalogueApi {
    /** Product flags that a list asks for with flag=true. */
    private static final String[] FLAGS = {"isNew", "isRecommend", "isHot", "isBig", "isPt", "isExchangeArea",
            "isContribute", "isPointsCollectArea", "isSeaShopArea", "isAmericanNation"};
    /** Contribution ranks 1 to 4: the share of the price that is contribution, from and below. */
    private static final double[][] RANKS = {{0.7, 10}, {0.5, 0.7}, {0.3, 0.5}, {0.1, 0.3}};

    private final Store store;

    CatalogueApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/hot-search/list", r -> page(store.hotSearches, r));
        routes.put("/api/banner/list", r -> page(store.banners, r));
        routes.put("/api/announce/list", r -> page(store.announces, r));
        routes.put("/api/product/list", this::products);
        routes.put("/api/product/get", this::product);
        routes.put("/api/seller/list", r -> page(matching(store.sellers, r.get("keywords"), "name", "brief"), r));
        routes.put("/api/seller/get", r -> find(store.sellers, r.require("id", "缺少商家")));
        routes.put("/api/product-video/list", r -> page(store.videos, r));
        routes.put("/api/product-category/getLevel", r -> store.categories);
        routes.put("/api/product-category/getLevelThree", r -> children(r.require("levelTwoId", "缺少分类")));
    }

    /** data = {total, records}: page currentPage (from 1) of pageSize items. */
    static JsonObject page(List<JsonObject> items, Request request) {
        int pageSize = number(request.get("pageSize"), 10);
        int from = (number(request.get("currentPage"), 1) - 1) * pageSize;
        JsonArray records = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + pageSize, items.size()); i++) {
            records.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.add("records", records);
        return page;
    }

    private Object products(Request request) {
        List<JsonObject> list = matching(store.products, request.get("keywords"), "name", "searchKeywords");
        for (String flag : FLAGS) {
            if ("true".equals(request.get(flag))) {
                list.removeIf(p -> !bool(p, flag));
            }
        }
        for (String field : new String[]{"sellerId", "oneCategoryId", "twoCategoryId", "threeCategoryId", "type"}) {
            String wanted = request.get(field);
            if (!wanted.isEmpty()) {
                list.removeIf(p -> !p.has(field) || !wanted.equals(p.get(field).getAsString()));
            }
        }
        String rank = request.get("contributionPercent");
        if (!rank.isEmpty()) {
            double[] band = RANKS[Integer.parseInt(rank) - 1];
            list.removeIf(p -> share(p) < band[0] || share(p) >= band[1]);
        }
        if ("true".equals(request.get("isContribute"))) {
            list.sort(Comparator.comparingDouble((JsonObject p) -> p.get("contribution").getAsDouble()).reversed());
        }
        if ("1".equals(request.get("saleVolSort"))) {
            list.sort(Comparator.comparingInt((JsonObject p) -> p.get("salesVolume").getAsInt()).reversed());
        }
        String priceSort = request.get("priceSort");
        if (!priceSort.isEmpty()) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            list.sort("1".equals(priceSort) ? byPrice.reversed() : byPrice);
        }
        if ("true".equals(request.get("isNew"))) {
            list.sort(Comparator.comparing((JsonObject p) -> p.get("createTime").getAsString()).reversed());
        }
        return page(list, request);
    }

    /** One product with its merchant, as the detail screens read it. */
    private Object product(Request request) {
        JsonObject product = find(store.products, request.require("id", "缺少商品"));
        JsonObject detail = new JsonObject();
        detail.add("product", product);
        detail.add("seller", find(store.sellers, product.get("sellerId").getAsString()));
        detail.add("masterLogs", new JsonArray());
        return detail;
    }

    /** The categories under a level-two category. */
    private Object children(String levelTwoId) {
        for (JsonObject one : store.categories) {
            for (JsonElement two : one.getAsJsonArray("child")) {
                if (levelTwoId.equals(two.getAsJsonObject().get("id").getAsString())) {
                    return two.getAsJsonObject().get("child");
                }
            }
        }
        throw new ApiError(400, "分类不存在");
    }

    static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (id.equals(item.get("id").getAsString())) {
                return item;
            }
        }
        throw new ApiError(400, "记录不存在：" + id);
    }

    /** The items whose text fields contain the keywords (all of them for none). */
    private static List<JsonObject> matching(List<JsonObject> items, String keywords, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            boolean hit = keywords.isEmpty();
            for (String field : fields) {
                hit |= item.has(field) && item.get(field).getAsString().contains(keywords);
            }
            if (hit) {
                out.add(item);
            }
        }
        return out;
    }

    private static double share(JsonObject product) {
        return product.get("contribution").getAsDouble() / product.get("price").getAsDouble();
    }

    private static boolean bool(JsonObject item, String field) {
        return item.has(field) && item.get(field).getAsBoolean();
    }

    private static int number(String value, int otherwise) {
        return value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
}
