/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): a media track (a type
 * only here).
 */

package com.aliyun.player.nativeclass;

public class TrackInfo {
}
