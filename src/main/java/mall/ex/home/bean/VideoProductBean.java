/*
 * Holds one page of product videos: a total count and the list of RecordsBean entries, each of
 * which can be passed between screens as a Parcelable. RecordsBean flattens itself to a fixed
 * sequence of two ints and seven strings, and rebuilding from a Parcel reads that sequence back in
 * the same order.
 */
package mall.ex.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//商品视频列表
public class VideoProductBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One product video. Passed to AlivcPlayerActivityMy as the "videoBean" Parcelable extra; the
     * Parcel constructor and writeToParcel must keep the same order. playAuth is a JSON string
     * that VideoProductList parses into a VideoParamBean.
     */
    public static class RecordsBean implements Parcelable {
        private int id;
        private String videoId;//阿里云视频id
        private String videoName;
        private String videoCoverUrl;
        private String playAuth;
        private int sellerId;
        private String sellerName;
        private String sellerLogo;
        private String sellerBrief;

        public RecordsBean() {
        }

        /**
         * Reads in the exact write order: int id, four strings, int sellerId, then three strings.
         * Moving one read would shift every later value into the wrong field, for example sellerId
         * would be read from a string slot.
         */
        protected RecordsBean(Parcel in) {
            id = in.readInt();
            videoId = in.readString();
            videoName = in.readString();
            videoCoverUrl = in.readString();
            playAuth = in.readString();
            sellerId = in.readInt();
            sellerName = in.readString();
            sellerLogo = in.readString();
            sellerBrief = in.readString();
        }

        /**
         * Lets Android rebuild single beans and arrays of them from a Parcel; createFromParcel
         * simply delegates to the Parcel constructor.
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
            // No file descriptors or other special objects are written, so the content mask is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any of the string fields may be null: Parcel.writeString accepts null and readString
            // returns null, so a missing cover or playAuth survives the trip unchanged.
            dest.writeInt(id);
            dest.writeString(videoId);
            dest.writeString(videoName);
            dest.writeString(videoCoverUrl);
            dest.writeString(playAuth);
            dest.writeInt(sellerId);
            dest.writeString(sellerName);
            dest.writeString(sellerLogo);
            dest.writeString(sellerBrief);
        }

        public int getId() {
            return id;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public int getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerLogo() {
            return sellerLogo;
        }

        public String getSellerBrief() {
            return sellerBrief;
        }
    }
}
