/*
 * Dispatches keyboard messages posted to a Handler to objects held in fields L, M and N of the
 * owning UPSaftyKeyboard, for message.what 0, 1 and 2 only. Any other code returns false, so the
 * Handler's own handleMessage runs.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
    final UPSaftyKeyboard keyboard;

    UPSaftyKeyboard$1(UPSaftyKeyboard keyboard)
    {
        this.keyboard = keyboard;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        switch (message.what) {
            case 0:
                if (this.keyboard.L != null) {
                    this.keyboard.L.onShow();
                }
                return true;
            case 1:
                if (this.keyboard.M != null) {
                    this.keyboard.M.onHide();
                }
                // access$8800 runs after every hide message, even when M is null.
                UPSaftyKeyboard.access$8800(this.keyboard);
                return true;
            case 2:
                if (this.keyboard.N != null) {
                    // d changes only when N is non-null.
                    this.keyboard.d = message.arg1;
                    this.keyboard.N.onEditorChanged(this.keyboard.d);
                }
                return true;
            default:
                return false;
        }
    }
}
