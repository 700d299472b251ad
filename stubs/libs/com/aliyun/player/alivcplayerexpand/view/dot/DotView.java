/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): a mark on the progress bar
 * at a time (seconds, as text).
 */

package com.aliyun.player.alivcplayerexpand.view.dot;

import android.content.Context;
import android.view.View;

public class DotView extends View {
    private String dotTime;

    public DotView(Context context) {
        super(context);
    }

    public String getDotTime() {
        return dotTime;
    }
}
