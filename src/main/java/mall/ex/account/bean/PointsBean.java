/*
 * Carries a set of point balances as doubles plus two on/off flags, and can be passed between
 * Android components as a Parcelable. writeToParcel flattens every field into a Parcel. The
 * protected constructor rebuilds an instance by reading the fields back in the same order. CREATOR
 * is the entry point the platform uses to reach that constructor. Apart from the parcel code, the
 * class is plain getters and setters with no checks.
 */
package mall.ex.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PointsBean implements Parcelable {
    private double usable;
    private double frozen;
    private double limitUsable;
    private double bigPoints;
    private double lock;
    private double speedPoints;
    private double waitLockPoints;
    private double waitSpeedPoints;
    private double waitSpeedPointsSec;   // 待登秒积分
    private double waitSpeedPointsTotal;   // 待登积分总和
    /**
     * Both flags travel through the parcel as single bytes, 1 for true and 0 for false.
     */
    private boolean isOpenWlt;
    private boolean isOpenPointsTransfer;

    public boolean isOpenPointsTransfer() {
        return isOpenPointsTransfer;
    }

    public void setOpenPointsTransfer(boolean openPointsTransfer) {
        isOpenPointsTransfer = openPointsTransfer;
    }

    public boolean isOpenWlt() {
        return isOpenWlt;
    }

    public void setOpenWlt(boolean openWlt) {
        isOpenWlt = openWlt;
    }

    public double getBigPoints() {
        return bigPoints;
    }

    public void setBigPoints(double bigPoints) {
        this.bigPoints = bigPoints;
    }

    public double getUsable() {
        return usable;
    }

    public void setUsable(double usable) {
        this.usable = usable;
    }

    public double getFrozen() {
        return frozen;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public double getLimitUsable() {
        return limitUsable;
    }

    public void setLimitUsable(double limitUsable) {
        this.limitUsable = limitUsable;
    }

    public double getLock() {
        return lock;
    }

    public void setLock(double lock) {
        this.lock = lock;
    }

    public double getSpeedPoints() {
        return speedPoints;
    }

    public void setSpeedPoints(double speedPoints) {
        this.speedPoints = speedPoints;
    }

    public double getWaitLockPoints() {
        return waitLockPoints;
    }

    public void setWaitLockPoints(double waitLockPoints) {
        this.waitLockPoints = waitLockPoints;
    }

    public double getWaitSpeedPoints() {
        return waitSpeedPoints;
    }

    public void setWaitSpeedPoints(double waitSpeedPoints) {
        this.waitSpeedPoints = waitSpeedPoints;
    }

    public double getWaitSpeedPointsSec() {
        return waitSpeedPointsSec;
    }

    public void setWaitSpeedPointsSec(double waitSpeedPointsSec) {
        this.waitSpeedPointsSec = waitSpeedPointsSec;
    }

    public double getWaitSpeedPointsTotal() {
        return waitSpeedPointsTotal;
    }

    public void setWaitSpeedPointsTotal(double waitSpeedPointsTotal) {
        this.waitSpeedPointsTotal = waitSpeedPointsTotal;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. bigPoints goes tenth, after waitSpeedPointsTotal
        // rather than in declaration order, and the constructor reads it in that same slot. A new
        // field needs a write appended here and a matching read at the same position there;
        // otherwise every later value lands in the wrong field.
        dest.writeDouble(this.usable);
        dest.writeDouble(this.frozen);
        dest.writeDouble(this.limitUsable);
        dest.writeDouble(this.lock);
        dest.writeDouble(this.speedPoints);
        dest.writeDouble(this.waitLockPoints);
        dest.writeDouble(this.waitSpeedPoints);
        dest.writeDouble(this.waitSpeedPointsSec);
        dest.writeDouble(this.waitSpeedPointsTotal);
        dest.writeDouble(this.bigPoints);
        dest.writeByte(this.isOpenWlt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenPointsTransfer ? (byte) 1 : (byte) 0);
    }

    protected PointsBean(Parcel in) {
        this.usable = in.readDouble();
        this.frozen = in.readDouble();
        this.limitUsable = in.readDouble();
        this.lock = in.readDouble();
        this.speedPoints = in.readDouble();
        this.waitLockPoints = in.readDouble();
        this.waitSpeedPoints = in.readDouble();
        this.waitSpeedPointsSec = in.readDouble();
        this.waitSpeedPointsTotal = in.readDouble();
        this.bigPoints = in.readDouble();
        // Any non-zero byte counts as true, so a written 1 comes back as true and a written 0 as
        // false.
        this.isOpenWlt = in.readByte() != 0;
        this.isOpenPointsTransfer = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR field. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<PointsBean> CREATOR = new Parcelable.Creator<PointsBean>() {
        @Override
        public PointsBean createFromParcel(Parcel source) {
            return new PointsBean(source);
        }

        @Override
        public PointsBean[] newArray(int size) {
            return new PointsBean[size];
        }
    };
}
