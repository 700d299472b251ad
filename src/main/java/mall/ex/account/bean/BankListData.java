/*
 * Gson model of the bank choice list; each record carries only the bank name offered for
 * selection.
 */
package mall.ex.account.bean;

import java.util.List;

//可选的银行（/api/brief-list/list）
public class BankListData {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String bankType; // 银行名

        public String getBankType() {
            return bankType;
        }
    }
}
