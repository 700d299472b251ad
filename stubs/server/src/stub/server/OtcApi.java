/*
 * The stub backend's endpoints of the older screens (part of the stand-in for the shop's backend):
 * coin trading with the platform's merchant (quick buys, sell listings, paying, releasing coins,
 * appeals), users' coin balances, payment methods, the trade and login passwords, primary
 * real-name checks, invitations and rebates, fixed-term products bought with HLT, and applying to
 * be an area's agent. Seeded from stubs/server/seed-otc.json. It also starts the coin price feed
 * (PriceFeed) beside the HTTP server.
 *
 * The trading screens read whole envelopes (StringCallBack), which end a session on code 500; the
 * product and agent screens read data (Geter/Poster), which ask for a login on 401.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

class OtcApi {
    /** Order states as the buyer sees them; a paid order shows to its seller as 2 (待确认). */
    static final int WAIT_PAY = 0, PAID = 1, SELLER_CONFIRM = 2, APPEALING = 3, LISTED = 4, FINISHED = 6, CANCELLED = 7;
    /** How long a buyer has to pay, and a seller to release the coins once paid. */
    private static final long PAY_SECONDS = 15 * 60, RELEASE_SECONDS = 3 * 3600;
    /** How long a primary real-name check stays in review. */
    private static final long REVIEW_SECONDS = 24 * 3600;

    static class Coin {
        int id;
        String shortName;
        String description;
        String url;
        double price;
    }

    static class Amount {
        double usable;
        double frozen;
    }

    static class Payment {
        String id;
        String userId;
        int type;
        String account;
        String userName;
        String bankName;
        String bankBranch;
        String url;
        String dayLimit;
        int isActivated;
    }

    static class Order {
        String orderId;
        String buyerId;
        String sellerId;
        int coinId;
        double count;
        double price;
        long createTime;
        long paidTime;
        int status;
        String payWay;
        String evidencePath;
        String sellerNote;
    }

    static class Product {
        int id;
        String name;
        int day;
        double yearRate;
        double minAmount;
        double maxAmount;
        double totalAmount;
        double successAmount;
        double mockAmount;
        int mockTimes;
        String articleId;
    }

    static class Holding {
        String userId;
        int productId;
        String name;
        double amount;
        String endTime;
        double gainAmount;
        int status;
        long createTime;
    }

    static class Agent {
        String userId;
        String area;
        double agentFee;
    }

    static class Invite {
        String inviterId;
        int childId;
        long registerTime;
        String primaryStatus;
    }

    static class Rebate {
        String userId;
        int childId;
        long shareTime;
        double shareCount;
        String shortName;
    }

    static class Review {
        String realName;
        String identityNo;
        long submitTime;
    }

    /** The seed file, and then the area's state. */
    static class State {
        List<Coin> coins = new ArrayList<>();
        String merchantId;
        Map<String, Map<String, Amount>> balances = new HashMap<>();
        List<Payment> payments = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Holding> holdings = new ArrayList<>();
        double agentFee;
        List<Agent> agents = new ArrayList<>();
        List<Invite> invites = new ArrayList<>();
        List<Rebate> rebates = new ArrayList<>();
        Map<String, Review> reviews = new HashMap<>();
    }

    private final Store store;
    private final HttpServer http;
    final State state = Store.seed("otc", State.class);
    final PriceFeed feed;
    private int nextId = 100;

    OtcApi(Store store, HttpServer http) {
        this.store = store;
        this.http = http;
        feed = PriceFeed.start(http.getAddress().getPort() + 1, this::prices);
    }

    void register(Map<String, Route> routes) {
        topLevel("/api/order/getOtcList", this::coinList);
        topLevel("/api/order/quickToBuy", this::quickToBuy);
        topLevel("/api/order/saveOtcOrder", this::saveOtcOrder);
        topLevel("/api/asset/balances", this::balances);
        topLevel("/api/index/asset", this::totalAsset);
        topLevel("/api/order/getOtcLog", this::orderDetail);
        topLevel("/api/order/cancelPaymentOtcOrderLog", this::payOrCancel);
        topLevel("/api/order/putTheCoin", this::releaseCoin);
        topLevel("/api/order/uploadTransfer", this::uploadTransfer);
        topLevel("/api/order/ensureUpload", this::appeal);
        topLevel("/api/payment/getPaymentList", this::paymentList);
        topLevel("/api/payment/addBank", r -> addPayment(r, 0, "bankAccount", "userName"));
        topLevel("/api/payment/addAliPay", r -> addPayment(r, 1, "aliPayAccount", "aliPayUsername"));
        topLevel("/api/payment/addWeiXin", r -> addPayment(r, 2, "weiXinAccount", "weiXinUsername"));
        topLevel("/api/payment/activatedPayment", this::togglePayment);
        topLevel("/api/payment/deletePayment", this::deletePayment);
        topLevel("/api/payment/uploadImage", this::uploadImage);
        topLevel("/otherSendCode", this::sendCode);
        topLevel("/api/user/setTradePassword", this::setTradePassword);
        topLevel("/api/user/updateLoginPassword", this::updateLoginPassword);
        topLevel("/api/user/getReaName", this::realNameState);
        topLevel("/api/user/primaryRealName", this::primaryRealName);
        topLevel("/api/user/getRelationship", this::relationship);
        routes.put("/api/finance/projects", this::products);
        routes.put("/api/finance/detail", this::product);
        routes.put("/api/finance/buy", this::buyProduct);
        routes.put("/api/finance/logs", this::holdings);
        routes.put("/api/agent/detail", this::agentDetail);
        routes.put("/api/agent/beAgent", this::beAgent);
        topLevel("/api/order/myDealOtcList", this::orderList);
        topLevel("/api/user/getRelationShare", this::relationShare);
    }

    // ---- users ----------------------------------------------------------------------------------

    /** The logged-in user; the trading screens end the session on 500. */
    private User trader(Request request) {
        User user = store.sessionUser(request.token);
        if (user == null) {
            throw new ApiError(500, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The logged-in user, or the 401 that sends the product and agent screens to the login. */
    private User user(Request request) {
        User user = store.sessionUser(request.token);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    /** A whole envelope's fields: the trading screens show msg as their success toast. */
    private static JsonObject done(String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("msg", msg);
        envelope.add("data", StubServer.GSON.toJsonTree(data));
        return envelope;
    }

    private static JsonObject done(String msg) {
        return done(msg, null);
    }

    private static JsonObject data(Object data) {
        return done("success", data);
    }

    // ---- coins and balances -----------------------------------------------------------------

    private JsonArray prices() {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Coin coin : state.coins) {
                list.add(coinJson(coin, null));
            }
            return list;
        }
    }

    private JsonObject coinJson(Coin coin, String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", coin.id);
        json.addProperty("shortName", coin.shortName);
        json.addProperty("description", coin.description);
        json.addProperty("url", coin.url);
        json.addProperty("price", coin.price);
        json.addProperty("usable", userId == null ? "0" : plain(amount(userId, coin.id).usable));
        return json;
    }

    private JsonObject coinList(Request request) {
        User user = store.sessionUser(request.token);
        JsonArray list = new JsonArray();
        for (Coin coin : state.coins) {
            list.add(coinJson(coin, user == null ? null : user.id));
        }
        return data(list);
    }

    private Coin coin(String id) {
        for (Coin coin : state.coins) {
            if (String.valueOf(coin.id).equals(id)) {
                return coin;
            }
        }
        throw new ApiError(400, "币种不存在");
    }

    private Amount amount(String userId, int coinId) {
        return state.balances.computeIfAbsent(userId, id -> new HashMap<>()).computeIfAbsent(String.valueOf(coinId), id -> new Amount());
    }

    private JsonObject balances(Request request) {
        User user = trader(request);
        JsonArray list = new JsonArray();
        for (Coin coin : state.coins) {
            Amount amount = amount(user.id, coin.id);
            JsonObject json = new JsonObject();
            json.addProperty("id", coin.id);
            json.addProperty("name", coin.shortName);
            json.addProperty("url", coin.url);
            json.addProperty("usable", plain(amount.usable));
            json.addProperty("frozen", plain(amount.frozen));
            list.add(json);
        }
        return data(list);
    }

    /** All the user's coins valued in BTC at the current prices. */
    private JsonObject totalAsset(Request request) {
        User user = trader(request);
        double value = 0;
        for (Coin coin : state.coins) {
            Amount amount = amount(user.id, coin.id);
            value += (amount.usable + amount.frozen) * coin.price;
        }
        return data(new BigDecimal(value / coin("1").price).setScale(6, RoundingMode.DOWN));
    }

    // ---- orders -----------------------------------------------------------------------------

    private String newOrderId() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + (nextId++);
    }

    /** Buys coins for money (CNY) from the platform's merchant, at the coin's price. */
    private JsonObject quickToBuy(Request request) {
        User user = trader(request);
        Coin coin = coin(request.require("coinId", "请选择币种"));
        double money = positive(request.require("money", "请输入金额"), "请输入正确的金额");
        double count = new BigDecimal(money / coin.price).setScale(6, RoundingMode.DOWN).doubleValue();
        if (count <= 0) {
            throw new ApiError(400, "金额太小");
        }
        if (user.id.equals(state.merchantId)) {
            throw new ApiError(400, "不能向自己买币");
        }
        Amount stock = amount(state.merchantId, coin.id);
        if (stock.usable < count) {
            throw new ApiError(400, "商家" + coin.shortName + "余额不足");
        }
        stock.usable -= count;
        stock.frozen += count;
        Order order = new Order();
        order.orderId = newOrderId();
        order.buyerId = user.id;
        order.sellerId = state.merchantId;
        order.coinId = coin.id;
        order.count = count;
        order.price = coin.price;
        order.createTime = System.currentTimeMillis();
        order.status = WAIT_PAY;
        order.payWay = request.get("payWay");
        order.sellerNote = String.format("%04d", order.orderId.hashCode() & 0x1FFF);
        state.orders.add(order);
        return done("下单成功", order.orderId);
    }

    /** Lists count coins for sale: they are frozen until the listing is cancelled. */
    private JsonObject saveOtcOrder(Request request) {
        User user = trader(request);
        Coin coin = coin(request.require("coinId", "请选择币种"));
        double count = positive(request.require("amount", "请输入数量"), "请输入正确的数量");
        checkSafeWord(user, request.require("tradePassword", "请输入交易密码"), "交易密码");
        Amount amount = amount(user.id, coin.id);
        if (amount.usable < count) {
            throw new ApiError(400, coin.shortName + "可用余额不足");
        }
        amount.usable -= count;
        amount.frozen += count;
        Order order = new Order();
        order.orderId = newOrderId();
        order.sellerId = user.id;
        order.coinId = coin.id;
        order.count = count;
        order.price = coin.price;
        order.createTime = System.currentTimeMillis();
        order.status = LISTED;
        order.sellerNote = String.format("%04d", order.orderId.hashCode() & 0x1FFF);
        state.orders.add(order);
        return done("挂单成功", order.orderId);
    }

    /** The order's state as this user sees it. */
    private static int status(Order order, String userId) {
        return order.status == PAID && userId.equals(order.sellerId) ? SELLER_CONFIRM : order.status;
    }

    private Order order(String id, User user) {
        for (Order order : state.orders) {
            if (order.orderId.equals(id) && (user.id.equals(order.buyerId) || user.id.equals(order.sellerId))) {
                return order;
            }
        }
        throw new ApiError(400, "订单不存在");
    }

    private JsonObject orderJson(Order order, String userId) {
        Coin coin = coin(String.valueOf(order.coinId));
        JsonObject json = new JsonObject();
        json.addProperty("orderId", order.orderId);
        json.addProperty("shortName", coin.shortName);
        json.addProperty("url", coin.url);
        json.addProperty("count", plain(order.count));
        json.addProperty("price", order.price);
        json.addProperty("money", order.buyerId == null ? "" : new BigDecimal(order.count * order.price).setScale(2, RoundingMode.HALF_UP).toPlainString());
        json.addProperty("createTime", order.createTime);
        json.addProperty("status", status(order, userId));
        json.addProperty("type", userId.equals(order.sellerId) ? 0 : 1);
        return json;
    }

    private JsonObject orderList(Request request) {
        User user = trader(request);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            Order order = state.orders.get(i);
            if ((user.id.equals(order.buyerId) || user.id.equals(order.sellerId))
                    && String.valueOf(status(order, user.id)).equals(request.get("mark"))) {
                mine.add(orderJson(order, user.id));
            }
        }
        return topPage(mine, "page", request);
    }

    private JsonObject orderDetail(Request request) {
        User user = trader(request);
        Order order = order(request.require("logId", "缺少订单号"), user);
        JsonObject json = orderJson(order, user.id);
        long now = System.currentTimeMillis() / 1000;
        json.addProperty("seconds", Math.max(0, order.createTime / 1000 + PAY_SECONDS - now));
        long release = order.paidTime == 0 ? 0 : Math.max(0, order.paidTime / 1000 + RELEASE_SECONDS - now);
        json.addProperty("waitUploadSeconds", release);
        json.addProperty("waitConfirms", release);
        json.addProperty("sellerNote", order.sellerNote);
        JsonArray methods = new JsonArray();
        for (Payment payment : state.payments) {
            // payWay: the kind the buyer chose (0 bank card, 1 Alipay, 2 WeChat), then the method paid to.
            if (payment.userId.equals(order.sellerId) && payment.isActivated == 1
                    && (order.payWay == null || payment.id.startsWith(order.payWay))) {
                methods.add(paymentDto(payment));
            }
        }
        json.add("paymentDtoList", methods);
        return data(json);
    }

    private static JsonObject paymentDto(Payment payment) {
        JsonObject json = new JsonObject();
        json.addProperty("id", payment.id);
        json.addProperty("account", payment.account);
        json.addProperty("userName", payment.userName);
        json.addProperty("bankName", payment.bankName);
        json.addProperty("bankBranch", payment.bankBranch);
        json.addProperty("url", payment.url);
        return json;
    }

    /** mark 0: the buyer has paid through payWay; mark 1: cancels an unpaid order or a listing. */
    private JsonObject payOrCancel(Request request) {
        User user = trader(request);
        Order order = order(request.require("id", "缺少订单号"), user);
        if ("0".equals(request.get("mark"))) {
            if (order.status != WAIT_PAY || !user.id.equals(order.buyerId)) {
                throw new ApiError(400, "订单不是待支付状态");
            }
            String payWay = request.require("payWay", "请选择收款方式");
            boolean sellers = false;
            for (Payment payment : state.payments) {
                sellers |= payment.id.equals(payWay) && payment.userId.equals(order.sellerId);
            }
            if (!sellers) {
                throw new ApiError(400, "收款方式不存在");
            }
            order.payWay = payWay;
            order.status = PAID;
            order.paidTime = System.currentTimeMillis();
            return done("已通知卖家放币");
        }
        if (order.status != WAIT_PAY && order.status != LISTED) {
            throw new ApiError(400, "订单当前不能取消");
        }
        Amount amount = amount(order.sellerId, order.coinId);
        amount.frozen -= order.count;
        amount.usable += order.count;
        order.status = CANCELLED;
        return done("订单已取消");
    }

    /** The seller confirms the money arrived: the frozen coins go to the buyer. */
    private JsonObject releaseCoin(Request request) {
        User user = trader(request);
        Order order = order(request.require("logId", "缺少订单号"), user);
        if (!user.id.equals(order.sellerId) || (order.status != PAID && order.status != APPEALING)) {
            throw new ApiError(400, "订单当前不能放币");
        }
        amount(order.sellerId, order.coinId).frozen -= order.count;
        amount(order.buyerId, order.coinId).usable += order.count;
        order.status = FINISHED;
        return done("放币成功");
    }

    private JsonObject uploadTransfer(Request request) throws IOException {
        trader(request);
        return data(absolute(saveFirst(request)));
    }

    /** The buyer appeals a paid order that the seller hasn't released, with the transfer's proof. */
    private JsonObject appeal(Request request) {
        User user = trader(request);
        String evidence = request.require("evidencePath", "请上传转账凭证");
        Order order = order(request.require("orderId", "缺少订单号"), user);
        if (!user.id.equals(order.buyerId) || order.status != PAID) {
            throw new ApiError(400, "订单当前不能申诉");
        }
        order.evidencePath = evidence;
        order.status = APPEALING;
        return done("申诉已提交，请等待客服处理");
    }

    // ---- payment methods --------------------------------------------------------------------

    private JsonObject paymentList(Request request) {
        User user = trader(request);
        JsonArray list = new JsonArray();
        for (Payment payment : state.payments) {
            if (payment.userId.equals(user.id)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", payment.id);
                json.addProperty("account", payment.account);
                json.addProperty("userName", payment.userName);
                json.addProperty("isActivated", payment.isActivated);
                list.add(json);
            }
        }
        return data(list);
    }

    /** The id's first digit is the kind: 0 bank card, 1 Alipay, 2 WeChat. */
    private JsonObject addPayment(Request request, int type, String accountKey, String nameKey) {
        User user = trader(request);
        Payment payment = new Payment();
        payment.userName = request.require(nameKey, "请输入姓名");
        payment.account = request.require(accountKey, "请输入账号");
        if (type == 0) {
            payment.bankName = request.require("bankName", "请输入开户银行");
            payment.bankBranch = request.require("bankBranch", "请输入开户支行");
        } else {
            payment.url = request.require("url", "请先上传收款码");
        }
        payment.dayLimit = request.get("dayLimit");
        payment.id = type + String.format("%03d", nextId++);
        payment.userId = user.id;
        payment.type = type;
        payment.isActivated = 1;
        state.payments.add(payment);
        return done("添加成功");
    }

    private Payment payment(Request request, User user) {
        String id = request.require("id", "缺少收款方式");
        for (Payment payment : state.payments) {
            if (payment.id.equals(id) && payment.userId.equals(user.id)) {
                return payment;
            }
        }
        throw new ApiError(400, "收款方式不存在");
    }

    private JsonObject togglePayment(Request request) {
        Payment payment = payment(request, trader(request));
        payment.isActivated = payment.isActivated == 1 ? 0 : 1;
        return done(payment.isActivated == 1 ? "已启用" : "已停用");
    }

    private JsonObject deletePayment(Request request) {
        Payment payment = payment(request, trader(request));
        state.payments.remove(payment);
        return done("删除成功");
    }

    /** A payment QR code: data.url is shown as it is, so it is the whole address. */
    private JsonObject uploadImage(Request request) throws IOException {
        trader(request);
        JsonObject data = new JsonObject();
        data.addProperty("url", absolute(saveFirst(request)));
        return data(data);
    }

    private String saveFirst(Request request) throws IOException {
        if (request.files.isEmpty()) {
            throw new ApiError(400, "请选择图片");
        }
        String key = request.files.keySet().iterator().next();
        return store.saveUpload(request.fileNames.get(key), request.files.get(key));
    }

    private String absolute(String path) {
        return "http://localhost:" + http.getAddress().getPort() + path;
    }

    // ---- passwords and real name --------------------------------------------------------------

    private JsonObject sendCode(Request request) {
        store.newCode(trader(request).mobile, "other");
        return done("验证码已发送");
    }

    /** With a code (from /otherSendCode) or the old password. */
    private void verify(Request request, User user, String oldPassword) {
        if (request.params.containsKey("code")) {
            if (!store.useCode(user.mobile, "other", request.get("code"))) {
                throw new ApiError(400, "验证码错误");
            }
        } else if (!request.require("oldTradePassword", "请输入原密码").equals(oldPassword)) {
            throw new ApiError(400, "原密码错误");
        }
    }

    private JsonObject setTradePassword(Request request) {
        User user = trader(request);
        String password = request.require("tradePassword", "请输入交易密码");
        verify(request, user, user.safeWord);
        user.safeWord = password;
        user.hasSafeWord = true;
        return done("交易密码设置成功");
    }

    private JsonObject updateLoginPassword(Request request) {
        User user = trader(request);
        String password = request.require("newLoginPassword", "请输入新的登录密码");
        verify(request, user, user.pwd);
        user.pwd = password;
        return done("登录密码修改成功");
    }

    /** seconds: the review's time left; -1 once verified, 0 when nothing was sent. */
    private JsonObject realNameState(Request request) {
        User user = trader(request);
        JsonObject data = new JsonObject();
        Review review = state.reviews.get(user.id);
        long seconds = 0;
        if ("2".equals(user.kycStatus)) {
            seconds = -1;
        } else if (review != null) {
            seconds = Math.max(1, review.submitTime / 1000 + REVIEW_SECONDS - System.currentTimeMillis() / 1000);
        }
        data.addProperty("seconds", seconds);
        return data(data);
    }

    private JsonObject primaryRealName(Request request) {
        User user = trader(request);
        if ("2".equals(user.kycStatus)) {
            throw new ApiError(400, "已实名认证");
        }
        if (state.reviews.containsKey(user.id)) {
            throw new ApiError(400, "实名认证审核中");
        }
        Review review = new Review();
        review.identityNo = request.require("identityNo", "请输入证件号码");
        review.realName = request.require("realName", "请输入姓名");
        if (!review.identityNo.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(400, "证件号码格式不正确");
        }
        review.submitTime = System.currentTimeMillis();
        state.reviews.put(user.id, review);
        user.kycStatus = "1";
        return done("提交成功，请等待审核");
    }

    // ---- invitations ------------------------------------------------------------------------

    /** Whom the user invited: registered users naming the user, and the older records. */
    private List<Invite> invitees(String userId) {
        List<Invite> list = new ArrayList<>();
        for (User user : store.users) {
            if (userId.equals(user.inviterId)) {
                Invite invite = new Invite();
                invite.inviterId = userId;
                invite.childId = Integer.parseInt(user.id);
                invite.primaryStatus = "2".equals(user.kycStatus) ? "已实名" : "未实名";
                list.add(invite);
            }
        }
        for (Invite invite : state.invites) {
            if (invite.inviterId.equals(userId)) {
                list.add(invite);
            }
        }
        return list;
    }

    private JsonObject relationship(Request request) {
        User user = trader(request);
        List<Invite> first = invitees(user.id);
        int second = 0;
        for (Invite invite : first) {
            second += invitees(String.valueOf(invite.childId)).size();
        }
        double rebates = 0;
        for (Rebate rebate : state.rebates) {
            if (rebate.userId.equals(user.id)) {
                rebates += rebate.shareCount;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("oneLevelCount", first.size());
        data.addProperty("twoLevelCount", second);
        data.addProperty("shareCount", plain(rebates));
        data.addProperty("download", absolute("/download"));
        data.addProperty("registerUrl", absolute("/register?inviteCode=" + user.id));
        return data(data);
    }

    /** type 0: the invitations; otherwise the rebates they earned. */
    private JsonObject relationShare(Request request) {
        User user = trader(request);
        List<JsonObject> records = new ArrayList<>();
        if ("0".equals(request.get("type"))) {
            for (Invite invite : invitees(user.id)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", invite.childId);
                json.addProperty("registerTime", invite.registerTime);
                json.addProperty("primaryStatus", invite.primaryStatus);
                records.add(json);
            }
        } else {
            for (Rebate rebate : state.rebates) {
                if (rebate.userId.equals(user.id)) {
                    records.add(StubServer.GSON.toJsonTree(rebate).getAsJsonObject());
                }
            }
        }
        return topPage(records, "page", request);
    }

    // ---- fixed-term products ----------------------------------------------------------------

    private Object products(Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (Product product : state.products) {
            list.add(StubServer.GSON.toJsonTree(product).getAsJsonObject());
        }
        int times = state.holdings.size();
        for (Product product : state.products) {
            times += product.mockTimes;
        }
        JsonObject data = new JsonObject();
        data.add("financeList", CatalogueApi.page(list, request));
        data.addProperty("num", times);
        return data;
    }

    private Product findProduct(String id) {
        for (Product product : state.products) {
            if (String.valueOf(product.id).equals(id)) {
                return product;
            }
        }
        throw new ApiError(400, "产品不存在");
    }

    private Object product(Request request) {
        User user = user(request);
        JsonObject data = new JsonObject();
        data.add("finance", StubServer.GSON.toJsonTree(findProduct(request.require("id", "缺少产品"))));
        data.addProperty("money", store.asset(user.id, "coin"));
        return data;
    }

    /** Locks amount HLT into the product until its term ends, with the interest it will earn. */
    private Object buyProduct(Request request) {
        User user = user(request);
        Product product = findProduct(request.require("id", "缺少产品"));
        double amount = positive(request.require("amount", "请输入买入数量"), "请输入正确的数量");
        checkSafeWord(user, request.require("safeWord", "请输入资金密码"), "资金密码");
        if (amount < product.minAmount) {
            throw new ApiError(400, "起购金额为" + plain(product.minAmount) + "HLT");
        }
        if (amount > product.maxAmount) {
            throw new ApiError(400, "单笔上限为" + plain(product.maxAmount) + "HLT");
        }
        if (product.totalAmount - product.successAmount - product.mockAmount < amount) {
            throw new ApiError(400, "剩余额度不足");
        }
        if (store.asset(user.id, "coin") < amount) {
            throw new ApiError(400, "HLT 余额不足");
        }
        store.addAsset(user.id, "coin", -amount, "买入" + product.name);
        product.successAmount += amount;
        Holding holding = new Holding();
        holding.userId = user.id;
        holding.productId = product.id;
        holding.name = product.name;
        holding.amount = amount;
        holding.createTime = System.currentTimeMillis();
        holding.endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(holding.createTime + product.day * 86400000L));
        holding.gainAmount = new BigDecimal(amount * product.yearRate / 100 * product.day / 365).setScale(4, RoundingMode.DOWN).doubleValue();
        state.holdings.add(holding);
        return null;
    }

    private Object holdings(Request request) {
        User user = user(request);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = state.holdings.size() - 1; i >= 0; i--) {
            if (state.holdings.get(i).userId.equals(user.id)) {
                mine.add(StubServer.GSON.toJsonTree(state.holdings.get(i)).getAsJsonObject());
            }
        }
        return CatalogueApi.page(mine, request);
    }

    /** -2 sends the user to set the password first. */
    private static void checkSafeWord(User user, String typed, String name) {
        if (!user.hasSafeWord || user.safeWord == null) {
            throw new ApiError(-2, "请先设置" + name);
        }
        if (!user.safeWord.equals(typed)) {
            throw new ApiError(400, name + "错误");
        }
    }

    // ---- agents -----------------------------------------------------------------------------

    private Object agentDetail(Request request) {
        User user = user(request);
        JsonArray detail = new JsonArray();
        for (Agent agent : state.agents) {
            if (agent.userId.equals(user.id)) {
                int people = 0;
                for (User other : store.users) {
                    people += agent.area.equals(other.area) ? 1 : 0;
                }
                JsonObject json = new JsonObject();
                json.addProperty("area", agent.area);
                json.addProperty("agentFee", agent.agentFee);
                json.addProperty("num", people);
                detail.add(json);
            }
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return data;
    }

    /** One agent an area; the applicant pledges the agent fee in HLT. */
    private Object beAgent(Request request) {
        User user = user(request);
        String area = request.require("area", "请先选择地区");
        for (Agent agent : state.agents) {
            if (agent.area.equals(area)) {
                throw new ApiError(400, agent.userId.equals(user.id) ? "您已是该地区的代理" : "该地区已有代理");
            }
        }
        if (store.asset(user.id, "coin") < state.agentFee) {
            throw new ApiError(400, "HLT 余额不足，申请代理需质押" + plain(state.agentFee) + "HLT");
        }
        store.addAsset(user.id, "coin", -state.agentFee, "申请代理 " + area + " 质押");
        Agent agent = new Agent();
        agent.userId = user.id;
        agent.area = area;
        agent.agentFee = state.agentFee;
        state.agents.add(agent);
        return null;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static double positive(String text, String message) {
        try {
            double value = Double.parseDouble(text);
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiError(400, message);
    }

    private static String plain(double value) {
        return new BigDecimal(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** {totalCount, data}: page pageKey (from 1) of pageSize records. */
    private static JsonObject topPage(List<JsonObject> records, String pageKey, Request request) {
        int pageSize = Math.max(1, parse(request.get("pageSize"), 10));
        int from = (Math.max(1, parse(request.get(pageKey), 1)) - 1) * pageSize;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(from + pageSize, records.size()); i++) {
            data.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", records.size());
        page.add("data", data);
        return page;
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A route whose answer is the whole envelope (the fields beside code). */
    interface Whole {
        JsonObject handle(Request request) throws IOException;
    }

    /** The trading screens' paths: their own msg, and lists' totalCount at the envelope's top. */
    private void topLevel(String path, Whole route) {
        http.createContext(path, exchange -> {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            try {
                Request request = new Request(exchange);
                JsonObject answer;
                synchronized (store) {
                    answer = route.handle(request);
                }
                for (Map.Entry<String, JsonElement> field : answer.entrySet()) {
                    envelope.add(field.getKey(), field.getValue());
                }
                if (!envelope.has("msg")) {
                    envelope.addProperty("msg", "success");
                }
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.addProperty("code", 400);
                envelope.addProperty("msg", String.valueOf(e));
            }
            send(exchange, envelope);
        });
    }

    private static void send(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
