/*
 * Holds one page of referral records and the total count. Both kinds of record, registrations and
 * commissions, share one DataBean shape.
 */
package mall.ex.my.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * /api/user/getRelationShare 的响应：type 0 是邀请注册的记录，其余是返佣记录。
 */
public class ShareRecordBean {
    private int totalCount;
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int childId;
        /**
         * registerTime and shareTime are long timestamps; which one is relevant depends on the
         * record's kind, and shareCount is a BigDecimal so the commission amount keeps its exact
         * decimals.
         */
        private long registerTime;
        private long shareTime;
        private BigDecimal shareCount;
        private String shortName;
        private String primaryStatus;

        public int getId() {
            return id;
        }

        public int getChildId() {
            return childId;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public long getShareTime() {
            return shareTime;
        }

        public BigDecimal getShareCount() {
            return shareCount;
        }

        public String getShortName() {
            return shortName;
        }

        public String getPrimaryStatus() {
            return primaryStatus;
        }
    }
}
