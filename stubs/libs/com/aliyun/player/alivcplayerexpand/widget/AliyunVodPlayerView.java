/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the player view. A black
 * frame with the control bar; it keeps its source, cover, speed, volume, brightness and
 * settings, and plays nothing (there is no decoder): prepared, completion and info are never
 * reported. Play/pause only switches the control bar's state; back, full screen and "more"
 * report to their listeners.
 */

package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.listener.OnScreenCostingSingleTagListener;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.view.tipsview.TrailersView;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;

public class AliyunVodPlayerView extends FrameLayout {
    public ControlView mControlView;
    private VidAuth authInfo;
    private String coverUri;
    private boolean autoPlay;
    private boolean playing;
    private SpeedValue speed = SpeedValue.One;
    private float volume = 1f;
    private int brightness;
    private int screenCostingVolume;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnFinishListener onFinishListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnClickFullOrSmallButton onClickFullOrSmallButton;
    private ControlView.OnShowMoreClickListener onShowMoreClickListener;

    public interface OnClickFullOrSmallButton { void onClickFullOrButton(boolean full); }

    public interface OnFinishListener { void onFinishClick(); }

    public interface OnOrientationChangeListener { void orientationChange(boolean from, AliyunScreenMode currentMode); }

    public interface OnScreenBrightnessListener { void onScreenBrightness(int brightness); }

    public interface OnScreenCostingVideoCompletionListener { void onScreenCostingVideoCompletion(); }

    public interface OnSoftKeyHideListener {
        void softKeyHide();

        void onClickPaint();
    }

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mControlView.mTitlebarBackBtn.setOnClickListener(v -> {
            if (onFinishListener != null) {
                onFinishListener.onFinishClick();
            }
        });
        mControlView.mPlayStateBtn.setOnClickListener(v -> switchPlayerState());
        mControlView.mScreenModeBtn.setOnClickListener(v -> {
            boolean full = screenMode == AliyunScreenMode.Small;
            screenMode = full ? AliyunScreenMode.Full : AliyunScreenMode.Small;
            if (onClickFullOrSmallButton != null) {
                onClickFullOrSmallButton.onClickFullOrButton(full);
            }
            if (orientationChangeListener != null) {
                orientationChangeListener.orientationChange(!full, screenMode);
            }
        });
        mControlView.mShowMoreBtn.setOnClickListener(v -> {
            if (onShowMoreClickListener != null) {
                onShowMoreClickListener.showMore();
            }
        });
    }

    public void setAuthInfo(VidAuth authInfo) {
        this.authInfo = authInfo;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Only flips the flag and the control bar's label in this stub; the alivcplayerexpand view
     * also starts or pauses its player.
     */
    public void switchPlayerState() {
        playing = !playing;
        mControlView.setPlaying(playing);
    }

    public void pause() {
        if (playing) {
            switchPlayerState();
        }
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        playing = false;
    }

    /**
     * Empty in this stub, so the position is ignored; the alivcplayerexpand view seeks its player
     * to it.
     */
    public void seekTo(int position) {
    }

    /**
     * Builds a new MediaInfo on each call instead of reading it from a loaded video as the
     * alivcplayerexpand view does.
     */
    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    public void changeSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public float getCurrentVolume() {
        return volume;
    }

    public void setCurrentVolume(float volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return brightness;
    }

    public void setScreenBrightness(int brightness) {
        this.brightness = brightness;
    }

    /** Casting needs a cast device, and none can be found here. */
    public boolean getIsCreenCosting() {
        return false;
    }

    public int getScreenCostingVolume() {
        return screenCostingVolume;
    }

    public void setScreenCostingVolume(int volume) {
        screenCostingVolume = volume;
    }

    public void screenCostPlay() {
    }

    public void screenCostStop() {
    }

    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void setOperatorPlay(boolean operatorPlay) {
    }

    public void setMultiWindow(boolean multiWindow) {
    }

    public void clearFrameWhenStop(boolean clear) {
    }

    /**
     * The barrage setters in this stub ignore their values and draw nothing, while the
     * alivcplayerexpand view shows and styles the barrage.
     */
    public void setmDanmaku(String message) {
    }

    public void setDanmakuAlpha(int alpha) {
    }

    public void setDanmakuRegion(int region) {
    }

    public void setDanmakuSpeed(int speed) {
    }

    public void setDanmakuDefault() {
    }

    /**
     * Drops the listener, as the completion and info setters below do, so these callbacks never
     * fire, unlike the alivcplayerexpand view, which forwards them from its player.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
    }

    public void setOnDotViewClickListener(ControlView.OnDotViewClickListener listener) {
    }

    public void setOnControlViewHideListener(ControlView.OnControlViewHideListener listener) {
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
    }

    public void setOnScreenCostingSingleTagListener(OnScreenCostingSingleTagListener listener) {
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void setSoftKeyHideListener(OnSoftKeyHideListener listener) {
    }

    public void setOnScreenCostingVideoCompletionListener(OnScreenCostingVideoCompletionListener listener) {
    }

    public void setOnTrailerViewClickListener(TrailersView.OnTrailerViewClickListener listener) {
    }

    public void setOnClickFullOrSmallButton(OnClickFullOrSmallButton listener) {
        onClickFullOrSmallButton = listener;
    }
}
