/*
 * greenDAO entity for a currency short name: an id, a name and an English name, with a no-argument
 * constructor and an all-field constructor for the generated DAO.
 */
package mall.ex.common.bean;

/**
 * 币种简称（greenDAO 表 SHORT_NAME_BEAN）。
 */
public class ShortNameBean {
    /**
     * Primitive long, so it is never null and defaults to 0.
     */
    private long id;
    private String name;
    private String enName;

    public ShortNameBean() {
    }

    /**
     * The argument order matches the field order: id, name, enName.
     */
    public ShortNameBean(long id, String name, String enName) {
        this.id = id;
        this.name = name;
        this.enName = enName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
