/*
 * Read-only holder of two decimals; PayOrderActivity prints usable with toPlainString, so that
 * answer needs usable set.
 */
package mall.ex.order.bean;

import java.math.BigDecimal;

/**
 * 可用余额（/api/wallet/money）或可用积分（/api/wallet/points）：usable 可用，limitUsable 可用兑换积分。
 */
public class PointsBean {
    private BigDecimal usable;
    private BigDecimal limitUsable;

    public BigDecimal getUsable() {
        return usable;
    }

    public BigDecimal getLimitUsable() {
        return limitUsable;
    }
}
