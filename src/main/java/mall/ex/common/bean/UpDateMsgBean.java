/*
 * Carries two independent boolean flags, mUpDateMsg and mMianAndSet, both required by the only
 * constructor; each has an is-prefixed getter and a setter, and neither value affects the other.
 */
package mall.ex.common.bean;

public class UpDateMsgBean {
    boolean mUpDateMsg;
    boolean mMianAndSet;

    public boolean ismMianAndSet() {
        return mMianAndSet;
    }

    public void setmMianAndSet(boolean mMianAndSet) {
        this.mMianAndSet = mMianAndSet;
    }

    public UpDateMsgBean(boolean mUpDateMsg,boolean mMianAndSet) {
        this.mUpDateMsg = mUpDateMsg;
        this.mMianAndSet = mMianAndSet;
    }
    public boolean ismUpDateMsg() {
        return mUpDateMsg;
    }

    public void setmUpDateMsg(boolean mUpDateMsg) {
        this.mUpDateMsg = mUpDateMsg;
    }
}
