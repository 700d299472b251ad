/*
 * Plain read-only holder of three doubles; any conversion that uses price happens in the caller.
 */
package mall.ex.personal.bean;

//兑换参数：1HLT=price工分，awl 可用 HLT，points 可用工分
public class PointPriceBean {
    private double price;
    private double awl;
    private double points;

    public double getPrice() {
        return price;
    }

    public double getAwl() {
        return awl;
    }

    public double getPoints() {
        return points;
    }
}
