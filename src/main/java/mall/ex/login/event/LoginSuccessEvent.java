/*
 * Carries one string, fixed at construction and read back with getMsg.
 */
package mall.ex.login.event;

/**
 * 登录成功，msg 是登录的手机号。
 */
public class LoginSuccessEvent {
    private String msg;

    public LoginSuccessEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
