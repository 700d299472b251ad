/*
 * Real-name verification form that loads the user's current status from the server on start.
 * Depending on the result, it either locks the save button while a countdown runs or fills the
 * fields from the session when a name is already on record. Pressing save checks both inputs,
 * posts them, and on success broadcasts an UpdateUserInfo event. Both requests are bound to the
 * activity's destroy event, and onDestroy cancels any running timer, so no callback or tick
 * outlives the screen.
 */
package mall.ex.my.order;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.my.bean.AuthInfoBean;
import mall.ex.my.event.UpdateUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/RealAuthActivity")
public class RealAuthActivity extends BaseAppCompatActivity {


    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_num)
    EditText et_id_num;
    @BindView(R.id.btn_save)
    Button btn_save;

    @Override
    protected void initView() {
        setTitle(getString(R.string.real_auth));
        // The status request starts as soon as the views are set up, before the user can type.
        getData();
    }

    private void getData() {
        // The loading dialog is dismissed in both the success and error callbacks, so every
        // outcome of the request closes it.
        DialogUtils.showDialogLoading(this);
        GetBuilder builder = RequestUtils.get().url("/api/user/getReaName");
        builder.build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<AuthInfoBean>() {
                    @Override
                    public void onCallBackNext(AuthInfoBean bean) {
                        DialogUtils.dismissDialogLoading();
                        fillData(bean.getData());
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });

    }

    /**
     * The seconds value picks the state: null, or a negative value such as -1, falls through to
     * fillInfo; a positive value such as 120 shows the pending text, disables saving and starts
     * the timer; exactly 0 matches neither branch, so the form is left untouched.
     */
    private void fillData(AuthInfoBean.DataBean data) {
        Long seconds = data.getSeconds();
        if (seconds != null) {
            if (seconds > 0) {
                btn_save.setText("审核中");
                btn_save.setEnabled(false);
                initTimeDown(seconds);
            } else if (seconds != 0) {
                fillInfo();
            }
        } else {
            fillInfo();
        }
    }

    /**
     * Only a non-empty stored name locks the form. Both fields stop taking focus, the ID field
     * shows a fixed string instead of the number, and the save button is hidden. With no session
     * or an empty name, the form stays editable.
     */
    private void fillInfo() {
        SessionBean sessionBean = obtainSessionBean();
        if (sessionBean != null) {
            String real = sessionBean.getReal();
            if (!TextUtils.isEmpty(real)) {
                et_name.setFocusable(false);
                et_id_num.setFocusable(false);
                et_name.setText(real);
                et_id_num.setText(getString(R.string.has_been_real));
                btn_save.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            auth();
        }
    }

    private void auth() {
        // Both values are trimmed, so input made only of spaces counts as empty. The ID is checked
        // first, so when both are blank only the ID message appears.
        String idNum = et_id_num.getText().toString().trim();
        String nameStr = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(idNum)) {
            showToast(getString(R.string.id_num_empty));
            return;
        }
        if (TextUtils.isEmpty(nameStr)) {
            showToast(getString(R.string.name_empty));
            return;
        }


        DialogUtils.showDialogLoading(this);

        RequestUtils.post().url("/api/user/primaryRealName")
                .addParams("identityNo", idNum)
                .addParams("identityType", "0")
                .addParams("realName", nameStr)
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean info) {
                        showToast(info.getMsg());
                        DialogUtils.dismissDialogLoading();
                        // Posted only from the success callback, so listeners refresh user info
                        // only after the server accepted the request.
                        EventBus.getDefault().post(new UpdateUserInfo());
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_auth;
    }


    /**
     * Takes any event delivered on the main thread and removes it from the sticky store, so it is
     * not handed again to subscribers that register later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object obj) {
        EventBus.getDefault().removeStickyEvent(obj);
    }


    /**
     * Counts down from the given value in 1000 ms ticks, storing the time left in realRemainTime.
     * onFinish is empty, so the save button stays disabled after the countdown ends.
     */
    private void initTimeDown(long to) {

        countDownTimer = new CountDownTimer(to, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                realRemainTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {

            }

        }.start();


    }

    long realRemainTime = 0L;

    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that no tick fires against a destroyed
        // activity. The field is nulled so the check stays false afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
