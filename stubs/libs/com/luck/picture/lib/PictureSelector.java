/*
 * Stand-in for PictureSelector v2 (not served): picks pictures with the system picker.
 * create(activity) remembers the activity (and its application context); openGallery/themeStyle
 * give a PictureSelectionModel whose forResult starts Intent.ACTION_GET_CONTENT for the request
 * code. obtainMultipleResult copies each picked item into getCacheDir()/picture_selector/ and
 * returns LocalMedia entries pointing at the copies.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    private static final String DEFAULT_MIME = "image/jpeg";

    /** Application context of the last create(...) call; used to read picked content. */
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        Context app = activity.getApplicationContext();
        sAppContext = app != null ? app : activity;
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofAll() or ofImage(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** For openExternalPreview. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage()).theme(themeStyleId);
    }

    /**
     * The video goes to another app through ACTION_VIEW; the library plays it in a screen of its
     * own.
     */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /**
     * As for video, another app plays the audio here, where the library uses its own player.
     */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    Activity getActivity() {
        return mActivity;
    }

    private void view(String path, String type) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(toUri(path), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app plays " + path, e);
        } catch (RuntimeException e) {
            // e.g. a file:// Uri leaving the app
            Log.w(TAG, "cannot open " + path, e);
        }
    }

    static Uri toUri(String path) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /** The picked items of a result Intent; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        for (Uri uri : uris) {
            LocalMedia media = copy(sAppContext, uri);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia copy(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            String mime = mimeOfName(path);
            return media(new File(path).getAbsolutePath(), mime);
        }
        // Reached when no create(...) ran in this process, so content Uris are dropped from the
        // result, while the library's obtainMultipleResult needs no earlier call.
        if (context == null) {
            Log.w(TAG, "PictureSelector.create(...) was not called; cannot read " + uri);
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String mime = null;
        try {
            mime = resolver.getType(uri);
        } catch (RuntimeException e) {
            Log.w(TAG, "no type for " + uri, e);
        }
        if (mime == null) {
            mime = DEFAULT_MIME;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension == null) {
            extension = mime.startsWith("image") ? "jpg" : "bin";
        }
        File folder = PictureFileUtils.getCacheFolder(context);
        File out = null;
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            out = File.createTempFile("IMG_", "." + extension, folder);
            try (InputStream in = resolver.openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("no content for " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot copy " + uri, e);
            if (out != null) {
                //noinspection ResultOfMethodCallIgnored
                out.delete();
            }
            return null;
        }
        return media(out.getAbsolutePath(), mime);
    }

    private static LocalMedia media(String path, String mime) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCompressPath(path);
        media.setCutPath(path);
        media.setAndroidQToPath(path);
        media.setMimeType(mime);
        return media;
    }

    private static String mimeOfName(String path) {
        int dot = path.lastIndexOf('.');
        if (dot >= 0 && dot < path.length() - 1) {
            String mime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return DEFAULT_MIME;
    }
}
