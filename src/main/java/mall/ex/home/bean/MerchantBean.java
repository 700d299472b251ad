/*
 * Page of merchants with a reported total. Each record is also Parcelable, so a merchant can move
 * between screens as an Intent extra. The public no-argument constructor leaves every field at its
 * default. The Parcel path writes and reads the ten fields in one fixed order.
 */
package mall.ex.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//商家列表
public class MerchantBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One merchant (seller). Passed to MerchantDetailActivity as the "merchant" Parcelable extra,
     * so the Parcel constructor must read exactly what writeToParcel writes, in the same order.
     * Image fields are paths relative to the image host.
     */
    public static class RecordsBean implements Parcelable {
        private int id;
        private String name;
        private String headImg;//商家头像
        private String masterImg;//商家主图
        private String brief;//简介
        private int productNum;//在售商品数
        private String refundPhone;
        private String detailAddress;
        /**
         * The contribution figures are Strings, shown as received.
         */
        private String todayContribution;//新增贡献值
        private String totalContribution;//累计贡献值

        public RecordsBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: int id, four Strings, int productNum,
         * then four more Strings. Swapping two Strings would still load without error but put each
         * value in the wrong field, and misplacing an int shifts every later read.
         */
        protected RecordsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            headImg = in.readString();
            masterImg = in.readString();
            brief = in.readString();
            productNum = in.readInt();
            refundPhone = in.readString();
            detailAddress = in.readString();
            todayContribution = in.readString();
            totalContribution = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild records from a Parcel, so
         * it must stay public, static and named CREATOR.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding a field means writing it here and reading it at the same position in the
            // Parcel constructor.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(headImg);
            dest.writeString(masterImg);
            dest.writeString(brief);
            dest.writeInt(productNum);
            dest.writeString(refundPhone);
            dest.writeString(detailAddress);
            dest.writeString(todayContribution);
            dest.writeString(totalContribution);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMasterImg() {
            return masterImg;
        }

        public String getBrief() {
            return brief;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getRefundPhone() {
            return refundPhone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getTodayContribution() {
            return todayContribution;
        }

        public String getTotalContribution() {
            return totalContribution;
        }
    }
}
