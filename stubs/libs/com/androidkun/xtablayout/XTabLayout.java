/*
 * Stand-in for XTabLayout (not served): Material's TabLayout, which already has what the app
 * calls on it (setTabMode with MODE_SCROLLABLE / MODE_FIXED, setupWithViewPager). XTabLayout's
 * own xml attributes (xTab...) are not read.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
