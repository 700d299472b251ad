/*
 * Holds the server message and the returned order number, both as strings.
 */
package mall.ex.my.bean;

/**
 * 快捷买币、挂单卖币的响应：data 是新订单号。
 */
public class BuySuccessBean {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
