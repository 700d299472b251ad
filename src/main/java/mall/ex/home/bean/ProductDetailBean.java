/*
 * Bundles what one detail screen reads: the product and seller records, reused from the nested
 * types of ProductHomeBean and MerchantBean, one leading PtLogBean plus a list of them, and
 * several status and amount values kept as strings. The protected fields are reachable from
 * subclasses and same-package code without going through the accessors.
 */
package mall.ex.home.bean;

import java.util.List;

//拼团商品详情页面的实体类
public class ProductDetailBean {

    protected ProductHomeBean.RecordsBean product;
    protected MerchantBean.RecordsBean seller;
    /**
     * isOver uses an is-prefixed field name with accessors isOver and setOver, so accessor-based
     * mapping sees a property named over.
     */
    private boolean isOver;
    /**
     * Counts and money amounts here are strings, so callers parse them before any arithmetic.
     */
    private String unAttendNum;
    private String payMoney;
    private String time;
    private String specs;
    protected PtLogBean ptMasterLog;
    /**
     * masterLogs is null when never set; ptMasterLog is a separate single entry, and nothing here
     * ties it to an element of this list.
     */
    protected List<PtLogBean> masterLogs;
    private String successAwardMoney;
    private String successAwardTickets;

    public List<PtLogBean> getMasterLogs() {
        return masterLogs;
    }

    public void setMasterLogs(List<PtLogBean> masterLogs) {
        this.masterLogs = masterLogs;
    }

    public ProductHomeBean.RecordsBean getProduct() {
        return product;
    }

    public void setProduct(ProductHomeBean.RecordsBean product) {
        this.product = product;
    }

    public MerchantBean.RecordsBean getSeller() {
        return seller;
    }

    public void setSeller(MerchantBean.RecordsBean seller) {
        this.seller = seller;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getSuccessAwardMoney() {
        return successAwardMoney;
    }

    public void setSuccessAwardMoney(String successAwardMoney) {
        this.successAwardMoney = successAwardMoney;
    }

    public String getSuccessAwardTickets() {
        return successAwardTickets;
    }

    public void setSuccessAwardTickets(String successAwardTickets) {
        this.successAwardTickets = successAwardTickets;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnAttendNum() {
        return unAttendNum;
    }

    public void setUnAttendNum(String unAttendNum) {
        this.unAttendNum = unAttendNum;
    }

    public PtLogBean getPtMasterLog() {
        return ptMasterLog;
    }

    /**
     * The parameter holds a single PtLogBean despite its plural name.
     */
    public void setPtMasterLog(PtLogBean ptLogBeans) {
        this.ptMasterLog = ptLogBeans;
    }
}
