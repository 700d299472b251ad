/*
 * Carries the values for one add-order request: product id and specs, a quantity, two point
 * amounts, a cart id and a shipping address id. Callers build it with one of two constructors and
 * fill the remaining fields through setters. It implements Parcelable so it can be passed between
 * Android components and nested inside a product record, with reads and writes kept in the same
 * field order.
 */
package mall.ex.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParamAddOrder implements Parcelable {
    private String productId;
    private String productSpecs;
    private int productNum;
    private double points;
    private String cartId;
    private double limitPoints;

    private int shipAddressId;

    /**
     * The fields it does not take (cartId, limitPoints, shipAddressId) stay null or zero until
     * their setters are called.
     */
    public RequestParamAddOrder(String productId, String productSpecs, int productNum, double points) {
        this.productId = productId;
        this.productSpecs = productSpecs;
        this.productNum = productNum;
        this.points = points;
    }

    /**
     * Same as the four-argument form, except points stays at 0.0.
     */
    public RequestParamAddOrder(String productId, String productSpecs, int productNum) {
        this.productId = productId;
        this.productSpecs = productSpecs;
        this.productNum = productNum;
    }

    /**
     * Reads in write order, so cartId comes last even though it is declared fifth.
     */
    protected RequestParamAddOrder(Parcel in) {
        productId = in.readString();
        productSpecs = in.readString();
        productNum = in.readInt();
        points = in.readDouble();
        limitPoints = in.readDouble();
        shipAddressId = in.readInt();
        cartId=in.readString();
    }

    public static final Creator<RequestParamAddOrder> CREATOR = new Creator<RequestParamAddOrder>() {
        @Override
        public RequestParamAddOrder createFromParcel(Parcel in) {
            return new RequestParamAddOrder(in);
        }

        @Override
        public RequestParamAddOrder[] newArray(int size) {
            return new RequestParamAddOrder[size];
        }
    };

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public double getLimitPoints() {
        return limitPoints;
    }

    public void setLimitPoints(double limitPoints) {
        this.limitPoints = limitPoints;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        this.productSpecs = productSpecs;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public int getShipAddressId() {
        return shipAddressId;
    }

    public void setShipAddressId(int shipAddressId) {
        this.shipAddressId = shipAddressId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productSpecs);
        dest.writeInt(productNum);
        dest.writeDouble(points);
        dest.writeDouble(limitPoints);
        dest.writeInt(shipAddressId);
        dest.writeString(cartId);
    }
}
