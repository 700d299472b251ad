package mall.ex.common.bean;

/**
 * 只关心 code 和 msg 的响应。
 */
public class CommonBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
