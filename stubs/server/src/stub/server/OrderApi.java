/*
 * The stub backend's order endpoints (part of the stand-in for the shop's backend): my orders by
 * status with paging, an order's detail, cancelling with a reason, confirming receipt, the parcel's
 * trace, refunds and sending goods back. Orders are Store.orders; what an order shows beyond its
 * own fields (seeded goods, after-sale state) is kept here, seeded from seed-orders.json.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

class OrderApi {
    /** seed-orders.json. */
    static class Seed {
        List<String> cancelReasons;
        List<String> refundReasons;
        List<JsonObject> refundWays;
        List<JsonObject> companies;
        JsonObject address;
        List<JsonObject> orders;
        /** Each shipped order's trace, newest first. */
        Map<String, List<JsonObject>> traces;
    }

    private final Store store;
    private final Seed seed;
    /** Per order id: what the order shows beyond Store.Order's fields (shipping, after-sale state). */
    private final Map<String, JsonObject> extra = new HashMap<>();

    OrderApi(Store store) {
        this.store = store;
        seed = Store.seed("orders", Seed.class);
        for (JsonObject record : seed.orders) {
            JsonObject fields = record.deepCopy();
            for (Map.Entry<String, JsonElement> e : seed.address.entrySet()) {
                fields.add(e.getKey(), e.getValue());
            }
            Store.Order order = StubServer.GSON.fromJson(fields, Store.Order.class);
            goods(order);
            Store.Order seeded = order(order.id);
            if (seeded == null) {
                store.orders.add(order);
            } else {
                store.orders.set(store.orders.indexOf(seeded), order);
            }
            JsonObject own = StubServer.GSON.toJsonTree(order).getAsJsonObject();
            JsonObject rest = state(order);
            for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                if (!own.has(e.getKey())) {
                    rest.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/order/list", this::list);
        routes.put("/api/order/detail", r -> view(mine(r)));
        routes.put("/api/order/getCancelReason", r -> seed.cancelReasons);
        routes.put("/api/order/cancel", this::cancel);
        routes.put("/api/order/confirm", this::confirm);
        routes.put("/api/order/getLogistics", this::logistics);
        routes.put("/api/order/getRefundReason", r -> seed.refundReasons);
        routes.put("/api/order/refundWay", r -> {
            mine(r);
            return seed.refundWays;
        });
        routes.put("/api/order/refund", this::refund);
        routes.put("/api/order/getSellerRefundMsg", this::sellerRefundMsg);
        routes.put("/api/order/getLogisticsCompanyList", r -> seed.companies);
        routes.put("/api/order/refundGoods", this::refundGoods);
    }

    /** A seeded order's goods: the product's and seller's names, picture and price, and the amounts. */
    private void goods(Store.Order order) {
        JsonObject product = product(order.productId);
        order.productName = product.get("name").getAsString();
        order.productImg = product.get("masterPicUrl").getAsString().split(",")[0];
        order.productType = product.get("productType").getAsInt();
        order.perPrice = product.get("price").getAsDouble();
        order.sellerId = product.get("sellerId").getAsInt();
        order.sellerName = CatalogueApi.find(store.sellers, String.valueOf(order.sellerId)).get("name").getAsString();
        order.totalMoney = Math.round(order.perPrice * order.productNum * 100) / 100.0;
        order.shippingMoney = product.get("logisticsPrice").getAsDouble();
        order.payMoney = Math.round((order.totalMoney + order.shippingMoney) * 100) / 100.0;
    }

    private JsonObject product(String id) {
        return CatalogueApi.find(store.products, id);
    }

    private Store.Order order(String id) {
        for (Store.Order order : store.orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** The logged-in user's order that the id parameter names. */
    private Store.Order mine(Request request) {
        Store.User user = store.sessionUser(request.token);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        Store.Order order = order(request.require("id", "缺少订单"));
        if (order == null || !order.userId.equals(user.id)) {
            throw new ApiError(400, "订单不存在");
        }
        return order;
    }

    private JsonObject state(Store.Order order) {
        return extra.computeIfAbsent(order.id, id -> new JsonObject());
    }

    /** The order as the app reads it (OrderDetailBean): its own fields, then what is kept here. */
    private JsonObject view(Store.Order order) {
        JsonObject shown = new JsonObject();
        for (Map.Entry<String, JsonElement> e : StubServer.GSON.toJsonTree(order).getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                shown.add(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> e : state(order).entrySet()) {
            shown.add(e.getKey(), e.getValue());
        }
        shown.addProperty("status", order.status);
        if (!shown.has("isService")) {
            JsonObject product = product(order.productId);
            shown.addProperty("isService", !product.has("isSupportRefund") || product.get("isSupportRefund").getAsBoolean());
        }
        List<JsonObject> trace = seed.traces.get(order.id);
        if (trace != null && shown.has("shippingOrderNum")) {
            shown.addProperty("logisticMsg", trace.get(0).get("context").getAsString());
        }
        return shown;
    }

    private static int intOf(JsonObject shown, String field) {
        return shown.has(field) ? shown.get(field).getAsInt() : 0;
    }

    private static String text(JsonObject shown, String field) {
        return shown.has(field) ? shown.get(field).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Newest first (by createTime); status 0-4, or isService=true for the orders whose after-sale is open or under way. */
    private Object list(Request request) {
        Store.User user = store.sessionUser(request.token);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        String status = request.get("status");
        boolean service = "true".equals(request.get("isService"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order order = store.orders.get(i);
            if (!order.userId.equals(user.id) || (!status.isEmpty() && !status.equals(String.valueOf(order.status)))) {
                continue;
            }
            JsonObject shown = view(order);
            boolean open = shown.has("isService") && shown.get("isService").getAsBoolean()
                    && (order.status == 1 || order.status == 2);
            if (service && !open && intOf(shown, "refundStatus") == 0) {
                continue;
            }
            found.add(shown);
        }
        found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return CatalogueApi.page(found, request);
    }

    /** An unpaid order is closed with the reason; its goods go back into stock, its points back to the buyer. */
    private Object cancel(Request request) {
        Store.Order order = mine(request);
        String reason = request.require("closeReason", "请选择取消原因");
        if (order.status != 0) {
            throw new ApiError(400, "订单状态已改变，不能取消");
        }
        order.status = 4;
        JsonObject state = state(order);
        state.addProperty("closeReason", reason);
        state.addProperty("cancelTime", now());
        JsonObject product = product(order.productId);
        if (product.has("specsObj")) {
            for (JsonElement per : product.getAsJsonObject("specsObj").getAsJsonArray("perSpecsMsg")) {
                JsonObject msg = per.getAsJsonObject();
                if (msg.get("k").getAsString().equals(order.productSpecs)) {
                    String[] v = msg.get("v").getAsString().split("_");
                    msg.addProperty("v", v[0] + "_" + v[1] + "_" + (Integer.parseInt(v[2]) + order.productNum));
                    product.addProperty("specs", product.get("specsObj").toString());
                }
            }
        }
        product.addProperty("stock", product.get("stock").getAsInt() + order.productNum);
        product.addProperty("salesVolume", product.get("salesVolume").getAsInt() - order.productNum);
        if (order.pointsMoney > 0) {
            store.addAsset(order.userId, "points", order.pointsMoney, "订单取消退回 " + order.orderNum);
        }
        if (order.pointsLimitMoney > 0) {
            store.addAsset(order.userId, "limitPoints", order.pointsLimitMoney, "订单取消退回 " + order.orderNum);
        }
        return null;
    }

    /** The buyer has the parcel: a shipped order without a refund becomes finished. */
    private Object confirm(Request request) {
        Store.Order order = mine(request);
        if (order.status != 2 || intOf(view(order), "refundStatus") != 0) {
            throw new ApiError(400, "订单当前不能确认收货");
        }
        order.status = 3;
        state(order).addProperty("settlementTime", now());
        return null;
    }

    /** The carrier, the tracking number and the trace, newest first (empty before shipping). */
    private Object logistics(Request request) {
        JsonObject shown = view(mine(request));
        JsonObject parcel = new JsonObject();
        boolean shipped = shown.has("shippingOrderNum");
        parcel.addProperty("company", shipped ? shown.get("shippingCompanyName").getAsString() : "");
        parcel.addProperty("number", shipped ? shown.get("shippingOrderNum").getAsString() : "");
        List<JsonObject> trace = seed.traces.get(shown.get("id").getAsString());
        parcel.add("logisticStackVos", StubServer.GSON.toJsonTree(shipped && trace != null ? trace : new ArrayList<JsonObject>()));
        return parcel;
    }

    /**
     * Refund (type 1) of a paid or shipped order: refund under way. Return and refund (type 2), only
     * once shipped, with a way of sending back: the buyer is to send the goods back.
     */
    private Object refund(Request request) {
        Store.Order order = mine(request);
        JsonObject shown = view(order);
        String reason = request.require("refundReason", "请选择退款原因");
        String type = request.require("type", "请选择退款类型");
        if ((order.status != 1 && order.status != 2) || intOf(shown, "refundStatus") != 0
                || !shown.has("isService") || !shown.get("isService").getAsBoolean()) {
            throw new ApiError(400, "该订单不能申请退款");
        }
        if (!type.equals("1") && !(type.equals("2") && order.status == 2)) {
            throw new ApiError(400, "请选择退款类型");
        }
        JsonObject state = state(order);
        if (type.equals("2")) {
            String way = request.get("refundBackWay");
            if (seed.refundWays.stream().noneMatch(w -> w.get("code").getAsString().equals(way))) {
                throw new ApiError(400, "请选择退货方式");
            }
            state.addProperty("refundBackWay", way);
        }
        state.addProperty("refundStatus", type.equals("1") ? 2 : 1);
        state.addProperty("refundType", Integer.parseInt(type));
        state.addProperty("refundReason", reason);
        return null;
    }

    /** Where to send the goods back: the seller's contact while a return waits for them, else why not. */
    private Object sellerRefundMsg(Request request) {
        JsonObject shown = view(mine(request));
        JsonObject msg = new JsonObject();
        if (intOf(shown, "refundStatus") == 1) {
            for (JsonObject seller : store.sellers) {
                if (seller.get("id").getAsInt() == intOf(shown, "sellerId")) {
                    msg.addProperty("refundName", seller.get("name").getAsString());
                    msg.addProperty("refundAddress", seller.get("detailAddress").getAsString());
                    msg.addProperty("refundPhone", seller.get("refundPhone").getAsString());
                }
            }
        } else {
            msg.addProperty("statusName", shown.has("refundShippingOrderNum") ? "退货商品已寄出，等待商家收货后退款" : "该订单没有待寄回的退货");
        }
        return msg;
    }

    /** The buyer has sent the goods back with this carrier and number: the refund is now under way. */
    private Object refundGoods(Request request) {
        Store.Order order = mine(request);
        if (intOf(view(order), "refundStatus") != 1) {
            throw new ApiError(400, "该订单没有待寄回的退货");
        }
        String companyNo = request.require("companyNo", "您还未选择物流公司");
        String number = request.require("orderNum", "请输入物流单号");
        JsonObject company = seed.companies.stream().filter(c -> c.get("id").getAsString().equals(companyNo))
                .findFirst().orElseThrow(() -> new ApiError(400, "物流公司不存在"));
        JsonObject state = state(order);
        state.addProperty("refundShippingCompanyName", company.get("caption").getAsString());
        state.addProperty("refundShippingOrderNum", number);
        state.addProperty("refundStatus", 2);
        return null;
    }
}
