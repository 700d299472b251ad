/*
 * Stand-in for Android-PickerView (not served): called when a picker closes; the argument is the
 * picker view.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
