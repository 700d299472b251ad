/*
 * Category tree node that can travel between screens as a Parcelable. Top-level categories hold
 * their subcategories in child, which uses this same class. writeToParcel and the protected
 * constructor move the same five fields, and because child goes through CREATOR, each nested node
 * is written and rebuilt the same way. isCheck lets a list mark its selected entry, and setCheck
 * changes it in place.
 */
package mall.ex.sort.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//商品分类（一级分类带二级子分类 child）
public class CategoryBean01 implements Parcelable {

    private String id;
    private String name;
    private String imgUrl;//分类图标，相对路径
    private List<CategoryBean01> child;
    /**
     * Selection state of the list item. Not sent by the server.
     */
    private boolean isCheck;

    /**
     * Empty node for building a category in code, for example with setId: all fields start null
     * and isCheck starts false.
     */
    public CategoryBean01() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; child is written as a typed list.
     */
    protected CategoryBean01(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        // Recurses through this class's own CREATOR. For example, a parent with two children reads
        // a count of 2, and each child whose own child list was null reads the -1 marker and gets
        // null.
        child = in.createTypedArrayList(CREATOR);
        isCheck = in.readByte() != 0;
    }

    public static final Creator<CategoryBean01> CREATOR = new Creator<CategoryBean01>() {
        @Override
        public CategoryBean01 createFromParcel(Parcel in) {
            return new CategoryBean01(in);
        }

        @Override
        public CategoryBean01[] newArray(int size) {
            return new CategoryBean01[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeTypedList(child);
        // isCheck is parcelled too, so a selection made before passing the object survives. It has
        // to stay the last write to match the last read.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<CategoryBean01> getChild() {
        return child;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
