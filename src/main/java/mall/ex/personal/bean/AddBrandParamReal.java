/*
 * Write-only parameter object for one brand in a brand submission: callers fill it through setters
 * and it is serialized as it stands, with no getters or validation.
 */
package mall.ex.personal.bean;

/**
 * 提交给 /api/seller/addBrand 的一个品牌（brands 数组的元素）；id 为空表示新增。
 */
public class AddBrandParamReal {

    private String id;
    private String brandName;
    /**
     * Each image field is set on its own, so any of them stays null if its setter is never called.
     */
    private String authImg;
    private String brandRegImg;
    private String qualityReportImg;

    public void setId(String id) {
        this.id = id;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setAuthImg(String authImg) {
        this.authImg = authImg;
    }

    public void setBrandRegImg(String brandRegImg) {
        this.brandRegImg = brandRegImg;
    }

    public void setQualityReportImg(String qualityReportImg) {
        this.qualityReportImg = qualityReportImg;
    }
}
