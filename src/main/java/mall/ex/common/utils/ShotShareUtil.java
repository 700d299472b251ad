/*
 * Captures the activity window without its status bar, or a single view, as a PNG bitmap and
 * writes it to "share.png" under FilePathUtils.filePath(). It then opens the system share chooser
 * for that file. The shotShare overloads capture and share straight away, and only share when a
 * path came back. screenShot2 first requests storage read and write permission, captures and
 * shares only once permission is granted, and shows a tips dialog when it is denied. Every capture
 * reopens the same file name for writing, so each new shot replaces the previous image.
 */
package mall.ex.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import mall.ex.common.base.BaseAppCompatActivity;

public class ShotShareUtil {

    /**
     * Activity given to the constructor. It is used for the permission request, for screenShot2's
     * share call and for the toast, while the other methods use the activity passed to them.
     */
    BaseAppCompatActivity appCompatActivity;

    public ShotShareUtil(BaseAppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * A null path means the capture returned no bitmap or the write threw. In that case nothing is
     * shared and the user sees nothing.
     */
    public void shotShare(BaseAppCompatActivity context) {

        String path = screenShot(context);
        if (!TextUtils.isEmpty(path)) {
            ShareImage(context, path);
        }

    }

    public void shotShare(BaseAppCompatActivity context, View mViewShot) {

        String path = screenShot(context, mViewShot);
        if (!TextUtils.isEmpty(path)) {
            ShareImage(context, path);
        }

    }

    /**
     * Returns the written file's path. It returns null when the snapshot bitmap is null or when
     * any step of the write throws, and the exception is discarded.
     */
    private String screenShot(BaseAppCompatActivity context) {

        String path = null;
        Bitmap bitmap = ScreenUtils.snapShotWithoutStatusBar(context);
        if (bitmap != null) {
            try {
                path = FilePathUtils.filePath() + "/share.png";
                File file = new File(path);
                FileOutputStream foStream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so Android ignores the quality argument of 100 for this
                    // format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, foStream);
                    foStream.flush();
                } finally {
                    // Closing in finally releases the file even when compress throws. That
                    // exception then reaches the outer catch, so the method returns null.
                    foStream.close();
                }
                return path;
            } catch (Exception e) {

            }
        }

        return null;
    }

    /**
     * Returns immediately. The capture and share run later in the permission callback and only on
     * grant, so a caller cannot tell whether sharing happened.
     */
    public void screenShot2(BaseAppCompatActivity context, View mViewShot) {

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        MPermissionUtils.requestPermissionsResult(appCompatActivity, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

                Bitmap bitmap = ScreenUtils.snapShotWithoutStatusBar(context, mViewShot);

                if (bitmap != null) {

                    try {
                        String path = FilePathUtils.filePath() + "/share.png";
                        File file = new File(path);
                        FileOutputStream foStream = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, foStream);
                            foStream.flush();
                        } finally {
                            foStream.close();
                        }

                        if (!TextUtils.isEmpty(path)) {
                            ShareImage(appCompatActivity, path);
                        }

                    } catch (Exception e) {
                        // After a capture or write failure this only logs, and nothing is shared.
                        LogUtlis.e("====screenshot:error====" + e.getMessage());
                    }
                }
            }

            @Override
            public void onPermissionDenied() {

                // On denial nothing is captured. Only the tips dialog is shown, on the
                // constructor's activity.
                MPermissionUtils.showTipsDialog(appCompatActivity);
            }
        }, permissions);


    }

    /**
     * The path is set before writing. If writing throws, this returns null, like the one-argument
     * screenShot.
     */
    private String screenShot(BaseAppCompatActivity context, View mViewShot) {

        String path = null;
        Bitmap bitmap = ScreenUtils.snapShotWithoutStatusBar(context, mViewShot);

        if (bitmap != null) {
            try {
                path = FilePathUtils.filePath() + "/share.png";
                File file = new File(path);
                FileOutputStream foStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, foStream);
                    foStream.flush();
                } finally {
                    foStream.close();
                }
                return path;
            } catch (Exception e) {
                // Logs the failure and falls through to return null, so shotShare skips sharing.
                LogUtlis.e("====screenshot:error====" + e.getMessage());
            }
        }

        return null;
    }

    /**
     * Sends the file as EXTRA_STREAM in an ACTION_SEND intent through a chooser titled "Share
     * screen shot".
     */
    private void ShareImage(Context context, String path) {
        if (path != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                Uri contentUri = FileProvider.getUriForFile(context, "mall.ex.fileProvider", file);
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, "Share screen shot");
            // The chooser starts only when at least one app can handle the send intent. Otherwise
            // the call does nothing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {

                context.startActivity(chooser);


            }
        } else {
            // The toast uses the constructor's activity, not the context parameter.
            appCompatActivity.showToast("先截屏，再分享");
        }


    }
}
