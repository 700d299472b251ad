/*
 * Holds the inputs for adding a brand: a brand name and three image strings, plus an EditText and
 * two ImageViews kept alongside them. Nothing here copies view contents into the strings, so a
 * caller must fill the string fields through their setters before using them.
 */
package mall.ex.personal.bean;

import android.widget.EditText;
import android.widget.ImageView;

public class AddBrandParam {

    private String brandName;
    private String authImg;
    private String brandRegImg;
    /**
     * qualityReportImg has no matching view field, unlike the other two images.
     */
    private String qualityReportImg;
    /**
     * These view fields carry no data of their own; callers read the current text or image from
     * them when needed.
     */
    private EditText brandNameMy;
    private ImageView authImgMy;
    private ImageView brandRegImgMy;

    public EditText getBrandNameMy() {
        return brandNameMy;
    }

    public void setBrandNameMy(EditText brandNameMy) {
        this.brandNameMy = brandNameMy;
    }

    public ImageView getAuthImgMy() {
        return authImgMy;
    }

    public void setAuthImgMy(ImageView authImgMy) {
        this.authImgMy = authImgMy;
    }

    public ImageView getBrandRegImgMy() {
        return brandRegImgMy;
    }

    public void setBrandRegImgMy(ImageView brandRegImgMy) {
        this.brandRegImgMy = brandRegImgMy;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAuthImg() {
        return authImg;
    }

    public void setAuthImg(String authImg) {
        this.authImg = authImg;
    }

    public String getBrandRegImg() {
        return brandRegImg;
    }

    public void setBrandRegImg(String brandRegImg) {
        this.brandRegImg = brandRegImg;
    }

    public String getQualityReportImg() {
        return qualityReportImg;
    }

    public void setQualityReportImg(String qualityReportImg) {
        this.qualityReportImg = qualityReportImg;
    }
}
