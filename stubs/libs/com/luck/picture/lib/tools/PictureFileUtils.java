/*
 * Stand-in for PictureSelector v2 (not served): removes the copies of picked files kept in the
 * app's cache folder "picture_selector/".
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    /** Folder under getCacheDir() holding the copies of picked files. */
    public static final String CACHE_FOLDER = "picture_selector";

    private PictureFileUtils() {
    }

    public static File getCacheFolder(Context context) {
        return new File(context.getCacheDir(), CACHE_FOLDER);
    }

    /** Deletes every file in the cache folder (the type argument doesn't narrow it). */
    public static void deleteCacheDirFile(Context context, int type) {
        File[] files = getCacheFolder(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }
}
