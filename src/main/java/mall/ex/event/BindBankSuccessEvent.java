/*
 * Holds an int type fixed at construction; the no-argument constructor leaves it 0, which is the
 * bind case.
 */
package mall.ex.event;

/**
 * 银行卡变化：0 绑定了银行卡，1 解绑了银行卡。
 */
public class BindBankSuccessEvent {
    private int type;

    public BindBankSuccessEvent() {
    }

    public BindBankSuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
