/*
 * Read-only holder of three counts and one flag; an unfilled count reads as 0 and the flag as
 * false.
 */
package mall.ex.order.bean;

/**
 * 我的页的订单数：待付款、待发货、待收货；showAll 决定是否显示全部入口。
 */
public class OrderNumBean {
    private int payNum;
    private int sendNum;
    private int receiveNum;
    private boolean showAll;

    public int getPayNum() {
        return payNum;
    }

    public int getSendNum() {
        return sendNum;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public boolean isShowAll() {
        return showAll;
    }
}
