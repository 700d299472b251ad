/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): a VOD source by video id
 * and play credential.
 */

package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
