/*
 * Wraps only the detail list, with no paging fields. Each DetailBean is one region with its area
 * name, agentFee as a double and num as an int count.
 */
package mall.ex.personal.bean;

import java.util.List;

/**
 * /api/agent/detail：用户代理的地区，各自的区域人数和质押的 HLT。
 */
public class ProxyBean {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String area;
        private double agentFee;
        private int num;

        public String getArea() {
            return area;
        }

        public double getAgentFee() {
            return agentFee;
        }

        public int getNum() {
            return num;
        }
    }
}
