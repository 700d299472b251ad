/*
 * Holds the fields of a login response: the user record, the csrfToken and loginSmsToken strings,
 * the isNeedSecValid flag and a red value. Each is exposed only through plain getters and setters,
 * with no checks.
 */
package mall.ex.login.bean;

public class LoginBean {
    private UserInfo userInfo;
    private String csrfToken;
    private boolean isNeedSecValid;
    private String loginSmsToken;
    /**
     * As a primitive double it reads 0.0 when the response never sets it.
     */
    private double red;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    /**
     * Callers must use the doubled isIs prefix of this accessor, not isNeedSecValid.
     */
    public boolean isIsNeedSecValid() {
        return isNeedSecValid;
    }

    public void setIsNeedSecValid(boolean isNeedSecValid) {
        this.isNeedSecValid = isNeedSecValid;
    }

    public String getLoginSmsToken() {
        return loginSmsToken;
    }

    public void setLoginSmsToken(String loginSmsToken) {
        this.loginSmsToken = loginSmsToken;
    }
}
