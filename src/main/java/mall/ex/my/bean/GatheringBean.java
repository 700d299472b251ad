/*
 * Holds the user's payment methods; each entry keeps an id whose first character selects the kind,
 * plus the account, the holder's name and an isActivated flag.
 */
package mall.ex.my.bean;

import java.util.List;

/**
 * /api/payment/getPaymentList 的响应：用户的收款方式。id 的首位是种类：0 银行卡，1 支付宝，其余微信。
 */
public class GatheringBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String account;
        private String userName;
        private int isActivated;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsActivated() {
            return isActivated;
        }

        /**
         * isActivated is the one mutable field, so a list can flip an entry's state locally.
         */
        public void setIsActivated(int isActivated) {
            this.isActivated = isActivated;
        }
    }
}
