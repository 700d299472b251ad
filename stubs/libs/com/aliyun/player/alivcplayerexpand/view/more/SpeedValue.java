/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the playback speeds.
 */

package com.aliyun.player.alivcplayerexpand.view.more;

public enum SpeedValue {
    One, OneQuartern, OneHalf, Twice
}
