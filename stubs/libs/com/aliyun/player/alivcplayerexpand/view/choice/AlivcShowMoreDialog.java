/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the dialog that holds the
 * player's setting panels.
 */

package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcShowMoreDialog extends Dialog {
    public AlivcShowMoreDialog(Context context) {
        super(context);
    }
}
