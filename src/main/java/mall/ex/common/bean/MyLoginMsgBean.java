/*
 * Wraps one Object value with no checks and no copying; getmMyLoginMsg returns whatever the
 * constructor or setter last stored.
 */
package mall.ex.common.bean;

public class MyLoginMsgBean {
    Object mMyLoginMsg;


    public MyLoginMsgBean(Object mMyLoginMsg) {
        this.mMyLoginMsg = mMyLoginMsg;
    }
    public Object getmMyLoginMsg() {
        return mMyLoginMsg;
    }

    public void setmMyLoginMsg(Object mMyLoginMsg) {
        this.mMyLoginMsg = mMyLoginMsg;
    }
}
