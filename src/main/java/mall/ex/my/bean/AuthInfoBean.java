/*
 * Wraps a boxed Long seconds inside data; callers must check both data and seconds for null before
 * comparing with zero.
 */
package mall.ex.my.bean;

/**
 * /api/user/getReaName 的响应：seconds 大于 0 时实名认证在审核中。
 */
public class AuthInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Long seconds;

        public Long getSeconds() {
            return seconds;
        }
    }
}
