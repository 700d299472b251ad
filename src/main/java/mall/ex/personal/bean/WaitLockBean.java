/*
 * One page of orders, with a total. Each record holds the order number, the awarded points and a
 * time, all strings shown as received.
 */
package mall.ex.personal.bean;

import java.util.List;

//待锁仓工分的订单（分页）
public class WaitLockBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String orderNum;
        private String awardPoints;
        private String time;

        public String getOrderNum() {
            return orderNum;
        }

        public String getAwardPoints() {
            return awardPoints;
        }

        public String getTime() {
            return time;
        }
    }
}
