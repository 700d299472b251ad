/*
 * Carries a seller application through the onboarding steps: each step reads the fields it shows
 * and writes back what the user edits through setters. The whole object is passed along as a
 * Parcelable. The no-argument constructor starts an empty application. The Parcel constructor and
 * writeToParcel move all twenty-seven fields in one fixed sequence: strings, auditStatus as an
 * int, and sellerBrands as a typed list at the end. Some fields, such as phone, pwd and the
 * licence images, have only getters here, so within this class they keep whatever value was
 * loaded.
 */
package mall.ex.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商家入驻申请（/api/seller/getSellerMsg），在入驻各步骤之间传递。auditStatus：0 资料填写中，1 审核通过，
 * 2 审核未通过，其他为待审核。
 */
public class EnterMerchantBean implements Parcelable {

    private String id;
    private String userId;
    private String inviterId;
    /**
     * Read as an int in the fourth parcel slot and kept unchanged, with no clamping. Per the class
     * comment, a value such as 3 falls into the awaiting-review case.
     */
    private int auditStatus;
    private String auditFailedReason;
    private String name;
    private String headImg;
    private String masterImg;
    private String address;
    private String busType;
    private String contactMan;
    private String phone;
    private String pwd;
    private String refundName;
    private String refundAddress;
    private String refundPhone;
    private String oneCategory;
    private String corporateName;
    private String legalMan;
    private String legalManFrontImg;
    private String legalManBackendImg;
    private String busLicense;
    private String bankLicense;
    private String agreementImg;
    private String wltAccount;
    private String wltName;
    /**
     * The element type BrandBean has to be Parcelable with a CREATOR, because writeTypedList and
     * createTypedArrayList use it for each element.
     */
    private List<BrandBean> sellerBrands;

    /**
     * Used to start a fresh application: every reference field starts null and auditStatus starts
     * at 0.
     */
    public EnterMerchantBean() {
    }

    protected EnterMerchantBean(Parcel in) {
        // Reads must mirror writeToParcel slot for slot. Moving or inserting a line here without
        // the same change there shifts every later field, so each one would read its neighbour's
        // data.
        id = in.readString();
        userId = in.readString();
        inviterId = in.readString();
        auditStatus = in.readInt();
        auditFailedReason = in.readString();
        name = in.readString();
        headImg = in.readString();
        masterImg = in.readString();
        address = in.readString();
        busType = in.readString();
        contactMan = in.readString();
        phone = in.readString();
        pwd = in.readString();
        refundName = in.readString();
        refundAddress = in.readString();
        refundPhone = in.readString();
        oneCategory = in.readString();
        corporateName = in.readString();
        legalMan = in.readString();
        legalManFrontImg = in.readString();
        legalManBackendImg = in.readString();
        busLicense = in.readString();
        bankLicense = in.readString();
        agreementImg = in.readString();
        wltAccount = in.readString();
        wltName = in.readString();
        // A null list is written as a -1 marker and comes back null, not empty, so getSellerBrands
        // can return null after a round trip.
        sellerBrands = in.createTypedArrayList(BrandBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(inviterId);
        dest.writeInt(auditStatus);
        dest.writeString(auditFailedReason);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeString(masterImg);
        dest.writeString(address);
        dest.writeString(busType);
        dest.writeString(contactMan);
        dest.writeString(phone);
        dest.writeString(pwd);
        dest.writeString(refundName);
        dest.writeString(refundAddress);
        dest.writeString(refundPhone);
        dest.writeString(oneCategory);
        dest.writeString(corporateName);
        dest.writeString(legalMan);
        dest.writeString(legalManFrontImg);
        dest.writeString(legalManBackendImg);
        dest.writeString(busLicense);
        dest.writeString(bankLicense);
        dest.writeString(agreementImg);
        dest.writeString(wltAccount);
        dest.writeString(wltName);
        // Must stay the last write, matching the final read in the Parcel constructor.
        dest.writeTypedList(sellerBrands);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild the object when it is read out of an Intent or Bundle.
     */
    public static final Creator<EnterMerchantBean> CREATOR = new Creator<EnterMerchantBean>() {
        @Override
        public EnterMerchantBean createFromParcel(Parcel in) {
            return new EnterMerchantBean(in);
        }

        @Override
        public EnterMerchantBean[] newArray(int size) {
            return new EnterMerchantBean[size];
        }
    };

    public String getInviterId() {
        return inviterId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditFailedReason() {
        return auditFailedReason;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters exist for the fields the onboarding steps edit. Values set here reach the next step
     * only when this object is written to a Parcel again.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMasterImg() {
        return masterImg;
    }

    public void setMasterImg(String masterImg) {
        this.masterImg = masterImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public String getRefundAddress() {
        return refundAddress;
    }

    public void setRefundAddress(String refundAddress) {
        this.refundAddress = refundAddress;
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public void setRefundPhone(String refundPhone) {
        this.refundPhone = refundPhone;
    }

    public String getOneCategory() {
        return oneCategory;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getLegalMan() {
        return legalMan;
    }

    public String getLegalManFrontImg() {
        return legalManFrontImg;
    }

    public String getLegalManBackendImg() {
        return legalManBackendImg;
    }

    public String getBusLicense() {
        return busLicense;
    }

    public String getBankLicense() {
        return bankLicense;
    }

    public String getAgreementImg() {
        return agreementImg;
    }

    public String getWltAccount() {
        return wltAccount;
    }

    public String getWltName() {
        return wltName;
    }

    public List<BrandBean> getSellerBrands() {
        return sellerBrands;
    }
}
