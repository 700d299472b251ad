/*
 * greenDAO entity holding one trading currency's market snapshot. It uses plain fields, a
 * no-argument constructor and an all-field constructor in declaration order for the generated DAO,
 * with getters and setters for each field. Numeric readings are doubles, while several values are
 * kept as strings exactly as received.
 */
package mall.ex.common.bean;

/**
 * 交易币种信息（greenDAO 表 TRADING_CURRENCY_INFO_BEAN）。
 */
public class TradingCurrencyInfoBean {
    /**
     * Boxed Long, so it can be null, unlike every other numeric field here.
     */
    private Long fid;
    /**
     * Its getter is getFisShare rather than isFisShare.
     */
    private boolean fisShare;
    private String fname;
    private String fShortName;
    private String fname_sn;
    private String furl;
    private double fupanddown;
    private double fupanddownweek;
    /**
     * These two values are strings, unlike the double-valued readings around them.
     */
    private String fmarketValue;
    private String fentrustValue;
    /**
     * Doubles from here on default to 0.0 when never set.
     */
    private double volumn;
    private double lastDealPrize;
    private double higestBuyPrize;
    private double lowestSellPrize;
    /**
     * Plain int with no defined meanings for its values in this class.
     */
    private int status;
    /**
     * The following fields are all strings, including the ordering values, so any sorting on them
     * compares text rather than numbers unless callers convert.
     */
    private String openTrade;
    private String coinTradeType;
    private String group;
    private String homeShow;
    private String homeOrder;
    private String typeOrder;
    private String totalOrder;
    /**
     * The two 24 values are doubles, while totalDeal24 and entrustValue24 below are strings.
     */
    private double lowestPrize24;
    private double highestPrize24;
    private String totalDeal24;
    private String entrustValue24;

    public TradingCurrencyInfoBean() {
    }

    /**
     * Parameters follow field declaration order exactly, 26 in all; the generated DAO depends on
     * this order when building rows, so inserting a field means updating the order here too.
     */
    public TradingCurrencyInfoBean(Long fid, boolean fisShare, String fname, String fShortName, String fname_sn, String furl, double fupanddown, double fupanddownweek, String fmarketValue, String fentrustValue, double volumn, double lastDealPrize, double higestBuyPrize, double lowestSellPrize, int status, String openTrade, String coinTradeType, String group, String homeShow, String homeOrder, String typeOrder, String totalOrder, double lowestPrize24, double highestPrize24, String totalDeal24, String entrustValue24) {
        this.fid = fid;
        this.fisShare = fisShare;
        this.fname = fname;
        this.fShortName = fShortName;
        this.fname_sn = fname_sn;
        this.furl = furl;
        this.fupanddown = fupanddown;
        this.fupanddownweek = fupanddownweek;
        this.fmarketValue = fmarketValue;
        this.fentrustValue = fentrustValue;
        this.volumn = volumn;
        this.lastDealPrize = lastDealPrize;
        this.higestBuyPrize = higestBuyPrize;
        this.lowestSellPrize = lowestSellPrize;
        this.status = status;
        this.openTrade = openTrade;
        this.coinTradeType = coinTradeType;
        this.group = group;
        this.homeShow = homeShow;
        this.homeOrder = homeOrder;
        this.typeOrder = typeOrder;
        this.totalOrder = totalOrder;
        this.lowestPrize24 = lowestPrize24;
        this.highestPrize24 = highestPrize24;
        this.totalDeal24 = totalDeal24;
        this.entrustValue24 = entrustValue24;
    }

    /**
     * May return null, since fid is a boxed Long.
     */
    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    /**
     * Named getFisShare rather than the usual is-prefix for a boolean.
     */
    public boolean getFisShare() {
        return fisShare;
    }

    public void setFisShare(boolean fisShare) {
        this.fisShare = fisShare;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFShortName() {
        return fShortName;
    }

    public void setFShortName(String fShortName) {
        this.fShortName = fShortName;
    }

    public String getFname_sn() {
        return fname_sn;
    }

    public void setFname_sn(String fname_sn) {
        this.fname_sn = fname_sn;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public double getFupanddown() {
        return fupanddown;
    }

    public void setFupanddown(double fupanddown) {
        this.fupanddown = fupanddown;
    }

    public double getFupanddownweek() {
        return fupanddownweek;
    }

    public void setFupanddownweek(double fupanddownweek) {
        this.fupanddownweek = fupanddownweek;
    }

    public String getFmarketValue() {
        return fmarketValue;
    }

    public void setFmarketValue(String fmarketValue) {
        this.fmarketValue = fmarketValue;
    }

    public String getFentrustValue() {
        return fentrustValue;
    }

    public void setFentrustValue(String fentrustValue) {
        this.fentrustValue = fentrustValue;
    }

    public double getVolumn() {
        return volumn;
    }

    public void setVolumn(double volumn) {
        this.volumn = volumn;
    }

    public double getLastDealPrize() {
        return lastDealPrize;
    }

    public void setLastDealPrize(double lastDealPrize) {
        this.lastDealPrize = lastDealPrize;
    }

    public double getHigestBuyPrize() {
        return higestBuyPrize;
    }

    public void setHigestBuyPrize(double higestBuyPrize) {
        this.higestBuyPrize = higestBuyPrize;
    }

    public double getLowestSellPrize() {
        return lowestSellPrize;
    }

    public void setLowestSellPrize(double lowestSellPrize) {
        this.lowestSellPrize = lowestSellPrize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOpenTrade() {
        return openTrade;
    }

    public void setOpenTrade(String openTrade) {
        this.openTrade = openTrade;
    }

    public String getCoinTradeType() {
        return coinTradeType;
    }

    public void setCoinTradeType(String coinTradeType) {
        this.coinTradeType = coinTradeType;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getHomeShow() {
        return homeShow;
    }

    public void setHomeShow(String homeShow) {
        this.homeShow = homeShow;
    }

    public String getHomeOrder() {
        return homeOrder;
    }

    public void setHomeOrder(String homeOrder) {
        this.homeOrder = homeOrder;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

    public double getLowestPrize24() {
        return lowestPrize24;
    }

    public void setLowestPrize24(double lowestPrize24) {
        this.lowestPrize24 = lowestPrize24;
    }

    public double getHighestPrize24() {
        return highestPrize24;
    }

    public void setHighestPrize24(double highestPrize24) {
        this.highestPrize24 = highestPrize24;
    }

    public String getTotalDeal24() {
        return totalDeal24;
    }

    public void setTotalDeal24(String totalDeal24) {
        this.totalDeal24 = totalDeal24;
    }

    public String getEntrustValue24() {
        return entrustValue24;
    }

    public void setEntrustValue24(String entrustValue24) {
        this.entrustValue24 = entrustValue24;
    }
}
