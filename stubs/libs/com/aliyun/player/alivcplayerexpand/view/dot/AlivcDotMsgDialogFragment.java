/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the bubble over a progress
 * mark: shows the mark's time and reports a tap.
 */

package com.aliyun.player.alivcplayerexpand.view.dot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Shows the dot's time as plain text (empty without a dot) and passes a tap to any listener; x and
 * y are never read.
 */
public class AlivcDotMsgDialogFragment extends DialogFragment {
    private int x;
    private int y;
    private DotView dotView;
    private OnDotViewMsgClickListener listener;

    public interface OnDotViewMsgClickListener {
        void onDotViewMsgClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setText(dotView == null ? "" : dotView.getDotTime());
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDotViewMsgClick();
            }
        });
        return text;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDotView(DotView dotView) {
        this.dotView = dotView;
    }

    public DotView getDotView() {
        return dotView;
    }

    public void setOnDotViewMsgClickListener(OnDotViewMsgClickListener listener) {
        this.listener = listener;
    }
}
