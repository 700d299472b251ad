/*
 * Holds one private boolean set at construction; isSwitch reads it, setSwitch overwrites it, and
 * there is no other state.
 */
package mall.ex.common.bean;

public class SwitchDayNight {

    private boolean isSwitch;

    public SwitchDayNight(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
