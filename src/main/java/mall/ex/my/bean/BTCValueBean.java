/*
 * Holds the total asset value as a BigDecimal, keeping full decimal precision.
 */
package mall.ex.my.bean;

import java.math.BigDecimal;

/**
 * /api/index/asset 的响应：data 是总资产折合。
 */
public class BTCValueBean {
    private BigDecimal data;

    public BigDecimal getData() {
        return data;
    }
}
