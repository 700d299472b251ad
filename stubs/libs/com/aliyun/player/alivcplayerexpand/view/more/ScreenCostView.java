/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the cast panel. No cast
 * devices can be found here, so it says so and lists none.
 */

package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.view.dlna.callback.OnDeviceItemClickListener;

public class ScreenCostView extends TextView {
    private OnDeviceItemClickListener listener;

    public ScreenCostView(Context context) {
        super(context);
        setText("未找到可投屏的设备");
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
