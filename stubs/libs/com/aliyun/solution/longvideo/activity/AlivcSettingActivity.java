/*
 * Stand-in for the Aliyun long-video demo module (never published): its settings screen, which
 * the trailer's "open VIP" leads to: a plain activity that says the demo is not available in this
 * build. Needs its <activity> entry in the app's manifest.
 */

package com.aliyun.solution.longvideo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AlivcSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("阿里云长视频设置在此版本中不可用");
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
    }
}
