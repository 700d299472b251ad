/*
 * Read-only model of one fixed-term product. Its fields are private, with getters and no setters,
 * so their values can only come from reflective deserialization. Money fields are doubles and the
 * rate is a double percentage, so any arithmetic on them is floating-point.
 */
package mall.ex.financial.bean;

/**
 * 一个定期理财产品：期限 day 天，年化 yearRate（%），单笔 minAmount 至 maxAmount HLT，
 * 额度 totalAmount，已售 successAmount，另有展示用的 mockAmount/mockTimes；articleId 是协议文章。
 */
public class FinancialBean {
    private int id;
    private String name;
    private int day;
    private double yearRate;
    private double minAmount;
    private double maxAmount;
    private double totalAmount;
    private double successAmount;
    private double mockAmount;
    private int mockTimes;
    /**
     * articleId is a String, while the product id above is an int.
     */
    private String articleId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDay() {
        return day;
    }

    public double getYearRate() {
        return yearRate;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getSuccessAmount() {
        return successAmount;
    }

    public double getMockAmount() {
        return mockAmount;
    }

    public int getMockTimes() {
        return mockTimes;
    }

    public String getArticleId() {
        return articleId;
    }
}
