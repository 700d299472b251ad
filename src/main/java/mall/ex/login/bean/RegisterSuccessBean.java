/*
 * Carries the same csrfToken, isNeedSecValid, loginSmsToken and userInfo fields as LoginBean but
 * without the red value. It uses plain getters and setters with no validation.
 */
package mall.ex.login.bean;

public class RegisterSuccessBean {
    private String csrfToken;
    /**
     * As a primitive boolean it reads false when never set.
     */
    private boolean isNeedSecValid;
    private String loginSmsToken;
    private UserInfo userInfo;

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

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

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
