/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the barrage settings
 * panel: alpha, speed and region sliders and a reset button, each reported to its listener.
 */

package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Three bare seek bars stacked vertically, with listeners set straight on them; each
 * setOnDefaultListener call adds another reset button, which calls its listener without a null
 * check.
 */
public class DanmakuSettingView extends LinearLayout {
    private final SeekBar alpha;
    private final SeekBar speed;
    private final SeekBar region;

    public interface OnDefaultClickListener {
        void onDefaultClick();
    }

    public DanmakuSettingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        alpha = new SeekBar(context);
        speed = new SeekBar(context);
        region = new SeekBar(context);
        addView(alpha);
        addView(speed);
        addView(region);
    }

    public void setAlphaProgress(int progress) {
        alpha.setProgress(progress);
    }

    public void setSpeedProgress(int progress) {
        speed.setProgress(progress);
    }

    public void setRegionProgress(int progress) {
        region.setProgress(progress);
    }

    public void setOnAlphaSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        alpha.setOnSeekBarChangeListener(listener);
    }

    public void setOnSpeedSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        speed.setOnSeekBarChangeListener(listener);
    }

    public void setOnRegionSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        region.setOnSeekBarChangeListener(listener);
    }

    public void setOnDefaultListener(OnDefaultClickListener listener) {
        Button reset = new Button(getContext());
        reset.setText("恢复默认");
        reset.setOnClickListener(v -> listener.onDefaultClick());
        addView(reset);
    }
}
