/*
 * Describes one tradable coin and travels between screens as a Parcelable. price is a BigDecimal,
 * so it is parcelled as its plain-string form and parsed back, with null passing through as null;
 * scaleAnim is the only settable field.
 */
package mall.ex.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 场外交易的一个币种（/api/order/getOtcList，行情推送 price）。scaleAnim 只在本地用：1 为选中。
 */
public class CoinListBean implements Parcelable {
    private int id;
    private String description;
    private String shortName;
    private String url;
    private BigDecimal price;
    private String usable;
    private int scaleAnim;

    public CoinListBean() {
    }

    protected CoinListBean(Parcel in) {
        // Reads in the order writeToParcel writes: int, three strings, the price string, one more
        // string, then int.
        id = in.readInt();
        description = in.readString();
        shortName = in.readString();
        url = in.readString();
        // For example 1.5E+3 is written as "1500" and read back as 1500, which is numerically
        // equal; a null string gives a null price rather than a parse error.
        String priceText = in.readString();
        price = priceText == null ? null : new BigDecimal(priceText);
        usable = in.readString();
        scaleAnim = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(shortName);
        dest.writeString(url);
        dest.writeString(price == null ? null : price.toPlainString());
        dest.writeString(usable);
        dest.writeInt(scaleAnim);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinListBean> CREATOR = new Creator<CoinListBean>() {
        @Override
        public CoinListBean createFromParcel(Parcel in) {
            return new CoinListBean(in);
        }

        @Override
        public CoinListBean[] newArray(int size) {
            return new CoinListBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUrl() {
        return url;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getScaleAnim() {
        return scaleAnim;
    }

    /**
     * Setting 1 marks this coin as the selected one; the value is parcelled along with the other
     * fields.
     */
    public void setScaleAnim(int scaleAnim) {
        this.scaleAnim = scaleAnim;
    }
}
