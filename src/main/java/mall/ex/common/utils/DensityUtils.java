/*
 * Converts density-independent pixels to pixels using the display density of the given context.
 */
package mall.ex.common.utils;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 10.2 dp at density 3 is 30.6 + 0.5 = 31.1, giving 31.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 同 dp2px
     */
    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
