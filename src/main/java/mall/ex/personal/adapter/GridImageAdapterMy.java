/*
 * Grid adapter that shows images already stored on the server alongside newly picked local ones.
 * It reuses GridImageAdapter for everything except how a single image is loaded.
 */
package mall.ex.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import mall.ex.common.utils.GlideUtils;
import mall.ex.personal.bean.LocalMediaMy;

/**
 * 已提交过的图片网格：列表里的 LocalMediaMy 是服务器上的图片（netUrl 为相对路径，显示时加图片域名），
 * 其余是本次新选的本地图片。
 */
public class GridImageAdapterMy extends GridImageAdapter {

    public GridImageAdapterMy(Context context, boolean deletable) {
        super(context, deletable);
    }

    public GridImageAdapterMy(Context context, onAddPicClickListener mOnAddPicClickListener, boolean deletable) {
        super(context, mOnAddPicClickListener, deletable);
    }

    @Override
    protected void loadImage(LocalMedia media, ImageView imageView) {
        // Only a LocalMediaMy with a non-empty netUrl counts as a server image, and its relative
        // path is appended to a fixed image host. An empty netUrl, or a plain LocalMedia, falls
        // through to the parent's loading.
        if (media instanceof LocalMediaMy && !TextUtils.isEmpty(((LocalMediaMy) media).getNetUrl())) {
            GlideUtils.getInstance().displayRectangleImage(context, "https://cdn.mall.example" + ((LocalMediaMy) media).getNetUrl(), imageView);
        } else {
            super.loadImage(media, imageView);
        }
    }
}
