/*
 * Holds one Object set by the constructor; getCurrencyInfo returns that same reference unchanged,
 * so the reader must know its real type.
 */
package mall.ex.common.bean;

public class HomeCurrencyMessge {
    Object mCurrencyInfo;
    public HomeCurrencyMessge(Object mCurrencyInfo) {
        this.mCurrencyInfo = mCurrencyInfo;
    }
    public Object getCurrencyInfo() {
        return mCurrencyInfo;
    }

    public void setCurrencyInfo(Object mCurrencyInfo) {
        this.mCurrencyInfo = mCurrencyInfo;
    }
}
