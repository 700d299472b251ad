/*
 * Plain holder of a FinancialList named financeList and an int num, each with a getter and setter;
 * num is 0 until it is set.
 */
package mall.ex.financial.bean;

public class FinancialBeanOut {

    private FinancialList financeList;
    private int num;

    public FinancialList getFinanceList() {
        return financeList;
    }

    public void setFinanceList(FinancialList financeList) {
        this.financeList = financeList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
