/*
 * All four values stay strings as received; callers parse them, so a fee of "0.01" becomes a
 * one-percent ratio only after parsing.
 */
package mall.ex.home.bean;

//提文联通参数：每日最大数量、可用、最小数量、手续费比例（如 "0.01"）
public class WlParamBean {
    private String max;
    private String usable;
    private String min;
    private String fee;

    public String getMax() {
        return max;
    }

    public String getUsable() {
        return usable;
    }

    public String getMin() {
        return min;
    }

    public String getFee() {
        return fee;
    }
}
