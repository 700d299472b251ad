/*
 * Downloads a file from a URL passed in the start intent, on the IntentService worker thread, and
 * reports progress in one notification with id 90. onHandleIntent reads the url extra, posts the
 * first notification and stores the manager and builder in fields. The callbacks that downloadFile
 * registers then update those fields, so downloadFile must run only after onHandleIntent has set
 * them. When the download ends, the notification is marked complete and the saved file is handed
 * to FilePathUtils.openFile.
 */
package mall.ex.common.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.File;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.download.DownLoadListener;
import mall.ex.common.utils.FilePathUtils;
import mall.ex.common.utils.MobilePhoneDeviceInfo;

public class DownloadFileService extends IntentService {

    private String strLink;

    private Context mContext = this;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder builder;

    public DownloadFileService() {
        super("DownloadFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Callers must set the "url" extra; downloadFile reads strLink.
        strLink = intent.getStringExtra("url");
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(getString(R.string.download_process));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Every later notify call reuses id 90, so progress updates replace this notification
        // instead of adding new ones.
        mNotificationManager.notify(90, builder.build());
        downloadFile();
    }

    public void downloadFile() {
        RequestUtils
                .getFile()
                .url(strLink)
                .downLoadFile(FilePathUtils.accessPath(mContext, "downloadFile").getPath(), "Version" + MobilePhoneDeviceInfo.getVersionName(mContext) + "BtBank.apk", new DownLoadListener() {
                    @Override
                    public void onStartDownload() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // The maximum is 100, so progress is shown as a percentage; a value of 42
                        // also shows as 42% in the text.
                        builder.setProgress(100, progress, false);
                        builder.setContentText(mContext.getString(R.string.download_already) + progress + "%");
                        mNotificationManager.notify(90, builder.build());
                    }

                    @Override
                    public void onFinishDownload(File previewFile) {
                        builder.setContentTitle(getString(R.string.download_complete));
                        builder.setProgress(100, 100, false);
                        builder.setContentText(mContext.getString(R.string.download_already) + "100 %");
                        mNotificationManager.notify(90, builder.build());
                        FilePathUtils.openFile(mContext, previewFile);
                    }

                    @Override
                    public void onFail(String errorInfo) {

                    }
                });
    }
}
