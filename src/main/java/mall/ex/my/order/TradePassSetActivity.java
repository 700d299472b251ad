/*
 * Screen for setting or changing the trade password. The injected type picks the mode. With "0",
 * initView shows the SMS-code row and fillParams sends "code". Otherwise it shows the old-password
 * row and sends "oldTradePassword". Save checks both new-password entries, builds the parameters
 * and posts to /api/user/setTradePassword. On success it finishes and posts UpdateUserInfo on the
 * EventBus. Send-code posts /otherSendCode and starts a countdown on tv_send_code.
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

@Route(path = "/order/TradePassSetActivity")
public class TradePassSetActivity extends BaseAppCompatActivity {


    @BindView(R.id_2.et_pass)
    EditText et_pass;
    @BindView(R.id_2.et_pass_again)
    EditText et_pass_again;
    @BindView(R.id_2.et_code)
    EditText et_code;
    @BindView(R.id_2.et_pass_old)
    EditText et_pass_old;
    @BindView(R.id_2.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id_2.rl_old_pass)
    RelativeLayout rl_old_pass;
    @BindView(R.id_2.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id_2.tv_1)
    TextView tv_1;
    @BindView(R.id_2.tb_pass1)
    ToggleButton tb_pass1;
    @BindView(R.id_2.tb_pass2)
    ToggleButton tb_pass2;

    /**
     * Filled from the intent extra "type". Only "0" selects the SMS-code path. Any other value
     * selects the old-password path. A missing or empty extra is treated as "0".
     */
    @Autowired
    String type;//0 设置交易密码    1修改交易密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_pass_set;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.set_trade_pass));

        // The label is the trade-password string followed by a full-width colon.
        tv_1.setText(getResources().getText(R.string.trade_pass)+"：");

        // Runs before the visibility choice, so a null or empty type shows the SMS-code row.
        if (TextUtils.isEmpty(type)) type="0";
        if ("0".equals(type)) {
            rl_code.setVisibility(View.VISIBLE);
            rl_old_pass.setVisibility(View.GONE);
        } else {
            rl_code.setVisibility(View.GONE);
            rl_old_pass.setVisibility(View.VISIBLE);
        }

        // Checked shows the new password as plain text; unchecked masks it again. The second
        // toggle does the same for the repeat field.
        tb_pass1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        tb_pass2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                et_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

    }

    @OnClick({R.id_2.btn_save,R.id_2.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id_2.tv_send_code:
                sendRegCode();
                break;
            case R.id_2.btn_save:
                passSet();
                break;
        }
    }

    private void passSet() {
        // Both entries are trimmed, so "abc " and "abc" count as equal. The checks run in order:
        // first empty, second empty (with the same toast), then mismatch.
        String pass = et_pass.getText().toString().trim();
        String passAgain = et_pass_again.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            showToast(getString(R.string.trade_pass_empty));
            return;
        }
        if (TextUtils.isEmpty(passAgain)) {
            showToast(getString(R.string.trade_pass_empty));
            return;
        }
        if (!pass.equals(passAgain)) {
            showToast(getString(R.string.trade_pass_not_same));
            return;
        }

        Map<String, String> map = fillParams(pass);
        // A null map means fillParams already showed the reason.
        if (map == null) return;

        RequestUtils.post().url("/api/user/setTradePassword").
                params(map).
                build().
                compose(this.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean commonBean) {
                        showToast(commonBean.getMsg());
                        DialogUtils.dismissDialogLoading();
                        // The activity finishes first, and UpdateUserInfo is then posted so
                        // EventBus subscribers for that event are notified.
                        finish();

                        EventBus.getDefault().post(new UpdateUserInfo());
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        DialogUtils.dismissDialogLoading();
                    }
                }
                );
    }

    /**
     * Always puts tradePassword. Then it adds either "code" or "oldTradePassword", depending on
     * type, and returns null after a toast when that field is empty. Example: type "1", old
     * password "123" gives {tradePassword, oldTradePassword="123"}.
     */
    private Map<String, String> fillParams(String pass) {
        Map<String, String> map = new HashMap<>();
        map.put("tradePassword", pass);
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
     * Posts with no parameters. The 60-step countdown on tv_send_code starts only after a
     * successful response. An error only shows the message, so the button stays ready for another
     * try.
     */
    public void sendRegCode() {

        RequestUtils.post().url("/otherSendCode").
                build().
                compose(this.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean s) {
                        TimerUtils.getInitialise().startTimer(tv_send_code, 60, getString(R.string.login_resend_code));
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                    }
                }
                );

    }

    /**
     * Receives any posted object on the main thread and removes it as a sticky event, so it is not
     * redelivered to later subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object o) {
        EventBus.getDefault().removeStickyEvent(o);
    }
}
