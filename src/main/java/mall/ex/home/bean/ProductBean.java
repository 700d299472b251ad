/*
 * Holds one product record as plain fields with one getter and one setter each; no method checks
 * or converts a value, so an int field never set reads as 0 and a String field as null.
 */
package mall.ex.home.bean;

public class ProductBean {

    /**
     * id is an int, so a missing id reads as 0, not null, and cannot be told apart from a real 0.
     */
    private int id;
    /**
     * The three category ids are independent ints, each 0 when not set.
     */
    private int oneCategoryId;
    private int twoCategoryId;
    private int threeCategoryId;
    private int sellerId;
    private String masterPicUrl;
    private String name;
    /**
     * Prices, weights, counts and rates in this class are ints, so they hold whole numbers only,
     * and the class does not fix a unit for them.
     */
    private int price;
    private int marketPrice;
    /**
     * homeWeight and innerWeight are plain ints; nothing in this class sorts or compares by them.
     */
    private int homeWeight;
    private int innerWeight;
    private String introduction;
    /**
     * Both times are kept as raw strings and never parsed here.
     */
    private String createTime;
    private String updateTime;
    private int salesVolume;
    /**
     * The field is named isRecommend while its accessors are isRecommend and setRecommend, so bean
     * introspection sees a property called recommend, whereas field-based mapping uses the name
     * isRecommend.
     */
    private boolean isRecommend;
    private String searchKeywords;
    private int buyCoinId;
    private String brief;
    private String detailPicUrl;
    private String advertisingSlogans;
    private int status;
    /**
     * version is stored and returned unchanged; nothing here compares or increments it.
     */
    private int version;
    /**
     * stock is not checked against salesVolume or held at zero or above by any setter.
     */
    private int stock;
    private int maxScore;
    private int platformType;
    private int auditStatus;
    private int logisticsPrice;
    /**
     * specs is one raw string; any structure inside it is left to the caller to read.
     */
    private String specs;
    /**
     * taxRate and ourRate are ints, so a fractional rate cannot be stored exactly.
     */
    private int taxRate;
    private int ourRate;
    private int afterSaleDayTime;
    /**
     * basePrice, price and marketPrice are separate fields; no method derives one from another.
     */
    private int basePrice;
    private String storeAddress;
    /**
     * supportRefund is a String, not a boolean, so callers compare its text themselves.
     */
    private String supportRefund;

    /**
     * Returns the stored text as is, null if never set.
     */
    public String getSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(String supportRefund) {
        this.supportRefund = supportRefund;
    }

    public String getAdvertisingSlogans() {
        return advertisingSlogans;
    }

    public void setAdvertisingSlogans(String advertisingSlogans) {
        this.advertisingSlogans = advertisingSlogans;
    }

    public int getAfterSaleDayTime() {
        return afterSaleDayTime;
    }

    public void setAfterSaleDayTime(int afterSaleDayTime) {
        this.afterSaleDayTime = afterSaleDayTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getBuyCoinId() {
        return buyCoinId;
    }

    public void setBuyCoinId(int buyCoinId) {
        this.buyCoinId = buyCoinId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetailPicUrl() {
        return detailPicUrl;
    }

    /**
     * Stores the URL string unchanged; unlike BannerHolder, no host prefix is added here.
     */
    public void setDetailPicUrl(String detailPicUrl) {
        this.detailPicUrl = detailPicUrl;
    }

    public int getHomeWeight() {
        return homeWeight;
    }

    public void setHomeWeight(int homeWeight) {
        this.homeWeight = homeWeight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInnerWeight() {
        return innerWeight;
    }

    public void setInnerWeight(int innerWeight) {
        this.innerWeight = innerWeight;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Reads the isRecommend field; false when never set.
     */
    public boolean isRecommend() {
        return isRecommend;
    }

    /**
     * Writes the isRecommend field; the parameter name drops the is prefix.
     */
    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public int getLogisticsPrice() {
        return logisticsPrice;
    }

    public void setLogisticsPrice(int logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMasterPicUrl() {
        return masterPicUrl;
    }

    public void setMasterPicUrl(String masterPicUrl) {
        this.masterPicUrl = masterPicUrl;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOneCategoryId() {
        return oneCategoryId;
    }

    public void setOneCategoryId(int oneCategoryId) {
        this.oneCategoryId = oneCategoryId;
    }

    public int getOurRate() {
        return ourRate;
    }

    public void setOurRate(int ourRate) {
        this.ourRate = ourRate;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Accepts any int, including negative values; there is no range check.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Accepts any int; a negative stock is stored as given.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    public int getThreeCategoryId() {
        return threeCategoryId;
    }

    public void setThreeCategoryId(int threeCategoryId) {
        this.threeCategoryId = threeCategoryId;
    }

    public int getTwoCategoryId() {
        return twoCategoryId;
    }

    public void setTwoCategoryId(int twoCategoryId) {
        this.twoCategoryId = twoCategoryId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Overwrites version with no comparison against the current value.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
