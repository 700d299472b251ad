/*
 * Dispatches keyboard messages posted to a Handler to objects held in fields of the owning
 * UPSaftyKeyboard, keyed by message.what from 0 to 4. Each known code returns true so the Handler
 * stops there, while any other code returns false and lets the Handler's own handleMessage run.
 */
package com.unionpay.tsmservice.mi.widget;

import android.os.Bundle;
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
                if (this.keyboard.N != null) {
                    this.keyboard.N.onShow();
                }
                return true;
            case 1:
                if (this.keyboard.O != null) {
                    this.keyboard.O.onHide();
                }
                // access$8800 runs on every hide message, whether or not O is set.
                UPSaftyKeyboard.access$8800(this.keyboard);
                return true;
            case 2:
                if (this.keyboard.P != null) {
                    // d is updated from arg1 only when P is non-null; otherwise the stored value
                    // stays unchanged.
                    this.keyboard.d = message.arg1;
                    this.keyboard.P.onEditorChanged(this.keyboard.d);
                }
                return true;
            case 3:
                if (this.keyboard.Q != null) {
                    Bundle data = message.getData();
                    // Bundle.getFloat returns 0.0f for a missing key, so a message without
                    // coordinates reports a touch at (0, 0).
                    float x = data.getFloat("coordinateX");
                    float y = data.getFloat("coordinateY");
                    this.keyboard.Q.onTouch(x, y);
                }
                return true;
            case 4:
                if (this.keyboard.R != null) {
                    this.keyboard.R.onConfirmClick();
                }
                return true;
            default:
                return false;
        }
    }
}
