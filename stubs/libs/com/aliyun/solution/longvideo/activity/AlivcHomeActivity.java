/*
 * Stand-in for the Aliyun long-video demo module's home screen (never published): a plain
 * activity that says the demo is not available in this build. Needs its <activity> entry in the
 * app's manifest.
 */
package com.aliyun.solution.longvideo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class AlivcHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("阿里云长视频演示在此版本中不可用");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
    }
}
