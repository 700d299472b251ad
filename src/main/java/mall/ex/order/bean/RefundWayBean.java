/*
 * Read-only holder; both getters return null unless the fields were filled.
 */
package mall.ex.order.bean;

/**
 * 退货方式：显示名称和提交的编码。
 */
public class RefundWayBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
