/*
 * Immutable event carrying the package link found by the update page and whether that page was
 * opened from the main screen.
 */
package mall.ex.common.bean;

/**
 * 版本更新页找到的安装包链接；main 为 true 时是从主界面打开的更新页，否则是从设置打开的。
 */
public class WebUpDateUrlBackMsgBean {
    private final String url;
    private final boolean main;

    public WebUpDateUrlBackMsgBean(String url, boolean main) {
        this.url = url;
        this.main = main;
    }

    public String getUrl() {
        return url;
    }
}
