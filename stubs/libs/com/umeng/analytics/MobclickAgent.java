/*
 * Stand-in for Umeng analytics' MobclickAgent: the analytics service can't be reached here, so page
 * visits are recorded nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
