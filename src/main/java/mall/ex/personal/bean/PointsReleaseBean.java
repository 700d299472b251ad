/*
 * One page of release records, with the overall total. Each record splits one release into several
 * named amounts plus totalAmount and an update time, all kept as strings exactly as received.
 */
package mall.ex.personal.bean;

import java.util.List;

//工分释放记录（分页），各项数量原样显示
public class PointsReleaseBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * Nothing here ties totalAmount to the sum of the other amounts; the class only carries
         * the values.
         */
        private String staticAmount;
        private String spreadAmount;
        private String indirectAmount;
        private String sameLevelAmount;
        private String unionAmount;
        private String totalAmount;
        /**
         * updateTime is a string, so its format is whatever the server sends.
         */
        private String updateTime;
        private String bigStaticAmount;
        private String communityAmount;

        public String getStaticAmount() {
            return staticAmount;
        }

        public String getSpreadAmount() {
            return spreadAmount;
        }

        public String getIndirectAmount() {
            return indirectAmount;
        }

        public String getSameLevelAmount() {
            return sameLevelAmount;
        }

        public String getUnionAmount() {
            return unionAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getBigStaticAmount() {
            return bigStaticAmount;
        }

        public String getCommunityAmount() {
            return communityAmount;
        }
    }
}
