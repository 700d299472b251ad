/*
 * Plain holder of two coupon amounts as doubles, usable and total, read and written only through
 * getters and setters.
 */
package mall.ex.account.bean;

public class FtCouponBean {

    private double usable;  // 可用劵
    private double total;   // 总的转劵金额（不是可用！）

    public double getUsable() {
        return usable;
    }

    public void setUsable(double usable) {
        this.usable = usable;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
