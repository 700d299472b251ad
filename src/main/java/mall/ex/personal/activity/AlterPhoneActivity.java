/*
 * Changes the account's phone number or email in two stages, driven by isUnBindOld. First, the
 * send button requests a code for the current account, and confirm submits that code to unbind the
 * old account. Once unbinding succeeds, the same buttons request a code for the value typed in
 * et_phone and bind it. After binding succeeds, the new value is saved under "mobile",
 * PhoneBindSuccessEvent is posted and the screen closes. initView picks phone or email wording
 * from the saved value.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.personal.event.PhoneBindSuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/confirm/AlterPhoneActivity")
public class AlterPhoneActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.et_phone)
    EditText et_phone;
    @BindView(R.id_2.et_code)
    EditText et_code;
    @BindView(R.id_2.bt_send)
    Button bt_send;

    /**
     * True for a phone account and false when the saved account contains '@'. It is set once in
     * initView and only chooses the hint shown after unbinding.
     */
    boolean isPhone;
    /**
     * The stage flag: false until unBindOldPhone succeeds, then true. Nothing here sets it back to
     * false, so after one successful unbind both buttons stay on the bind path.
     */
    boolean isUnBindOld;
    @BindView(R.id_2.tv_account_info)
    TextView tv_account_info;
    @BindView(R.id_2.tv_account_hint)
    TextView tv_account_hint;

    @Override
    protected void initView() {
        // A missing value reads as an empty string, which has no '@', so it takes the phone
        // branch.
        String accountText = SharedPreferencesUtils.getInstance().getString("mobile","");
        if (accountText.contains("@")){
            setTitle("修改邮箱");
            tv_account_info.setText("邮箱");
            tv_account_hint.setText("邮箱号码修改成功后需要使用新的邮箱号码进行登录");
            isPhone = false;
        }else{
            setTitle(getResources().getString(R.string.alter_phone));
            tv_account_info.setText("手机号");
            tv_account_hint.setText("手机号码修改成功后需要使用新的手机号码进行登录");
            isPhone = true;
        }
        // The current account appears only as a hint, so et_phone holds no text until the user
        // types.
        et_phone.setHint(accountText);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_phone;
    }


    @OnClick({R.id_2.bt_send, R.id_2.bt_confirm})
    public void onViewClicked(View view) {
        // Example: before unbinding, send calls sendCodeInner and confirm calls unBindOldPhone.
        // After a successful unbind, send calls sendCodeBind with the typed value and confirm
        // calls bindNewPhone.
        switch (view.getId()) {
            case R.id_2.bt_send:
                if (isUnBindOld){
                    sendCodeBind();
                }else{
                    sendCodeInner();
                }
                break;
            case R.id_2.bt_confirm:
                if (isUnBindOld){
                    bindNewPhone();
                }else{
                    unBindOldPhone();
                }
                break;
        }
    }



    /**
     * 解绑旧的手机号码
     */
    private void unBindOldPhone(){
        // The code is read when the method runs, and the anonymous Poster captures that value
        // rather than reading the field again later.
        String code = et_code.getText().toString().trim();
        new Poster(this){
            @Override
            protected String fillUrl() {
                return "/api/user/unBindMobile";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String,String> map = new HashMap<>();
                map.put("code",code);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Opens et_phone for the new account and moves focus to it; the hint below then
                // tells the user to enter a new phone or a new email.
                et_phone.setFocusable(true);
                et_phone.setFocusableInTouchMode(true);
                et_phone.requestFocus();
                if (isPhone){
                    et_phone.setHint(AlterPhoneActivity.this.getString(R.string.p_i_new_phone));
                }else{
                    et_phone.setHint("请输入新的邮箱");
                }
                // Clears the old code and restores the send button's label and clickability, which
                // the countdown from the first stage may have changed. TimerUtils is then reset,
                // so the bind stage starts with a fresh send.
                et_code.setText("");
                bt_send.setText("发送验证码");
                bt_send.setClickable(true);
                // From this point, both buttons in onViewClicked take the bind path.
                isUnBindOld = true;
                TimerUtils.getInitialise().resetTimer();
            }
        };
    }

    private void bindNewPhone(){
        String code = et_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        new Poster(this){

            @Override
            protected String fillUrl() {
                return "/api/user/bindMobile";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String,String> map = new HashMap<>();
                map.put("code",code);
                map.put("mobile",phone);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // initView reads this key, so the next visit shows the new account as the hint and
                // picks phone or email mode from it.
                SharedPreferencesUtils.getInstance().saveData("mobile",phone);
                // The event is posted before finish, so subscribers hear of the change while this
                // screen is still closing.
                EventBus.getDefault().post(new PhoneBindSuccessEvent());
                AlterPhoneActivity.this.finish();
            }
        };
    }

    /**
     * 内部发送短信验证码（安全验证）
     */
    public void sendCodeInner() {
        new Poster(this) {
            @Override
            protected String fillUrl() {
                return "/api/user/sendInnerCode";
            }

            @Override
            protected Map<String, String> fillParams() {
                // The map is left empty, so this request sends no parameters of its own.
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // The countdown starts only once the request succeeds. It runs on bt_send with 60
                // and the resend label, and it is the same timer that unBindOldPhone later resets.
                TimerUtils.getInitialise().startTimer(bt_send, 60, AlterPhoneActivity.this.getString(R.string.login_resend_code));
            }
        };
    }

    private void sendCodeBind(){
        // After unbinding, et_phone holds the newly typed account rather than the saved one, so
        // the code goes to the new address.
        String phone = et_phone.getText().toString().trim();
        new Poster(this){

            @Override
            protected String fillUrl() {
                return "/api/user/sendBindCode";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Uses the same countdown as the first stage, so the resend label looks the same
                // in both stages.
                TimerUtils.getInitialise().startTimer(bt_send, 60, AlterPhoneActivity.this.getString(R.string.login_resend_code));
            }
        };
    }

    @Override
    public boolean isShowToolBar() {
        return true;
    }

}
