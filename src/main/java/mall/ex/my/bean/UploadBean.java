/*
 * Wraps the uploaded image path inside data; callers read it as getData().getUrl().
 */
package mall.ex.my.bean;

/**
 * 图片上传返回：{code, msg, data:{url}}，data.url 为图片的服务器路径
 */
public class UploadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
