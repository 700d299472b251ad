/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * the activity a platform's app returns to after sharing. No platform
 * app shares from here, so it has nothing to report and closes at once.
 */

package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
