/*
 * Page holder: total counts every order, while records holds only this page, so its size can be
 * smaller than total.
 */
package mall.ex.order.bean;

import java.util.List;

/**
 * 订单分页：total 为全部条数，records 为本页订单。
 */
public class OrderBean {
    private int total;
    private List<OrderDetailBean> records;

    public int getTotal() {
        return total;
    }

    public List<OrderDetailBean> getRecords() {
        return records;
    }
}
