/*
 * Carries a single Object payload set in the constructor and replaceable by the setter; the
 * receiver casts it back itself.
 */
package mall.ex.common.bean;

public class EntrustMsgBean {
    Object mEntrustMsg;

    public EntrustMsgBean(Object mEntrustMsg) {
        this.mEntrustMsg = mEntrustMsg;
    }
    public Object getmEntrustMsg() {
        return mEntrustMsg;
    }

    public void setmEntrustMsg(Object mEntrustMsg) {
        this.mEntrustMsg = mEntrustMsg;
    }
}
