/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * an image to share, by address.
 */

package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
