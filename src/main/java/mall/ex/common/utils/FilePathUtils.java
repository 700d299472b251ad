/*
 * Resolves app-specific storage directories and opens files with whatever installed app handles
 * their type. Directory lookups prefer the external files directory, fall back to internal
 * storage, and create the directory when it is missing. openFile builds a view intent with a MIME
 * type chosen by getMimeType. Its URI comes from FileProvider on Android 7.0 and later, and is a
 * plain file URI before that.
 */
package mall.ex.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import mall.ex.GdproApplication;

/**
 * 应用文件目录。需要在 AndroidManifest 中声明 authority 为 包名 + ".fileProvider" 的 FileProvider。
 */
public class FilePathUtils {

    private FilePathUtils() {
    }

    /**
     * 应用外部文件目录下的子目录（不可用时用内部 files 目录），不存在则创建
     */
    public static File accessPath(Context context, String dirName) {
        // getExternalFilesDir returns null when shared storage is not available, which is when the
        // internal path is used.
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 应用文件根目录路径（外部 files 目录，不可用时用内部 files 目录）
     */
    public static String filePath() {
        // Uses the application class's static context; if that is null, the next line throws
        // NullPointerException.
        Context context = GdproApplication.mContext;
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 目录下某文件的绝对路径
     */
    public static String getFileName(File dir, String fileName) {
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * 用系统应用打开文件（apk 即安装）
     */
    public static void openFile(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // File URIs exposed to other apps throw FileUriExposedException on Android 7.0 and
                // later, so a content URI is used and the receiver is granted read access. The
                // authority must match the manifest's provider; otherwise getUriForFile throws
                // IllegalArgumentException, which is caught below along with the case where no app
                // handles the type.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, getMimeType(file));
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Locale.ROOT keeps lowercasing independent of the device language. Example: "Report.PDF"
        // gives "pdf", and a name without a dot gives an empty extension.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if ("apk".equals(ext)) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
