/*
 * Read-only holder; freight is kept as a string, so a caller that adds up charges must parse it
 * first.
 */
package mall.ex.order.bean;

/**
 * 运费（/api/order/getLogistic 数组的一项）：按商品或店铺。
 */
public class ShipMoneyBean {
    private String productId;
    private String sellerId;
    private String freight;

    public String getProductId() {
        return productId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getFreight() {
        return freight;
    }
}
