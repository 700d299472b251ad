/*
 * Bank card model passed between screens as a Parcelable; writeToParcel and the Parcel constructor
 * both use the order name, then number, and must keep it.
 */
package mall.ex.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户绑定的银行卡（/api/user-bank/get，未绑定时为 null）。在页面间以 Parcelable 传递。
 */
public class BankBean implements Parcelable {
    private String name;   // 银行名
    private String number; // 卡号

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.number);
    }

    /**
     * Reads in the same order writeToParcel wrote; changing either side alone would swap the two
     * strings.
     */
    protected BankBean(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild BankBean objects from a Parcel.
     */
    public static final Parcelable.Creator<BankBean> CREATOR = new Parcelable.Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}
