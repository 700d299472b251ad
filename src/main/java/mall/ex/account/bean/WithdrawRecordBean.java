/*
 * Gson model of one page of balance withdrawal records, with the total across pages.
 */
package mall.ex.account.bean;

import java.util.List;

//余额提现记录（分页）
public class WithdrawRecordBean {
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
        /**
         * Bank name and card number the withdrawal was sent to, kept as the strings received.
         */
        private String bankName;
        private String bankNo;
        /**
         * Amount stays a string as received; it is not parsed here.
         */
        private String amount;
        private String createTime;
        private int status; // 0 待审核，1 正在处理，2 已成功，3 用户撤销，其他 系统撤销
        /**
         * Reason text that comes with a cancelled status.
         */
        private String cancelReason;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getCancelReason() {
            return cancelReason;
        }
    }
}
