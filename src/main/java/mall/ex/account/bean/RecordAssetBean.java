/*
 * Gson model of one page of asset change records.
 */
package mall.ex.account.bean;

import java.util.List;

//资产明细（分页），frozen / usable 为本次变动量，带正负号
public class RecordAssetBean {
    /**
     * Count of all records across pages, not the size of records on this page.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String note;
        /**
         * Signed changes to each part, e.g. -5.0 means 5 left that part in this record.
         */
        private double frozen;
        private double usable;
        private String updateTime;

        public String getNote() {
            return note;
        }

        public double getFrozen() {
            return frozen;
        }

        public double getUsable() {
            return usable;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
