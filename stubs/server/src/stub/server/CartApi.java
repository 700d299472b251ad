/*
 * The stub backend's cart, checkout, payment and shipping-address endpoints (part of the stand-in
 * for the shop's backend): each user's cart lines, the freight each merchant charges, placing
 * orders from the chosen items (taking them out of the cart and the stock), paying orders with the
 * balance (or handing a prepay string to the payment plugin, which never pays), and each user's
 * shipping addresses with their streets. Seeded from stubs/server/seed-cart.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.Order;
import stub.server.Store.User;

public class CartApi {
    /** The seed and the state: cart lines, addresses, streets per "province city district", freights. */
    public static class Seed {
        public List<Line> carts = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        Map<String, List<String>> streets = new LinkedHashMap<>();
        List<Freight> freights = new ArrayList<>();
    }

    public static class Line {
        public int id;
        public String userId;
        public String productId;
        public String specs;
        public int num;
    }

    public static class Address {
        public int id;
        public String userId;
        public int nation;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String district;
        /** "town detail" when a street was chosen. */
        public String detailAddress;
        public boolean isDefault;
    }

    /** A merchant's freight per order, waived when its goods reach freeOver (0: never). */
    static class Freight {
        int sellerId;
        double freight;
        double freeOver;
    }

    private static final Map<Store, Seed> STATES = new WeakHashMap<>();

    private final Store store;
    private final AccountApi account;
    private final Seed state = Store.seed("cart", Seed.class);

    CartApi(Store store) {
        this.store = store;
        account = new AccountApi(store);
        STATES.put(store, state);
    }

    /** The cart lines and addresses a server holds (tests read them). */
    public static Seed state(Store store) {
        return STATES.get(store);
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/cart/add", this::add);
        routes.put("/api/cart/list", this::list);
        routes.put("/api/cart/setNum", this::setNum);
        routes.put("/api/cart/del", this::del);
        routes.put("/api/ship-address/list", this::addresses);
        routes.put("/api/ship-address/saveOrUpdate", this::saveAddress);
        routes.put("/api/ship-address/del", this::deleteAddress);
        routes.put("/api/ship-address/getTown", this::towns);
        routes.put("/api/ship-address/getDefaultAddress", this::defaultAddress);
        routes.put("/api/order/getLogistic", r -> freights(items(r)));
        routes.put("/api/order/add", this::addOrder);
        routes.put("/api/order/getPayMoney", r -> total(payable(r)));
        routes.put("/api/order/pay", this::pay);
    }

    // ---- cart ----

    private Object add(Request request) {
        User user = account.user(request);
        JsonObject product = CatalogueApi.find(store.products, request.require("id", "缺少商品"));
        String specs = request.require("specs", "请选择规格");
        int num = count(request.require("num", "请输入购买数量"));
        Line line = null;
        for (Line l : state.carts) {
            if (l.userId.equals(user.id) && l.productId.equals(product.get("id").getAsString()) && l.specs.equals(specs)) {
                line = l;
            }
        }
        if (line == null) {
            line = new Line();
            line.id = state.carts.stream().mapToInt(l -> l.id).max().orElse(0) + 1;
            line.userId = user.id;
            line.productId = product.get("id").getAsString();
            line.specs = specs;
            state.carts.add(line);
        }
        checkStock(product, specs, line.num + num);
        line.num += num;
        return null;
    }

    /**
     * Both shapes the two cart screens read: {total, records} and {products (expired), cartVos}.
     * Logged out, the cart is empty (the cart tab reloads on logout, where a 401 would open login).
     */
    private Object list(Request request) {
        User user = store.sessionUser(request.token);
        List<JsonObject> records = new ArrayList<>();
        JsonArray expired = new JsonArray();
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (Line line : state.carts) {
            if (user == null || !line.userId.equals(user.id)) {
                continue;
            }
            JsonObject product = product(line.productId).deepCopy();
            product.addProperty("cartId", String.valueOf(line.id));
            String reason = expireReason(product, line.specs);
            if (reason != null) {
                product.addProperty("expireReason", reason);
                product.addProperty("cartSpec", line.specs);
                expired.add(product);
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("num", line.num);
            item.addProperty("specs", line.specs);
            item.add("product", product);
            records.add(item);
            JsonObject group = groups.computeIfAbsent(product.get("sellerId").getAsInt(), this::group);
            group.getAsJsonArray("cartProductVos").add(item);
        }
        JsonObject data = CatalogueApi.page(records, request);
        data.add("products", expired);
        JsonArray cartVos = new JsonArray();
        groups.values().forEach(cartVos::add);
        data.add("cartVos", cartVos);
        return data;
    }

    private JsonObject group(int sellerId) {
        JsonObject group = new JsonObject();
        group.addProperty("sellerId", sellerId);
        group.addProperty("sellerName", seller(sellerId).get("name").getAsString());
        group.add("cartProductVos", new JsonArray());
        return group;
    }

    private Object setNum(Request request) {
        Line line = line(account.user(request), request.require("id", "缺少购物车商品"));
        int num = count(request.require("num", "请输入购买数量"));
        checkStock(product(line.productId), line.specs, num);
        line.num = num;
        return null;
    }

    /** ids: one id or several joined by commas, maybe with a trailing comma. */
    private Object del(Request request) {
        User user = account.user(request);
        for (String id : request.require("ids", "您未选中任何商品").split(",")) {
            if (!id.trim().isEmpty()) {
                state.carts.remove(line(user, id.trim()));
            }
        }
        return null;
    }

    private Line line(User user, String id) {
        for (Line line : state.carts) {
            if (String.valueOf(line.id).equals(id) && line.userId.equals(user.id)) {
                return line;
            }
        }
        throw new ApiError(400, "购物车中没有该商品");
    }

    // ---- addresses ----

    private Object addresses(Request request) {
        User user = account.user(request);
        int nation = count0(request.get("nation"));
        List<JsonObject> list = new ArrayList<>();
        for (Address address : state.addresses) {
            if (address.userId.equals(user.id) && address.nation == nation) {
                list.add(address.isDefault ? 0 : list.size(), StubServer.GSON.toJsonTree(address).getAsJsonObject());
            }
        }
        return CatalogueApi.page(list, request);
    }

    /** Creates an address, or with id updates it; a default one takes the default from the others. */
    private Object saveAddress(Request request) {
        User user = account.user(request);
        Address address;
        if (request.get("id").isEmpty()) {
            address = new Address();
            address.id = state.addresses.stream().mapToInt(a -> a.id).max().orElse(0) + 1;
            address.userId = user.id;
        } else {
            address = address(request, request.get("id"));
        }
        address.nation = count0(request.get("nation"));
        address.name = request.require("name", "请输入收货人姓名");
        address.phone = request.require("phone", "请输入手机号");
        String detail = request.require("detailAddress", "请输入详细地址");
        boolean home = address.nation == 0;
        address.province = home ? request.require("province", "请选择所在地区") : "";
        address.city = home ? request.require("city", "请选择所在地区") : "";
        address.district = home ? request.require("district", "请选择所在地区") : "";
        address.detailAddress = request.get("town").isEmpty() ? detail : request.get("town") + " " + detail;
        address.isDefault = "true".equals(request.get("isDefault"));
        if (address.isDefault) {
            for (Address other : state.addresses) {
                if (other.userId.equals(user.id) && other.nation == address.nation) {
                    other.isDefault = false;
                }
            }
        }
        if (!state.addresses.contains(address)) {
            state.addresses.add(address);
        }
        address.isDefault |= state.addresses.stream().noneMatch(a -> a.userId.equals(user.id) && a.nation == address.nation && a.isDefault);
        return null;
    }

    /** Deletes an address; when it was the default, the user's next one of its nation takes over. */
    private Object deleteAddress(Request request) {
        Address address = address(request, request.require("id", "缺少地址"));
        state.addresses.remove(address);
        if (address.isDefault) {
            state.addresses.stream().filter(a -> a.userId.equals(address.userId) && a.nation == address.nation)
                    .findFirst().ifPresent(a -> a.isDefault = true);
        }
        return null;
    }

    private Address address(Request request, String id) {
        User user = account.user(request);
        for (Address address : state.addresses) {
            if (String.valueOf(address.id).equals(id) && address.userId.equals(user.id)) {
                return address;
            }
        }
        throw new ApiError(400, "收货地址不存在");
    }

    private Object towns(Request request) {
        JsonArray towns = new JsonArray();
        for (String town : state.streets.getOrDefault(request.get("area"), new ArrayList<>())) {
            JsonObject street = new JsonObject();
            street.addProperty("areaName", town);
            towns.add(street);
        }
        return towns;
    }

    private Object defaultAddress(Request request) {
        User user = account.user(request);
        int nation = count0(request.get("nation"));
        for (Address address : state.addresses) {
            if (address.userId.equals(user.id) && address.nation == nation && address.isDefault) {
                return address;
            }
        }
        return null;
    }

    // ---- checkout ----

    /** data: the chosen items [{productId, productSpecs, productNum, points, limitPoints, cartId}]. */
    private static List<JsonObject> items(Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : new JsonParser().parse(request.require("data", "请选择商品")).getAsJsonArray()) {
            items.add(item.getAsJsonObject());
        }
        if (items.isEmpty()) {
            throw new ApiError(400, "请选择商品");
        }
        return items;
    }

    /** One freight per merchant: [{productId (its first item), sellerId, freight}]. */
    private JsonArray freights(List<JsonObject> items) {
        Map<Integer, JsonObject> bySeller = new LinkedHashMap<>();
        Map<Integer, Double> goods = new LinkedHashMap<>();
        for (JsonObject item : items) {
            JsonObject product = product(item.get("productId").getAsString());
            int sellerId = product.get("sellerId").getAsInt();
            goods.merge(sellerId, price(product, item.get("productSpecs").getAsString()) * item.get("productNum").getAsInt(), Double::sum);
            bySeller.computeIfAbsent(sellerId, id -> {
                JsonObject freight = new JsonObject();
                freight.addProperty("productId", product.get("id").getAsString());
                freight.addProperty("sellerId", id);
                return freight;
            });
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : bySeller.entrySet()) {
            double freight = 0;
            for (Freight f : state.freights) {
                if (f.sellerId == entry.getKey() && (f.freeOver <= 0 || goods.get(entry.getKey()) < f.freeOver)) {
                    freight = f.freight;
                }
            }
            entry.getValue().addProperty("freight", String.format("%.2f", freight));
            out.add(entry.getValue());
        }
        return out;
    }

    /** Places one order per item (the merchant's freight on its first), takes them out of the cart. */
    private Object addOrder(Request request) {
        User user = account.user(request);
        List<JsonObject> items = items(request);
        boolean face = "true".equals(request.get("isFaceToFace"));
        Address address = face ? null : address(request, request.require("addressId", "请先添加收货地址"));
        boolean collect = false;
        double points = 0;
        double limitPoints = 0;
        for (JsonObject item : items) {
            JsonObject product = product(item.get("productId").getAsString());
            checkStock(product, item.get("productSpecs").getAsString(), item.get("productNum").getAsInt());
            collect |= product.has("isPointsCollectArea") && product.get("isPointsCollectArea").getAsBoolean();
            points += number(item, "points");
            limitPoints += number(item, "limitPoints");
        }
        if (collect && !"2".equals(user.kycStatus)) {
            throw new ApiError(-3, "请先完成实名认证");
        }
        if (collect && request.get("idCardNo").isEmpty()) {
            throw new ApiError(400, "请输入收货人的身份证号码");
        }
        if (points > store.asset(user.id, "points") || limitPoints > store.asset(user.id, "limitPoints")) {
            throw new ApiError(400, "可抵扣工分不足");
        }
        Map<String, Double> freightBySeller = new LinkedHashMap<>();
        for (JsonElement f : freights(items)) {
            freightBySeller.put(f.getAsJsonObject().get("sellerId").getAsString(), Double.parseDouble(f.getAsJsonObject().get("freight").getAsString()));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray placed = new JsonArray();
        for (JsonObject item : items) {
            JsonObject product = product(item.get("productId").getAsString());
            Order order = new Order();
            order.id = String.valueOf(store.orders.stream().mapToInt(o -> Integer.parseInt(o.id)).max().orElse(0) + 1);
            order.userId = user.id;
            order.orderNum = now.replaceAll("\\D", "") + order.id;
            order.sellerId = product.get("sellerId").getAsInt();
            order.sellerName = seller(order.sellerId).get("name").getAsString();
            order.productId = product.get("id").getAsString();
            order.productName = product.get("name").getAsString();
            order.productImg = product.get("masterPicUrl").getAsString().split(",")[0];
            order.productType = product.has("productType") ? product.get("productType").getAsInt() : 0;
            order.productSpecs = item.get("productSpecs").getAsString();
            order.specs = order.productSpecs;
            order.productNum = item.get("productNum").getAsInt();
            order.perPrice = price(product, order.productSpecs);
            order.totalMoney = round(order.perPrice * order.productNum);
            Double freight = freightBySeller.remove(String.valueOf(order.sellerId));
            order.shippingMoney = face || freight == null ? 0 : freight;
            order.pointsMoney = number(item, "points");
            order.pointsLimitMoney = number(item, "limitPoints");
            order.payMoney = round(Math.max(0, order.totalMoney + order.shippingMoney - order.pointsMoney - order.pointsLimitMoney));
            order.contribution = round(product.get("contribution").getAsDouble() * order.productNum);
            order.isFaceToFace = face;
            if (address != null) {
                order.addressName = address.name;
                order.addressPhone = address.phone;
                order.address = (address.nation == 0 ? address.province + address.city + address.district : "") + address.detailAddress;
            }
            order.receiverIdCardNo = request.get("idCardNo");
            order.createTime = now;
            order.status = order.payMoney == 0 ? (face ? 3 : 1) : 0;
            store.orders.add(order);
            takeStock(product, order.productSpecs, order.productNum);
            if (order.pointsMoney > 0) {
                store.addAsset(user.id, "points", -order.pointsMoney, "订单抵扣 " + order.orderNum);
            }
            if (order.pointsLimitMoney > 0) {
                store.addAsset(user.id, "limitPoints", -order.pointsLimitMoney, "订单抵扣 " + order.orderNum);
            }
            if (item.has("cartId")) {
                state.carts.removeIf(l -> String.valueOf(l.id).equals(item.get("cartId").getAsString()) && l.userId.equals(user.id));
            }
            placed.add(StubServer.GSON.toJsonTree(order));
        }
        return placed;
    }

    // ---- paying ----

    /** The user's unpaid orders that orderIds ("[12,13]") names. */
    private List<Order> payable(Request request) {
        User user = account.user(request);
        List<Order> orders = new ArrayList<>();
        for (JsonElement id : new JsonParser().parse(request.require("orderIds", "缺少订单")).getAsJsonArray()) {
            Order order = store.orders.stream().filter(o -> o.id.equals(id.getAsString()) && o.userId.equals(user.id))
                    .findFirst().orElseThrow(() -> new ApiError(400, "订单不存在"));
            if (order.status != 0) {
                throw new ApiError(400, "订单已支付或已关闭");
            }
            orders.add(order);
        }
        return orders;
    }

    private static double total(List<Order> orders) {
        return round(orders.stream().mapToDouble(o -> o.payMoney).sum());
    }

    /** payWay 0 pays with the balance now; 1 and 2 answer a prepay string for the payment plugin. */
    private Object pay(Request request) {
        User user = account.user(request);
        List<Order> orders = payable(request);
        double total = total(orders);
        String payWay = request.require("payWay", "请选择支付方式");
        JsonObject param = new JsonObject();
        if (!"0".equals(payWay)) {
            param.addProperty("prePayStr", "payWay=" + payWay + "&amount=" + total + "&orderIds=" + request.get("orderIds"));
            return param;
        }
        if (store.asset(user.id, "balance") < total) {
            throw new ApiError(400, "余额不足，请先充值");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Order order : orders) {
            store.addAsset(user.id, "balance", -order.payMoney, "订单支付 " + order.orderNum);
            order.status = order.isFaceToFace ? 3 : 1;
            order.payType = 0;
            order.payTime = now;
        }
        return param;
    }

    // ---- products and their specs ----

    private JsonObject product(String id) {
        return CatalogueApi.find(store.products, id);
    }

    private JsonObject seller(int id) {
        return CatalogueApi.find(store.sellers, String.valueOf(id));
    }

    /** The spec's "sale_cost_stock", or null when the product has no such spec. */
    private static String[] spec(JsonObject product, String specs) {
        if (product.has("specsObj")) {
            for (JsonElement per : product.getAsJsonObject("specsObj").getAsJsonArray("perSpecsMsg")) {
                if (per.getAsJsonObject().get("k").getAsString().equals(specs)) {
                    return per.getAsJsonObject().get("v").getAsString().split("_");
                }
            }
        }
        return null;
    }

    private static String expireReason(JsonObject product, String specs) {
        String[] spec = spec(product, specs);
        return spec == null ? "该规格已下架" : Integer.parseInt(spec[2]) <= 0 ? "该规格已售罄" : null;
    }

    private static double price(JsonObject product, String specs) {
        String[] spec = spec(product, specs);
        if (spec == null) {
            throw new ApiError(400, "请选择商品规格");
        }
        return Double.parseDouble(spec[0]);
    }

    private static void checkStock(JsonObject product, String specs, int num) {
        String[] spec = spec(product, specs);
        if (spec == null) {
            throw new ApiError(400, "请选择商品规格");
        }
        if (num > Integer.parseInt(spec[2])) {
            throw new ApiError(400, "库存不足");
        }
    }

    /** Takes num off the spec's stock (in specsObj and its text copy specs) and the product's. */
    private static void takeStock(JsonObject product, String specs, int num) {
        for (JsonElement per : product.getAsJsonObject("specsObj").getAsJsonArray("perSpecsMsg")) {
            JsonObject msg = per.getAsJsonObject();
            if (msg.get("k").getAsString().equals(specs)) {
                String[] v = msg.get("v").getAsString().split("_");
                msg.addProperty("v", v[0] + "_" + v[1] + "_" + (Integer.parseInt(v[2]) - num));
            }
        }
        product.addProperty("specs", product.get("specsObj").toString());
        product.addProperty("stock", product.get("stock").getAsInt() - num);
        product.addProperty("salesVolume", product.get("salesVolume").getAsInt() + num);
    }

    private static int count(String value) {
        int num = count0(value);
        if (num <= 0) {
            throw new ApiError(400, "购买数量至少为1");
        }
        return num;
    }

    private static int count0(String value) {
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "数量有误：" + value);
        }
    }

    private static double number(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsDouble() : 0;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
