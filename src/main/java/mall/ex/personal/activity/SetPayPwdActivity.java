/*
 * Lets the user set or change a payment password that is confirmed with a code. initView reads a
 * stored flag to choose the title and whether the warning row shows. bt_send builds a request for
 * the code and starts a 60-second countdown on the button when it succeeds. bt_confirm checks the
 * inputs and sends the password and code; on success it stores the flag, posts a
 * PayPwdSuccessEvent on the default EventBus and closes the screen.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.personal.event.PayPwdSuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/confirm/SetPayPwdActivity")
public class SetPayPwdActivity extends BaseAppCompatActivity {


    @BindView(R.id.et_pay_pass)
    EditText et_pay_pass;
    @BindView(R.id.et_pay_pass_again)
    EditText et_pay_pass_again;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.bt_send)
    Button bt_send;
    @BindView(R.id.ll_warn)
    LinearLayout ll_warn;

    @Override
    protected void initView() {
        // The flag defaults to false, so a user with no saved value is treated as setting a
        // password for the first time.
        boolean isHasSafeWord = SharedPreferencesUtils.getInstance().getBoolean("isHasSafeWord", false);
        if (isHasSafeWord) {
            setTitle(getResources().getString(R.string.alter_pay_pass));
            // The warning row shows only in change mode.
            ll_warn.setVisibility(View.VISIBLE);
        } else {
            ll_warn.setVisibility(View.GONE);
            setTitle(getResources().getString(R.string.set_pay_pass));
        }
    }


    @OnClick({R.id.bt_send, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Only the two ids bound with @OnClick reach this switch, and any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_confirm:
                confirm();
                break;
            case R.id.bt_send:
                sendCode();
                break;
        }
    }

    public void sendCode() {
        new Poster(this) {

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The countdown starts only in the success callback, not when the request is
                // built.
                TimerUtils.getInitialise().startTimer(bt_send, 60, getString(R.string.login_resend_code));
            }

            @Override
            protected String fillUrl() {
                return "/api/user/sendInnerCode";
            }
        };
    }


    public void confirm() {
        String again = et_pay_pass_again.getText().toString().trim();
        String pass = et_pay_pass.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // All inputs are trimmed first, so a password of only spaces counts as empty. The checks
        // run in order, and the first failure shows its toast and stops.
        if (TextUtils.isEmpty(pass)) {
            showToast(getResources().getString(R.string.pay_pass_empty));
            return;
        }
        // The trimmed strings are compared, so "abc " and "abc" match. An empty confirmation fails
        // here because pass is already known to be non-empty.
        if (!pass.equals(again)) {
            showToast(getResources().getString(R.string.login_two_pwd_no));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getResources().getString(R.string.sms_code_empty));
            return;
        }
        new Poster(this) {

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                // Only the trimmed first entry is sent, and the confirmation field serves only the
                // local check.
                map.put("pwd", pass);
                map.put("code", code);
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // Saving the flag makes the next opening of this screen show the change title and
                // the warning row.
                SharedPreferencesUtils.getInstance().saveData("isHasSafeWord", true);
                PayPwdSuccessEvent payPwdSuccessEvent = new PayPwdSuccessEvent();
                EventBus.getDefault().post(payPwdSuccessEvent);
                // finish is called after the event has been posted.
                finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/user/changeSafeWord";
            }
        };
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pss;
    }

    @Override
    public boolean isShowToolBar() {
        return true;
    }
}
