/*
 * Password reset screen that reuses the registration layout and hides the rows it does not need.
 * The send button posts the phone to /api/user/sendFindPwdCode and, on success, starts TimerUtils
 * on that button with 60 and the resend text. The confirm button validates the inputs and posts
 * code, mobile and pwd to /api/user/find. Each request first shows a loading dialog, dismisses it
 * in every callback, and is bound to the activity's DESTROY event. A successful reset shows a
 * toast, opens /confirm/verification and finishes.
 */
package mall.ex.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.TimerUtils;

/**
 * ARouter path by which other screens open this activity.
 */
@Route(path = "/confirm/confirm/FindBackActivity")
public class FindBackActivity extends BaseAppCompatActivity {

    /**
     * These fields are set by FindBackActivity$$ViewBinder; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.ll_protocol)
    LinearLayout ll_protocol;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass_again)
    EditText et_pass_again;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_send)
    Button bt_send;
    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.ll_select_address)
    LinearLayout ll_select_address;
    @BindView(R.id.v_select)
    View v_select;
    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;
    @BindView(R.id.v_invite)
    View v_invite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.pass_back));

        // activity_register also serves registration, so its protocol, address and invite rows are
        // hidden here for the reset flow.
        ll_protocol.setVisibility(View.GONE);
        // et_pass becomes the new-password field by changing only its hint.
        et_pass.setHint(getString(R.string.reset_login_passs));
        ll_select_address.setVisibility(View.GONE);
        v_select.setVisibility(View.GONE);
        ll_invite.setVisibility(View.GONE);
        v_invite.setVisibility(View.GONE);
    }
    /**
     * bt_send requests an SMS code and bt_confirm submits the reset; any other id does nothing.
     */
    @OnClick({R.id.bt_confirm, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                confirm();
                break;
            case R.id.bt_send:
                sendCode();
                break;
            default:
                break;
        }
    }

    /**
     * 创建确认
     */
    private void confirm() {
        // All four inputs are trimmed, so surrounding spaces are ignored when the passwords are
        // compared and sent.
        String str_pass = et_pass.getText().toString().trim();
        String str_pass_again = et_pass_again.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String sms_code = et_code.getText().toString().trim();

        // Checks run in order: phone, password, SMS code, then match. The first failure shows its
        // toast and stops. An empty confirmation fails the equality test whenever the password is
        // not empty.
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }
        if (TextUtils.isEmpty(str_pass)) {
            showToast(getResources().getString(R.string.pass_empty));
            return;
        }
        if (TextUtils.isEmpty(sms_code)) {
            showToast(getResources().getString(R.string.sms_code_empty));
            return;
        }
        if (!str_pass.equals(str_pass_again)) {
            showToast(getResources().getString(R.string.login_two_pwd_no));
            return;
        }
        DialogUtils.showDialogLoading(this);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so these
        // callbacks do not run afterwards.
        RequestUtils.post()
                .url("/api/user/find")
                .addParams("code", sms_code)
                .addParams("mobile", phone)
                .addParams("pwd", str_pass)
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String msg) {
                        // onError receives a message string and shows it directly, while
                        // onCallBackError hands a Throwable to showMsg.
                        showToast(msg);
                        // 取消加载
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // 取消加载
                        DialogUtils.dismissDialogLoading();
                        showToast(getResources().getString(R.string.find_pass_success));
                        // The screen closes after opening the verification route, so Back does not
                        // return to the reset form.
                        baseStartActivity("/confirm/verification");
                        finish();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showMsg(e);
                        // 取消加载
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * 请求发送验证码
     */
    private void sendCode() {
        // Only the phone is needed to request a code; an empty phone stops before any dialog or
        // request.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }
        DialogUtils.showDialogLoading(this);
        RequestUtils.post()
                .url("/api/user/sendFindPwdCode")
                .addParams("mobile", phone)
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String data) {
                        showToast(data);
                        // 取消加载
                        DialogUtils.dismissDialogLoading();
                    }

                    // The countdown starts only here, so a failed request leaves the button
                    // without a timer.
                    @Override
                    protected void onSuccess(String data) {
                        // 启动倒计时
                        TimerUtils.getInitialise().startTimer(bt_send, 60, getString(R.string.login_resend_code));
                        // 取消加载
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        // 取消加载
                        DialogUtils.dismissDialogLoading();
                        showMsg(e);
                    }
                });
    }

    /**
     * Nothing is loaded up front; each request starts from a button press.
     */
    @Override
    protected void initData() {

    }
}
