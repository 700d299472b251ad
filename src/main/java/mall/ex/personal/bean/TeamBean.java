/*
 * Holds team figures as plain getters and setters with no validation. Every field is a String,
 * including counts and amounts. Any arithmetic or sorting therefore needs a parse first, and a
 * non-numeric or empty value makes Integer.parseInt or new BigDecimal throw NumberFormatException.
 */
package mall.ex.personal.bean;

public class TeamBean {

    /**
     * level and ftLevelName are separate strings; nothing here keeps them consistent with each
     * other.
     */
    private String level;
    private String newContribution;
    private String totalContribution;
    /**
     * Counts such as totalDirectNum, num and directNum are compared as text unless parsed, so "10"
     * sorts before "9".
     */
    private String totalDirectNum;
    /**
     * time is stored as raw text; no format is checked here.
     */
    private String time;
    /**
     * yesterdayNewContribution and newContribution are independent values; neither is derived from
     * the other or from totalContribution.
     */
    private String yesterdayNewContribution;
    private String killLevelOne;
    private String ftLevelName;
    /**
     * slaveLockAmount and slaveContribution are plain strings like the rest; a null here stays
     * null and is not defaulted to zero.
     */
    private String slaveLockAmount;
    private String slaveContribution;
    private String num;
    private String directNum;

    public String getSlaveContribution() {
        return slaveContribution;
    }

    public void setSlaveContribution(String slaveContribution) {
        this.slaveContribution = slaveContribution;
    }

    public String getSlaveLockAmount() {
        return slaveLockAmount;
    }

    public void setSlaveLockAmount(String slaveLockAmount) {
        this.slaveLockAmount = slaveLockAmount;
    }

    public String getFtLevelName() {
        return ftLevelName;
    }

    public void setFtLevelName(String ftLevelName) {
        this.ftLevelName = ftLevelName;
    }

    public String getKillLevelOne() {
        return killLevelOne;
    }

    public void setKillLevelOne(String killLevelOne) {
        this.killLevelOne = killLevelOne;
    }

    public String getYesterdayNewContribution() {
        return yesterdayNewContribution;
    }

    public void setYesterdayNewContribution(String yesterdayNewContribution) {
        this.yesterdayNewContribution = yesterdayNewContribution;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalDirectNum() {
        return totalDirectNum;
    }

    public void setTotalDirectNum(String totalDirectNum) {
        this.totalDirectNum = totalDirectNum;
    }

    public String getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(String totalContribution) {
        this.totalContribution = totalContribution;
    }

    public String getNewContribution() {
        return newContribution;
    }

    public void setNewContribution(String newContribution) {
        this.newContribution = newContribution;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDirectNum() {
        return directNum;
    }

    public void setDirectNum(String directNum) {
        this.directNum = directNum;
    }
}
