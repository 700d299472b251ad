/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): a cast device's click
 * listener.
 */

package com.aliyun.player.alivcplayerexpand.view.dlna.callback;

public interface OnDeviceItemClickListener {
    void onItemClick(int position);
}
