/*
 * Extends the picture-selector LocalMedia entry with one extra string, netUrl, which callers set
 * and read alongside the inherited media data.
 */
package mall.ex.personal.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class LocalMediaMy extends LocalMedia {

    private String netUrl;

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
