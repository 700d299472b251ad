/*
 * The stub backend's state (part of the stand-in for the shop's backend): users, sessions, SMS
 * codes, orders, uploads. Seeded from a plain JSON file; everything else lives in memory.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    List<User> users = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** The catalogue, as the app reads it. */
    public List<JsonObject> products = new ArrayList<>();
    List<JsonObject> categories = new ArrayList<>();
    List<JsonObject> sellers = new ArrayList<>();
    List<JsonObject> banners = new ArrayList<>();
    public List<JsonObject> announces = new ArrayList<>();
    List<JsonObject> hotSearches = new ArrayList<>();
    List<JsonObject> videos = new ArrayList<>();
    /** Each user's assets by user id, then by name (balance, points, ...). */
    Map<String, Map<String, Double>> assets = new HashMap<>();
    /** Every change of an asset, newest last: userId, type, amount, remark, createTime. */
    List<JsonObject> assetLogs = new ArrayList<>();

    private transient Map<String, String> sessions;
    private transient Map<String, String> codes;
    private transient Set<String> pendingSecLogins;
    private transient Set<String> regTokens;
    private transient File uploadDir;

    static Store load(File seed) throws IOException {
        Store store = StubServer.GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Store.class);
        store.sessions = new HashMap<>();
        store.codes = new HashMap<>();
        store.pendingSecLogins = new HashSet<>();
        store.regTokens = new HashSet<>();
        store.uploadDir = Files.createTempDirectory("stub-uploads").toFile();
        return store;
    }

    /** An area's own seed data, stubs/server/seed-NAME.json, read into its type. */
    static <T> T seed(String name, Class<T> type) {
        try {
            return StubServer.GSON.fromJson(new String(Files.readAllBytes(new File("stubs/server/seed-" + name + ".json").toPath()),
                    StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's asset of this name (0 when the user has none). */
    public double asset(String userId, String name) {
        Double value = assets.computeIfAbsent(userId, id -> new HashMap<>()).get(name);
        return value == null ? 0 : value;
    }

    /** Changes a user's asset and writes the log line that the detail lists read. */
    void addAsset(String userId, String name, double amount, String remark) {
        assets.computeIfAbsent(userId, id -> new HashMap<>()).put(name, asset(userId, name) + amount);
        JsonObject log = new JsonObject();
        log.addProperty("id", assetLogs.size() + 1);
        log.addProperty("userId", userId);
        log.addProperty("type", name);
        log.addProperty("amount", amount);
        log.addProperty("remark", remark);
        log.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        assetLogs.add(log);
    }

    public static class User {
        public String id;
        public String mobile;
        public String pwd;
        public String nickName;
        public String headImg;
        public String area;
        public String inviterId;
        String kycStatus = "0";
        String kycCancelReason;
        boolean hasSafeWord;
        boolean bindWlt;
        boolean seller;
        /** 登录后还要短信验证。 */
        boolean secValid;
        /** 我的页显示全部入口。 */
        boolean showAll;
        /** 资金（交易）密码，hasSafeWord 时有。 */
        public String safeWord;

        /** What the app sees of a user (UserInfo). */
        JsonObject info() {
            JsonObject info = StubServer.GSON.toJsonTree(this).getAsJsonObject();
            info.remove("pwd");
            info.remove("secValid");
            info.remove("seller");
            info.remove("showAll");
            info.remove("safeWord");
            info.addProperty("login", true);
            return info;
        }
    }

    public static class Order {
        public String id;
        public String userId;
        /** 0 待付款, 1 待发货, 2 待收货, 3 已完成, 4 已关闭. */
        public int status;
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** The user of the session that the a_csrfToken header names, or null. */
    public User sessionUser(String token) {
        String id = sessions.get(token);
        return id == null ? null : userById(id);
    }

    String openSession(User user) {
        String token = randomToken();
        sessions.put(token, user.id);
        return token;
    }

    void closeSession(String token) {
        sessions.remove(token);
    }

    /** A new random six-digit code for this mobile and purpose; the server's log shows it. */
    String newCode(String mobile, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        System.out.println("[stub] SMS " + purpose + " code for " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to this mobile for this purpose (tests read it as the user reads the SMS). */
    public String smsCode(String mobile, String purpose) {
        return codes.get(purpose + ":" + mobile);
    }

    /** Checks and uses up a code. */
    boolean useCode(String mobile, String purpose, String code) {
        if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + mobile))) {
            return false;
        }
        codes.remove(purpose + ":" + mobile);
        return true;
    }

    Set<String> pendingSecLogins() {
        return pendingSecLogins;
    }

    String newRegToken() {
        String token = randomToken();
        regTokens.add(token);
        return token;
    }

    boolean isRegToken(String token) {
        return regTokens.contains(token);
    }

    String nextUserId() {
        int max = 10000;
        for (User user : users) {
            max = Math.max(max, Integer.parseInt(user.id));
        }
        return String.valueOf(max + 1);
    }

    File uploadDir() {
        return uploadDir;
    }

    /** Stores an uploaded file and answers its path on this server. */
    String saveUpload(String fileName, byte[] content) throws IOException {
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = randomToken().substring(0, 16) + extension;
        Files.write(new File(uploadDir, name).toPath(), content);
        return "/upload/" + name;
    }

    /** A user's orders counted by status. */
    int countOrders(String userId, int status) {
        int count = 0;
        for (Order order : orders) {
            if (order.userId.equals(userId) && order.status == status) {
                count++;
            }
        }
        return count;
    }

    private static String randomToken() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }
}
