/*
 * Holds a flat record of one long id and twenty-one strings, filled either all at once through the
 * positional constructor or field by field through setters after the empty constructor. No method
 * reads, converts or checks any value; getters return exactly what was stored, so callers parse
 * numbers and handle null themselves. Paired cn_ and en_ fields are stored side by side, and the
 * class never chooses between them.
 */
package mall.ex.common.bean;

/**
 * Unlike SessionBean it does not implement Parcelable, so it cannot be written into a Parcel as it
 * stands.
 */
public class WebInfoDataBean {
    /**
     * id is the only numeric field; every other value, including the ids and prices below, is a
     * String.
     */
    private long id;
    private String qq;
    private String cn_desc;
    private String frontCcCoinName;
    private String article_faq;
    private String article_user;
    private String article_service;
    private String cn_copyRight;
    /**
     * Kept as text, so a caller that needs a number must parse it and cope with a malformed or
     * null value.
     */
    private String logo_opacity;
    /**
     * frontCcPrice1 and frontCcPrice0 are strings as well, so no rounding or precision loss
     * happens inside this class; any arithmetic belongs to the caller after parsing.
     */
    private String frontCcPrice1;
    private String cn_keywords;
    private String frontCcPrice0;
    private String en_copyRight;
    /**
     * A String, unlike the long id above, so comparisons need equals rather than ==.
     */
    private String frontCcCoinId;
    private String en_desc;
    private String param;
    private String cn_title;
    private String en_title;
    private String frontInvite;
    private String logo;
    private String en_keywords;
    private String email;

    /**
     * Parameters follow the field declaration order exactly; since twenty-one of them are String,
     * swapping two arguments still compiles and silently stores the values in the wrong fields.
     */
    public WebInfoDataBean(long id, String qq, String cn_desc, String frontCcCoinName, String article_faq, String article_user, String article_service, String cn_copyRight, String logo_opacity, String frontCcPrice1, String cn_keywords, String frontCcPrice0, String en_copyRight, String frontCcCoinId, String en_desc, String param, String cn_title, String en_title, String frontInvite, String logo, String en_keywords, String email) {
        this.id = id;
        this.qq = qq;
        this.cn_desc = cn_desc;
        this.frontCcCoinName = frontCcCoinName;
        this.article_faq = article_faq;
        this.article_user = article_user;
        this.article_service = article_service;
        this.cn_copyRight = cn_copyRight;
        this.logo_opacity = logo_opacity;
        this.frontCcPrice1 = frontCcPrice1;
        this.cn_keywords = cn_keywords;
        this.frontCcPrice0 = frontCcPrice0;
        this.en_copyRight = en_copyRight;
        this.frontCcCoinId = frontCcCoinId;
        this.en_desc = en_desc;
        this.param = param;
        this.cn_title = cn_title;
        this.en_title = en_title;
        this.frontInvite = frontInvite;
        this.logo = logo;
        this.en_keywords = en_keywords;
        this.email = email;
    }

    /**
     * Strings start null and id starts at 0 until setters run, so getters on a fresh instance
     * return null or 0.
     */
    public WebInfoDataBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQq() {
        return qq;
    }

    /**
     * Like each setter here, stores the argument as given, null included, with no trimming or
     * validation.
     */
    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCn_desc() {
        return cn_desc;
    }

    public void setCn_desc(String cn_desc) {
        this.cn_desc = cn_desc;
    }

    public String getFrontCcCoinName() {
        return frontCcCoinName;
    }

    public void setFrontCcCoinName(String frontCcCoinName) {
        this.frontCcCoinName = frontCcCoinName;
    }

    public String getArticle_faq() {
        return article_faq;
    }

    public void setArticle_faq(String article_faq) {
        this.article_faq = article_faq;
    }

    public String getArticle_user() {
        return article_user;
    }

    public void setArticle_user(String article_user) {
        this.article_user = article_user;
    }

    public String getArticle_service() {
        return article_service;
    }

    public void setArticle_service(String article_service) {
        this.article_service = article_service;
    }

    public String getCn_copyRight() {
        return cn_copyRight;
    }

    public void setCn_copyRight(String cn_copyRight) {
        this.cn_copyRight = cn_copyRight;
    }

    public String getLogo_opacity() {
        return logo_opacity;
    }

    public void setLogo_opacity(String logo_opacity) {
        this.logo_opacity = logo_opacity;
    }

    public String getFrontCcPrice1() {
        return frontCcPrice1;
    }

    public void setFrontCcPrice1(String frontCcPrice1) {
        this.frontCcPrice1 = frontCcPrice1;
    }

    public String getCn_keywords() {
        return cn_keywords;
    }

    public void setCn_keywords(String cn_keywords) {
        this.cn_keywords = cn_keywords;
    }

    public String getFrontCcPrice0() {
        return frontCcPrice0;
    }

    public void setFrontCcPrice0(String frontCcPrice0) {
        this.frontCcPrice0 = frontCcPrice0;
    }

    public String getEn_copyRight() {
        return en_copyRight;
    }

    public void setEn_copyRight(String en_copyRight) {
        this.en_copyRight = en_copyRight;
    }

    public String getFrontCcCoinId() {
        return frontCcCoinId;
    }

    public void setFrontCcCoinId(String frontCcCoinId) {
        this.frontCcCoinId = frontCcCoinId;
    }

    public String getEn_desc() {
        return en_desc;
    }

    public void setEn_desc(String en_desc) {
        this.en_desc = en_desc;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getCn_title() {
        return cn_title;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getFrontInvite() {
        return frontInvite;
    }

    public void setFrontInvite(String frontInvite) {
        this.frontInvite = frontInvite;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEn_keywords() {
        return en_keywords;
    }

    public void setEn_keywords(String en_keywords) {
        this.en_keywords = en_keywords;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
