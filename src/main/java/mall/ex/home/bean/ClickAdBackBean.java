/*
 * Carries what an ad click returns, a banner id and a points value, both held as strings rather
 * than numbers.
 */
package mall.ex.home.bean;

//点击广告返回的实体类
public class ClickAdBackBean {

    private String bannerId;
    private String points;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
