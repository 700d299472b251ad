/*
 * Works like the list variant but for a single object. The response is parsed into ModelBean2<T>,
 * where T is read from the subclass's type argument. It then goes to onSuccess for code 200 and to
 * onError for other codes; empty results and failures go to onCallBackError.
 */
package mall.ex.common.network.callback;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.bean.ModelBean2;

/**
 * 回调
 */
public abstract class ObjectCallBack<T> implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    private ModelBean2<T> fromJsonObject(String json) {
        return RequestUtils.getGson().fromJson(json,
                TypeToken.getParameterized(ModelBean2.class, getDataType()).getType());

    }

    /**
     * Reads the first type argument of the direct superclass, e.g. User for new
     * ObjectCallBack<User>(){}; without one Gson gets Object and produces its default map
     * structures.
     */
    private Type getDataType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private ModelBean2<List<T>> fromJsonArray(String json) {
        return RequestUtils.getGson().fromJson(json, new TypeToken<ModelBean2<List<T>>>() {
        }.getType());

    }

    @Override
    public void onNext(String s) {

        try {
            ModelBean2<T> responseBody = fromJsonObject(s);
            // A null parse result is reported as "-400"; exceptions, including those thrown from
            // onSuccess or onError, become "-500" with the original message.
            if (responseBody == null) {
                onCallBackError(new Throwable("-400", new Throwable("返回数据为空")));
            } else if (responseBody.getCode() == 200) {
                onSuccess(responseBody);
            } else {
                onError(responseBody);
            }
        } catch (Exception e) {
            onCallBackError(new Throwable("-500", new Throwable(e.getMessage())));
        }

    }

    @Override
    public void onError(Throwable e) {
        // Errors with a missing or empty message become the fixed code "2018"; others are passed
        // through unchanged.
        if (e == null || e.getMessage() == null || e.getMessage().equals("")) {
            onCallBackError(new Throwable("2018"));
        } else {
            onCallBackError(e);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onCallBackError(Throwable throwable);

    //业务返回成功执行
    protected abstract void onSuccess(ModelBean2<T> responseBody);

    //业务出错
    protected abstract void onError(ModelBean2<T> responseBody);

    public static void main(String[] args) {

    }
}
