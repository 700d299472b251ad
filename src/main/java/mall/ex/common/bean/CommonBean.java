package mall.ex.common.bean;

/**
 * 只关心 msg 的响应。
 */
public class CommonBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
