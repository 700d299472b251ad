/*
 * The stub backend's account endpoints (part of the stand-in for the shop's backend): log in with
 * an optional SMS second step, register, recover the password, the session, log out, the profile
 * changes of the settings screen, and the Me tab's order counts.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/user/login", this::login);
        routes.put("/api/user/sendLoginCode", r -> sendCode(r, "login", true));
        routes.put("/api/user/secLogin", this::secLogin);
        routes.put("/api/user/getRegSmsToken", r -> token(store.newRegToken()));
        routes.put("/api/user/sendRegCode", r -> sendCode(r, "reg", false));
        routes.put("/api/user/reg", this::reg);
        routes.put("/api/user/sendFindPwdCode", r -> sendCode(r, "find", true));
        routes.put("/api/user/find", this::find);
        routes.put("/api/user/session", this::session);
        routes.put("/api/user/logout", this::logout);
        routes.put("/api/user/changeNickName", this::changeNickName);
        routes.put("/api/user/uploadHeadImg", this::upload);
        routes.put("/api/user/changeHeadImg", this::changeHeadImg);
        routes.put("/api/order/getNum", this::orderNum);
        routes.put("/api/seller/isSeller", r -> String.valueOf(user(r).seller));
    }

    /** The logged-in user, or a 401 refusal. */
    User user(Request request) {
        User user = store.sessionUser(request.token);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private Object login(Request request) {
        String mobile = request.require("mobile", "请输入手机号");
        User user = store.userByMobile(mobile);
        if (user == null || !user.pwd.equals(request.require("pwd", "请输入密码"))) {
            throw new ApiError(400, "手机号或密码错误");
        }
        if (user.secValid) {
            store.pendingSecLogins().add(mobile);
            JsonObject pending = new JsonObject();
            pending.addProperty("isNeedSecValid", true);
            return pending;
        }
        return loginBean(user);
    }

    private Object sendCode(Request request, String purpose, boolean mustExist) {
        String mobile = request.require("mobile", "请输入手机号");
        boolean exists = store.userByMobile(mobile) != null;
        if (mustExist && !exists) {
            throw new ApiError(400, "该手机号未注册");
        }
        if (!mustExist && exists) {
            throw new ApiError(400, "该手机号已注册");
        }
        store.newCode(mobile, purpose);
        return null;
    }

    /** The second step: only the code comes, so it names which pending login it completes. */
    private Object secLogin(Request request) {
        String code = request.require("code", "请输入验证码");
        for (String mobile : store.pendingSecLogins()) {
            if (store.useCode(mobile, "login", code)) {
                store.pendingSecLogins().remove(mobile);
                return loginBean(store.userByMobile(mobile));
            }
        }
        throw new ApiError(400, "验证码错误");
    }

    private Object reg(Request request) {
        if (!store.isRegToken(request.regToken)) {
            throw new ApiError(400, "注册信息已失效，请重新进入注册页");
        }
        String mobile = request.require("mobile", "请输入手机号");
        String pwd = request.require("pwd", "请输入密码");
        if (store.userByMobile(mobile) != null) {
            throw new ApiError(400, "该手机号已注册");
        }
        if (!store.useCode(mobile, "reg", request.get("code"))) {
            throw new ApiError(400, "验证码错误");
        }
        String inviteCode = request.get("inviteCode");
        if (!inviteCode.isEmpty() && store.userById(inviteCode) == null) {
            throw new ApiError(400, "邀请码不存在");
        }
        User user = new User();
        user.id = store.nextUserId();
        user.mobile = mobile;
        user.pwd = pwd;
        user.area = request.get("area");
        user.inviterId = inviteCode;
        store.users.add(user);
        return loginBean(user);
    }

    private Object find(Request request) {
        String mobile = request.require("mobile", "请输入手机号");
        User user = store.userByMobile(mobile);
        if (user == null || !store.useCode(mobile, "find", request.get("code"))) {
            throw new ApiError(400, "验证码错误");
        }
        user.pwd = request.require("pwd", "请输入密码");
        return null;
    }

    /** Anonymous callers get login:false rather than a refusal: the Me tab asks on every visit. */
    private Object session(Request request) {
        User user = store.sessionUser(request.token);
        if (user == null) {
            JsonObject anonymous = new JsonObject();
            anonymous.addProperty("login", false);
            return anonymous;
        }
        return user.info();
    }

    private Object logout(Request request) {
        user(request);
        store.closeSession(request.token);
        return null;
    }

    private Object changeNickName(Request request) {
        user(request).nickName = request.require("nickName", "请输入昵称");
        return null;
    }

    private Object upload(Request request) throws java.io.IOException {
        user(request);
        if (request.files.isEmpty()) {
            throw new ApiError(400, "请选择图片");
        }
        String key = request.files.keySet().iterator().next();
        return store.saveUpload(request.fileNames.get(key), request.files.get(key));
    }

    private Object changeHeadImg(Request request) {
        user(request).headImg = request.require("url", "请先上传头像");
        return null;
    }

    /** Counts of the user's orders waiting for payment, shipping and receipt; zeros when logged out. */
    private Object orderNum(Request request) {
        User user = store.sessionUser(request.token);
        JsonObject num = new JsonObject();
        num.addProperty("payNum", user == null ? 0 : store.countOrders(user.id, 0));
        num.addProperty("sendNum", user == null ? 0 : store.countOrders(user.id, 1));
        num.addProperty("receiveNum", user == null ? 0 : store.countOrders(user.id, 2));
        num.addProperty("showAll", user != null && user.showAll);
        return num;
    }

    private JsonObject loginBean(User user) {
        JsonObject bean = new JsonObject();
        bean.add("userInfo", user.info());
        bean.addProperty("csrfToken", store.openSession(user));
        bean.addProperty("isNeedSecValid", false);
        bean.addProperty("loginSmsToken", "");
        bean.addProperty("red", 0);
        return bean;
    }

    private static JsonObject token(String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        return bean;
    }
}
