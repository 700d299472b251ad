/*
 * Holds referral statistics: the two friend counts are ints, while the commission total stays a
 * string, along with the download and registration links.
 */
package mall.ex.my.bean;

/**
 * /api/user/getRelationship 的响应：一级、二级好友数，返佣合计，下载和注册链接。
 */
public class ShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int oneLevelCount;
        private int twoLevelCount;
        private String shareCount;
        private String download;
        private String registerUrl;

        public int getOneLevelCount() {
            return oneLevelCount;
        }

        public int getTwoLevelCount() {
            return twoLevelCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public String getDownload() {
            return download;
        }

        public String getRegisterUrl() {
            return registerUrl;
        }
    }
}
