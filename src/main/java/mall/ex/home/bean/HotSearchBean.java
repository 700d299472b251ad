/*
 * A list of records, each holding one keyword String; unlike the paged beans, it carries no total.
 */
package mall.ex.home.bean;

import java.util.List;

//首页热门搜索词
public class HotSearchBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String keywords;

        public String getKeywords() {
            return keywords;
        }
    }
}
