/*
 * Page of proofs with a reported total. Each record is Parcelable, so it can be handed to another
 * screen as an extra. All eleven fields are Strings, written and read in the same fixed order.
 * Status is a String code held as text, not a number.
 */
package mall.ex.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//大宗凭证列表（分页）
public class ProofBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一条凭证，作为 "proof" 传给 ProofDetailActivity。status："0" 待审核，"1" 正在处理，"2" 审核通过，
     * "3" 审核失败，"4" 已撤销；imgUrl 为逗号分隔的图片相对路径。
     */
    public static class RecordsBean implements Parcelable {
        private String id;
        private String createTime;
        private String productName;
        private String name;
        private String phone;
        private String targetUserId;
        /**
         * status is a String code, so checks against it must use text values such as "2".
         */
        private String status;
        /**
         * imgUrl keeps the comma-separated paths in one String, so each image path has to be split
         * out before display.
         */
        private String imgUrl;
        private String checkTime;
        private String successNote;
        private String cancelNote;

        /**
         * Package-private, so ConsultRecordBean.RecordsBean in this package can extend the class,
         * while code in other packages cannot call new RecordsBean().
         */
        RecordsBean() {
        }

        /**
         * Every field is a String, so a wrong order here still loads without error but swaps
         * values, for example putting the phone into name. The order must match writeToParcel line
         * for line.
         */
        protected RecordsBean(Parcel in) {
            id = in.readString();
            createTime = in.readString();
            productName = in.readString();
            name = in.readString();
            phone = in.readString();
            targetUserId = in.readString();
            status = in.readString();
            imgUrl = in.readString();
            checkTime = in.readString();
            successNote = in.readString();
            cancelNote = in.readString();
        }

        /**
         * Android finds this field by name to rebuild records from a Parcel, so its name and its
         * public static modifiers must not change.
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
            dest.writeString(id);
            dest.writeString(createTime);
            dest.writeString(productName);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(targetUserId);
            dest.writeString(status);
            dest.writeString(imgUrl);
            dest.writeString(checkTime);
            dest.writeString(successNote);
            dest.writeString(cancelNote);
        }

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getTargetUserId() {
            return targetUserId;
        }

        public String getStatus() {
            return status;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getSuccessNote() {
            return successNote;
        }

        public String getCancelNote() {
            return cancelNote;
        }
    }
}
