/*
 * Base class for one-shot GET requests: a subclass, usually anonymous, supplies the path and query
 * parameters, and constructing it starts the request. Because get() runs inside the constructor,
 * fillUrl and fillParams are called before any subclass field initializers run. The request is
 * bound to the activity until DESTROY. Results reach the empty disposeSuccess, disposeError and
 * disposeStopFresh hooks, and the loading dialog is dismissed on every callback path.
 */
package mall.ex.tools;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.util.Map;

import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;

public abstract class Geter {


    protected abstract String fillUrl();

    protected abstract Map<String, String> fillParams();

    BaseAppCompatActivity appCompatActivity;

    /**
     * The one-argument constructor keeps these defaults; the other constructors assign them before
     * calling get(), which reads them.
     */
    private boolean isShowDialog = true;
    private boolean isShowErrorMsg = true;


    public Geter(BaseAppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        get();
    }

    public Geter(BaseAppCompatActivity appCompatActivity, boolean isShowDialog) {
        this.appCompatActivity = appCompatActivity;
        this.isShowDialog = isShowDialog;
        get();
    }

    /**
     * @param appCompatActivity
     * @param isShowDialog
     * @param isShowErrorMsg    是否需要显示错误提示
     */
    public Geter(BaseAppCompatActivity appCompatActivity, boolean isShowDialog, boolean isShowErrorMsg) {
        this.appCompatActivity = appCompatActivity;
        this.isShowDialog = isShowDialog;
        this.isShowErrorMsg = isShowErrorMsg;
        get();
    }


    private void get() {

        if (isShowDialog) {
            DialogUtils.showDialogLoading(appCompatActivity);
        }

        RequestUtils.get()
                .url(fillUrl())
                .params(fillParams())
                .build()
                .compose(appCompatActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String error) {
                        // Server errors show their text only when isShowErrorMsg is set, but the
                        // dialog is always closed and disposeError always runs.
                        if (isShowErrorMsg) {
                            appCompatActivity.showToast(error);
                        }
                        DialogUtils.dismissDialogLoading();
                        disposeError(error);
                    }


                    @Override
                    protected void onStopRefresh() {
                        super.onStopRefresh();
                        DialogUtils.dismissDialogLoading();
                        disposeStopFresh();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        DialogUtils.dismissDialogLoading();
                        disposeSuccess(result);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        // Transport failures: a timeout gets a fixed toast and anything else goes
                        // to showMsg. isShowErrorMsg is not checked here and no dispose hook runs.
                        if (e instanceof SocketTimeoutException) {
                            appCompatActivity.showToast("网络开小差了");
                        } else {
                            appCompatActivity.showMsg(e);
                        }
                    }
                });

    }

    protected void disposeError(String error) {

    }

    protected void disposeStopFresh() {

    }

    protected void disposeSuccess(String result) {

    }
}
