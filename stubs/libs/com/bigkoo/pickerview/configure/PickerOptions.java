/*
 * Stand-in for Android-PickerView (not served): the options a builder collects and hands to the
 * picker view it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle;
    /** 0 means "not set": the dialog's own colours and size stay. */
    public int textColorConfirm;
    public int textColorCancel;
    public int dividerColor;
    public int textColorCenter;
    /** Wheel text size in sp. */
    public int textSizeContent;
}
