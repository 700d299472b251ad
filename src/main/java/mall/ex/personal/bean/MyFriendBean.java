/*
 * One page of invited users, with the overall total. Each record gives the user's mobile and
 * level, whether that level counts as valid, how many users they brought in turn, and new and
 * total contribution as strings.
 */
package mall.ex.personal.bean;

import java.util.List;

/**
 * 我的好友（/api/spread-log/mine）：我邀请的用户，分页。
 */
public class MyFriendBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String mobile;
        private String level;
        private boolean isValidLevel;
        /**
         * childNum is an int count, while the contributions stay strings for display.
         */
        private int childNum;
        private String newContribution;
        private String totalContribution;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLevel() {
            return level;
        }

        /**
         * The getter keeps the field's own name, so callers read it as isValidLevel().
         */
        public boolean isValidLevel() {
            return isValidLevel;
        }

        public int getChildNum() {
            return childNum;
        }

        public String getNewContribution() {
            return newContribution;
        }

        public String getTotalContribution() {
            return totalContribution;
        }
    }
}
