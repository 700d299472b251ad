/*
 * Plain holder of two string values, speedPoints and rate, with getters and setters and no
 * conversion or checks.
 */
package mall.ex.account.bean;

public class Speed2LockParamBean {
    private String speedPoints;
    private String rate;

    public String getSpeedPoints() {
        return speedPoints;
    }

    public void setSpeedPoints(String speedPoints) {
        this.speedPoints = speedPoints;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
