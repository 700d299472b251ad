/*
 * Stand-in for the Qiyu customer-service SDK's chat screen (not served; a remote service these
 * machines can't reach): a plain screen showing the given title above a line saying that the chat
 * service can't be reached here. No agent replies. Needs its <activity> entry in the app's manifest.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("title"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        TextView textView = new TextView(this);
        textView.setText("客服聊天服务在此无法连接");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        screen.setPadding(padding, padding, padding, padding);
        screen.addView(titleView);
        screen.addView(textView);
        setContentView(screen);
    }
}
