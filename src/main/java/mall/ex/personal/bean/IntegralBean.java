/*
 * Read-only holder of two numeric strings; callers parse them before doing any arithmetic.
 */
package mall.ex.personal.bean;

/**
 * 发团积分：total 总数，old 可用数，都是数字字符串。
 */
public class IntegralBean {

    private String total;
    private String old;

    public String getTotal() {
        return total;
    }

    public String getOld() {
        return old;
    }
}
