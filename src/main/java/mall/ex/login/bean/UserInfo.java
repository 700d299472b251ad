/*
 * Read-only snapshot of the user's profile and flags, filled from the session or login response.
 * Only the avatar path can be changed afterwards, through setHeadImg.
 */
package mall.ex.login.bean;

/**
 * 用户信息（/api/user/session 和登录返回的 userInfo）。
 */
public class UserInfo {
    private String id;
    private String mobile;
    private boolean hasSafeWord;
    private boolean login;
    private String kycStatus;
    private String kycCancelReason;
    private String headImg;
    private String nickName;
    private String inviterId;
    private boolean bindWlt;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isHasSafeWord() {
        return hasSafeWord;
    }

    public boolean isLogin() {
        return login;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getKycCancelReason() {
        return kycCancelReason;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * The only mutable field: it lets the local copy show a new avatar path without reloading the
     * rest of the profile.
     */
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getInviterId() {
        return inviterId;
    }

    public boolean isBindWlt() {
        return bindWlt;
    }
}
