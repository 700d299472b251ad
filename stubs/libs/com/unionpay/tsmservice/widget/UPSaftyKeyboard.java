/*
 * Stand-in for UnionPay TSM's safety keyboard (a vendor SDK that no registry serves), kept only
 * for the checked-in handler UPSaftyKeyboard$1 that dispatches the keyboard's messages: its show,
 * hide and editor-change listeners (L, M, N), the editor's length d, and access$8800, which that
 * handler calls once the keyboard is hidden. It declares no anonymous class, so the checked-in
 * UPSaftyKeyboard$1 keeps its name.
 */
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {
    OnShowListener L;
    OnHideListener M;
    OnEditorChangeListener N;
    int d;

    /** After hiding, the typed length starts again from nothing. */
    private void clearInput() {
        d = 0;
    }

    static void access$8800(UPSaftyKeyboard keyboard) {
        keyboard.clearInput();
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(int length);
    }
}
