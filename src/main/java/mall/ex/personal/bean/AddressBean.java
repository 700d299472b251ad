/*
 * Holds one page of shipping addresses plus a total count, and the nested RecordsBean that also
 * serves as a single address. Only RecordsBean is Parcelable, so a whole page is never passed
 * between screens. Individual records are written field by field in writeToParcel and rebuilt in
 * the same order by the protected Parcel constructor through CREATOR.
 */
package mall.ex.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收货地址一页（/api/ship-address/list）；RecordsBean 也是单个地址（getDefaultAddress），
 * 在地址选择页与下单页之间作为 Parcelable 传递。
 */
public class AddressBean {
    /**
     * total is the overall count reported with the page, so it can be larger than the number of
     * records held here.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * No setters or public constructor are declared, so a record's values come from
     * deserialization or from a Parcel.
     */
    public static class RecordsBean implements Parcelable {
        private int id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String detailAddress;
        private boolean isDefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        /**
         * The getter adds an is prefix to the field isDefault, so callers use isIsDefault.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the contract with RecordsBean(Parcel): id first, then the six
            // strings, then isDefault as one byte. A new field has to go in at the same position
            // in both places.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(detailAddress);
            // The flag travels as a byte, with true written as 1 and false as 0; the reader maps
            // any nonzero byte back to true.
            dest.writeByte(isDefault ? (byte) 1 : (byte) 0);
        }

        protected RecordsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            detailAddress = in.readString();
            isDefault = in.readByte() != 0;
        }

        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }
}
