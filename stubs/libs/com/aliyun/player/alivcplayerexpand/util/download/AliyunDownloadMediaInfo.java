/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): a downloadable rendition
 * of a video (its quality name).
 */

package com.aliyun.player.alivcplayerexpand.util.download;

public class AliyunDownloadMediaInfo {
    private String quality;

    public String getQuality() {
        return quality;
    }
}
