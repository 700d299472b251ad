package mall.ex.home.bean;

//拼团记录（发团/参团）
public class PtLogBean {

    /**
     * Counts, amounts and times arrive as strings and are parsed by the callers: remainTime as
     * milliseconds (Long.parseLong), attendNum as an int, sellPrice and logisticsPrice as doubles,
     * contribution as a BigDecimal.
     */
    private String orderNum;
    private String userId;
    private String nickName;
    private String headImg;
    private String productId;
    private String productName;
    private String productImg;
    private String specs;
    private String sellPrice;
    private String logisticsPrice;
    private String contribution;
    private String sellerName;
    private String attendNum;//已参团人数
    private String unAttendNum;//还差人数
    private String remainTime;//剩余毫秒数

    public String getOrderNum() {
        return orderNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSpecs() {
        return specs;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    public String getContribution() {
        return contribution;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getAttendNum() {
        return attendNum;
    }

    public String getUnAttendNum() {
        return unAttendNum;
    }

    public String getRemainTime() {
        return remainTime;
    }
}
