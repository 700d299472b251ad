/*
 * Stand-in for the Aliyun player demo module's TimeFormater (never published): a duration in
 * milliseconds as "mm:ss", or "hh:mm:ss" from one hour up.
 */
package com.aliyun.player.alivcplayerexpand.util;

import java.util.Locale;

public class TimeFormater {

    public static String formatMs(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
