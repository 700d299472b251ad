package mall.ex.common.bean;

/**
 * /api/index/webInfo1 的响应。
 */
public class WebInfoBean {
    private String code;
    private String msg;
    private WebInfoDataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WebInfoDataBean getData() {
        return data;
    }
}
