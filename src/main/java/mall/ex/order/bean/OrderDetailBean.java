/*
 * Holds one order's detail record (address, amounts, seller, shipping, refund and settlement data,
 * plus group-buy fields) and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. The two lists therefore form one wire layout and
 * must change together. Everything else is plain getters and setters with no validation or derived
 * values.
 */
package mall.ex.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mall.ex.home.bean.PtLogBean;

/**
 * The object is mutable and setters change it in place. createFromParcel builds a new object, so
 * after parceling, later edits on either side are not seen by the other.
 */
public class OrderDetailBean implements Parcelable {

    /**
     * Money amounts are kept as double and times as String. This class does no parsing, formatting
     * or rounding, so whatever the source supplies is returned unchanged.
     */
    private String address;
    private String addressName;
    private String addressPhone;
    private double agentAward;
    private int agentId;
    private double awardPoints;
    private double baseMoney;
    private String cancelTime;
    private String closeReason;
    private int coinId;
    private double contribution;
    private String createTime;
    private int id;
    private double inviteSellerUserAward;
    private int inviteSellerUserId;
    private boolean isFaceToFace;
    private String orderNum;
    private double ourFee;
    private double payMoney;
    private String payTime;
    private int payType;
    private double perPrice;
    private double pointsLimitMoney;
    private double pointsMoney;
    private double productBasePrice;
    /**
     * productId is a String while id, userId, sellerId, agentId, coinId and inviteSellerUserId are
     * ints, so comparing it with them needs a conversion.
     */
    private String productId;
    private String productImg;
    private String productName;
    private int productNum;
    private String productSpecs;
    private String refundReason;
    private String refundShippingCompanyName;
    private String refundShippingOrderNum;
    /**
     * refundStatus and refundType, like status, payType and settlementStatus, are raw int codes.
     * The class neither checks nor translates them, and an unset one reads as 0.
     */
    private int refundStatus;
    private int refundType;
    private double regAwardBack;
    private int sellerId;
    private String sellerName;
    private String sellerSendGoodsTime;
    private int settlementStatus;
    private String settlementTime;
    private String shippingCompanyName;
    private double shippingMoney;
    private String shippingOrderNum;
    private int status;
    private double taxFee;
    private String thirdPartTradeNo;
    private double totalMoney;
    private String updateTime;
    private String receiverIdCardNo;               //申请人身份证号码
    private int userId;
    private int version;

    //用于团购
    private String unAttendNum;                     //剩余参团人数
    private String remainTime;                      //拼团剩余时间
    private String specs;
    /**
     * Unlike the double amounts above, sellPrice, logisticsPrice and commanderAward are Strings.
     * Callers must parse them, and an unset one is null rather than 0.0.
     */
    private String sellPrice;
    private String logisticsPrice;
    private String commanderAward;                         //团长奖励
    private boolean isService;                      //是否允许客服介入
    private String logisticMsg;
    private double accountMoney;
    private int productType;
    /**
     * This is the only field left out of both writeToParcel and the Parcel constructor. An
     * instance rebuilt from a Parcel therefore has null here, whatever list the sender held.
     */
    private List<PtLogBean> ptSlaveLogs;                    //参团人列表

    /**
     * Returns the stored list reference itself, so changes made through it affect this instance.
     * It is null unless setPtSlaveLogs was called on this object.
     */
    public List<PtLogBean> getPtSlaveLogs() {
        return ptSlaveLogs;
    }

    public void setPtSlaveLogs(List<PtLogBean> ptSlaveLogs) {
        this.ptSlaveLogs = ptSlaveLogs;
    }

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    /**
     * Sets only id; strings stay null, numbers 0 and booleans false. writeToParcel still works on
     * such an instance because Parcel.writeString accepts null.
     */
    public OrderDetailBean(int id){
        this.id=id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a single read out of step shifts every later value into the wrong field, for
     * example reading a double where an int was written.
     */
    public OrderDetailBean(Parcel in) {
        // Each readString returns null where the sender wrote a null String.
        address = in.readString();
        addressName = in.readString();
        addressPhone = in.readString();
        agentAward = in.readDouble();
        agentId = in.readInt();
        awardPoints = in.readDouble();
        baseMoney = in.readDouble();
        cancelTime = in.readString();
        closeReason = in.readString();
        coinId = in.readInt();
        contribution = in.readDouble();
        createTime = in.readString();
        id = in.readInt();
        inviteSellerUserAward = in.readDouble();
        inviteSellerUserId = in.readInt();
        // A boolean arrives as one byte: 1 for true and 0 for false, as written below. Any nonzero
        // byte is taken as true.
        isFaceToFace = in.readByte() != 0;
        orderNum = in.readString();
        ourFee = in.readDouble();
        payMoney = in.readDouble();
        payTime = in.readString();
        payType = in.readInt();
        perPrice = in.readDouble();
        pointsLimitMoney = in.readDouble();
        pointsMoney = in.readDouble();
        productBasePrice = in.readDouble();
        productId = in.readString();
        productImg = in.readString();
        productName = in.readString();
        productNum = in.readInt();
        productSpecs = in.readString();
        refundReason = in.readString();
        refundShippingCompanyName = in.readString();
        refundShippingOrderNum = in.readString();
        refundStatus = in.readInt();
        refundType = in.readInt();
        regAwardBack = in.readDouble();
        sellerId = in.readInt();
        sellerName = in.readString();
        sellerSendGoodsTime = in.readString();
        settlementStatus = in.readInt();
        settlementTime = in.readString();
        shippingCompanyName = in.readString();
        shippingMoney = in.readDouble();
        shippingOrderNum = in.readString();
        status = in.readInt();
        taxFee = in.readDouble();
        thirdPartTradeNo = in.readString();
        totalMoney = in.readDouble();
        // accountMoney is read here, after totalMoney, rather than in declaration order, and
        // writeToParcel puts it in the same slot. Moving it in only one of the two methods would
        // misalign every field from updateTime onward.
        accountMoney = in.readDouble();
        updateTime = in.readString();
        receiverIdCardNo = in.readString();
        userId = in.readInt();
        version = in.readInt();
        // The group-buy values are read as Strings, so a count such as 3 arrives as the text "3",
        // not a number.
        unAttendNum = in.readString();
        remainTime = in.readString();
        specs = in.readString();
        sellPrice = in.readString();
        logisticsPrice = in.readString();
        commanderAward = in.readString();
        // Uses the same byte encoding as isFaceToFace. The byte for isService lies between
        // commanderAward and logisticMsg on both sides.
        isService = in.readByte() != 0;
        logisticMsg = in.readString();
        // productType is the last value read, matching the final write, so this object's portion
        // of the Parcel is consumed completely.
        productType = in.readInt();
    }

    public String getReceiverIdCardNo() {
        return receiverIdCardNo;
    }

    public void setReceiverIdCardNo(String receiverIdCardNo) {
        this.receiverIdCardNo = receiverIdCardNo;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, so both must stay in step with writeToParcel.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public double  getAgentAward() {
        return agentAward;
    }

    public void setAgentAward(double  agentAward) {
        this.agentAward = agentAward;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public double  getAwardPoints() {
        return awardPoints;
    }

    public void setAwardPoints(double awardPoints) {
        this.awardPoints = awardPoints;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getCoinId() {
        return coinId;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    public double getContribution() {
        return contribution;
    }

    public void setContribution(double contribution) {
        this.contribution = contribution;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * id can be changed after construction, and nothing ties it to orderNum or any other field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public double getInviteSellerUserAward() {
        return inviteSellerUserAward;
    }

    public void setInviteSellerUserAward(double inviteSellerUserAward) {
        this.inviteSellerUserAward = inviteSellerUserAward;
    }

    public int getInviteSellerUserId() {
        return inviteSellerUserId;
    }

    public void setInviteSellerUserId(int inviteSellerUserId) {
        this.inviteSellerUserId = inviteSellerUserId;
    }

    /**
     * For the boolean field isFaceToFace, the accessor pair is isFaceToFace and setFaceToFace
     * rather than getIsFaceToFace.
     */
    public boolean isFaceToFace() {
        return isFaceToFace;
    }

    public void setFaceToFace(boolean faceToFace) {
        isFaceToFace = faceToFace;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getOurFee() {
        return ourFee;
    }

    public void setOurFee(double ourFee) {
        this.ourFee = ourFee;
    }

    public double  getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double  payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(double perPrice) {
        this.perPrice = perPrice;
    }

    public double  getPointsLimitMoney() {
        return pointsLimitMoney;
    }

    public void setPointsLimitMoney(double  pointsLimitMoney) {
        this.pointsLimitMoney = pointsLimitMoney;
    }

    public double  getPointsMoney() {
        return pointsMoney;
    }

    public void setPointsMoney(double  pointsMoney) {
        this.pointsMoney = pointsMoney;
    }

    public double getProductBasePrice() {
        return productBasePrice;
    }

    public void setProductBasePrice(double productBasePrice) {
        this.productBasePrice = productBasePrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        this.productSpecs = productSpecs;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundShippingCompanyName() {
        return refundShippingCompanyName;
    }

    public void setRefundShippingCompanyName(String refundShippingCompanyName) {
        this.refundShippingCompanyName = refundShippingCompanyName;
    }

    public String getRefundShippingOrderNum() {
        return refundShippingOrderNum;
    }

    public void setRefundShippingOrderNum(String refundShippingOrderNum) {
        this.refundShippingOrderNum = refundShippingOrderNum;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public double getRegAwardBack() {
        return regAwardBack;
    }

    public void setRegAwardBack(double regAwardBack) {
        this.regAwardBack = regAwardBack;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerSendGoodsTime() {
        return sellerSendGoodsTime;
    }

    public void setSellerSendGoodsTime(String sellerSendGoodsTime) {
        this.sellerSendGoodsTime = sellerSendGoodsTime;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public String getShippingCompanyName() {
        return shippingCompanyName;
    }

    public void setShippingCompanyName(String shippingCompanyName) {
        this.shippingCompanyName = shippingCompanyName;
    }

    public double  getShippingMoney() {
        return shippingMoney;
    }

    public void setShippingMoney(double shippingMoney) {
        this.shippingMoney = shippingMoney;
    }

    public String getShippingOrderNum() {
        return shippingOrderNum;
    }

    public void setShippingOrderNum(String shippingOrderNum) {
        this.shippingOrderNum = shippingOrderNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public String getThirdPartTradeNo() {
        return thirdPartTradeNo;
    }

    public void setThirdPartTradeNo(String thirdPartTradeNo) {
        this.thirdPartTradeNo = thirdPartTradeNo;
    }

    /**
     * Returned as stored; this class never computes totalMoney from perPrice, productNum or
     * shippingMoney.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the text as stored. A caller wanting a number must parse it and handle null, which
     * an id-only instance returns.
     */
    public String getUnAttendNum() {
        return unAttendNum;
    }

    public void setUnAttendNum(String unAttendNum) {
        this.unAttendNum = unAttendNum;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    public void setLogisticsPrice(String logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public String getCommanderAward() {
        return commanderAward;
    }

    public void setCommanderAward(String commanderAward) {
        this.commanderAward = commanderAward;
    }

    /**
     * Reads the same flag that travels as a byte in the Parcel; it is false until set or received.
     */
    public boolean isService() {
        return isService;
    }

    public void setService(boolean service) {
        isService = service;
    }

    public String getLogisticMsg() {
        return logisticMsg;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setLogisticMsg(String logisticMsg) {
        this.logisticMsg = logisticMsg;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this bit mask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(addressName);
        dest.writeString(addressPhone);
        dest.writeDouble(agentAward);
        dest.writeInt(agentId);
        dest.writeDouble(awardPoints);
        dest.writeDouble(baseMoney);
        dest.writeString(cancelTime);
        dest.writeString(closeReason);
        dest.writeInt(coinId);
        dest.writeDouble(contribution);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeDouble(inviteSellerUserAward);
        dest.writeInt(inviteSellerUserId);
        // true becomes byte 1 and false byte 0, the pair the Parcel constructor decodes with != 0.
        dest.writeByte((byte) (isFaceToFace ? 1 : 0));
        dest.writeString(orderNum);
        dest.writeDouble(ourFee);
        dest.writeDouble(payMoney);
        dest.writeString(payTime);
        dest.writeInt(payType);
        dest.writeDouble(perPrice);
        dest.writeDouble(pointsLimitMoney);
        dest.writeDouble(pointsMoney);
        dest.writeDouble(productBasePrice);
        dest.writeString(productId);
        dest.writeString(productImg);
        dest.writeString(productName);
        dest.writeInt(productNum);
        dest.writeString(productSpecs);
        dest.writeString(refundReason);
        dest.writeString(refundShippingCompanyName);
        dest.writeString(refundShippingOrderNum);
        dest.writeInt(refundStatus);
        dest.writeInt(refundType);
        dest.writeDouble(regAwardBack);
        dest.writeInt(sellerId);
        dest.writeString(sellerName);
        dest.writeString(sellerSendGoodsTime);
        dest.writeInt(settlementStatus);
        dest.writeString(settlementTime);
        dest.writeString(shippingCompanyName);
        dest.writeDouble(shippingMoney);
        dest.writeString(shippingOrderNum);
        dest.writeInt(status);
        dest.writeDouble(taxFee);
        dest.writeString(thirdPartTradeNo);
        dest.writeDouble(totalMoney);
        // Written between totalMoney and updateTime to mirror the read side. A new field needs its
        // write and its read inserted at the same position in both methods.
        dest.writeDouble(accountMoney);
        dest.writeString(updateTime);
        dest.writeString(receiverIdCardNo);
        dest.writeInt(userId);
        dest.writeInt(version);
        dest.writeString(unAttendNum);
        dest.writeString(remainTime);
        dest.writeString(specs);
        dest.writeString(sellPrice);
        dest.writeString(logisticsPrice);
        dest.writeString(commanderAward);
        dest.writeByte((byte) (isService ? 1 : 0));
        dest.writeString(logisticMsg);
        // This is the last write. Any field appended after it must also be read after productType
        // in the Parcel constructor.
        dest.writeInt(productType);
    }
}
