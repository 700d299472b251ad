/*
 * Holds the outer code and msg of a response as strings, exposed read-only.
 */
package mall.ex.common.network.bean;

/**
 * 响应外层：code 和 msg。
 */
public class ModelBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
