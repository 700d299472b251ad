/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the trailer tip over the
 * player (its click listener; no trailer is ever shown here).
 */

package com.aliyun.player.alivcplayerexpand.view.tipsview;

import android.content.Context;
import android.widget.LinearLayout;

public class TrailersView extends LinearLayout {
    public interface OnTrailerViewClickListener {
        void onTrailerPlayAgainClick();

        void onOpenVipClick();
    }

    public TrailersView(Context context) {
        super(context);
    }
}
