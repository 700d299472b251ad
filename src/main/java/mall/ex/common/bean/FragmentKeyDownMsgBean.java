/*
 * Boxes one arbitrary Object so it travels as a type of its own; the getter returns it uncast, and
 * returns null if null was stored.
 */
package mall.ex.common.bean;

public class FragmentKeyDownMsgBean {
    Object mFragmentKeyDownMsg;

    public FragmentKeyDownMsgBean(Object mFragmentKeyDownMsg) {
        this.mFragmentKeyDownMsg = mFragmentKeyDownMsg;
    }
    public Object getmFragmentKeyDownMsg() {
        return mFragmentKeyDownMsg;
    }

    public void setmFragmentKeyDownMsg(Object mFragmentKeyDownMsg) {
        this.mFragmentKeyDownMsg = mFragmentKeyDownMsg;
    }
}
