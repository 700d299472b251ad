/*
 * Holds conversion parameters as strings: two rates and a usable-tickets value. There are plain
 * getters and setters with no parsing or checks, so callers must convert the strings to numbers
 * themselves.
 */
package mall.ex.account.bean;

public class ChangeCouponParam {
    private String pointsRate;  // 红利积分转换劵的比例
    private String limitRate;   // 极限积分转换红利积分的比例
    private String ticketsUsable;

    public String getPointsRate() {
        return pointsRate;
    }

    public void setPointsRate(String pointsRate) {
        this.pointsRate = pointsRate;
    }

    public String getLimitRate() {
        return limitRate;
    }

    public void setLimitRate(String limitRate) {
        this.limitRate = limitRate;
    }

    public String getTicketsUsable() {
        return ticketsUsable;
    }

    public void setTicketsUsable(String ticketsUsable) {
        this.ticketsUsable = ticketsUsable;
    }
}
