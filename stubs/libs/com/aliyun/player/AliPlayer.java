/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): a player without a
 * decoder. It keeps its source, display and listeners and plays nothing, so no listener is ever
 * called.
 */

package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.source.VidAuth;

/**
 * In this stub prepare, stop and release are empty and each listener setter drops its listener,
 * unlike the Aliyun SDK player, which decodes the source and calls them.
 */
public class AliPlayer {
    private VidAuth source;
    private boolean autoPlay;
    private SurfaceHolder display;

    AliPlayer() {
    }

    public void setDataSource(VidAuth source) {
        this.source = source;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepare() {
    }

    public void setDisplay(SurfaceHolder display) {
        this.display = display;
    }

    public void redraw() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener listener) {
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener listener) {
    }
}
