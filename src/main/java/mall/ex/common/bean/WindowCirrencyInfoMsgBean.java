/*
 * Pairs an untyped Object payload with a boolean flag, both fixed by the constructor and each
 * changeable through its own setter. It matches PopupCurrencyInfoMsgBean field for field, yet as a
 * separate type it cannot be used where that class is expected.
 */
package mall.ex.common.bean;

public class WindowCirrencyInfoMsgBean {
    Object mWindowCirrencyInfo;
    boolean isFragmentShow;

    public WindowCirrencyInfoMsgBean(Object mWindowCirrencyInfo, boolean isFragmentShow) {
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
