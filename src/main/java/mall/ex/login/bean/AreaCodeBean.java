/*
 * Pairs a region's display name with its dialing code, both kept as plain strings.
 */
package mall.ex.login.bean;

/**
 * 国家或地区的电话区号（assets/country.json）。
 */
public class AreaCodeBean {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
