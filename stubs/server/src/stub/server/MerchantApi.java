/*
 * The stub backend's friends, agency and merchant endpoints (part of the stand-in for the shop's
 * backend): the friend list and team figures from the users' invite relations, regional agencies,
 * the merchants a user brought in, and the merchant application with its four steps and audit
 * states. Seeded from stubs/server/seed-merchant.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

class MerchantApi {
    /** Audit states of an application: being filled in, approved, rejected, waiting for review. */
    static final int EDITING = 0, APPROVED = 1, REJECTED = 2, IN_REVIEW = 3;

    static class Seed {
        /** Each user's member level and own contribution figures, by user id. */
        Map<String, JsonObject> members;
        /** When the team figures were last worked out. */
        String teamTime;
        /** Regional agencies: userId, address, lockedWarehouse, freed, newContribution, totalContribution. */
        List<JsonObject> proxies;
        /** Who brought each merchant in, by merchant id. */
        Map<String, String> sellerInviters;
        /** Merchant applications, one per user, as /api/seller/getSellerMsg answers them. */
        List<JsonObject> applications;
    }

    private final Store store;
    private final Seed seed = Store.seed("merchant", Seed.class);
    private final AccountApi account;

    MerchantApi(Store store) {
        this.store = store;
        account = new AccountApi(store);
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/spread-log/mine", r -> CatalogueApi.page(friends(account.user(r)), r));
        routes.put("/api/spread-log/mineContribution", r -> team(account.user(r)));
        routes.put("/api/proxy/listAll", r -> CatalogueApi.page(proxies(null), r));
        routes.put("/api/proxy/listMine", r -> CatalogueApi.page(proxies(List.of(account.user(r))), r));
        routes.put("/api/proxy/listMySpread", r -> CatalogueApi.page(proxies(invited(account.user(r).id)), r));
        routes.put("/api/seller/mine", this::mySellers);
        routes.put("/api/product-category/getLevelOne", r -> levelOne());
        routes.put("/api/seller/uploadSellerImg", this::upload);
        routes.put("/api/seller/getSellerMsg", r -> application(account.user(r).id));
        routes.put("/api/seller/addBase", this::addBase);
        routes.put("/api/seller/addMore", this::addMore);
        routes.put("/api/seller/addBrand", this::addBrand);
        routes.put("/api/seller/addAgreement", this::addAgreement);
    }

    /** The users that this user invited. */
    private List<User> invited(String userId) {
        List<User> out = new ArrayList<>();
        for (User user : store.users) {
            if (userId.equals(user.inviterId)) {
                out.add(user);
            }
        }
        return out;
    }

    /** Everyone below this user in the invite tree. */
    private List<User> team(String userId, List<User> out) {
        for (User user : invited(userId)) {
            out.add(user);
            team(user.id, out);
        }
        return out;
    }

    private JsonObject member(String userId) {
        JsonObject member = seed.members.get(userId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("level", "普通会员");
            member.addProperty("ftLevelName", "V0");
            member.addProperty("isValidLevel", false);
            for (String figure : new String[]{"newContribution", "totalContribution", "yesterdayNewContribution",
                    "slaveLockAmount", "slaveContribution", "killLevelOne"}) {
                member.addProperty(figure, "0.00");
            }
            seed.members.put(userId, member);
        }
        return member;
    }

    private List<JsonObject> friends(User me) {
        List<JsonObject> out = new ArrayList<>();
        for (User friend : invited(me.id)) {
            JsonObject member = member(friend.id);
            JsonObject record = new JsonObject();
            record.addProperty("id", friend.id);
            record.addProperty("mobile", friend.mobile);
            record.add("level", member.get("level"));
            record.add("isValidLevel", member.get("isValidLevel"));
            record.addProperty("childNum", invited(friend.id).size());
            record.add("newContribution", member.get("newContribution"));
            record.add("totalContribution", member.get("totalContribution"));
            out.add(record);
        }
        return out;
    }

    /** The team summary: head counts and contribution sums over the whole invite tree. */
    private JsonObject team(User me) {
        JsonObject member = member(me.id);
        List<User> team = team(me.id, new ArrayList<>());
        BigDecimal newSum = BigDecimal.ZERO, totalSum = BigDecimal.ZERO;
        for (User user : team) {
            newSum = newSum.add(new BigDecimal(member(user.id).get("newContribution").getAsString()));
            totalSum = totalSum.add(new BigDecimal(member(user.id).get("totalContribution").getAsString()));
        }
        int valid = 0;
        List<User> direct = invited(me.id);
        for (User user : direct) {
            valid += member(user.id).get("isValidLevel").getAsBoolean() ? 1 : 0;
        }
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"level", "ftLevelName", "yesterdayNewContribution", "slaveLockAmount",
                "slaveContribution", "killLevelOne"}) {
            bean.add(field, member.get(field));
        }
        bean.addProperty("num", String.valueOf(team.size()));
        bean.addProperty("directNum", String.valueOf(valid));
        bean.addProperty("totalDirectNum", String.valueOf(direct.size()));
        bean.addProperty("newContribution", newSum.setScale(2).toPlainString());
        bean.addProperty("totalContribution", totalSum.setScale(2).toPlainString());
        bean.addProperty("time", seed.teamTime);
        return bean;
    }

    /** The agencies that these users hold (all of them for null), each with its holder's mobile. */
    private List<JsonObject> proxies(List<User> holders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject proxy : seed.proxies) {
            User holder = store.userById(proxy.get("userId").getAsString());
            boolean wanted = holders == null;
            for (User user : holders == null ? List.<User>of() : holders) {
                wanted |= user.id.equals(holder.id);
            }
            if (wanted) {
                JsonObject record = proxy.deepCopy();
                record.addProperty("mobile", holder.mobile);
                out.add(record);
            }
        }
        return out;
    }

    private Object mySellers(Request request) {
        String me = account.user(request).id;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seller : store.sellers) {
            if (me.equals(seed.sellerInviters.get(seller.get("id").getAsString()))) {
                out.add(seller);
            }
        }
        return CatalogueApi.page(out, request);
    }

    /** The level-one categories a merchant may sell in, after the "all" entry that the list starts with. */
    private Object levelOne() {
        JsonArray out = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "0");
        all.addProperty("name", "全部");
        out.add(all);
        for (JsonObject category : store.categories) {
            JsonObject one = new JsonObject();
            one.add("id", category.get("id"));
            one.add("name", category.get("name"));
            out.add(one);
        }
        return out;
    }

    /** Every uploaded file (part "files"), stored; one path each, in order. */
    private Object upload(Request request) throws IOException {
        account.user(request);
        if (request.files.isEmpty()) {
            throw new ApiError(400, "请选择图片");
        }
        List<String> paths = new ArrayList<>();
        for (String key : request.files.keySet()) {
            paths.add(store.saveUpload(request.fileNames.get(key), request.files.get(key)));
        }
        return paths;
    }

    /** This user's application, or null when there is none. */
    JsonObject application(String userId) {
        for (JsonObject application : seed.applications) {
            if (userId.equals(application.get("userId").getAsString())) {
                return application;
            }
        }
        return null;
    }

    /** The application that a later step changes: it must exist and not be decided or waiting. */
    private JsonObject editable(Request request) {
        JsonObject application = application(account.user(request).id);
        if (application == null) {
            throw new ApiError(400, "请先填写基本信息");
        }
        checkOpen(application);
        return application;
    }

    private static void checkOpen(JsonObject application) {
        int status = application.get("auditStatus").getAsInt();
        if (status == APPROVED) {
            throw new ApiError(400, "您已是商家，无需再次入驻");
        }
        if (status == IN_REVIEW) {
            throw new ApiError(400, "入驻申请审核中，请耐心等待");
        }
    }

    private static void copy(Request request, JsonObject application, String param, String field, String message) {
        application.addProperty(field, message == null ? request.get(param) : request.require(param, message));
    }

    private Object addBase(Request request) {
        User user = account.user(request);
        String categoryId = request.require("categoryId", "请选择类目");
        boolean known = false;
        for (JsonObject category : store.categories) {
            known |= category.get("id").getAsString().equals(categoryId);
        }
        if (!known) {
            throw new ApiError(400, "类目不存在");
        }
        String inviterId = request.get("inviterId");
        if (!inviterId.isEmpty() && store.userById(inviterId) == null) {
            throw new ApiError(400, "推荐人不存在");
        }
        JsonObject application = application(user.id);
        if (application == null) {
            application = new JsonObject();
            application.addProperty("id", String.valueOf(seed.applications.size() + 1));
            application.addProperty("userId", user.id);
            application.add("sellerBrands", new JsonArray());
            seed.applications.add(application);
        } else {
            checkOpen(application);
        }
        copy(request, application, "name", "name", "请输入店铺名称");
        copy(request, application, "logo", "headImg", "请上传店铺头像");
        copy(request, application, "masterImg", "masterImg", "请上传主图");
        copy(request, application, "address", "address", "请选择商家所在区域");
        copy(request, application, "busType", "busType", null);
        copy(request, application, "contactMan", "contactMan", "请输入联系人");
        copy(request, application, "contactTel", "phone", "请输入联系电话");
        copy(request, application, "refundName", "refundName", "请输入退货联系人");
        copy(request, application, "refundAddress", "refundAddress", "请选择退货地址");
        copy(request, application, "refundTel", "refundPhone", "请输入退货电话");
        copy(request, application, "wltAccount", "wltAccount", null);
        copy(request, application, "wltName", "wltName", null);
        application.addProperty("inviterId", inviterId);
        application.addProperty("oneCategory", categoryId);
        application.addProperty("auditStatus", EDITING);
        application.remove("auditFailedReason");
        return null;
    }

    private Object addMore(Request request) {
        JsonObject application = editable(request);
        copy(request, application, "corporateName", "corporateName", null);
        copy(request, application, "illegalMan", "legalMan", null);
        copy(request, application, "frontImg", "legalManFrontImg", "请上传法人身份证");
        copy(request, application, "backendImg", "legalManBackendImg", "请上传法人身份证");
        copy(request, application, "busLicense", "busLicense", "请上传营业执照");
        copy(request, application, "bankLicense", "bankLicense", "请上传开户银行许可证");
        return null;
    }

    /** Replaces the brands: those sent with an id keep it, the others get new ones. */
    private Object addBrand(Request request) {
        JsonObject application = editable(request);
        if (!application.has("busLicense")) {
            throw new ApiError(400, "请先填写公司信息");
        }
        JsonArray sent;
        try {
            sent = new JsonParser().parse(request.require("brands", "您为添加任何品牌")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(400, "品牌参数有误");
        }
        if (sent.size() == 0) {
            throw new ApiError(400, "您为添加任何品牌");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int nextId = 1;
        for (JsonObject other : seed.applications) {
            for (JsonElement brand : other.getAsJsonArray("sellerBrands")) {
                nextId = Math.max(nextId, brand.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
        JsonArray brands = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject brand = element.getAsJsonObject();
            if (!brand.has("brandName") || brand.get("brandName").getAsString().isEmpty()) {
                throw new ApiError(400, "请输入品牌名称");
            }
            if (!brand.has("id")) {
                brand.addProperty("id", String.valueOf(nextId++));
                brand.addProperty("createTime", now);
            }
            brand.addProperty("sellerId", application.get("id").getAsString());
            brand.addProperty("updateTime", now);
            brand.addProperty("version", 0);
            brands.add(brand);
        }
        application.add("sellerBrands", brands);
        return null;
    }

    /** The nine contract pages; with them the application goes to review. */
    private Object addAgreement(Request request) {
        JsonObject application = editable(request);
        if (application.getAsJsonArray("sellerBrands").size() == 0) {
            throw new ApiError(400, "请先填写品牌信息");
        }
        List<String> pages = new ArrayList<>();
        for (String page : request.require("agreements", "请上传合同").split(",")) {
            if (!page.trim().isEmpty()) {
                pages.add(page.trim());
            }
        }
        if (pages.size() != 9) {
            throw new ApiError(400, "请上传全部9页合同");
        }
        application.addProperty("agreementImg", String.join(",", pages));
        application.addProperty("auditStatus", IN_REVIEW);
        return null;
    }
}
