/*
 * Immutable event carrying one code, with no getter for errCode.
 */
package mall.ex.order.bean;

/**
 * 微信支付结果通知：errCode 为微信返回的结果码（0 成功）。
 */
public class WXPayResultEvent {
    private int errCode;

    public WXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
