/*
 * Turns an HTTP response body from an RxJava stream into a Bitmap and hands it to the subclass
 * through onCallBackNext, while stream errors go to onCallBackError.
 */
package mall.ex.common.network.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class BitmapCallBack<T extends Bitmap> implements Observer<ResponseBody> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        InputStream inputStream = responseBody.byteStream();
        Bitmap data;
        // The body is closed in finally, so it is released even if decoding throws; BitmapFactory
        // returns null for data it cannot decode, and that null is passed on to onCallBackNext.
        try {
            data = BitmapFactory.decodeStream(inputStream);
        } finally {
            responseBody.close();
        }
        onCallBackNext(data);

    }

    @Override
    public void onError(@NonNull Throwable e) {
        onCallBackError(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onCallBackError(Throwable throwable);

    public abstract void onCallBackNext(Bitmap data);

}
