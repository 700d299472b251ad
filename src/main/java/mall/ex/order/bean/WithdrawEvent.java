/*
 * Immutable event carrying one int, with no getter for type.
 */
package mall.ex.order.bean;

/**
 * 提现状态变化：0 提交了提现，1 撤销了提现。
 */
public class WithdrawEvent {
    private int type;

    public WithdrawEvent(int type) {
        this.type = type;
    }
}
