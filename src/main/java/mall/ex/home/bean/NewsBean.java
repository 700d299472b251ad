package mall.ex.home.bean;

import java.util.List;

//公告列表
public class NewsBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One announcement. The article page is RetrofitConfig.newsUrl followed by id.
     */
    public static class RecordsBean {
        private String id;
        private String title;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * The home page marquee shows its items as text, so an announcement reads as its title.
         */
        @Override
        public String toString() {
            return title == null ? "" : title;
        }
    }
}
