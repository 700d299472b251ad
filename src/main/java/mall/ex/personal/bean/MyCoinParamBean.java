/*
 * Groups a usable amount and a minimum as BigDecimal with a fee kept as a String, so any
 * arithmetic or comparison with the fee needs it parsed first.
 */
package mall.ex.personal.bean;

import java.math.BigDecimal;

public class MyCoinParamBean {

    private BigDecimal usable;
    private BigDecimal min;
    private String fee;

    public BigDecimal getUsable() {
        return usable;
    }

    public void setUsable(BigDecimal usable) {
        this.usable = usable;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public BigDecimal getMin() {
        return min;
    }

    public void setMin(BigDecimal min) {
        this.min = min;
    }
}
