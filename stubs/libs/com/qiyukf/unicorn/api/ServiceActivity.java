/*
 * Stand-in for the Qiyu customer-service SDK's chat screen (not served; a remote service these
 * machines can't reach): a plain screen with the given title, saying that the chat service can't
 * be reached here. No agent replies. Needs its <activity> entry in the app's manifest.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ServiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TextView textView = new TextView(this);
        textView.setText("客服聊天服务在此无法连接");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
    }
}
