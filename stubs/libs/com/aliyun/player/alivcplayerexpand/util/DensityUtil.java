/*
 * Stand-in for the Aliyun player demo module's DensityUtil (never published): dp to pixels.
 */
package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
