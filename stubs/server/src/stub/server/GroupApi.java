/*
 * The stub backend's group-buying endpoints (part of the stand-in for the shop's backend): the
 * group hall, starting a group with group points, joining one and prepaying with the balance (a
 * red packet for the joiner), the groups a user started and joined, group coupons and points
 * (exchange, dividend, logs), bulk-goods consults and purchase vouchers. Seeded from
 * stubs/server/seed-group.json. The groups themselves are Store.groups (ProductApi shows a
 * product's open ones), so this area is constructed after ProductApi.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

public class GroupApi {
    /** A group needs this many joiners, within three days of its start. */
    static final int GROUP_SIZE = 3;
    static final long GROUP_TIME = 3 * 24 * 3600_000L;

    static class Seed {
        /** Products open to groups: the group points a start costs, the coupons a joiner earns. */
        Map<String, PtProduct> ptProducts;
        /** Ended groups (hoursLeft negative), added to Store.groups. */
        List<JsonObject> groups;
        List<JsonObject> slaves;
        /** Group coupons (ptTickets), group points (ptPoints) and their frozen parts per user. */
        Map<String, Map<String, Double>> assets;
        /** Coupon to group points, coupon to consumption points, the red packet of a join. */
        double pointsRate;
        double limitRate;
        double red;
        double sharerPoints;
        List<JsonObject> consults;
        List<JsonObject> proofs;
        /** The group-buying rules page (article.html?id=49 from the Me tab). */
        JsonObject rules;
    }

    static class PtProduct {
        int needPoints;
        double tickets;
    }

    private final Store store;
    private final AccountApi account;
    private final Seed s = Store.seed("group", Seed.class);
    /** Joins of groups: id, groupId, userId, orderNum, payMoney, address fields, status, red, redTaken. */
    final List<JsonObject> slaves = s.slaves;
    final Set<String> sharers = new HashSet<>();

    GroupApi(Store store) {
        this.store = store;
        account = new AccountApi(store);
        for (JsonObject group : s.groups) {
            group.addProperty("endTime", System.currentTimeMillis() + group.remove("hoursLeft").getAsLong() * 3600_000);
            store.groups.add(group);
        }
        store.announces.add(s.rules);
        for (Map.Entry<String, Map<String, Double>> user : s.assets.entrySet()) {
            for (Map.Entry<String, Double> asset : user.getValue().entrySet()) {
                store.assets.computeIfAbsent(user.getKey(), id -> new java.util.HashMap<>()).put(asset.getKey(), asset.getValue());
            }
        }
        for (Map.Entry<String, PtProduct> pt : s.ptProducts.entrySet()) {
            JsonObject product = CatalogueApi.find(store.products, pt.getKey());
            product.addProperty("isPt", true);
            product.addProperty("tickets", pt.getValue().tickets);
            product.addProperty("unionNum", groupsOf(pt.getKey()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/pt-master-log/get", this::hall);
        routes.put("/api/pt-master-log/getByOrderNum", this::byOrderNum);
        routes.put("/api/pt-master-log/getPtNeedPoints", r -> needPoints(account.user(r), r));
        routes.put("/api/pt-master-log/post", this::start);
        routes.put("/api/pt-master-log/list", this::started);
        routes.put("/api/pt-slave-log/catchUnion", this::join);
        routes.put("/api/pt-slave-log/getRed", this::red);
        routes.put("/api/pt-slave-log/list", this::joined);
        routes.put("/api/pt-slave-log/confirm", this::confirm);
        routes.put("/api/pt-user-asset/v2/getTickets", r -> json("usable", asset(r, "ptTickets"), "total",
                asset(r, "ptTickets") + asset(r, "ptTicketsFrozen")));
        routes.put("/api/pt-user-asset/getTicketsExchangeParams", r -> json("pointsRate", plain(s.pointsRate),
                "limitRate", plain(s.limitRate), "ticketsUsable", plain(asset(r, "ptTickets"))));
        routes.put("/api/pt-user-asset/exchangePoints", this::exchange);
        routes.put("/api/pt-user-asset/v2/getPoints", r -> json("total", plain(asset(r, "ptPoints") + asset(r, "ptPointsFrozen")),
                "old", plain(asset(r, "ptPoints"))));
        routes.put("/api/pt-user-asset/beSharer", this::beSharer);
        routes.put("/api/pt-tickets-log/list", r -> logs(r, "ptTickets"));
        routes.put("/api/pt-points-log/list", r -> logs(r, "ptPoints"));
        routes.put("/api/consult/consult", this::consult);
        routes.put("/api/consult/list", r -> mine(s.consults, r));
        routes.put("/api/proof/upload", this::uploadProof);
        routes.put("/api/proof/list", r -> mine(s.proofs, r));
        routes.put("/api/proof/cancel", this::cancelProof);
    }

    // ---- groups ----

    /** 0 running, 1 succeeded (nobody missing), 2 failed (time up first). */
    private static int status(JsonObject group) {
        if (group.get("unAttendNum").getAsInt() == 0) {
            return 1;
        }
        return remain(group) > 0 ? 0 : 2;
    }

    private static long remain(JsonObject group) {
        return Math.max(0, group.get("endTime").getAsLong() - System.currentTimeMillis());
    }

    private int groupsOf(String productId) {
        int count = 0;
        for (JsonObject group : store.groups) {
            count += str(group, "productId").equals(productId) ? 1 : 0;
        }
        return count;
    }

    private JsonObject group(String field, String value) {
        for (JsonObject group : store.groups) {
            if (str(group, field).equals(value)) {
                return group;
            }
        }
        throw new ApiError(400, "团不存在");
    }

    /** A group as the hall lists it (PtLogBean): the starter, the product and the chosen spec's price. */
    private JsonObject ptLog(JsonObject group) {
        JsonObject product = CatalogueApi.find(store.products, str(group, "productId"));
        User starter = store.userById(str(group, "userId"));
        JsonObject log = group.deepCopy();
        log.addProperty("nickName", starter.nickName);
        log.addProperty("headImg", starter.headImg);
        log.addProperty("productName", str(product, "name"));
        log.addProperty("productImg", str(product, "coverUrl"));
        log.addProperty("sellPrice", ProductApi.specPrice(product, str(group, "specs")));
        log.addProperty("logisticsPrice", str(product, "logisticsPrice"));
        log.addProperty("contribution", product.get("tickets").getAsDouble());
        log.addProperty("sellerId", product.get("sellerId").getAsInt());
        log.addProperty("sellerName", str(CatalogueApi.find(store.sellers, str(product, "sellerId")), "name"));
        log.addProperty("remainTime", String.valueOf(remain(group)));
        log.addProperty("status", status(group));
        return log;
    }

    /** The running groups, of one product or matching the keyword, sorted: 0 fewest missing, 1 coupons, 2 time left. */
    private Object hall(Request request) {
        String productId = request.get("productId");
        String keyword = request.get("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : store.groups) {
            JsonObject log = ptLog(group);
            if (status(group) == 0 && (productId.isEmpty() || productId.equals(str(group, "productId")))
                    && str(log, "productName").contains(keyword)) {
                list.add(log);
            }
        }
        String sort = request.get("sort");
        Comparator<JsonObject> order = "1".equals(sort) ? Comparator.comparingDouble(l -> l.get("contribution").getAsDouble())
                : "2".equals(sort) ? Comparator.comparingLong(l -> l.get("remainTime").getAsLong())
                : Comparator.comparingInt(l -> l.get("unAttendNum").getAsInt());
        list.sort("1".equals(sort) || "2".equals(sort) ? ("true".equals(request.get("isAsc")) ? order : order.reversed()) : order);
        return CatalogueApi.page(list, request);
    }

    /** A group's product page (a shared group link): the product, its seller and open groups, and the group. */
    private Object byOrderNum(Request request) {
        JsonObject group = group("orderNum", request.require("orderNum", "缺少团号"));
        JsonObject log = ptLog(group);
        JsonObject product = CatalogueApi.find(store.products, str(group, "productId"));
        JsonArray open = new JsonArray();
        for (JsonObject other : store.groups) {
            if (status(other) == 0 && str(other, "productId").equals(str(group, "productId"))) {
                open.add(ptLog(other));
            }
        }
        JsonObject detail = json("product", product, "seller", CatalogueApi.find(store.sellers, str(product, "sellerId")),
                "masterLogs", open, "ptMasterLog", log, "isOver", status(group) != 0, "unAttendNum", str(group, "unAttendNum"),
                "payMoney", plain(Double.parseDouble(str(log, "sellPrice")) + Double.parseDouble(str(log, "logisticsPrice"))),
                "time", str(log, "remainTime"));
        detail.addProperty("specs", str(group, "specs"));
        return detail;
    }

    /** The group points that starting a group on this product and spec costs; refused when the user lacks them. */
    private int needPoints(User user, Request request) {
        String productId = request.require("productId", "缺少商品");
        PtProduct pt = s.ptProducts.get(productId);
        JsonObject product = CatalogueApi.find(store.products, productId);
        if (pt == null) {
            throw new ApiError(400, "该商品暂不支持发团");
        }
        String specs = request.require("specs", "请选择商品规格");
        if (product.has("specsObj") && !hasSpec(product, specs)) {
            throw new ApiError(400, "请选择商品规格");
        }
        if (store.asset(user.id, "ptPoints") < pt.needPoints) {
            throw new ApiError(400, "发团积分不足，您可以去接团大厅参与接团");
        }
        return pt.needPoints;
    }

    private static boolean hasSpec(JsonObject product, String specs) {
        for (JsonElement per : product.getAsJsonObject("specsObj").getAsJsonArray("perSpecsMsg")) {
            if (str(per.getAsJsonObject(), "k").equals(specs)) {
                return true;
            }
        }
        return false;
    }

    /** Starts a group: takes the group points, opens it for three days; data = the group's share link. */
    private Object start(Request request) {
        User user = account.user(request);
        int need = needPoints(user, request);
        int id = nextId(store.groups);
        String orderNum = "PT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
        store.addAsset(user.id, "ptPoints", -need, "发团 " + orderNum);
        store.groups.add(json("id", id, "orderNum", orderNum, "userId", user.id, "productId", request.get("productId"),
                "specs", request.get("specs"), "attendNum", "0", "unAttendNum", String.valueOf(GROUP_SIZE),
                "endTime", System.currentTimeMillis() + GROUP_TIME, "commanderAward", need, "createTime", now()));
        JsonObject product = CatalogueApi.find(store.products, request.get("productId"));
        product.addProperty("unionNum", groupsOf(request.get("productId")));
        return "https://shop.example/share/pt.html?orderNum=" + orderNum;
    }

    /** The groups the user started, newest first, as order records with their joiners. */
    private Object started(Request request) {
        User user = account.user(request);
        settle();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : store.groups) {
            if (str(group, "userId").equals(user.id) && matches(status(group), request)) {
                JsonObject log = ptLog(group);
                JsonObject order = order(log, group.get("id").getAsInt(), str(group, "orderNum"));
                order.addProperty("unAttendNum", str(group, "unAttendNum"));
                order.addProperty("remainTime", str(log, "remainTime"));
                order.addProperty("commanderAward", group.has("commanderAward") ? str(group, "commanderAward") : "0");
                order.addProperty("status", status(group));
                JsonArray joiners = new JsonArray();
                for (JsonObject slave : slaves) {
                    if (slave.get("groupId").getAsInt() == group.get("id").getAsInt()) {
                        User joiner = store.userById(str(slave, "userId"));
                        joiners.add(json("userId", joiner.id, "nickName", joiner.nickName, "headImg", joiner.headImg));
                    }
                }
                order.add("ptSlaveLogs", joiners);
                list.add(order);
            }
        }
        Collections.reverse(list);
        return CatalogueApi.page(list, request);
    }

    /** An order record (OrderDetailBean) of one unit of the group's product. */
    private static JsonObject order(JsonObject log, int id, String orderNum) {
        double price = Double.parseDouble(str(log, "sellPrice"));
        double freight = Double.parseDouble(str(log, "logisticsPrice"));
        return json("id", id, "orderNum", orderNum, "sellerId", log.get("sellerId").getAsInt(), "sellerName", str(log, "sellerName"),
                "productId", str(log, "productId"), "productName", str(log, "productName"), "productImg", str(log, "productImg"),
                "specs", str(log, "specs"), "productSpecs", str(log, "specs"), "perPrice", price, "productNum", 1,
                "shippingMoney", freight, "totalMoney", price + freight, "sellPrice", str(log, "sellPrice"),
                "logisticsPrice", str(log, "logisticsPrice"), "contribution", log.get("contribution").getAsDouble());
    }

    private static boolean matches(int status, Request request) {
        return request.get("status").isEmpty() || request.get("status").equals(String.valueOf(status));
    }

    /** Joins a running group of someone else: payWay 0 takes price and freight from the balance now. */
    private Object join(Request request) {
        User user = account.user(request);
        JsonObject group = group("orderNum", request.require("orderNum", "缺少团号"));
        if (status(group) != 0) {
            throw new ApiError(400, "该团已结束");
        }
        if (str(group, "userId").equals(user.id)) {
            throw new ApiError(400, "不能接自己发起的团");
        }
        String payWay = request.require("payWay", "请先选择支付方式");
        CartApi.Address address = null;
        for (CartApi.Address a : CartApi.state(store).addresses) {
            if (String.valueOf(a.id).equals(request.get("addressId")) && a.userId.equals(user.id)) {
                address = a;
            }
        }
        if (address == null) {
            throw new ApiError(400, "请先添加收货地址");
        }
        JsonObject log = ptLog(group);
        double pay = Double.parseDouble(str(log, "sellPrice")) + Double.parseDouble(str(log, "logisticsPrice"));
        if (!"0".equals(payWay)) {
            return json("slaveId", "", "prePayStr", "payWay=" + payWay + "&amount=" + pay + "&orderNum=" + str(group, "orderNum"));
        }
        if (store.asset(user.id, "balance") < pay) {
            throw new ApiError(400, "余额不足，请先充值");
        }
        int id = nextId(slaves);
        String orderNum = "JT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
        store.addAsset(user.id, "balance", -pay, "接团预付款 " + orderNum);
        slaves.add(json("id", id, "groupId", group.get("id").getAsInt(), "userId", user.id, "orderNum", orderNum,
                "payMoney", pay, "addressName", address.name, "addressPhone", address.phone,
                "address", (address.nation == 0 ? address.province + address.city + address.district : "") + address.detailAddress,
                "status", 6, "red", s.red, "redTaken", false, "createTime", now(), "payTime", now()));
        group.addProperty("attendNum", String.valueOf(group.get("attendNum").getAsInt() + 1));
        group.addProperty("unAttendNum", String.valueOf(group.get("unAttendNum").getAsInt() - 1));
        settle();
        return json("slaveId", String.valueOf(id), "prePayStr", "");
    }

    /** Joins whose group has ended: a full group ships and earns the coupons, a failed one is refunded. */
    private void settle() {
        for (JsonObject slave : slaves) {
            if (slave.get("status").getAsInt() != 6) {
                continue;
            }
            JsonObject group = group("id", str(slave, "groupId"));
            if (status(group) == 1) {
                slave.addProperty("status", 1);
                double tickets = CatalogueApi.find(store.products, str(group, "productId")).get("tickets").getAsDouble();
                store.addAsset(str(slave, "userId"), "ptTickets", tickets, "接团成功 " + str(slave, "orderNum"));
            } else if (status(group) == 2) {
                slave.addProperty("status", 4);
                store.addAsset(str(slave, "userId"), "balance", slave.get("payMoney").getAsDouble(), "接团失败退款 " + str(slave, "orderNum"));
            }
        }
    }

    private JsonObject slave(Request request) {
        User user = account.user(request);
        for (JsonObject slave : slaves) {
            if (str(slave, "id").equals(request.get("id")) && str(slave, "userId").equals(user.id)) {
                return slave;
            }
        }
        throw new ApiError(400, "订单不存在");
    }

    /** The join's red packet, paid into the balance once; 0 afterwards. */
    private Object red(Request request) {
        JsonObject slave = slave(request);
        if (slave.get("redTaken").getAsBoolean()) {
            return 0;
        }
        slave.addProperty("redTaken", true);
        store.addAsset(str(slave, "userId"), "balance", slave.get("red").getAsDouble(), "接团红包 " + str(slave, "orderNum"));
        return slave.get("red").getAsDouble();
    }

    /** The user's joins, newest first: 6 待中标, 1 待发货, 2 待收货, 3 已完成, 4 已失败. */
    private Object joined(Request request) {
        User user = account.user(request);
        settle();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject slave : slaves) {
            if (str(slave, "userId").equals(user.id) && matches(slave.get("status").getAsInt(), request)) {
                JsonObject order = order(ptLog(group("id", str(slave, "groupId"))), slave.get("id").getAsInt(), str(slave, "orderNum"));
                for (String field : new String[]{"payMoney", "status", "address", "addressName", "addressPhone", "createTime", "payTime"}) {
                    order.add(field, slave.get(field));
                }
                list.add(order);
            }
        }
        Collections.reverse(list);
        return CatalogueApi.page(list, request);
    }

    private Object confirm(Request request) {
        JsonObject slave = slave(request);
        if (slave.get("status").getAsInt() != 2) {
            throw new ApiError(400, "该订单当前不能确认收货");
        }
        slave.addProperty("status", 3);
        return null;
    }

    // ---- group coupons and points ----

    private double asset(Request request, String name) {
        return store.asset(account.user(request).id, name);
    }

    /** Coupons into group points (type 1) or consumption points (type 2) at their rates. */
    private Object exchange(Request request) {
        User user = account.user(request);
        double amount;
        try {
            amount = Double.parseDouble(request.require("amount", "请输入数量"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入正确的数量");
        }
        if (amount <= 0) {
            throw new ApiError(400, "请输入正确的数量");
        }
        if (store.asset(user.id, "ptTickets") < amount) {
            throw new ApiError(400, "发团券不足");
        }
        boolean points = "1".equals(request.get("type"));
        store.addAsset(user.id, "ptTickets", -amount, points ? "兑换发团积分" : "兑换消费工分");
        store.addAsset(user.id, points ? "ptPoints" : "limitPoints", amount * (points ? s.pointsRate : s.limitRate), "发团券兑换");
        return null;
    }

    /** Joins the global dividend for sharerPoints group points, once. */
    private Object beSharer(Request request) {
        User user = account.user(request);
        if (sharers.contains(user.id)) {
            throw new ApiError(400, "您已加入全球分红");
        }
        if (store.asset(user.id, "ptPoints") < s.sharerPoints) {
            throw new ApiError(400, "发团积分不足" + plain(s.sharerPoints));
        }
        store.addAsset(user.id, "ptPoints", -s.sharerPoints, "加入全球分红");
        sharers.add(user.id);
        return null;
    }

    private Object logs(Request request, String type) {
        User user = account.user(request);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject log : store.assetLogs) {
            if (str(log, "userId").equals(user.id) && str(log, "type").equals(type)) {
                list.add(log);
            }
        }
        Collections.reverse(list);
        return CatalogueApi.page(list, request);
    }

    // ---- consults and vouchers ----

    private Object mine(List<JsonObject> records, Request request) {
        User user = account.user(request);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            if (str(record, "userId").equals(user.id)) {
                list.add(record);
            }
        }
        Collections.reverse(list);
        return CatalogueApi.page(list, request);
    }

    /** Asks a bulk product's merchant for its base price; the merchant answers offline (status 0 待处理). */
    private Object consult(Request request) {
        User user = account.user(request);
        String name = request.require("name", "姓名不能为空");
        String phone = request.require("phone", "电话不能为空");
        JsonObject product = CatalogueApi.find(store.products, request.require("productId", "缺少商品"));
        s.consults.add(json("id", nextId(s.proofs, s.consults), "userId", user.id, "productId", str(product, "id"),
                "sellerName", str(CatalogueApi.find(store.sellers, str(product, "sellerId")), "name"),
                "productName", str(product, "name"), "productImg", str(product, "coverUrl"), "name", name, "phone", phone,
                "note", request.get("note"), "status", "0", "createTime", now()));
        return null;
    }

    /** A voucher of an offline bulk purchase, waiting for review (status 0). */
    private Object uploadProof(Request request) {
        User user = account.user(request);
        String name = request.require("name", "姓名不能为空");
        String phone = request.require("phone", "电话不能为空");
        JsonObject product = CatalogueApi.find(store.products, request.require("productId", "缺少商品"));
        String target = request.get("targetUserId");
        if (!target.isEmpty() && store.userById(target) == null) {
            throw new ApiError(400, "用户ID不存在");
        }
        s.proofs.add(json("id", String.valueOf(nextId(s.proofs, s.consults)), "userId", user.id, "productId", str(product, "id"),
                "productName", str(product, "name"), "name", name, "phone", phone, "targetUserId", target,
                "imgUrl", request.get("imgUrl"), "status", "0", "createTime", now(), "checkTime", "", "successNote", "", "cancelNote", ""));
        return null;
    }

    /** Withdraws a voucher still waiting for review (status 4 已撤销), or a pending consult, which leaves the list. */
    private Object cancelProof(Request request) {
        User user = account.user(request);
        for (List<JsonObject> records : Arrays.asList(s.proofs, s.consults)) {
            for (JsonObject record : records) {
                if (str(record, "id").equals(request.get("id")) && str(record, "userId").equals(user.id)) {
                    if (!"0".equals(str(record, "status"))) {
                        throw new ApiError(400, "该凭证已在处理，不能撤销");
                    }
                    if (records == s.consults) {
                        records.remove(record);
                    } else {
                        record.addProperty("status", "4");
                    }
                    return null;
                }
            }
        }
        throw new ApiError(400, "凭证不存在");
    }

    // ---- helpers ----

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** One more than the highest id in the lists, which share one id sequence. */
    @SafeVarargs
    private static int nextId(List<JsonObject>... lists) {
        int max = 0;
        for (List<JsonObject> records : lists) {
            for (JsonObject record : records) {
                max = Math.max(max, record.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** A number as the screens show it: 120 rather than 120.0. */
    private static String plain(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }
}
