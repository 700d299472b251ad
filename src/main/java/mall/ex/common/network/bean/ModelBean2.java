package mall.ex.common.network.bean;

/**
 * 响应外层的 code（T 为 data 的类型）。
 */
public class ModelBean2<T> {
    private int code;

    public int getCode() {
        return code;
    }
}
