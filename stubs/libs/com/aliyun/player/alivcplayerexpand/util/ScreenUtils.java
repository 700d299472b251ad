/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the screen's width in
 * pixels.
 */

package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
