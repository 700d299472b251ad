/*
 * Callbacks for a download: start, integer percent progress, the finished file, or a failure
 * message.
 */
package mall.ex.common.network.download;

import java.io.File;

/**
 * 下载进度回调。
 */
public interface DownLoadListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(String errorInfo);
}
