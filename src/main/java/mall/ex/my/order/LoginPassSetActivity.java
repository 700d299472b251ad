/*
 * Lets the user set a new login password, proved either by a verification code requested from the
 * server or by the old password, as chosen by type. initView lays out the rows for that choice,
 * and button taps reach onViewClicked, which calls sendRegCode or passSet. passSet checks the two
 * password entries and asks fillParams for the code or old-password value before posting. A
 * successful save closes the screen and posts UpdateUserInfo on EventBus.
 */
package mall.ex.my.order;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.my.event.UpdateUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/LoginPassSetActivity")
public class LoginPassSetActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.et_pass_again)
    EditText et_pass_again;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_pass_old)
    EditText et_pass_old;


    @BindView(R.id.tv_send_code)
    TextView tv_send_code;


    @BindView(R.id.rl_code)
    RelativeLayout rl_code;

    @BindView(R.id.rl_old_pass)
    RelativeLayout rl_old_pass;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tb_pass1)
    ToggleButton tb_pass1;

    @BindView(R.id.tb_pass2)
    ToggleButton tb_pass2;


    /**
     * Filled from the intent by ARouter injection, then overwritten with "0" in initView; "0"
     * selects the code path both there and in fillParams.
     */
    @Autowired
    String type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_pass_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.set_login_pass));
        tv_1.setText(getResources().getText(R.string.trade_pass) + "：");
        // Assigned before the check below, so the code row is shown and the old-password row
        // hidden whatever value was injected.
        type = "0";
        if ("0".equals(type)) {
            rl_code.setVisibility(View.VISIBLE);
            rl_old_pass.setVisibility(View.GONE);

        } else {
            rl_code.setVisibility(View.GONE);
            rl_old_pass.setVisibility(View.VISIBLE);

        }

        et_pass.setHint("请输入新的登录密码");
        et_pass_again.setHint("重复输入登录密码");
        // Checked shows the typed characters and unchecked masks them again; tb_pass2 below does
        // the same for the repeat field.
        tb_pass1.setOnCheckedChangeListener((toggleButton, b) -> {
            if (b) {
                et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        });
        tb_pass2.setOnCheckedChangeListener((toggleButton, b) -> {
            if (b) {
                et_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        });
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_save, R.id.tv_send_code})
    public void onViewClicked(View view) {
        // Both ids are bound to this one method, so the view id decides between saving and
        // requesting a code.
        switch (view.getId()) {
            case R.id.btn_save:
                passSet();
                break;
            case R.id.tv_send_code:
                sendRegCode();
                break;
            default:
                break;
        }
    }

    /**
     * 修改登录密码方法
     */
    private void passSet() {
        // Trimming means input of only spaces counts as empty, and leading or trailing spaces
        // never become part of the password.
        String pass = et_pass.getText().toString().trim();
        String pass2 = et_pass_again.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            showToast(getString(R.string.trade_pass_empty));
            return;
        }
        if (TextUtils.isEmpty(pass2)) {
            showToast(getString(R.string.trade_pass_empty));
            return;
        }
        // Compared after trimming, so "abc " and "abc" count as the same password.
        if (!pass.equals(pass2)) {
            showToast(getString(R.string.trade_pass_not_same));
            return;
        }
        // A null map means fillParams has already shown a toast for a missing code or old
        // password, so no request is sent.
        Map<String, String> map = fillParams(pass);
        if (map == null) return;
        // bindUntilEvent ties the request to the activity's lifetime, so its callbacks do not run
        // after DESTROY.
        RequestUtils.post().url("/api/user/updateLoginPassword").
                params(map)
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean commonBean) {
                        // Success shows the server's message and closes this screen, then posts an
                        // UpdateUserInfo event to EventBus subscribers.
                        showToast(commonBean.getMsg());
                        DialogUtils.dismissDialogLoading();
                        finish();
                        EventBus.getDefault().post(new UpdateUserInfo());
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        DialogUtils.dismissDialogLoading();
                    }
                });

    }

    /**
     * Builds the request body: the new password goes under "newLoginPassword", plus "code" when
     * type is "0", otherwise "oldTradePassword". Returns null after a toast if that second value
     * is empty.
     */
    private Map<String, String> fillParams(String pass) {
        Map<String, String> map = new HashMap<>();
        map.put("newLoginPassword", pass);
        if ("0".equals(type)) {
            String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.trade_code_empty));
                return null;
            }
            map.put("code", code);
        } else {
            String oldPass = et_pass_old.getText().toString().trim();
            if (TextUtils.isEmpty(oldPass)) {
                showToast(getString(R.string.trade_old_pass_empty));
                return null;
            }

            map.put("oldTradePassword", oldPass);

        }
        return map;
    }

    /**
     * 发送验证码方法
     */
    public void sendRegCode() {
        // Sends no parameters of its own and is also tied to the activity's lifetime through
        // bindUntilEvent.
        RequestUtils.post().url("/otherSendCode").build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean commonBean) {
                        // The timer is started with 60 and the resend label only after a
                        // successful send, so a failed request starts no countdown.
                        TimerUtils.getInitialise().startTimer(tv_send_code, 60, getString(R.string.login_resend_code));
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                    }
                });

    }

    /**
     * Takes Object, so it matches every event type delivered to this activity and removes that
     * event from EventBus's sticky cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object type) {
        EventBus.getDefault().removeStickyEvent(type);
    }
}
