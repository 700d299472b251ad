/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the control bar over the
 * player: back, play/pause, full-screen and "more" buttons. The player view wires them; the
 * play button reports to the PlayStatusListener.
 */

package com.aliyun.player.alivcplayerexpand.view.control;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ControlView extends LinearLayout {
    public final TextView mTitlebarBackBtn;
    public final TextView mPlayStateBtn;
    public final TextView mScreenModeBtn;
    public final TextView mShowMoreBtn;
    private PlayStatusListener playStatusListener;

    public interface OnControlViewHideListener { void onControlViewHide(); }

    public interface OnDotViewClickListener { void onDotViewClick(int left, int top, com.aliyun.player.alivcplayerexpand.view.dot.DotView dotView); }

    public interface OnShowMoreClickListener { void showMore(); }

    public interface PlayStatusListener {
        void onPlay();

        void onPause();
    }

    public ControlView(Context context) {
        super(context);
        mTitlebarBackBtn = button("返回");
        mPlayStateBtn = button("播放");
        mScreenModeBtn = button("全屏");
        mShowMoreBtn = button("更多");
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        addView(button);
        return button;
    }

    public void setPlayStatusListener(PlayStatusListener listener) {
        playStatusListener = listener;
    }

    /** Shows the state and tells the listener. */
    public void setPlaying(boolean playing) {
        mPlayStateBtn.setText(playing ? "暂停" : "播放");
        if (playStatusListener != null) {
            if (playing) {
                playStatusListener.onPlay();
            } else {
                playStatusListener.onPause();
            }
        }
    }
}
