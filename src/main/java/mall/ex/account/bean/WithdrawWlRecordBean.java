/*
 * Gson model of one page of withdrawal records, with the total across pages.
 */
package mall.ex.account.bean;

import java.util.List;

//提文联通记录（分页）
public class WithdrawWlRecordBean {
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
         * Amount and fees stay strings as received; nothing here computes with them.
         */
        private String amount;
        private String fees;
        private String createTime;
        private int status; // 0 等待提现，1 正在处理，2 提现成功，3 用户撤销，其他 系统撤销

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getFees() {
            return fees;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
