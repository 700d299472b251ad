/*
 * One page of deposit or withdrawal records, with the overall total. Each RecordsBean keeps
 * amount, fees, address, hash and time as strings exactly as received, and status as an int.
 * RecordsBean is Parcelable so a single record can be handed to another screen. writeToParcel
 * writes the six strings and then status, and the protected constructor reads them back in that
 * order through CREATOR.
 */
package mall.ex.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//充币 / 提币记录（分页）；提币记录以 Parcelable 传给详情页
public class CoinRecordBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Parcelable {
        private String id;
        private String amount;
        private String createTime;
        private String address;
        private String fees;
        private String hash;
        /**
         * status stays a raw int; this class maps it to no label.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public String getFees() {
            return fees;
        }

        public String getHash() {
            return hash;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with RecordsBean(Parcel). A null string is written and
            // read back as null, so missing fields survive the trip.
            dest.writeString(this.id);
            dest.writeString(this.amount);
            dest.writeString(this.createTime);
            dest.writeString(this.address);
            dest.writeString(this.fees);
            dest.writeString(this.hash);
            dest.writeInt(this.status);
        }

        protected RecordsBean(Parcel in) {
            this.id = in.readString();
            this.amount = in.readString();
            this.createTime = in.readString();
            this.address = in.readString();
            this.fees = in.readString();
            this.hash = in.readString();
            this.status = in.readInt();
        }

        /**
         * newArray only allocates an empty array of the requested size, while createFromParcel
         * builds each element from the parcel.
         */
        public static final Parcelable.Creator<RecordsBean> CREATOR = new Parcelable.Creator<RecordsBean>() {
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
