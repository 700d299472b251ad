/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the demo's global play
 * switches.
 */

package com.aliyun.player.alivcplayerexpand.constants;

public class PlayParameter {
    public static boolean IS_MARQUEE;
    public static boolean IS_PICTRUE;
    public static boolean IS_TRAILER;
    public static boolean IS_VIDEO;
    public static boolean IS_WATERMARK;
}
