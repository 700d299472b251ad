package mall.ex.common.bean;

/**
 * Holds one Object passed to the constructor; getSessionMessgeBean and setSessionMessgeBean read
 * and replace that payload itself, not a bean instance.
 */
public class SessionMessgeBean {
    Object mSessionMessge;


    public SessionMessgeBean(Object mSessionMessge) {
        this.mSessionMessge = mSessionMessge;
    }
    public Object getSessionMessgeBean() {
        return mSessionMessge;
    }

    public void setSessionMessgeBean(Object mSessionMessge) {
        this.mSessionMessge = mSessionMessge;
    }
}
