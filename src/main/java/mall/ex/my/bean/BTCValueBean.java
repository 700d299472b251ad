package mall.ex.my.bean;

import java.math.BigDecimal;

/**
 * /api/index/asset 的响应：data 是总资产折合。
 */
public class BTCValueBean {
    private String code;
    private String msg;
    private BigDecimal data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BigDecimal getData() {
        return data;
    }
}
