/*
 * Holds a product's specification data as two lists of key/value pairs. SpecsBean entries map a
 * key to a list of strings, and PerSpecsMsgBean entries map a key to a single string. All three
 * classes are Parcelable, and their only constructors take a Parcel. The outer writeToParcel hands
 * each list element to the nested class's own writeToParcel, and the outer constructor rebuilds
 * the lists with the nested CREATORs in the same order.
 */
package mall.ex.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpecBean implements Parcelable {
    private ArrayList<SpecsBean> specs;
    private ArrayList<PerSpecsMsgBean> perSpecsMsg;

    /**
     * createTypedArrayList returns null when a null list was written, so either list can be null
     * after reading.
     */
    protected SpecBean(Parcel in) {
        specs = in.createTypedArrayList(SpecsBean.CREATOR);
        perSpecsMsg = in.createTypedArrayList(PerSpecsMsgBean.CREATOR);
    }

    public static final Creator<SpecBean> CREATOR = new Creator<SpecBean>() {
        @Override
        public SpecBean createFromParcel(Parcel in) {
            return new SpecBean(in);
        }

        @Override
        public SpecBean[] newArray(int size) {
            return new SpecBean[size];
        }
    };

    public ArrayList<SpecsBean> getSpecs() {
        return specs;
    }

    public void setSpecs(ArrayList<SpecsBean> specs) {
        this.specs = specs;
    }

    public ArrayList<PerSpecsMsgBean> getPerSpecsMsg() {
        return perSpecsMsg;
    }

    public void setPerSpecsMsg(ArrayList<PerSpecsMsgBean> perSpecsMsg) {
        this.perSpecsMsg = perSpecsMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element without its class name, so the
        // reader must supply the matching CREATOR, as the constructor does, and read the two lists
        // in this order.
        dest.writeTypedList(specs);
        dest.writeTypedList(perSpecsMsg);
    }

    /**
     * One key with a list of string values.
     */
    public static class SpecsBean implements Parcelable {

        private String k;
        private List<String> v;

        protected SpecsBean(Parcel in) {
            k = in.readString();
            // Rebuilds the list written by writeStringList; a null list comes back as null.
            v = in.createStringArrayList();
        }

        public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
            @Override
            public SpecsBean createFromParcel(Parcel in) {
                return new SpecsBean(in);
            }

            @Override
            public SpecsBean[] newArray(int size) {
                return new SpecsBean[size];
            }
        };

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public List<String> getV() {
            return v;
        }

        public void setV(List<String> v) {
            this.v = v;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(k);
            dest.writeStringList(v);
        }
    }

    /**
     * One key with a single string value; both are parceled as plain strings, k first, then v.
     */
    public static class PerSpecsMsgBean implements Parcelable {

        private String k;
        private String v;

        protected PerSpecsMsgBean(Parcel in) {
            k = in.readString();
            v = in.readString();
        }

        public static final Creator<PerSpecsMsgBean> CREATOR = new Creator<PerSpecsMsgBean>() {
            @Override
            public PerSpecsMsgBean createFromParcel(Parcel in) {
                return new PerSpecsMsgBean(in);
            }

            @Override
            public PerSpecsMsgBean[] newArray(int size) {
                return new PerSpecsMsgBean[size];
            }
        };

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(k);
            dest.writeString(v);
        }
    }
}
