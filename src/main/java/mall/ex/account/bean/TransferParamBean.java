/*
 * Plain holder of two string values, a minimum and a points amount, with getters and setters and
 * no parsing.
 */
package mall.ex.account.bean;

public class TransferParamBean {
    private String min; // 转换卖积分的最小数量
    private String points;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
