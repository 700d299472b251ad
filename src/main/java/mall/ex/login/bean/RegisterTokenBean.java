/*
 * Holds only the token string from the response, with no setter.
 */
package mall.ex.login.bean;

/**
 * 注册短信令牌（/api/user/getRegSmsToken）。
 */
public class RegisterTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
