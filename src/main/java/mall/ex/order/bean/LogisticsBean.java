/*
 * Read-only holder for one shipment plus a nested list of track entries, each carrying a local
 * display flag.
 */
package mall.ex.order.bean;

import java.util.List;

/**
 * 物流信息：快递公司、物流单号和轨迹（最新的在前）。
 */
public class LogisticsBean {
    private String company;
    private String number;
    private List<LogisticStackVosBean> logisticStackVos;

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Null unless the field was filled when the object was built, so check it before iterating.
     */
    public List<LogisticStackVosBean> getLogisticStackVos() {
        return logisticStackVos;
    }

    public static class LogisticStackVosBean {
        private String time;
        private String context;
        /** 仅在本地用于高亮最新一条。 */
        private boolean isGreen;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }

        public boolean isGreen() {
            return isGreen;
        }

        /**
         * The only setter here; the caller marks the entry to highlight, and the flag is false
         * until then.
         */
        public void setGreen(boolean green) {
            isGreen = green;
        }
    }
}
