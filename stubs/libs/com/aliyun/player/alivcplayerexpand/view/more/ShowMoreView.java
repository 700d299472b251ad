/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the "more" settings
 * panel: the four speeds (radio buttons with the app's ids rb_speed_normal, rb_speed_onequartern,
 * rb_speed_onehalf, rb_speed_twice), brightness and volume sliders, and barrage and cast
 * buttons, each reported to its listener. It has no download button.
 */

package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

public class ShowMoreView extends LinearLayout {
    private static final String[] SPEEDS = {"rb_speed_normal", "rb_speed_onequartern", "rb_speed_onehalf", "rb_speed_twice"};
    private static final String[] SPEED_NAMES = {"正常", "1.25X", "1.5X", "2X"};
    private final RadioGroup speeds;
    private final SeekBar light;
    private final SeekBar voice;
    private final Button barrage;
    private final Button screenCast;

    public interface OnDownloadButtonClickListener { void onDownloadClick(); }

    public interface OnSpeedCheckedChangedListener { void onSpeedChanged(RadioGroup group, int checkedId); }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnBarrageButtonClickListener { void onBarrageClick(); }

    public interface OnScreenCastButtonClickListener { void onScreenCastClick(); }

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setOrientation(VERTICAL);
        speeds = new RadioGroup(context);
        speeds.setOrientation(HORIZONTAL);
        for (int i = 0; i < SPEEDS.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(context.getResources().getIdentifier(SPEEDS[i], "id", context.getPackageName()));
            button.setText(SPEED_NAMES[i]);
            speeds.addView(button);
        }
        speeds.check(speeds.getChildAt(value.getSpeed().ordinal()).getId());
        light = new SeekBar(context);
        light.setMax(255);
        voice = new SeekBar(context);
        voice.setProgress(value.getVolume());
        barrage = new Button(context);
        barrage.setText("弹幕");
        screenCast = new Button(context);
        screenCast.setText("投屏");
        addView(speeds);
        addView(light);
        addView(voice);
        addView(barrage);
        addView(screenCast);
    }

    public void setBrightness(int brightness) {
        light.setProgress(brightness);
    }

    public void setVoiceVolume(float volume) {
        voice.setProgress((int) (volume * 100));
    }

    /**
     * Drops the listener in this stub, whereas the alivcplayerexpand panel calls it from its
     * download button.
     */
    public void setOnDownloadButtonClickListener(OnDownloadButtonClickListener listener) {
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        speeds.setOnCheckedChangeListener(listener::onSpeedChanged);
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        barrage.setOnClickListener(v -> listener.onBarrageClick());
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        screenCast.setOnClickListener(v -> listener.onScreenCastClick());
    }
}
