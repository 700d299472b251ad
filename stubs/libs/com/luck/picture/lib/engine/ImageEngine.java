/*
 * Stand-in for PictureSelector v2 (not served): the image loader the app passes in
 * (loadImageEngine); used by the external preview.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
