/*
 * The stub backend's wallet endpoints (part of the stand-in for the shop's backend): the user's
 * assets (balance, points, HLT coins, contribution, 惠心劵), exchanges and transfers between them,
 * their logs, bank cards and withdrawals, HLT withdrawals to WLT and on-chain, and the 惠链宝 demand
 * deposit. Every change of an asset goes through Store.addAsset, which writes the log the detail
 * lists read. The inner SMS code of the withdrawals comes from ProfileApi's /api/user/sendInnerCode.
 * Seeded from stubs/server/seed-wallet.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

/**
 * Keeps wallet data in a State from the wallet seed; the constructor merges seeded assets into the
 * store without overwriting existing ones and turns daysAgo into createTime. Usable amounts are
 * debited through take, which refuses when the balance is short, or freeze, which also adds the
 * amount to NAME + "Frozen"; cancel undoes a freeze only at status 0, setting 3. amount refuses
 * non-numeric, non-positive, NaN and infinite input. page returns the user's matching records in
 * reverse list order, and nextId is the largest id plus one. demandOut removes one deposit whole
 * or draws from deposits in list order.
 */
class WalletApi {
    /** The area's state, as seed-wallet.json holds it. */
    static class State {
        Map<String, String> params;
        Map<String, Double> rates;
        boolean openWlt;
        boolean openPointsTransfer;
        String articleId;
        /** Assets beside the balance and points of seed.json, by user id then name. */
        Map<String, Map<String, Double>> assets;
        List<JsonObject> logs;
        /** Transfers to other users: asset, from, to, amount, time. */
        List<JsonObject> transfers;
        List<JsonObject> banks;
        /** One bank card per user id. */
        Map<String, JsonObject> cards;
        List<JsonObject> withdrawals;
        List<JsonObject> wlWithdrawals;
        Map<String, String> coinAddresses;
        List<JsonObject> coinDeposits;
        List<JsonObject> coinWithdrawals;
        /** 惠链宝 deposits and their daily gains (seeded with daysAgo rather than dates). */
        List<JsonObject> deposits;
        List<JsonObject> gains;
        List<JsonObject> waitLock;
        List<JsonObject> waitSpeed;
        List<JsonObject> releases;
    }

    private final Store store;
    private final AccountApi account;
    private final State s;

    WalletApi(Store store) {
        this.store = store;
        account = new AccountApi(store);
        s = Store.seed("wallet", State.class);
        s.assets.forEach((id, names) -> names.forEach((name, value) ->
                store.assets.computeIfAbsent(id, k -> new HashMap<>()).putIfAbsent(name, value)));
        store.assetLogs.addAll(s.logs);
        for (JsonObject deposit : s.deposits) {
            deposit.addProperty("createTime", time(daysAgo(deposit)));
        }
        for (JsonObject gain : s.gains) {
            JsonObject deposit = find(s.deposits, gain.get("financeId").getAsString(), null);
            gain.addProperty("userId", str(deposit, "userId"));
            gain.add("amount", deposit.get("amount"));
            gain.add("rate", deposit.get("rate"));
            gain.addProperty("createTime", time(daysAgo(gain)).substring(0, 10) + " 00:00:00");
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/params/getParam", r -> s.params.getOrDefault(r.get("key"), ""));
        routes.put("/api/wallet/money", r -> bucket(user(r).id, "balance"));
        routes.put("/api/wallet/points", r -> bucket(user(r).id, "points"));
        routes.put("/api/wallet/v2/points", this::points);
        routes.put("/api/wallet/coin", r -> {
            JsonObject coin = bucket(user(r).id, "coin");
            coin.addProperty("isOpenWlt", s.openWlt);
            return coin;
        });
        routes.put("/api/wallet/contribution", r -> bucket(user(r).id, "contribution"));
        routes.put("/api/user-coupon-log/getCoupon", r -> bucket(user(r).id, "coupon"));

        routes.put("/api/wallet/getExchangeParam", r -> json("price", rate("hltPrice"),
                "awl", store.asset(user(r).id, "coin"), "points", store.asset(user(r).id, "points")));
        routes.put("/api/wallet/getTransferParam", r -> transferParam(r, "points", "pointsTransferMin"));
        routes.put("/api/wallet/getTransferMoneyParam", r -> transferParam(r, "balance", "moneyTransferMin"));
        routes.put("/api/user-coupon-log/getTransferParam", r -> transferParam(r, "coupon", "couponTransferMin"));
        routes.put("/api/wallet/speedTransferParams", r -> json("speedPoints",
                String.valueOf(store.asset(user(r).id, "speedPoints")), "rate", String.valueOf(rate("lockPerSpeedPoint"))));

        routes.put("/api/wallet/exchange", r -> exchange(r, "points", "工分不足", "coin", 1 / rate("hltPrice"), "兑换HLT"));
        routes.put("/api/wallet/exchangeBack", r -> {
            if ("0".equals(s.params.get("front_forbid_hlt_to_points"))) {
                throw new ApiError(400, "暂未开放");
            }
            return exchange(r, "coin", "HLT不足", "replacePoints", rate("hltPrice"), "兑换置换工分");
        });
        routes.put("/api/wallet/exchangePoints", r -> exchange(r, "points", "工分不足", "balance", rate("moneyPerPoint"), "工分兑换余额"));
        routes.put("/api/wallet/speedTransfer", r -> exchange(r, "speedPoints", "老用户加速工分不足", "lockPoints",
                rate("lockPerSpeedPoint"), "兑换锁仓工分"));
        routes.put("/api/wallet/exchangeMoney", r -> exchange(r, "balance", "余额不足", "replacePoints", rate("replacePerMoney"), "兑换置换工分"));
        routes.put("/api/wallet/transfer", r -> transfer(r, "points", "pointsTransferMin", "工分"));
        routes.put("/api/wallet/transferMoney", r -> transfer(r, "balance", "moneyTransferMin", "余额"));
        routes.put("/api/user-coupon-log/transfer", r -> transfer(r, "coupon", "couponTransferMin", "惠心劵"));

        routes.put("/api/user-money-log/get", r -> logs(r, "balance"));
        routes.put("/api/user-points-log/get", r -> logs(r, "points"));
        routes.put("/api/user-wallet-log/get", r -> logs(r, "coin"));
        routes.put("/api/user-contribution-log/get", r -> logs(r, "contribution"));
        routes.put("/api/user-coupon-log/list", r -> logs(r, "coupon"));
        routes.put("/api/wallet/transferLog", r -> transferLog(r, "points"));
        routes.put("/api/user-coupon-log/transferLog", r -> transferLog(r, "coupon"));
        routes.put("/api/wallet/getWaitLockOrder", r -> page(s.waitLock, "owner", r, o -> true));
        routes.put("/api/wallet/getWaitSpeedOrder", r -> page(s.waitSpeed, "owner", r, o -> o.get("level").getAsInt() == 1));
        routes.put("/api/wallet/getWaitSpeedOrderSec", r -> page(s.waitSpeed, "owner", r, o -> o.get("level").getAsInt() == 2));
        routes.put("/api/release-log/get", r -> page(s.releases, "owner", r, o -> true));

        routes.put("/api/brief-list/list", r -> json("records", s.banks));
        routes.put("/api/user-bank/get", r -> s.cards.get(user(r).id));
        routes.put("/api/user-bank/save", this::saveCard);
        routes.put("/api/user-bank/del", r -> {
            if (s.cards.remove(user(r).id) == null) {
                throw new ApiError(400, "未绑定银行卡");
            }
            return null;
        });
        routes.put("/api/withdraw-log/params", r -> json("fee", rate("withdrawFee"), "min", rate("withdrawMin")));
        routes.put("/api/withdraw-log/submitWithBank", this::withdrawToBank);
        routes.put("/api/withdraw-log/log", r -> page(s.withdrawals, "userId", r, o -> true));
        routes.put("/api/withdraw-log/cancel", r -> cancel(r, s.withdrawals, "balance", "撤销提现"));

        routes.put("/api/coin-handle-log/withdrawParams", r -> json("max", rate("wlMax"),
                "usable", store.asset(user(r).id, "coin"), "min", rate("wlMin"), "fee", String.valueOf(rate("wlFee"))));
        routes.put("/api/coin-handle-log/withdraw", this::withdrawToWlt);
        routes.put("/api/coin-handle-log/list", r -> page(s.wlWithdrawals, "userId", r, o -> true));
        routes.put("/api/coin-handle-log/cancel", r -> cancel(r, s.wlWithdrawals, "coin", "撤销提文联通"));

        routes.put("/api/wallet/getCoinAddress", r -> s.coinAddresses.computeIfAbsent(user(r).id,
                id -> "0x" + Long.toHexString(id.hashCode() * 2654435761L) + "c0ffee" + id));
        routes.put("/api/coin/withdrawParams", r -> json("usable", store.asset(user(r).id, "coin"), "min", rate("coinMin"),
                "fee", rate("coinFeeRate") + "+" + rate("coinFeeFixed")));
        routes.put("/api/coin/withdraw", this::withdrawCoin);
        routes.put("/api/coin-log/deposit/history", r -> page(s.coinDeposits, "userId", r, o -> true));
        routes.put("/api/coin-log/withdraw/log", r -> page(s.coinWithdrawals, "userId", r, o -> true));
        routes.put("/api/coin/cancelWithdraw", r -> cancel(r, s.coinWithdrawals, "coin", "撤销提币"));

        routes.put("/api/finance-demand/get", this::demandTotals);
        routes.put("/api/finance-demand/list", r -> {
            for (JsonObject deposit : s.deposits) {
                deposit.addProperty("day", ChronoUnit.DAYS.between(date(str(deposit, "createTime")), LocalDate.now()));
                deposit.addProperty("totalGainAmount", sum(s.gains, g -> str(g, "financeId").equals(str(deposit, "id")), "gainAmount"));
            }
            return page(s.deposits, "userId", r, o -> true);
        });
        routes.put("/api/finance-demand/in", this::demandIn);
        routes.put("/api/finance-demand/out", this::demandOut);
        routes.put("/api/finance-demand-log/list", r -> {
            String id = str(find(s.deposits, r.get("financeId"), user(r).id), "id");
            String begin = r.get("begin");
            String end = r.get("end");
            return page(s.gains, "userId", r, g -> str(g, "financeId").equals(id)
                    && (begin.isEmpty() || str(g, "createTime").compareTo(begin) >= 0)
                    && (end.isEmpty() || str(g, "createTime").substring(0, 10).compareTo(end) <= 0));
        });
    }

    private User user(Request request) {
        return account.user(request);
    }

    private double rate(String name) {
        return s.rates.get(name);
    }

    /**
     * An asset's usable part and its frozen (NAME + "Frozen"), limited to consumption ("limit" + Name)
     * and locked ("lock" + Name) parts, as PointsBean reads them.
     */
    private JsonObject bucket(String userId, String name) {
        String capital = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return json("usable", store.asset(userId, name), "frozen", store.asset(userId, name + "Frozen"),
                "limitUsable", store.asset(userId, "limit" + capital), "lock", store.asset(userId, "lock" + capital));
    }

    /** All the points figures; the waiting ones add up the user's waiting orders. */
    private Object points(Request request) {
        String id = user(request).id;
        JsonObject points = bucket(id, "points");
        points.addProperty("bigPoints", store.asset(id, "bigPoints"));
        points.addProperty("speedPoints", store.asset(id, "speedPoints"));
        points.addProperty("waitLockPoints", sum(s.waitLock, o -> str(o, "owner").equals(id), "awardPoints"));
        double first = sum(s.waitSpeed, o -> str(o, "owner").equals(id) && o.get("level").getAsInt() == 1, "speedAward");
        double second = sum(s.waitSpeed, o -> str(o, "owner").equals(id) && o.get("level").getAsInt() == 2, "speedAward");
        points.addProperty("waitSpeedPoints", first);
        points.addProperty("waitSpeedPointsSec", second);
        points.addProperty("waitSpeedPointsTotal", first + second);
        points.addProperty("isOpenPointsTransfer", s.openPointsTransfer);
        return points;
    }

    private Object transferParam(Request request, String asset, String min) {
        return json("points", String.valueOf(store.asset(user(request).id, asset)), "min", String.valueOf(rate(min)));
    }

    /** Moves amount of one of the user's assets into another at the rate. */
    private Object exchange(Request request, String from, String lack, String to, double rate, String note) {
        User user = user(request);
        double amount = amount(request);
        take(user.id, from, amount, lack, note);
        store.addAsset(user.id, to, amount * rate, note);
        return null;
    }

    /** Sends amount of an asset to the user named by userId. */
    private Object transfer(Request request, String asset, String min, String label) {
        User user = user(request);
        double amount = amount(request);
        User to = store.userById(request.require("userId", "请输入用户ID"));
        if (to == null) {
            throw new ApiError(400, "用户不存在");
        }
        if (to == user) {
            throw new ApiError(400, "不能转移给自己");
        }
        if (amount < rate(min)) {
            throw new ApiError(400, "最少转移" + rate(min));
        }
        take(user.id, asset, amount, label + "不足", label + "转移给用户" + to.id);
        store.addAsset(to.id, asset, amount, "收到用户" + user.id + "转移的" + label);
        s.transfers.add(json("asset", asset, "from", user.id, "to", to.id, "amount", amount, "time", time(new Date())));
        return null;
    }

    /** The user's log lines of one asset, newest first, as RecordAssetBean reads them. */
    private Object logs(Request request, String type) {
        return page(store.assetLogs, "userId", request, o -> str(o, "type").equals(type));
    }

    /** The user's transfers of an asset, both ways, as log lines. */
    private Object transferLog(Request request, String asset) {
        String id = user(request).id;
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject t : s.transfers) {
            boolean out = str(t, "from").equals(id);
            if (str(t, "asset").equals(asset) && (out || str(t, "to").equals(id))) {
                double amount = t.get("amount").getAsDouble();
                lines.add(json("userId", id, "note", out ? "转移给用户" + str(t, "to") : "收到用户" + str(t, "from") + "的转移",
                        "usable", out ? -amount : amount, "frozen", 0, "updateTime", str(t, "time")));
            }
        }
        return page(lines, "userId", request, o -> true);
    }

    private Object saveCard(Request request) {
        User user = user(request);
        checkFundPassword(user, request);
        if (s.cards.containsKey(user.id)) {
            throw new ApiError(400, "已绑定银行卡，请先解绑");
        }
        JsonObject card = json("userName", request.require("userName", "开户名不能为空"),
                "name", request.require("name", "请选择银行卡"), "branch", request.require("branch", "开户支行名不能为空"),
                "number", request.require("number", "卡号不能为空"), "province", request.require("province", "请选择地区"),
                "city", request.require("city", "请选择地区"), "area", request.get("area"));
        s.cards.put(user.id, card);
        return null;
    }

    /** Freezes the amount on a new withdrawal to the user's bank card. */
    private Object withdrawToBank(Request request) {
        User user = user(request);
        checkFundPassword(user, request);
        JsonObject card = s.cards.get(user.id);
        if (card == null) {
            throw new ApiError(400, "请先绑定银行卡");
        }
        double amount = atLeast(amount(request), rate("withdrawMin"), "最少提现");
        freeze(user.id, "balance", amount, "余额不足", "余额提现");
        s.withdrawals.add(json("id", nextId(s.withdrawals), "userId", user.id, "bankName", str(card, "name"),
                "bankNo", str(card, "number"), "amount", amount, "fee", rate("withdrawFee"), "createTime", time(new Date()), "status", 0));
        return null;
    }

    private Object withdrawToWlt(Request request) {
        User user = user(request);
        checkFundPassword(user, request);
        checkCode(user, request);
        double amount = atLeast(amount(request), rate("wlMin"), "最少提");
        String today = time(new Date()).substring(0, 10);
        double todays = sum(s.wlWithdrawals, w -> str(w, "userId").equals(user.id) && str(w, "createTime").startsWith(today)
                && w.get("status").getAsInt() < 3, "amount");
        if (todays + amount > rate("wlMax")) {
            throw new ApiError(400, "超过每日最大提币数量" + rate("wlMax"));
        }
        freeze(user.id, "coin", amount, "HLT不足", "提文联通");
        s.wlWithdrawals.add(json("id", nextId(s.wlWithdrawals), "userId", user.id, "amount", amount,
                "fees", amount * rate("wlFee"), "createTime", time(new Date()), "status", 0));
        return null;
    }

    private Object withdrawCoin(Request request) {
        User user = user(request);
        checkFundPassword(user, request);
        String address = request.require("address", "请输入提币地址");
        checkCode(user, request);
        double amount = atLeast(amount(request), rate("coinMin"), "最少提币");
        freeze(user.id, "coin", amount, "HLT不足", "提币");
        s.coinWithdrawals.add(json("id", nextId(s.coinWithdrawals), "userId", user.id, "amount", amount, "address", address,
                "fees", amount * rate("coinFeeRate") + rate("coinFeeFixed"), "hash", "", "createTime", time(new Date()), "status", 0));
        return null;
    }

    /** Cancels one of the user's pending withdrawals and unfreezes its amount. */
    private Object cancel(Request request, List<JsonObject> withdrawals, String asset, String note) {
        User user = user(request);
        JsonObject withdrawal = find(withdrawals, request.require("id", "缺少记录"), user.id);
        if (withdrawal.get("status").getAsInt() != 0) {
            throw new ApiError(400, "该记录无法撤销");
        }
        withdrawal.addProperty("status", 3);
        double amount = withdrawal.get("amount").getAsDouble();
        store.addAsset(user.id, asset + "Frozen", -amount, note);
        store.addAsset(user.id, asset, amount, note);
        return null;
    }

    private Object demandTotals(Request request) {
        String id = user(request).id;
        String yesterday = LocalDate.now().minusDays(1).toString();
        return json("money", String.valueOf(sum(s.deposits, d -> str(d, "userId").equals(id), "amount")),
                "award", String.valueOf(sum(s.gains, g -> str(g, "userId").equals(id) && str(g, "createTime").startsWith(yesterday), "gainAmount")),
                "totalAward", String.valueOf(sum(s.gains, g -> str(g, "userId").equals(id), "gainAmount")),
                "articleId", s.articleId);
    }

    private Object demandIn(Request request) {
        User user = user(request);
        double amount = amount(request);
        take(user.id, "coin", amount, "HLT不足", "转入惠链宝");
        s.deposits.add(json("id", nextId(s.deposits), "userId", user.id, "amount", amount,
                "rate", rate("demandRate"), "createTime", time(new Date())));
        return null;
    }

    /** Turns out one record whole (the savings list's id), or an amount out of all the user's records, oldest first (TurnOutActivity). */
    private Object demandOut(Request request) {
        User user = user(request);
        if (!request.get("id").isEmpty()) {
            JsonObject deposit = find(s.deposits, request.get("id"), user.id);
            s.deposits.remove(deposit);
            store.addAsset(user.id, "coin", deposit.get("amount").getAsDouble(), "惠链宝转出");
            return null;
        }
        double amount = amount(request);
        if (sum(s.deposits, d -> str(d, "userId").equals(user.id), "amount") < amount) {
            throw new ApiError(400, "转出数量超过惠链宝余额");
        }
        double left = amount;
        for (JsonObject deposit : new ArrayList<>(s.deposits)) {
            if (left > 0 && str(deposit, "userId").equals(user.id)) {
                double taken = Math.min(left, deposit.get("amount").getAsDouble());
                deposit.addProperty("amount", deposit.get("amount").getAsDouble() - taken);
                if (deposit.get("amount").getAsDouble() == 0) {
                    s.deposits.remove(deposit);
                }
                left -= taken;
            }
        }
        store.addAsset(user.id, "coin", amount, "惠链宝转出");
        return null;
    }

    /** Refuses with -2 when the user has no fund password, -3 when not verified, and a wrong password. */
    private static void checkFundPassword(User user, Request request) {
        if (!user.hasSafeWord) {
            throw new ApiError(-2, "您未设置资金密码");
        }
        if (!"2".equals(user.kycStatus)) {
            throw new ApiError(-3, "您还未实名认证");
        }
        if (!request.require("safeWord", "资金密码不能为空").equals(user.safeWord)) {
            throw new ApiError(400, "资金密码错误");
        }
    }

    private void checkCode(User user, Request request) {
        if (!store.useCode(user.mobile, "inner", request.require("code", "短信验证码不能为空"))) {
            throw new ApiError(400, "验证码错误");
        }
    }

    private static double amount(Request request) {
        double amount;
        try {
            amount = Double.parseDouble(request.require("amount", "请输入数量"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0) || Double.isInfinite(amount)) {
            throw new ApiError(400, "请输入正确的数量");
        }
        return amount;
    }

    private static double atLeast(double amount, double min, String message) {
        if (amount < min) {
            throw new ApiError(400, message + min);
        }
        return amount;
    }

    private void take(String userId, String asset, double amount, String lack, String note) {
        if (store.asset(userId, asset) < amount) {
            throw new ApiError(400, lack);
        }
        store.addAsset(userId, asset, -amount, note);
    }

    private void freeze(String userId, String asset, double amount, String lack, String note) {
        take(userId, asset, amount, lack, note);
        store.addAsset(userId, asset + "Frozen", amount, note);
    }

    /** The record with this id, belonging to the user when userId is given. */
    private static JsonObject find(List<JsonObject> records, String id, String userId) {
        for (JsonObject record : records) {
            if (str(record, "id").equals(id) && (userId == null || str(record, "userId").equals(userId))) {
                return record;
            }
        }
        throw new ApiError(400, "记录不存在");
    }

    /** A page of the records whose owner field is the logged-in user and that pass the filter, newest first. */
    private Object page(List<JsonObject> records, String owner, Request request, Predicate<JsonObject> filter) {
        String id = user(request).id;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records) {
            if (str(record, owner).equals(id) && filter.test(record)) {
                mine.add(record);
            }
        }
        Collections.reverse(mine);
        return CatalogueApi.page(mine, request);
    }

    private static double sum(List<JsonObject> records, Predicate<JsonObject> filter, String field) {
        double sum = 0;
        for (JsonObject record : records) {
            if (filter.test(record)) {
                sum += record.get(field).getAsDouble();
            }
        }
        return sum;
    }

    private static String nextId(List<JsonObject> records) {
        int max = 0;
        for (JsonObject record : records) {
            max = Math.max(max, record.get("id").getAsInt());
        }
        return String.valueOf(max + 1);
    }

    private static String str(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static Date daysAgo(JsonObject seeded) {
        return new Date(System.currentTimeMillis() - seeded.get("daysAgo").getAsLong() * 86400000L);
    }

    private static LocalDate date(String time) {
        return LocalDate.parse(time.substring(0, 10));
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** A JSON object of name, value pairs (numbers, strings, booleans, lists of objects). */
    static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                object.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(name, (Boolean) value);
            } else if (value instanceof List) {
                JsonArray array = new JsonArray();
                ((List<?>) value).forEach(item -> array.add((JsonObject) item));
                object.add(name, array);
            } else {
                object.addProperty(name, (String) value);
            }
        }
        return object;
    }
}
