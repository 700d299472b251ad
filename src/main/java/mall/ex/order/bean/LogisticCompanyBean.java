/*
 * Read-only holder: both fields are filled from outside the class and exposed through getters
 * only.
 */
package mall.ex.order.bean;

/**
 * 物流公司：编号和名称。
 */
public class LogisticCompanyBean {
    private String id;
    private String caption;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }
}
