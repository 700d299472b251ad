/*
 * Saves an HTTP response body to a file in a given directory and reports progress, the finished
 * file or the error to the subclass. onNext hands the body to saveFile, which copies it on a new
 * thread, so onProgress, onCallBackNext and onCallBackError for a download are called on that
 * thread rather than the subscriber's. Errors from the stream itself go straight to
 * onCallBackError.
 */
package mall.ex.common.network.callback;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallBack<T extends File> implements Observer<ResponseBody> {

    /**
     * Directory and file name are fixed at construction, so every body this instance receives is
     * written to the same path, replacing that file's previous contents.
     */
    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull final ResponseBody responseBody) {
        try {
            saveFile(responseBody);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onError(@NonNull Throwable e) {
        onCallBackError(e);
    }

    @Override
    public void onComplete() {

    }


    /**
     * Returns as soon as the thread is started, so the copy is still running when onNext returns.
     */
    public void saveFile(final ResponseBody response) throws IOException {

        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.byteStream();
                    final long total = response.contentLength();
                    long sum = 0;
                    File dir = new File(destFileDir);
                    // Missing parent directories are created; if they cannot be, opening the
                    // output stream below fails and is reported through onCallBackError.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, destFileName);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        final long finalSum = sum;
                        // Progress is the fraction copied so far, reported after each chunk of at
                        // most 2048 bytes; for a 4096-byte body the first full read gives 2048 /
                        // 4096 = 0.5 and the second 1.0.
                        final float progress = 1.0f * finalSum / total;
                        onProgress(progress, total);
                    }

                    fos.flush();

                    Thread.sleep(10);

                    // Reached only after the copy and flush succeed. On any failure
                    // onCallBackError is called instead.
                    onCallBackNext(file);

                } catch (FileNotFoundException e) {
                    onCallBackError(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    onCallBackError(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    onCallBackError(e);
                } finally {
                    // The body and both streams are closed whether the copy succeeded or failed;
                    // errors while closing are ignored.
                    try {
                        response.close();
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }


            }
        }).start();

    }

    /**
     * 进度
     *
     * @param progress
     * @param total
     */
    public abstract void onProgress(float progress, long total);

    public abstract void onCallBackNext(File file);

    public abstract void onCallBackError(Throwable e);


}
