/*
 * Holds one page of the user's off-market orders together with the total for the queried status,
 * so a list can compare loaded rows with totalCount to see whether more pages remain.
 */
package mall.ex.my.bean;

import java.util.List;

/**
 * /api/order/myDealOtcList 的响应：totalCount 是该状态的订单总数，data 是这一页。
 * type 0 为卖出，其余为买入。
 */
public class OrderListBean {
    private int totalCount;
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order row: count and money are strings as received, createTime is a long, and status is
     * an int code.
     */
    public static class DataBean {
        private String orderId;
        private String shortName;
        private String count;
        private String money;
        private long createTime;
        private int status;
        private int type;
        private String url;

        public String getOrderId() {
            return orderId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
