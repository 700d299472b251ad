package mall.ex.home.bean;

import java.util.List;

//首页轮播图
public class BannerBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One banner slide. picUrl is a path relative to the image host. jumpUrl holds either a web
     * address (contains "http") or a product id; remark is the web page title.
     */
    public static class RecordsBean {
        private String picUrl;
        private String jumpUrl;
        private String remark;

        public String getPicUrl() {
            return picUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}
