/*
 * Carries one tab index, set once in the constructor and only read back through getPosition.
 */
package mall.ex.home.bean;

/**
 * 让首页切到第 position 个标签。
 */
public class SwitchTabEvent {
    private int position;

    public SwitchTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
