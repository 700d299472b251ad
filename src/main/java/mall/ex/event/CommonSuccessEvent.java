/*
 * Holds an int type that only the constructor sets, so an event's type never changes after it is
 * created.
 */
package mall.ex.event;

/**
 * 操作成功通知，type 区分是哪一种操作。
 */
public class CommonSuccessEvent {
    private int type;

    public CommonSuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
