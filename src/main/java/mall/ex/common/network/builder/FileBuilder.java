/*
 * Runs each download on its own OkHttpClient, whose interceptor wraps the response body in
 * DownLoadResponseBody together with the listener. The stream is requested on the io scheduler and
 * written to disk on a computation thread. Outcomes are reported on the main thread: onNext hands
 * over the finished file, and onError passes the failure message. downLoadFile stores the
 * destination and the listener in fields that the interceptor, saveFile and the observer read at
 * run time. A second call on the same instance therefore replaces them for any download still
 * running.
 */
package mall.ex.common.network.builder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.network.api.RetrofitApi;
import mall.ex.common.network.download.DownLoadListener;
import mall.ex.common.network.download.DownLoadResponseBody;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams a download to strDestFileDir/strDestFileName and reports progress, completion and
 * failure to DownLoadListener. It is driven by downLoadFile, not build.
 */
public class FileBuilder extends RetrofitRequestBuilder<ResponseBody,FileBuilder> implements HasParamsable {
    /**
     * Read through FileBuilder.this when the interceptor and observer run, not captured when
     * downLoadFile is called.
     */
    private DownLoadListener mDownLoadListener;
    /**
     * saveFile creates this directory when it does not exist; the file name is resolved inside it.
     */
    public  String strDestFileDir = "";
    public  String strDestFileName = "";
    @Override
    public Observable<ResponseBody> build() {
        return null;
    }

    public void downLoadFile(String strDestFileDir,String strDestFileName,DownLoadListener mDownLoadListener) {
        this.strDestFileDir = strDestFileDir;
        this.strDestFileName = strDestFileName;
        this.mDownLoadListener = mDownLoadListener;
        // A fresh client per call keeps the DownLoadResponseBody wrapper on this request only. The
        // config's logging interceptor and connection retry are added too.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The real response is fetched first, then rebuilt with only its body
                        // swapped; status and headers carry over.
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new DownLoadResponseBody(response.body(), FileBuilder.this.mDownLoadListener))
                                .build();
                    }
                })
                .addInterceptor(RetrofitConfig.initRetrofitConfig().getHttpLoggingInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        // Nothing is returned, so the caller learns the outcome only through the listener.
        RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl,httpClient)
                .build()
                .create(RetrofitApi.class)
                .downloadFile(url,headers,params)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())//取消订阅 在调度者的io线程
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // This stream reads the wrapped body, so reading it in saveFile is what
                        // pulls bytes through DownLoadResponseBody.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())//在computation线程进行内存写入文件
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // saveFile rethrows file and read errors, so a failed save ends the stream
                        // with onError instead of reaching onNext.
                        saveFile(inputStream);//自己写的方法（见下面）
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InputStream value) {
                        //下载到文件，下载成功
                        File file=new File(FileBuilder.this.strDestFileDir+"/"+FileBuilder.this.strDestFileName);
                        FileBuilder.this.mDownLoadListener.onFinishDownload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is passed, and it is null for exceptions created
                        // without one.
                        FileBuilder.this.mDownLoadListener.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public FileBuilder params(Map<String, String> params) {
        this.params=params;
        return this;
    }

    @Override
    public FileBuilder addParams(String key, String val) {
        this.params.put(key,val);
        return this;
    }

    public  void saveFile(InputStream inputStream) throws IOException {
        FileOutputStream fileOutputStream=null;
        try {
            // With a 2048-byte buffer, a 5000-byte body is written as 2048, 2048 and 904 bytes,
            // and then read returns -1.
            byte[] data = new byte[2048];
            int len;
            // 判断目录是否存在，如果不存在就创建
            File filePath = new File(strDestFileDir);
            if (!filePath.exists()){
                // The result of mkdirs is ignored. If the directory still cannot be used, the
                // FileOutputStream constructor throws FileNotFoundException, which is rethrown
                // below.
                filePath.mkdirs();
            }
            // 创建文件
            File file = new File(filePath,strDestFileName);

            // The default FileOutputStream constructor truncates any existing file with this name.
            fileOutputStream  = new FileOutputStream(file);

            while ((len = inputStream.read(data)) != -1){
                fileOutputStream.write(data,0,len);
            }
            // 将缓存中的数据强制刷入到文件中，不能写在finally中。如果报错，将不会刷入文件
            fileOutputStream.flush();
        } catch (FileNotFoundException e){
            // 文件无法创建时向上抛出
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e){
            // Other exceptions are only printed, so saveFile returns normally and onNext still
            // reports the file as finished.
            e.printStackTrace();
        } finally {
            try {
                // The network stream is closed on every path, and close errors are ignored.
                inputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored){
            }
            try {
                // Still null when the failure came before the file was opened.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
