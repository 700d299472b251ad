/*
 * Reports the display width and captures window or view contents into bitmaps. Both capture paths
 * use drawView, which draws a laid-out view onto a new ARGB bitmap and returns null when the view
 * has no size or memory runs out. The window capture then crops away the rows above the visible
 * display frame.
 */
package mall.ex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕尺寸与截屏
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 截取当前窗口，不含状态栏；失败返回 null
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Bitmap full = drawView(decorView);
        if (full == null) {
            return null;
        }
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // The frame top is clamped into the bitmap so the crop keeps at least one row: on a 2000
        // px capture with top 80, rows 80 to 1999 remain, and a top past the end becomes 1999.
        int top = Math.max(0, Math.min(frame.top, full.getHeight() - 1));
        Bitmap bitmap = Bitmap.createBitmap(full, 0, top, full.getWidth(), full.getHeight() - top);
        // createBitmap can return the source itself when the crop covers all of it, so the full
        // capture is recycled only when a new bitmap was made.
        if (bitmap != full) {
            full.recycle();
        }
        return bitmap;
    }

    /**
     * 截取指定 View 的内容；View 未测量或失败时返回 null
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity, View view) {
        if (view == null) {
            return snapShotWithoutStatusBar(activity);
        }
        return drawView(view);
    }

    private static Bitmap drawView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
