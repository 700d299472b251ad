/*
 * Plain holder of a FinancialBean named finance and a double money, each with a getter and setter;
 * money is 0.0 until it is set.
 */
package mall.ex.financial.bean;

public class FinancialDetailBean {

    private FinancialBean finance;
    private double money;

    public FinancialBean getFinance() {
        return finance;
    }

    public void setFinance(FinancialBean finance) {
        this.finance = finance;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

}
