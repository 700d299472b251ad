/*
 * Holds two lists of banner records, dynamic and fixed, each of the nested type
 * BannerBean.RecordsBean, with plain getters and setters that pass the list references through
 * unchanged.
 */
package mall.ex.home.bean;

import java.util.List;

//活动图片两个的内容
public class ActivityBannerBean {
    private List<BannerBean.RecordsBean> dynamic;
    private List<BannerBean.RecordsBean> fixed;

    public List<BannerBean.RecordsBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<BannerBean.RecordsBean> dynamic) {
        this.dynamic = dynamic;
    }

    public List<BannerBean.RecordsBean> getFixed() {
        return fixed;
    }

    public void setFixed(List<BannerBean.RecordsBean> fixed) {
        this.fixed = fixed;
    }
}
