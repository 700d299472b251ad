/*
 * Carries one double amount, set once by the constructor.
 */
package mall.ex.login.event;

/**
 * 登录或注册时得到的红包金额。
 */
public class RedSuccessEvent {
    private double red;

    public RedSuccessEvent(double red) {
        this.red = red;
    }
}
