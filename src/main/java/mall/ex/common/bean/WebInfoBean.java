/*
 * Gson model of the web info response, holding only its data object.
 */
package mall.ex.common.bean;

/**
 * /api/index/webInfo1 的响应。
 */
public class WebInfoBean {
    private WebInfoDataBean data;

    public WebInfoDataBean getData() {
        return data;
    }
}
