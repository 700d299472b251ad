/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the cast tag's click
 * listener.
 */

package com.aliyun.player.alivcplayerexpand.listener;

public interface OnScreenCostingSingleTagListener {
    void onScreenCostingSingleTag();
}
