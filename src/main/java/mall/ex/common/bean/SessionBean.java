/*
 * Holds twenty values (one long, two ints, eight booleans and nine strings) and lets Android pass
 * them between components as a Parcelable. Values arrive through the full constructor, through
 * setters after the empty constructor, or through the Parcel constructor that CREATOR calls.
 * writeToParcel and that Parcel constructor must walk the fields in the same order, because a
 * Parcel carries no field names. No accessor validates anything, so null strings and any int or
 * long value pass through unchanged.
 */
package mall.ex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable lets an instance be flattened into an Android Parcel, for example inside a Bundle or
 * Intent extra, and rebuilt on the receiving side through CREATOR.
 */
public class SessionBean implements Parcelable {
    private long sessionid;
    private boolean authDeep;
    private String email_num;
    private boolean auth;
    private boolean mobile;
    private String real;
    private boolean authDeepPost;
    private boolean safeword;
    private String nick;
    private String bank;
    private String mobile_num;
    private boolean has_otc_set;
    private boolean post;
    private String loginName;
    private int id;
    private boolean email;
    private String bankBranch;
    private String bankName;
    private int role;
    private String memberType;

    /**
     * Takes all twenty values by position; role comes after bankName here but directly after id in
     * the Parcel layout, so this order is not the marshalling order.
     */
    public SessionBean(long sessionid, boolean authDeep, String email_num, boolean auth, boolean mobile, String real, boolean authDeepPost, boolean safeword, String nick, String bank, String mobile_num, boolean has_otc_set, boolean post, String loginName, int id, boolean email, String bankBranch, String bankName, int role, String memberType) {
        this.sessionid = sessionid;
        this.authDeep = authDeep;
        this.email_num = email_num;
        this.auth = auth;
        this.mobile = mobile;
        this.real = real;
        this.authDeepPost = authDeepPost;
        this.safeword = safeword;
        this.nick = nick;
        this.bank = bank;
        this.mobile_num = mobile_num;
        this.has_otc_set = has_otc_set;
        this.post = post;
        this.loginName = loginName;
        this.id = id;
        this.email = email;
        this.bankBranch = bankBranch;
        this.bankName = bankName;
        this.role = role;
        this.memberType = memberType;
    }

    /**
     * Leaves each field at its Java default until setters fill it: false for the booleans, 0 for
     * sessionid, id and role, and null for the strings.
     */
    public SessionBean() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them; swapping two reads, or
     * adding a field on one side only, shifts every later value into the wrong field.
     */
    protected SessionBean(Parcel in) {
        sessionid = in.readLong();
        // Booleans travel as one byte each; any non-zero byte reads as true, which matches the 1
        // or 0 that writeToParcel emits.
        authDeep = in.readByte() != 0;
        // readString returns null when null was written, so null strings survive the round trip.
        email_num = in.readString();
        auth = in.readByte() != 0;
        mobile = in.readByte() != 0;
        real = in.readString();
        authDeepPost = in.readByte() != 0;
        safeword = in.readByte() != 0;
        nick = in.readString();
        bank = in.readString();
        mobile_num = in.readString();
        has_otc_set = in.readByte() != 0;
        post = in.readByte() != 0;
        loginName = in.readString();
        id = in.readInt();
        // role is read straight after id, mirroring writeToParcel rather than the field
        // declaration order, and both sides must keep it there.
        role = in.readInt();
        email = in.readByte() != 0;
        bankBranch = in.readString();
        bankName = in.readString();
        memberType = in.readString();
    }

    /**
     * Android's unmarshalling finds this field by name, so it has to stay public, static and
     * called CREATOR.
     */
    public static final Creator<SessionBean> CREATOR = new Creator<SessionBean>() {
        @Override
        public SessionBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the bytes in write order.
            return new SessionBean(in);
        }

        @Override
        public SessionBean[] newArray(int size) {
            // Only allocates the array; its slots start out null.
            return new SessionBean[size];
        }
    };

    public long getSessionid() {
        return sessionid;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    public boolean getAuthDeep() {
        return authDeep;
    }

    public void setAuthDeep(boolean authDeep) {
        this.authDeep = authDeep;
    }

    public String getEmail_num() {
        return email_num;
    }

    public void setEmail_num(String email_num) {
        this.email_num = email_num;
    }

    public boolean getAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public boolean getMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public boolean getAuthDeepPost() {
        return authDeepPost;
    }

    public void setAuthDeepPost(boolean authDeepPost) {
        this.authDeepPost = authDeepPost;
    }

    public boolean getSafeword() {
        return safeword;
    }

    public void setSafeword(boolean safeword) {
        this.safeword = safeword;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public boolean getHas_otc_set() {
        return has_otc_set;
    }

    public void setHas_otc_set(boolean has_otc_set) {
        this.has_otc_set = has_otc_set;
    }

    public boolean getPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionid);
        dest.writeByte((byte) (authDeep ? 1 : 0));
        dest.writeString(email_num);
        dest.writeByte((byte) (auth ? 1 : 0));
        dest.writeByte((byte) (mobile ? 1 : 0));
        dest.writeString(real);
        dest.writeByte((byte) (authDeepPost ? 1 : 0));
        dest.writeByte((byte) (safeword ? 1 : 0));
        dest.writeString(nick);
        dest.writeString(bank);
        dest.writeString(mobile_num);
        dest.writeByte((byte) (has_otc_set ? 1 : 0));
        dest.writeByte((byte) (post ? 1 : 0));
        dest.writeString(loginName);
        dest.writeInt(id);
        // id and role are adjacent ints, so reading them in the opposite order would swap their
        // values with no error raised.
        dest.writeInt(role);
        dest.writeByte((byte) (email ? 1 : 0));
        dest.writeString(bankBranch);
        dest.writeString(bankName);
        dest.writeString(memberType);
    }
}
