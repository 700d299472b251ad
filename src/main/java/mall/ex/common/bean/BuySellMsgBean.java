/*
 * Wraps one untyped value given at construction; whoever calls getmBuySellMsg must cast it back to
 * the type that was stored.
 */
package mall.ex.common.bean;

public class BuySellMsgBean {
    Object mBuySellMsg;


    public BuySellMsgBean(Object mBuySellMsg) {
        this.mBuySellMsg = mBuySellMsg;
    }
    public Object getmBuySellMsg() {
        return mBuySellMsg;
    }

    public void setmBuySellMsg(Object mBuySellMsg) {
        this.mBuySellMsg = mBuySellMsg;
    }
}
