package mall.ex.common.network.bean;

/**
 * 响应外层：code、msg 和 data。
 */
public class ModelBean2<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
