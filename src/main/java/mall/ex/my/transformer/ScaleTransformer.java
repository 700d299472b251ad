/*
 * Scales each gallery item by its distance from the center position.
 */
package mall.ex.my.transformer;

import android.view.View;

import mall.ex.common.widget.GalleryLayoutManager;

/**
 * 中间的币种原大，越往两边越小（最小 0.7 倍）。
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // Pivot at the center so items shrink in place instead of toward a corner.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        // fraction 0 gives scale 1, fraction 1 or -1 gives 0.7, and 0.5 gives 0.85.
        float scale = 1 - 0.3f * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
