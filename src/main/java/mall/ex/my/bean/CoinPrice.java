/*
 * Holds a coin id and its price as a Parcelable so the pair can be passed between Android
 * components. The Parcel constructor reads the int id and then the double price in the same order
 * that writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package mall.ex.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinPrice implements Parcelable {
    private int id;
    private double price;

    public CoinPrice() {
    }

    public CoinPrice(int id, double price) {
        this.id = id;
        this.price = price;
    }

    protected CoinPrice(Parcel in) {
        id = in.readInt();
        price = in.readDouble();
    }

    public static final Creator<CoinPrice> CREATOR = new Creator<CoinPrice>() {
        @Override
        public CoinPrice createFromParcel(Parcel in) {
            return new CoinPrice(in);
        }

        @Override
        public CoinPrice[] newArray(int size) {
            return new CoinPrice[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, or the bytes of
        // the double would be read back as the int.
        dest.writeInt(id);
        dest.writeDouble(price);
    }
}
