/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): its log, written to
 * Android's log.
 */

package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
