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
     * 一条询价。status："0" 待处理，"1" 已完成。
     */
    public static class RecordsBean {
        private String sellerName;
        private String productName;
        private String productImg;
        private String name;
        private String phone;
        private String note;
        private String status;

        public String getSellerName() {
            return sellerName;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getNote() {
            return note;
        }

        public String getStatus() {
            return status;
        }
    }
}
