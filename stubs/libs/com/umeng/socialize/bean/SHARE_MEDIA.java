/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * the share platforms; a platform shows as its Chinese name.
 */

package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), ALIPAY("支付宝"), MORE("更多"), SMS("短信"), EMAIL("邮件"),
    FLICKR("Flickr"), FOURSQUARE("Foursquare"), TUMBLR("Tumblr"), POCKET("Pocket"), PINTEREST("Pinterest"),
    INSTAGRAM("Instagram"), GOOGLEPLUS("Google+"), YNOTE("有道云笔记"), EVERNOTE("印象笔记");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    @Override
    public String toString() {
        return showWord;
    }
}
