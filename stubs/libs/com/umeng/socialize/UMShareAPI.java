/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * the share service's entry point; there are no platform apps to hand
 * results to or release.
 */

package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
