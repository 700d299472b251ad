/*
 * Page of the user's fixed-term purchases with a reported total. Each record's gainAmount is a
 * double, unlike the String amounts of the other record pages here. Status is an int, where only 0
 * means the purchase is still held.
 */
package mall.ex.financial.bean;

import java.util.List;

/**
 * /api/finance/logs 的一页：用户买入的定期理财，status 0 持仓中，其余已结算。
 */
public class FinancialRecordBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String name;
        private String endTime;
        private double gainAmount;
        private int status;

        public String getName() {
            return name;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getGainAmount() {
            return gainAmount;
        }

        public int getStatus() {
            return status;
        }
    }
}
