/*
 * Pairs an untyped Object payload with a boolean flag, both set in the constructor and each
 * changeable through its own setter. It matches WindowCirrencyInfoMsgBean field for field, yet the
 * two are unrelated types and cannot stand in for each other.
 */
package mall.ex.common.bean;

public class PopupCurrencyInfoMsgBean {
    Object mWindowCirrencyInfo;
    boolean isFragmentShow;

    public PopupCurrencyInfoMsgBean(Object mWindowCirrencyInfo, boolean isFragmentShow) {
        this.mWindowCirrencyInfo = mWindowCirrencyInfo;
        this.isFragmentShow = isFragmentShow;


    }
    public Object getmWindowCirrencyInfo() {
        return mWindowCirrencyInfo;
    }

    public void setmWindowCirrencyInfo(Object mWindowCirrencyInfo) {
        this.mWindowCirrencyInfo = mWindowCirrencyInfo;
    }
    public boolean isFragmentShow() {
        return isFragmentShow;
    }

    public void setFragmentShow(boolean fragmentShow) {
        isFragmentShow = fragmentShow;
    }
}
