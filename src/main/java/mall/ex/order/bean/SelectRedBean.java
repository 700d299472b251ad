/*
 * Immutable row built through its constructor; type is stored but has no getter, so only title and
 * amount are read back.
 */
package mall.ex.order.bean;

/**
 * 选择弹窗的一行：标题和金额。
 */
public class SelectRedBean {
    private int type;
    private String title;
    private String amount;

    public SelectRedBean(int type, String title, String amount) {
        this.type = type;
        this.title = title;
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
