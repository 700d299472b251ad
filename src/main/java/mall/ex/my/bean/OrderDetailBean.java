/*
 * Describes one off-market order with its amounts, status, creation time and three countdowns,
 * plus the seller's payment methods nested as PaymentDtoListBean entries. count and money stay
 * strings as sent, while price is a double and the times are longs.
 */
package mall.ex.my.bean;

import java.util.List;

/**
 * /api/order/getOtcLog 的响应：一个场外订单，和卖家的收款方式（id 以 0 开头为银行卡、1 为支付宝、2 为微信）。
 * 各 seconds 是倒计时剩余的秒数。
 */
public class OrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String shortName;
        private String count;
        /**
         * price alone is a double; count and money are kept as the server's strings.
         */
        private double price;
        private String money;
        /**
         * createTime is a long timestamp. seconds, waitUploadSeconds and waitConfirms each count
         * down in seconds, so a value of 90 means one minute thirty remains.
         */
        private long createTime;
        private int status;
        private long seconds;
        private long waitUploadSeconds;
        private long waitConfirms;
        private String sellerNote;
        private String url;
        private List<PaymentDtoListBean> paymentDtoList;

        public String getOrderId() {
            return orderId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getCount() {
            return count;
        }

        public double getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public long getSeconds() {
            return seconds;
        }

        public long getWaitUploadSeconds() {
            return waitUploadSeconds;
        }

        public long getWaitConfirms() {
            return waitConfirms;
        }

        public String getSellerNote() {
            return sellerNote;
        }

        public String getUrl() {
            return url;
        }

        public List<PaymentDtoListBean> getPaymentDtoList() {
            return paymentDtoList;
        }

        /**
         * One seller payment method. bankName and bankBranch apply to bank-card entries, and url
         * is kept as a string alongside the account and the holder's name.
         */
        public static class PaymentDtoListBean {
            private String id;
            private String account;
            private String bankName;
            private String bankBranch;
            private String userName;
            private String url;

            public String getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankBranch() {
                return bankBranch;
            }

            public String getUserName() {
                return userName;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
