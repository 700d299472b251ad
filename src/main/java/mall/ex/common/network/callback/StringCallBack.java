/*
 * Interprets a response string according to the subclass's type argument T. When the name of T's
 * class contains "String", the raw text is passed through unless it carries a code other than
 * "200". Otherwise the text is parsed with Gson into T and checked against the common ModelBean
 * envelope. On both paths code "500" clears the stored session, posts empty login messages over
 * EventBus and opens the verification screen, while other codes become errors carrying the code.
 * Upstream failures are all reported with one fixed message.
 */
package mall.ex.common.network.callback;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import mall.ex.GdproApplication;
import mall.ex.common.bean.LogInMsgBean;
import mall.ex.common.bean.MyLoginMsgBean;
import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.bean.ModelBean;
import mall.ex.common.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求返回自定义
 */
public abstract class StringCallBack<T> implements Observer<String> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onCallbackErrorWithMsg(String value) {
    }

    @Override
    public void onNext(String s) {

        try {
            Type superType = (getClass().getGenericSuperclass());
            // The subclass must declare a concrete class as its type argument, e.g. new
            // StringCallBack<String>(){}, because the argument is cast to Class and used both for
            // the name test and for Gson parsing.
            Class<T> tclass = (Class<T>) ((ParameterizedType) superType).getActualTypeArguments()[0];

            // Class.toString yields text like "class java.lang.String", so the test runs on the
            // fully qualified name and any class whose name contains "String" takes this path.
            if (tclass.toString().contains("String")) {

                if (s.equals("") || s == null) {
                    // 空响应不做处理
                } else if (s.contains("code")) {

                    ModelBean modelBean;
                    try {
                        modelBean = RequestUtils.getGson().fromJson(s, ModelBean.class);
                    } catch (JsonSyntaxException e) {
                        onCallBackError(new Throwable("2018"));
                        return;
                    }

                    // A missing code is treated the same as "200", and the whole original text,
                    // not just a data field, goes to onCallBackNext.
                    if (modelBean.getCode() == null || modelBean.getCode().equals("200")) {

                        onCallBackNext((T) s);

                    } else if (modelBean.getCode().equals("500")) {
                        // Code 500 ends the session: the loading dialog is closed, stored session
                        // data deleted and empty login beans posted before the verification screen
                        // opens with loginMsg "msg"; no subclass callback is called.
                        DialogUtils.dismissDialogLoading();
                        SessionDaoOpe.deletData(GdproApplication.mContext);
                        EventBus.getDefault().post(new LogInMsgBean(""));
                        EventBus.getDefault().post(new MyLoginMsgBean(null));

                        final String loginMsg = "msg";
                        ARouter
                                .getInstance()
                                .build("/confirm/verification")
                                .withString("loginMsg", loginMsg)
                                .navigation(GdproApplication.mContext);
                    } else {

                        try {
                            // The message is read again from the raw JSON, and if that read fails
                            // the handler below reports only the code. Example:
                            // {"code":"403","msg":"denied"} gives Throwable("403") with cause
                            // "denied".
                            JSONObject obj = new JSONObject(s);
                            if (!TextUtils.isEmpty(modelBean.getMsg())) {
                                onCallBackError(new Throwable(modelBean.getCode(), new Throwable(obj.getString("msg"))));

                            } else {

                                onCallBackError(new Throwable(modelBean.getCode()));
                            }

                        } catch (JSONException e) {

                            onCallBackError(new Throwable(modelBean.getCode()));

                            e.printStackTrace();
                        }


                    }
                } else {
                    // Text that does not contain "code" is passed through as is.
                    onCallBackNext((T) s);
                }

            } else {


                T jt = null;

                try {
                    jt = RequestUtils.getGson().fromJson(s, tclass);
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                // A null result reports "2018" and ends processing.
                if (jt == null) {
                    onCallBackError(new Throwable("2018"));
                    return;
                }

                if (s.equals("") || s == null) {

                    onCallBackError(new Throwable("2018"));
                } else {

                    ModelBean modelBean;
                    try {
                        modelBean = RequestUtils.getGson().fromJson(s, ModelBean.class);
                    } catch (JsonSyntaxException e) {
                        onCallBackError(new Throwable("2018"));
                        return;
                    }
                    // A body without a code is treated as a plain T payload; it is parsed again
                    // here, and any exception from that parse or from onCallBackNext becomes
                    // "2018".
                    if (modelBean.getCode() == null || modelBean.getCode().equals("")) {

                        try {
                            onCallBackNext(RequestUtils.getGson().fromJson(s, tclass));
                        } catch (Exception e) {

                            onCallBackError(new Throwable("2018"));
                        }

                    } else if (modelBean.getCode().equals("200")) {

                        // A JSONException thrown by onCallBackNext here reaches the outer handler
                        // and is reported as "2018".
                        onCallBackNext(RequestUtils.getGson().fromJson(s, tclass));

                    } else if (modelBean.getCode().equals("500")) {

                        DialogUtils.dismissDialogLoading();

                        SessionDaoOpe.deletData(GdproApplication.mContext);
                        EventBus.getDefault().post(new LogInMsgBean(""));
                        EventBus.getDefault().post(new MyLoginMsgBean(null));

                        final String loginMsg = "msg";
                        ARouter
                                .getInstance()
                                .build("/confirm/verification")
                                .withString("loginMsg", loginMsg)
                                .navigation(GdproApplication.mContext);
                    } else {
                        // Unlike the String path, the message comes from the parsed ModelBean
                        // rather than a second JSON read.
                        if (!TextUtils.isEmpty(modelBean.getMsg())) {
                            onCallBackError(new Throwable(modelBean.getCode(), new Throwable(modelBean.getMsg())));

                        } else {

                            onCallBackError(new Throwable(modelBean.getCode()));

                        }
                    }

                }

            }
        } catch (JSONException e) {

            onCallBackError(new Throwable("2018"));

            e.printStackTrace();
        }


    }

    @Override
    public void onError(Throwable e) {

        // Both branches report the same fixed message, so the subclass never sees the original
        // throwable or its text.
        if (e == null || e.getMessage() == null || e.getMessage().equals("")) {
            //网络开小差了
            onCallBackError(new Throwable("网络开小差了"));
        } else {

            onCallBackError(new Throwable("网络开小差了"));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onCallBackError(Throwable throwable);

    //业务返回成功执行
    public abstract void onCallBackNext(T t) throws JSONException;


}
