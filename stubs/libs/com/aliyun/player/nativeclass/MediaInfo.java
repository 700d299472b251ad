/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): what is known of the
 * loaded media; nothing is ever loaded, so the duration is 0.
 */

package com.aliyun.player.nativeclass;

public class MediaInfo {
    public int getDuration() {
        return 0;
    }
}
