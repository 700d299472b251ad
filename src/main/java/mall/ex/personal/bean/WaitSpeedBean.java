/*
 * One page of orders, with a total. Besides the order number, award amount and time, each record
 * carries the ordering user's nickname, user id and headImg value, so a row can show who placed
 * the order.
 */
package mall.ex.personal.bean;

import java.util.List;

//待加速工分的订单（分页），来自直推或间推用户
public class WaitSpeedBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String nickName;
        private String userId;
        private String orderNum;
        private String speedAward;
        private String time;
        private String headImg;

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getSpeedAward() {
            return speedAward;
        }

        public String getTime() {
            return time;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
