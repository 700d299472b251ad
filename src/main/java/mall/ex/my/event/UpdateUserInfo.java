/*
 * Event object carrying one int update value through a getter and setter.
 */
package mall.ex.my.event;

public class UpdateUserInfo {
    private int update;

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }
}
