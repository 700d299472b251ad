/*
 * Page of transfer-in records: total is the record count reported for the query, and records holds
 * one page. Amount, rate, gains and time arrive as Strings, so they are shown as sent and must be
 * parsed before any arithmetic; only day is numeric.
 */
package mall.ex.financial.bean;

import java.util.List;

//惠链宝转入记录（分页）
public class FinancialBean2 {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String amount;
        private int day;
        private String rate;
        private String createTime;
        private String totalGainAmount;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public int getDay() {
            return day;
        }

        public String getRate() {
            return rate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalGainAmount() {
            return totalGainAmount;
        }
    }
}
