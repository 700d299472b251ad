/*
 * One page of products plus the reported total, with each record a FinancialBean.
 */
package mall.ex.financial.bean;

import java.util.List;

//理财产品（分页）
public class FinancialList {
    private int total;
    private List<FinancialBean> records;

    public int getTotal() {
        return total;
    }

    public List<FinancialBean> getRecords() {
        return records;
    }
}
