/*
 * Page of consultation records. Each record extends the proof record with a seller name, product
 * image and note, so it can be opened where a proof is expected.
 */
package mall.ex.home.bean;

import java.util.List;

//大宗询价记录（分页）
public class ConsultRecordBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一条询价，打开时作为凭证传给 ProofDetailActivity。status："0" 待处理，"1" 已完成。
     */
    public static class RecordsBean extends ProofBean.RecordsBean {
        /**
         * Subclassing relies on the package-private constructor of ProofBean.RecordsBean, so this
         * class must stay in the same package.
         */
        private String sellerName;
        private String productImg;
        private String note;

        public String getSellerName() {
            return sellerName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getNote() {
            return note;
        }
    }
}
