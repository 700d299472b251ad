package mall.ex.home.bean;

//分享链接（商品分享、推广邀请）
public class ShareProductBean {

    /**
     * link and imgUrl may be relative; the sharing screens add the host. inviteCode is the
     * sharer's own code (the promote screen shows it).
     */
    private String link;
    private String imgUrl;
    private String title;
    private String content;
    private String inviteCode;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
