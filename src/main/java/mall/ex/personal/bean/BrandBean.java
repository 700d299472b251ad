/*
 * Carries one brand record (name, three images, id, seller, two timestamps and a version) and lets
 * it pass between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the fields in the same order and with the same types: eight strings, then one int.
 * Adding a field means adding it at the matching position in both methods.
 */
package mall.ex.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandBean implements Parcelable{

    private String authImg;
    private String brandName;
    private String brandRegImg;
    private String createTime;
    private String id;
    private String qualityReportImg;
    private String sellerId;
    private String updateTime;
    /**
     * version is the only non-string field, so it is written with writeInt and read with readInt,
     * in last position on both sides.
     */
    private int version;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a parcel stores no field names,
     * so swapping two readString calls would put values into the wrong fields without any error.
     */
    protected BrandBean(Parcel in) {
        authImg = in.readString();
        brandName = in.readString();
        brandRegImg = in.readString();
        createTime = in.readString();
        id = in.readString();
        qualityReportImg = in.readString();
        sellerId = in.readString();
        updateTime = in.readString();
        version = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel in) {
            return new BrandBean(in);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };

    public String getAuthImg() {
        return authImg;
    }

    public void setAuthImg(String authImg) {
        this.authImg = authImg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandRegImg() {
        return brandRegImg;
    }

    public void setBrandRegImg(String brandRegImg) {
        this.brandRegImg = brandRegImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQualityReportImg() {
        return qualityReportImg;
    }

    public void setQualityReportImg(String qualityReportImg) {
        this.qualityReportImg = qualityReportImg;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * flags is ignored. A null string field is allowed, because writeString and readString carry
     * null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authImg);
        dest.writeString(brandName);
        dest.writeString(brandRegImg);
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(qualityReportImg);
        dest.writeString(sellerId);
        dest.writeString(updateTime);
        dest.writeInt(version);
    }
}
