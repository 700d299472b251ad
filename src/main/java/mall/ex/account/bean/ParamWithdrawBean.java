/*
 * Plain holder of withdrawal parameters, a fee and a minimum amount, as doubles with getters and
 * setters.
 */
package mall.ex.account.bean;

public class ParamWithdrawBean {
    private double fee; // 手续费
    private double min; // 最小提现金额

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }
}
