/*
 * Wraps a single Object; there is no no-argument constructor, so each instance starts with
 * whatever value the caller passes.
 */
package mall.ex.common.bean;

public class KeyDownMsgBean {
    Object mKeyDownMsg;

    public Object getmKeyDownMsg() {
        return mKeyDownMsg;
    }

    public void setmKeyDownMsg(Object mKeyDownMsg) {
        this.mKeyDownMsg = mKeyDownMsg;
    }
    public KeyDownMsgBean(Object mKeyDownMsg) {
        this.mKeyDownMsg = mKeyDownMsg;
    }
}
