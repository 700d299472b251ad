/*
 * Stand-in for PictureSelector v2 (not served): request code, selection modes and media types.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int APPLY_STORAGE_PERMISSIONS_CODE = 1;

    /** selectionMode values */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** PictureMimeType.getMimeType results */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureConfig() {
    }
}
