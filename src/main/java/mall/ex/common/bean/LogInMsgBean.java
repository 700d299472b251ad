/*
 * Holds one untyped Object; the getter hands back the exact reference stored by the constructor or
 * by the last setter call.
 */
package mall.ex.common.bean;

public class LogInMsgBean {
    Object mLogInMsg;


    public LogInMsgBean(Object mLogInMsg) {
        this.mLogInMsg = mLogInMsg;
    }
    public Object getmLogInMsg() {
        return mLogInMsg;
    }

    public void setmLogInMsg(Object mLogInMsg) {
        this.mLogInMsg = mLogInMsg;
    }
}
