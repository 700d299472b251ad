/*
 * Holds only the returned path list; callers match each path to its file by index.
 */
package mall.ex.personal.bean;

import java.util.List;

/**
 * /api/seller/uploadSellerImg 的应答：每个上传文件一个相对路径，顺序同上传顺序。
 */
public class UploadBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
