/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * the activity WeChat returns to after sharing. No WeChat share
 * starts from here, so it has nothing to report and closes at once.
 */

package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
