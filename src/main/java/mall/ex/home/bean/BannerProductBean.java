package mall.ex.home.bean;

//商品详情轮播图的一张图片（本地构造，不来自接口）
public class BannerProductBean {

    /**
     * A full image address; BannerFragment adds the host to relative paths before constructing.
     */
    private String url;

    public BannerProductBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
