/*
 * Read-only holder; in PayOrderActivity only prePayStr is read, after a non-balance pay request.
 */
package mall.ex.order.bean;

/**
 * 支付参数：slaveId 接团记录 id，prePayStr 交给支付插件的预支付串（余额支付时为空）。
 */
public class PayParamBean {
    private String slaveId;
    private String prePayStr;

    public String getSlaveId() {
        return slaveId;
    }

    public String getPrePayStr() {
        return prePayStr;
    }
}
