/*
 * Holds one page of in-progress group-buy records together with the total record count.
 */
package mall.ex.home.bean;

import java.util.List;

//拼团中列表（分页）
public class PtListBean {

    private int total;
    private List<PtLogBean> records;

    public int getTotal() {
        return total;
    }

    public List<PtLogBean> getRecords() {
        return records;
    }
}
