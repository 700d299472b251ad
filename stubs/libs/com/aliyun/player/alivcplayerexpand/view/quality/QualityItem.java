/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): a quality's display name
 * (FD 流畅, LD 标清, SD 高清, HD 超清, others as given).
 */

package com.aliyun.player.alivcplayerexpand.view.quality;

import android.content.Context;

public class QualityItem {
    private static final String[][] NAMES = {{"FD", "流畅"}, {"LD", "标清"}, {"SD", "高清"}, {"HD", "超清"}};
    private final String name;

    private QualityItem(String name) {
        this.name = name;
    }

    public static QualityItem getItem(Context context, String quality, boolean mts) {
        for (String[] pair : NAMES) {
            if (pair[0].equals(quality)) {
                return new QualityItem(pair[1]);
            }
        }
        return new QualityItem(quality);
    }

    public String getName() {
        return name;
    }
}
