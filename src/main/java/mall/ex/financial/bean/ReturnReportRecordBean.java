/*
 * Page of return details with a reported total. Every field of a record is a String, so amount,
 * rate and gainAmount are displayed as received and need parsing before any calculation.
 */
package mall.ex.financial.bean;

import java.util.List;

//回报明细（分页）
public class ReturnReportRecordBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String amount;
        private String rate;
        private String gainAmount;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getRate() {
            return rate;
        }

        public String getGainAmount() {
            return gainAmount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
