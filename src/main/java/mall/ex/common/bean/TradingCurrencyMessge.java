/*
 * Has the same shape as HomeCurrencyMessge, one Object read through getCurrencyInfo, but is a
 * distinct class, so the two cannot be confused by type.
 */
package mall.ex.common.bean;

public class TradingCurrencyMessge {
    Object mCurrencyInfo;

    public TradingCurrencyMessge(Object mCurrencyInfo) {
        this.mCurrencyInfo = mCurrencyInfo;
    }
    public Object getCurrencyInfo() {
        return mCurrencyInfo;
    }

    public void setCurrencyInfo(Object mCurrencyInfo) {
        this.mCurrencyInfo = mCurrencyInfo;
    }
}
