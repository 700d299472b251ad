/*
 * Reads the integer "code" field of a JSON string from an RxJava stream and routes the result to a
 * subclass hook. Code 200 passes the "data" field as text to onSuccess, 401 stops refreshing and
 * opens the verification screen, and other codes pass "msg" to onError. Parse failures and
 * upstream errors reach onCallBackError.
 */
package mall.ex.common.network.callback;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import mall.ex.GdproApplication;

import org.json.JSONObject;

/**
 * 回调数据获取自定义
 *
 */
public abstract class CommonCallBack implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {

        try {
            // An empty body reports code "-400" with an empty-data cause; a non-empty body that
            // lacks the text "code" matches neither branch and triggers no callback at all.
            if (s.equals("") || s == null) {
                onCallBackError(new Throwable("-400", new Throwable("返回数据为空")));
            } else if (s.contains("code")) {

                JSONObject jsonObject = new JSONObject(s);
                int code = jsonObject.getInt("code");
                if (code == 200) {

                    onSuccess(jsonObject.getString("data"));

                } else if (code == 401) {
                    onStopRefresh();
                    final String loginMsg = "noLogin";
                    ARouter
                            .getInstance()
                            .build("/confirm/verification")
                            .withString("loginMsg", loginMsg)
                            .navigation(GdproApplication.mContext);
                } else if (code == 403) {
                    onError(jsonObject.getString("msg"));
                } else if (code == -2) {
                    // For -2 and -3 a different fixed suffix is appended to the message before it
                    // reaches onError.
                    onError(jsonObject.getString("msg") + "-2jfajf");
                } else if (code == -3) {
                    onError(jsonObject.getString("msg") + "frgrhfahf");
                } else {

                    onError(jsonObject.getString("msg"));
                }

            }
        } catch (Exception e) {
            // Malformed JSON or a missing "code", "data" or "msg" key is reported as code "-500";
            // exceptions thrown from onSuccess or onError also land here.
            onCallBackError(new Throwable("-500", new Throwable("网络开小差了")));
            e.printStackTrace();
        }


    }

    protected void onStopRefresh() {
    }

    @Override
    public void onError(Throwable e) {
        onCallBackError(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onCallBackError(Throwable throwable);

    //业务返回成功执行
    protected abstract void onSuccess(String value);

    //业务出错
    protected abstract void onError(String error);

}
