/*
 * Sets the colour of an activity's status bar and switches its icons between dark and light. Both
 * public methods clear the translucent-status flag and ask the window to draw system bar
 * backgrounds, because setStatusBarColor has no visible effect otherwise. They differ in taking a
 * colour resource id or a raw colour darkened by an alpha.
 */
package mall.ex.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 设置状态栏背景色与图标颜色
     *
     * @param darkIcons true 深色图标（浅色背景），false 白色图标
     * @param colorId   状态栏背景颜色资源 id，例如 R.color.colorWhiteMain
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons, int colorId) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        // The light-status-bar flag exists only from API 23; on older versions the colour is still
        // set but the icons keep the system default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // The current flags are read and only the light-status-bar bit is changed, so system
            // UI flags set elsewhere are kept.
            int flags = decorView.getSystemUiVisibility();
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color          颜色值（不是资源 id）
     * @param statusBarAlpha 叠加黑色的透明度 0~255，0 表示原色
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        // The alpha becomes a brightness factor: alpha 102 gives a = 1 - 102/255 = 0.6, so a red
        // of 200 becomes (int)(120 + 0.5) = 120. The + 0.5 rounds to the nearest value, and the
        // result is always fully opaque.
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
