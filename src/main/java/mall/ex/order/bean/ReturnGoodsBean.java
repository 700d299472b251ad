/*
 * Read-only holder of four strings with no logic of its own, so choosing between the contact
 * details and statusName is left to the caller.
 */
package mall.ex.order.bean;

/**
 * 商家退货信息：联系人、地址、电话；联系人为空时 statusName 说明原因。
 */
public class ReturnGoodsBean {
    private String refundName;
    private String refundAddress;
    private String refundPhone;
    private String statusName;

    public String getRefundName() {
        return refundName;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public String getStatusName() {
        return statusName;
    }
}
