/*
 * Wraps one POST request per instance. Every constructor stores the display flags and calls post
 * at once, so creating a subclass sends the request. Subclasses supply the path and parameters and
 * may override the three dispose hooks. The shared callback hides the loading dialog on every
 * outcome and shows toasts according to the flags. The request is tied to the activity's DESTROY
 * event.
 */
package mall.ex.tools;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;

public abstract class Poster {

    /**
     * Field defaults apply before any constructor body, so flags a constructor does not take stay
     * true.
     */
    boolean isShowError = true;
    boolean isShowSuccess = true;
    boolean isShowDialog = true;
    BaseAppCompatActivity appCompatActivity;

    public Poster(BaseAppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        post();
    }

    public Poster(BaseAppCompatActivity appCompatActivity, boolean isShowError) {
        this.appCompatActivity = appCompatActivity;
        this.isShowError = isShowError;
        post();
    }

    public Poster(BaseAppCompatActivity appCompatActivity, boolean isShowError, boolean isShowSuccess) {
        this.appCompatActivity = appCompatActivity;
        this.isShowError = isShowError;
        this.isShowSuccess = isShowSuccess;
        post();
    }

    public Poster(BaseAppCompatActivity appCompatActivity, boolean isShowError, boolean isShowSuccess, boolean isShowDialog) {
        this.appCompatActivity = appCompatActivity;
        this.isShowError = isShowError;
        this.isShowSuccess = isShowSuccess;
        this.isShowDialog = isShowDialog;
        post();
    }

    /**
     * Runs inside the Poster constructor, before any subclass constructor body or field
     * initializer, so fillUrl and fillParams must not depend on state set there.
     */
    private void post() {
        if (isShowDialog) {
            DialogUtils.showDialogLoading(appCompatActivity);
        }
        RequestUtils.post()
                .url(fillUrl())
                .params(fillParams())
                .build()
                .compose(appCompatActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {

                    @Override
                    protected void onSuccess(String result) {
                        // Dismissed in every case, even when isShowDialog kept it from being
                        // shown.
                        DialogUtils.dismissDialogLoading();
                        // The subclass hook runs before the optional success toast.
                        disposeSuccess(result);
                        if (isShowSuccess)
                            appCompatActivity.showToast(appCompatActivity.getResources().getString(R.string.op_success));
                    }

                    @Override
                    protected void onStopRefresh() {
                        super.onStopRefresh();
                        DialogUtils.dismissDialogLoading();
                        disposeStopFresh();
                    }

                    @Override
                    protected void onError(String erorMsg) {
                        DialogUtils.dismissDialogLoading();
                        if (isShowError) {
                            // Messages ending with either suffix are never toasted; disposeError
                            // below still receives every message whatever the flags say.
                            if (!erorMsg.endsWith("-2jfajf")) {
                                if (!erorMsg.endsWith("frgrhfahf")) {
                                    appCompatActivity.showToast(erorMsg);
                                }
                            }
                        }
                        disposeError(erorMsg);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        // Transport failures ignore isShowError and do not reach disposeError; a
                        // timeout gets a fixed message, and anything else goes to showMsg.
                        if (e instanceof SocketTimeoutException) {
                            appCompatActivity.showToast("网络开小差了");
                        } else {
                            appCompatActivity.showMsg(e);
                        }
                    }
                });
    }

    protected abstract String fillUrl();

    protected abstract Map<String, String> fillParams();

    protected void disposeSuccess(String result) {
    }

    protected void disposeError(String result) {
    }

    protected void disposeStopFresh() {
    }
}
