/*
 * All four values are Strings, so totals and rewards are displayed as received rather than
 * computed here.
 */
package mall.ex.financial.bean;

//惠链宝汇总：转入总额、昨日回报、累计回报、规则文章
public class TotalAmount {
    private String money;
    private String award;
    private String totalAward;
    private String articleId;

    public String getMoney() {
        return money;
    }

    public String getAward() {
        return award;
    }

    public String getTotalAward() {
        return totalAward;
    }

    public String getArticleId() {
        return articleId;
    }
}
