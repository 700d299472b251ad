/*
 * Stand-in for the Aliyun long-video demo module (never published): the player settings kept in
 * SharedPreferences "alivc_setting" (VIP off, hardware decoding on, mobile-network play and
 * download off, quality FD unless set).
 */

package com.aliyun.solution.longvideo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingSpUtils {
    private final SharedPreferences preferences;

    private SettingSpUtils(Context context) {
        preferences = context.getSharedPreferences("alivc_setting", Context.MODE_PRIVATE);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SettingSpUtils create() {
            return new SettingSpUtils(context);
        }
    }

    public boolean getVip() {
        return preferences.getBoolean("vip", false);
    }

    public boolean getHardDecoding() {
        return preferences.getBoolean("hardDecoding", true);
    }

    public boolean getOperatorPlay() {
        return preferences.getBoolean("operatorPlay", false);
    }

    public boolean getOperatorDownload() {
        return preferences.getBoolean("operatorDownload", false);
    }

    public String getVideoQuantity() {
        return preferences.getString("videoQuantity", "FD");
    }
}
