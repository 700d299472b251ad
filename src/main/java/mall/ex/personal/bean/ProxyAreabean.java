/*
 * Shared page shape for several region lists: a total plus records. Each record holds a mobile, an
 * address and four amount strings (locked, freed, new contribution and total contribution).
 */
package mall.ex.personal.bean;

import java.util.List;

/**
 * 代理区域列表（/api/proxy/listAll、listMine、listMySpread），分页。
 */
public class ProxyAreabean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Every value is a string and no getter converts it, so display code shows them as sent.
     */
    public static class RecordsBean {
        private String mobile;
        private String address;
        private String lockedWarehouse;
        private String freed;
        private String newContribution;
        private String totalContribution;

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getLockedWarehouse() {
            return lockedWarehouse;
        }

        public String getFreed() {
            return freed;
        }

        public String getNewContribution() {
            return newContribution;
        }

        public String getTotalContribution() {
            return totalContribution;
        }
    }
}
