/*
 * The stub backend's profile and security endpoints (part of the stand-in for the shop's backend):
 * the login password, the bound phone in two SMS steps, the fund password, identity verification
 * (name and ID number, then the ID card images, then the back office's review) and the WLT account.
 */
package stub.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stub.server.StubServer.ApiError;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;
import stub.server.Store.User;

public class ProfileApi {
    private final Store store;
    private final AccountApi account;
    /** Users who proved the old phone with an inner code and may now bind a new one. */
    private final Set<String> unbound = new HashSet<>();
    /** Name and ID number each user entered in the first verification step, by user id. */
    private final Map<String, String[]> identities = new HashMap<>();

    ProfileApi(Store store) {
        this.store = store;
        account = new AccountApi(store);
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/user/changePwd", this::changePwd);
        routes.put("/api/user/sendInnerCode", this::sendInnerCode);
        routes.put("/api/user/unBindMobile", this::unBindMobile);
        routes.put("/api/user/sendBindCode", this::sendBindCode);
        routes.put("/api/user/bindMobile", this::bindMobile);
        routes.put("/api/user/changeSafeWord", this::changeSafeWord);
        routes.put("/api/user/kyc", this::kyc);
        routes.put("/api/user/upload", this::upload);
        routes.put("/api/user/auth", this::auth);
        routes.put("/api/coin-handle-log/bind", this::bindWlt);
    }

    private Object changePwd(Request request) {
        User user = account.user(request);
        String newPwd = request.require("newPwd", "请输入新密码");
        if (!user.pwd.equals(request.require("pwd", "请输入原密码"))) {
            throw new ApiError(400, "原密码错误");
        }
        user.pwd = newPwd;
        return null;
    }

    /** A code to the logged-in user's own phone, for the steps that must prove it is theirs. */
    private Object sendInnerCode(Request request) {
        store.newCode(account.user(request).mobile, "inner");
        return null;
    }

    private void useInnerCode(User user, Request request) {
        if (!store.useCode(user.mobile, "inner", request.get("code"))) {
            throw new ApiError(400, "验证码错误");
        }
    }

    private Object unBindMobile(Request request) {
        User user = account.user(request);
        useInnerCode(user, request);
        unbound.add(user.id);
        return null;
    }

    private String newMobile(User user, Request request) {
        if (!unbound.contains(user.id)) {
            throw new ApiError(400, "请先验证原手机号");
        }
        String mobile = request.require("mobile", "请输入新的手机号");
        if (store.userByMobile(mobile) != null) {
            throw new ApiError(400, "该手机号已注册");
        }
        return mobile;
    }

    private Object sendBindCode(Request request) {
        store.newCode(newMobile(account.user(request), request), "bind");
        return null;
    }

    private Object bindMobile(Request request) {
        User user = account.user(request);
        String mobile = newMobile(user, request);
        if (!store.useCode(mobile, "bind", request.get("code"))) {
            throw new ApiError(400, "验证码错误");
        }
        user.mobile = mobile;
        unbound.remove(user.id);
        return null;
    }

    private Object changeSafeWord(Request request) {
        User user = account.user(request);
        String pwd = request.require("pwd", "请输入资金密码");
        useInnerCode(user, request);
        user.safeWord = pwd;
        user.hasSafeWord = true;
        return null;
    }

    /** The first step: name and an 18-character ID number, kept until the images come. */
    private Object kyc(Request request) {
        User user = account.user(request);
        if ("1".equals(user.kycStatus) || "2".equals(user.kycStatus)) {
            throw new ApiError(400, "2".equals(user.kycStatus) ? "您已完成身份认证" : "身份认证审核中");
        }
        String idCardNo = request.require("idCardNo", "身份证件号为空");
        String name = request.require("name", "姓名不能为空");
        if (!idCardNo.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(400, "身份证件号格式不正确");
        }
        identities.put(user.id, new String[]{idCardNo, name});
        return null;
    }

    private Object upload(Request request) throws java.io.IOException {
        account.user(request);
        if (request.files.isEmpty()) {
            throw new ApiError(400, "请选择图片");
        }
        String key = request.files.keySet().iterator().next();
        return store.saveUpload(request.fileNames.get(key), request.files.get(key));
    }

    /** The second step: both images for the identity of the first step; the review then waits. */
    private Object auth(Request request) {
        User user = account.user(request);
        String[] identity = identities.get(user.id);
        if (identity == null || !identity[0].equals(request.get("idCardNo")) || !identity[1].equals(request.get("name"))) {
            throw new ApiError(400, "请先填写身份信息");
        }
        request.require("idCardFront", "请上传证件正面");
        request.require("idCardBackend", "请上传证件反面");
        identities.remove(user.id);
        user.kycStatus = "1";
        user.kycCancelReason = null;
        return null;
    }

    /**
     * The back office's decision on a verification under review (the app has no endpoint for it):
     * no reason approves it, a reason refuses it and the user sees that reason.
     */
    public static void review(Store store, String mobile, String refusal) {
        User user = store.userByMobile(mobile);
        if (!"1".equals(user.kycStatus)) {
            throw new IllegalStateException("no verification under review for " + mobile);
        }
        user.kycStatus = refusal == null ? "2" : "3";
        user.kycCancelReason = refusal;
    }

    private Object bindWlt(Request request) {
        User user = account.user(request);
        if (user.bindWlt) {
            throw new ApiError(400, "已绑定文联通账号");
        }
        request.require("account", "账号不能为空");
        request.require("name", "姓名不能为空");
        useInnerCode(user, request);
        user.bindWlt = true;
        return null;
    }
}
