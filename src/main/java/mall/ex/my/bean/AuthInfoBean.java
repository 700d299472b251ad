package mall.ex.my.bean;

/**
 * /api/user/getReaName 的响应：seconds 大于 0 时实名认证在审核中。
 */
public class AuthInfoBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
