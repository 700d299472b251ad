/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the speed and volume the
 * settings panel opens with.
 */

package com.aliyun.player.alivcplayerexpand.view.more;

public class AliyunShowMoreValue {
    private SpeedValue speed = SpeedValue.One;
    private int volume;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
