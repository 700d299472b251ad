/*
 * Holds per-coin balances as strings straight from the response, plus an rmb value that the client
 * fills in after computing it.
 */
package mall.ex.my.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * /api/asset/balances 的响应：每个币种的可用和冻结数量。rmb 是本地按行情折算的人民币值。
 */
public class WalletBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String url;
        private String usable;
        private String frozen;
        private BigDecimal rmb;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getUsable() {
            return usable;
        }

        public String getFrozen() {
            return frozen;
        }

        public BigDecimal getRmb() {
            return rmb;
        }

        /**
         * rmb starts unset and is filled only through setRmb, so reads before that see null.
         */
        public void setRmb(BigDecimal rmb) {
            this.rmb = rmb;
        }
    }
}
