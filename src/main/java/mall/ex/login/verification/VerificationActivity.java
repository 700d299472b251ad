/*
 * Login screen with password login and an optional second step of SMS-code verification. A click
 * on confirm picks the step by the visibility of the send-code row: hidden means password login,
 * visible means code login. The row starts hidden and becomes visible only when the password-login
 * response asks for secondary validation. A successful login stores the returned tokens and user
 * info in shared preferences and the session, posts a LoginSuccessEvent on EventBus and closes the
 * screen. Each request shows a loading dialog and is bound to the activity lifecycle, so its
 * callbacks stop after destroy.
 */
package mall.ex.login.verification;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import mall.ex.MainActivity;
import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.login.bean.LoginBean;
import mall.ex.login.event.LoginSuccessEvent;
import mall.ex.login.event.RedSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Other screens open this activity through this ARouter path rather than by class.
 */
@Route(path = "/confirm/verification")
public class VerificationActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        // The ids bound below must all exist in this layout, or the required lookups in the view
        // binder fail.
        return R.layout.activity_login;
    }

    @Override
    public boolean isShowToolBar() {
        return true;
    }

    /**
     * Filled by the view binder during binding and set back to null by its unbind.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.bt_send)
    Button bt_send;

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.login));
        // Hiding the code row is what puts the screen in password mode, because bt_confirm checks
        // this visibility to choose between login and loginWithCode.
        rl_send.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_forget_pass, R.id.bt_confirm, R.id.tv_create
            , R.id.tv_protocol_user, R.id.tv_protocol_private, R.id.bt_send})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list routes here, so a new clickable id needs both a list entry
        // and a case; unknown ids fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_forget_pass:
                baseStartActivity("/confirm/confirm/FindBackActivity");
                break;
            case R.id.bt_confirm:
                // The row is made visible only when login's response has isIsNeedSecValid set, so
                // the first confirm always goes through password login.
                if (rl_send.getVisibility() == View.GONE) {
                    login();
                } else {
                    loginWithCode();
                }
                break;
            case R.id.tv_create:
                baseStartActivity("/confirm/register/RegisterActivity");
                break;
            case R.id.bt_send:
                sendRegCode();
                break;
            case R.id.tv_protocol_user:
                // Opens the user agreement through the in-app web page route, with the second
                // argument passed as the title extra.
                jumpProtocol("https://store.example/article.html?id=1"
                        , "用户协议");
                break;
            case R.id.tv_protocol_private:
                jumpProtocol("https://store.example/article.html?id=36"
                        , "隐私协议");
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void loginWithCode() {
        // Trimming means a code made only of spaces counts as empty and is rejected before any
        // request is sent.
        String code = et_code.getText().toString().trim();
        //验证码判空
        if (TextUtils.isEmpty(code)) {
            showToast(getResources().getString(R.string.sms_code_empty));
            return;
        }
        // The dialog opened here is closed in each of the three callbacks below: error, failure
        // and success.
        DialogUtils.showDialogLoading(this);
        //请求登录接口
        RequestUtils.post()
                .url("/api/user/secLogin")
                .addParams("code", code)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String message) {
                        DialogUtils.dismissDialogLoading();
                        showToast(message);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The response body is parsed as a LoginBean. User data is saved before
                        // the success event is posted and the screen finishes, so the stored
                        // values are already written when listeners receive LoginSuccessEvent.
                        LoginBean loginBean = RequestUtils.getGson().fromJson(data
                                , LoginBean.class);
                        showToast(getResources().getString(R.string.login_success));
                        saveUserInfo(loginBean);
                        DialogUtils.dismissDialogLoading();
                        //传递登录成功事件
                        EventBus.getDefault()
                                .post(new LoginSuccessEvent(loginBean.getUserInfo()
                                        .getMobile()));
                        finish();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });

    }

    /**
     * 保存用户信息
     *
     * @param loginBean loginBean
     */
    private void saveUserInfo(LoginBean loginBean) {
        // Stores each token and user field under its own shared-preference key, plus the whole
        // user info as JSON under USERINFO_JSON, then hands the user info to saveSession; both
        // login paths call this only on success.
        SharedPreferencesUtils.getInstance()
                .saveData("a_csrfToken", loginBean.getCsrfToken());
        SharedPreferencesUtils.getInstance()
                .saveData("a_login_sms_token", loginBean.getLoginSmsToken());
        SharedPreferencesUtils.getInstance()
                .saveData("mobile", loginBean.getUserInfo().getMobile());
        SharedPreferencesUtils.getInstance()
                .saveData("isHasSafeWord", loginBean.getUserInfo().isHasSafeWord());
        SharedPreferencesUtils.getInstance()
                .saveData("isLogin", loginBean.getUserInfo().isLogin());
        SharedPreferencesUtils.getInstance()
                .saveData("USER_ID", loginBean.getUserInfo().getId());
        SharedPreferencesUtils.getInstance()
                .saveData("USERINFO_JSON", GsonUtil.GsonString(loginBean.getUserInfo()));
        saveSession(loginBean.getUserInfo());
    }

    /**
     * 发送验证码
     */
    public void sendRegCode() {
        // Only the phone number is sent; requesting a code does not need the password.
        String phone = et_phone.getText().toString().trim();
        //手机号判空
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }
        DialogUtils.showDialogLoading(this);
        //获取验证码
        RequestUtils.post()
                .url("/api/user/sendLoginCode")
                .addParams("mobile", phone)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                        DialogUtils.dismissDialogLoading();
                    }

                    // The countdown starts only after the server accepts the request, so a failed
                    // send does not start it.
                    @Override
                    protected void onSuccess(String data) {
                        //启动倒计时
                        TimerUtils.getInitialise()
                                .startTimer(bt_send, 60, getString(R.string.login_resend_code));
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        showMsg(e);
                    }
                });
    }

    /**
     * 登录
     */
    public void login() {
        // Both fields are trimmed and checked phone first, so an empty phone is reported even when
        // the password is empty too.
        String pass = et_pass.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        //手机号判空
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }
        //密码判空
        if (TextUtils.isEmpty(pass)) {
            showToast(getResources().getString(R.string.pass_empty));
            return;
        }
        DialogUtils.showDialogLoading(this);

        //请求登录接口
        RequestUtils.post()
                .url("/api/user/login")
                .addParams("mobile", phone)
                .addParams("pwd", pass)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String data) {
                        showToast(data);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String data) {
                        LoginBean loginBean = RequestUtils.getGson().fromJson(data
                                , LoginBean.class);
                        // When the server asks for a second check, nothing is saved and the screen
                        // stays open with the code row shown; the next confirm then calls
                        // loginWithCode.
                        if (loginBean.isIsNeedSecValid()) {
                            //显示验证码输入
                            rl_send.setVisibility(View.VISIBLE);
                        } else {
                            showToast(getResources().getString(R.string.login_success));
                            //保存用户信息
                            saveUserInfo(loginBean);
                            //传递登录成功事件
                            EventBus.getDefault()
                                    .post(new LoginSuccessEvent(loginBean.getUserInfo()
                                            .getMobile()));
                            finish();
                        }
                        // Runs in both branches, so a positive red value posts RedSuccessEvent
                        // even when only the code step was requested, and also after finish.
                        if (loginBean.getRed() > 0) {
                            EventBus.getDefault()
                                    .post(new RedSuccessEvent(loginBean.getRed()));
                        }
                        // Dismissed last, after finish in the direct-success case, since finish
                        // does not stop this method.
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * 返回键处理：切换语言后返回主页
     *
     * @param keyCode keyCode
     * @param event   event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here instead of by the default behaviour, so both branches call finish
        // themselves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // language_state defaults to false. When it is set, it is cleared first so the jump to
            // MainActivity happens only once, and MainActivity opens with a left-to-right
            // transition.
            if ((boolean) SharedPreferencesUtils.getInstance()
                    .getData("language_state", false)) {
                SharedPreferencesUtils.getInstance().saveData("language_state", false);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                // overridePendingTransition applies these animations to the transition started by
                // the startActivity and finish calls just before it.
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            } else {
                finish();
            }

            // Returning true marks the back key as consumed, so the base class does not process it
            // as well.
            return true;
        }
        // Only the back key is consumed here; other key codes reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 协议跳转
     *
     * @param url   url
     * @param title title
     */
    private void jumpProtocol(String url, String title) {
        // Both protocol links open through the same web page route, passing url and title as
        // string extras; navigation performs the jump.
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }
}
