/*
 * Holds a product listing result: a total count plus a list of RecordsBean items, each carrying a
 * product's text, prices, category ids, seller, video and cart data. Only RecordsBean is
 * Parcelable, so single records can travel in an Android Parcel while the outer holder cannot. A
 * record is written by writeToParcel and rebuilt through CREATOR, which calls the Parcel
 * constructor. Both must visit the same fields in the same order with the same types. The nested
 * SpecBean and RequestParamAddOrder values travel inside the record as their own Parcelables.
 */
package mall.ex.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductHomeBean {

    /**
     * Set on its own and never checked against records, so it can differ from records.size().
     */
    private int total;
    /**
     * Null until setRecords is called; getRecords hands back the stored list itself, so a caller's
     * changes to it are seen here.
     */
    private List<RecordsBean> records;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Mutable record: every field has a setter, and the Parcel constructor fills all of them in
     * one pass. Apart from the no-arg constructor, CREATOR is the only way to get an instance back
     * from a Parcel.
     */
    public static class RecordsBean  implements Parcelable {

        /**
         * Declared first but parceled right after id, not in declaration order; only the parcel
         * order has to match between reading and writing.
         */
        private String cartId;


        private String advertisingSlogans;
        private int afterSaleDayTime;
        private int auditStatus;
        private double basePrice;
        private String brief;
        private int buyCoinId;
        private String createTime;
        private String detailPicUrl;
        private int homeWeight;
        private String id;
        private int innerWeight;
        private String introduction;
        /**
         * Each boolean with an is prefix gets accessors such as isRecommend() and
         * setRecommend(...). In the parcel each one is a single byte.
         */
        private boolean isRecommend;
        private boolean isSupportRefund;
        private double logisticsPrice;
        private double marketPrice;
        private String masterPicUrl;
        private String coverUrl;
        private double maxScore;
        private String name;
        private String oneCategoryId;
        private double ourRate;
        private int platformType;
        private double price;
        /**
         * A double, while totalContribute is a String; the class stores and parcels them as
         * unrelated values.
         */
        private double contribution;

        private int salesVolume;
        private String searchKeywords;
        private int sellerId;
        /**
         * Kept apart from specsObj: this String and the structured SpecBean are set and parceled
         * independently, and neither is built from the other.
         */
        private String specs;
        private int status;
        private int stock;
        private String storeAddress;
        /**
         * A String that sits beside the boolean isSupportRefund; nothing here derives one from the
         * other, so they can disagree.
         */
        private String supportRefund;
        private double taxRate;
        private String threeCategoryId;
        private String twoCategoryId;
        private String updateTime;
        private int version;
        private String videoId;
        private String videoCoverUrl;
        private int nation;
        private boolean isBig;
        private boolean isPt;
        private boolean isPointsCostArea;
        private boolean isPointsCollectArea;

        private int productType;
        /**
         * Written with writeParcelable, so null is allowed and comes back as null after a round
         * trip.
         */
        private SpecBean specsObj;

        /**
         * The String and the object form of order request data are held side by side; this class
         * never converts one into the other.
         */
        private String addOrderRequestParam;
        private RequestParamAddOrder requestParamAddOrder;
        private String playAuth;
        private String expireReason;//商品过期原因
        private String totalContribute;//总贡献值
        private String cartSpec;//购物车

        private String sellerName;//商家名称
        private String goodsNum;

        private int mode;//购买模式
        private int unionNum;
        private String tickets;


        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getNation() {
            return nation;
        }

        public void setNation(int nation) {
            this.nation = nation;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getCartSpec() {
            return cartSpec;
        }

        public void setCartSpec(String cartSpec) {
            this.cartSpec = cartSpec;
        }

        /**
         * The setter drops the is prefix: isBig() pairs with setBig(boolean).
         */
        public boolean isBig() {
            return isBig;
        }

        public void setBig(boolean big) {
            isBig = big;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        /**
         * Leaves every field at its Java default (null, 0, 0.0 or false) for callers that fill it
         * through setters.
         */
        public RecordsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A Parcel stores no field
         * names, so each read takes the next value of its type. For example, if a new int were
         * written after nation but not read here, readParcelable for specsObj would start at that
         * int and every later field would be shifted.
         */
        protected RecordsBean(Parcel in) {
            advertisingSlogans = in.readString();
            afterSaleDayTime = in.readInt();
            auditStatus = in.readInt();
            basePrice = in.readDouble();
            brief = in.readString();
            buyCoinId = in.readInt();
            createTime = in.readString();
            detailPicUrl = in.readString();
            homeWeight = in.readInt();
            id = in.readString();
            cartId = in.readString();
            innerWeight = in.readInt();
            introduction = in.readString();
            // A byte of 0 reads as false and any other byte as true, so the 1 written for true
            // round-trips to true.
            isRecommend = in.readByte() != 0;
            isPt = in.readByte() != 0;
            isBig = in.readByte() != 0;
            isSupportRefund = in.readByte() != 0;
            isPointsCostArea = in.readByte() != 0;
            logisticsPrice = in.readDouble();
            marketPrice = in.readDouble();
            masterPicUrl = in.readString();
            coverUrl = in.readString();
            videoCoverUrl = in.readString();
            maxScore = in.readDouble();
            name = in.readString();
            oneCategoryId = in.readString();
            ourRate = in.readDouble();
            platformType = in.readInt();
            price = in.readDouble();
            contribution = in.readDouble();
            salesVolume = in.readInt();
            searchKeywords = in.readString();
            sellerId = in.readInt();
            specs = in.readString();
            status = in.readInt();
            stock = in.readInt();
            storeAddress = in.readString();
            supportRefund = in.readString();
            taxRate = in.readDouble();
            threeCategoryId = in.readString();
            twoCategoryId = in.readString();
            updateTime = in.readString();
            version = in.readInt();
            nation = in.readInt();
            // Passes SpecBean's class loader so the Parcel can load the nested class by the name
            // written before its data.
            specsObj = in.readParcelable(SpecBean.class.getClassLoader());
            addOrderRequestParam = in.readString();
            requestParamAddOrder = in.readParcelable(RequestParamAddOrder.class.getClassLoader());
            videoId = in.readString();
            playAuth = in.readString();
            totalContribute = in.readString();
            expireReason = in.readString();
            cartSpec = in.readString();
            sellerName = in.readString();
            goodsNum = in.readString();
            // This flag is read near the end, away from the other booleans, because that is where
            // writeToParcel puts it.
            isPointsCollectArea = in.readByte() != 0;
            unionNum= in.readInt();
            productType=in.readInt();
            tickets=in.readString();
            mode=in.readInt();
        }

        /**
         * Android finds this public static field by name to recreate records; newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        public boolean isPt() {
            return isPt;
        }

        public void setPt(boolean pt) {
            isPt = pt;
        }

        public boolean isPointsCollectArea() {
            return isPointsCollectArea;
        }

        public void setPointsCollectArea(boolean pointsCollectArea) {
            isPointsCollectArea = pointsCollectArea;
        }

        public String getExpireReason() {
            return expireReason;
        }

        public void setExpireReason(String expireReason) {
            this.expireReason = expireReason;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getAdvertisingSlogans() {
            return advertisingSlogans;
        }

        public void setAdvertisingSlogans(String advertisingSlogans) {
            this.advertisingSlogans = advertisingSlogans;
        }

        public String getTotalContribute() {
            return totalContribute;
        }

        public void setTotalContribute(String totalContribute) {
            this.totalContribute = totalContribute;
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

        public double getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(double basePrice) {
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

        public void setDetailPicUrl(String detailPicUrl) {
            this.detailPicUrl = detailPicUrl;
        }

        public int getHomeWeight() {
            return homeWeight;
        }

        public void setHomeWeight(int homeWeight) {
            this.homeWeight = homeWeight;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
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

        public boolean isRecommend() {
            return isRecommend;
        }

        public void setRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
        }

        public boolean isSupportRefund() {
            return isSupportRefund;
        }

        public void setSupportRefund(boolean isSupportRefund) {
            this.isSupportRefund = isSupportRefund;
        }

        public boolean isPointsCostArea() {
            return isPointsCostArea;
        }

        public void setPointsCostArea(boolean pointsCostArea) {
            isPointsCostArea = pointsCostArea;
        }

        public double getLogisticsPrice() {
            return logisticsPrice;
        }

        public void setLogisticsPrice(double logisticsPrice) {
            this.logisticsPrice = logisticsPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getMasterPicUrl() {
            return masterPicUrl;
        }

        public void setMasterPicUrl(String masterPicUrl) {
            this.masterPicUrl = masterPicUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(double maxScore) {
            this.maxScore = maxScore;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOneCategoryId() {
            return oneCategoryId;
        }

        public void setOneCategoryId(String oneCategoryId) {
            this.oneCategoryId = oneCategoryId;
        }

        public double getOurRate() {
            return ourRate;
        }

        public void setOurRate(double ourRate) {
            this.ourRate = ourRate;
        }

        public int getPlatformType() {
            return platformType;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getContribution() {
            return contribution;
        }

        public void setContribution(double contribution) {
            this.contribution = contribution;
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

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getSupportRefund() {
            return supportRefund;
        }

        public void setSupportRefund(String supportRefund) {
            this.supportRefund = supportRefund;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public String getThreeCategoryId() {
            return threeCategoryId;
        }

        public void setThreeCategoryId(String threeCategoryId) {
            this.threeCategoryId = threeCategoryId;
        }

        public String getTwoCategoryId() {
            return twoCategoryId;
        }

        public void setTwoCategoryId(String twoCategoryId) {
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

        public void setVersion(int version) {
            this.version = version;
        }

        public SpecBean getSpecsObj() {
            return specsObj;
        }

        public void setSpecsObj(SpecBean specsObj) {
            this.specsObj = specsObj;
        }

        public String getAddOrderRequestParam() {
            return addOrderRequestParam;
        }

        public void setAddOrderRequestParam(String addOrderRequestParam) {
            this.addOrderRequestParam = addOrderRequestParam;
        }

        public RequestParamAddOrder getRequestParamAddOrder() {
            return requestParamAddOrder;
        }

        public void setRequestParamAddOrder(RequestParamAddOrder requestParamAddOrder) {
            this.requestParamAddOrder = requestParamAddOrder;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public int getUnionNum() {
            return unionNum;
        }

        public void setUnionNum(int unionNum) {
            this.unionNum = unionNum;
        }

        public String getTickets() {
            return tickets;
        }

        public void setTickets(String tickets) {
            this.tickets = tickets;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(advertisingSlogans);
            dest.writeInt(afterSaleDayTime);
            dest.writeInt(auditStatus);
            dest.writeDouble(basePrice);
            dest.writeString(brief);
            dest.writeInt(buyCoinId);
            dest.writeString(createTime);
            dest.writeString(detailPicUrl);
            dest.writeInt(homeWeight);
            dest.writeString(id);
            dest.writeString(cartId);
            dest.writeInt(innerWeight);
            dest.writeString(introduction);
            // Each boolean goes out as one byte: true becomes 1 and false becomes 0.
            dest.writeByte((byte) (isRecommend ? 1 : 0));
            dest.writeByte((byte) (isPt ? 1 : 0));
            dest.writeByte((byte) (isBig ? 1 : 0));
            dest.writeByte((byte) (isSupportRefund ? 1 : 0));
            dest.writeByte((byte) (isPointsCostArea ? 1 : 0));
            dest.writeDouble(logisticsPrice);
            dest.writeDouble(marketPrice);
            dest.writeString(masterPicUrl);
            dest.writeString(coverUrl);
            dest.writeString(videoCoverUrl);
            dest.writeDouble(maxScore);
            dest.writeString(name);
            dest.writeString(oneCategoryId);
            dest.writeDouble(ourRate);
            dest.writeInt(platformType);
            dest.writeDouble(price);
            dest.writeDouble(contribution);
            dest.writeInt(salesVolume);
            dest.writeString(searchKeywords);
            dest.writeInt(sellerId);
            dest.writeString(specs);
            dest.writeInt(status);
            dest.writeInt(stock);
            dest.writeString(storeAddress);
            dest.writeString(supportRefund);
            dest.writeDouble(taxRate);
            dest.writeString(threeCategoryId);
            dest.writeString(twoCategoryId);
            dest.writeString(updateTime);
            dest.writeInt(version);
            dest.writeInt(nation);
            // writeParcelable stores the nested class name before its data; a null specsObj
            // becomes a null marker and reads back as null.
            dest.writeParcelable(specsObj, flags);
            dest.writeString(addOrderRequestParam);
            dest.writeParcelable(requestParamAddOrder, flags);
            dest.writeString(videoId);
            dest.writeString(playAuth);
            dest.writeString(totalContribute);
            dest.writeString(expireReason);
            dest.writeString(cartSpec);
            dest.writeString(sellerName);
            dest.writeString(goodsNum);
            // The last five writes (isPointsCollectArea, unionNum, productType, tickets, mode)
            // must keep this order, because the constructor reads them last in the same sequence.
            dest.writeByte((byte) (isPointsCollectArea ? 1 : 0));
            dest.writeInt(unionNum);
            dest.writeInt(productType);
            dest.writeString(tickets);
            dest.writeInt(mode);
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }
    }
}
