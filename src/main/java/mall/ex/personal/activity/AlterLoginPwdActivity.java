/*
 * Screen for changing the login password. A tap on confirm reaches confirm, which reads the three
 * fields and validates them. Only when every check passes does it send the old and new password to
 * the change-password endpoint, and it closes the screen once the request succeeds.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.tools.Poster;

@Route(path = "/confirm/AlterLoginPwdActivity")
public class AlterLoginPwdActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.et_old_pass)
    EditText et_old_pass;
    @BindView(R.id_2.et_new_pass)
    EditText et_new_pass;
    @BindView(R.id_2.et_new_pwd_again)
    EditText et_new_pwd_again;


    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.alter_pass));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_login_pwd;
    }

    /**
     * Only bt_confirm is registered, so the id check below is the only branch.
     */
    @OnClick({R.id_2.bt_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id_2.bt_confirm) {
            confirm();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: empty new
     * password, then new and repeat differ, then empty old password. For example, new "abc" with
     * repeat "abd" shows the mismatch message even when the old field is also blank.
     */
    public void confirm(){

        // Every value is trimmed, so " abc " and "abc" count as equal, and a field holding only
        // spaces counts as empty.
        String pwdAgain = et_new_pwd_again.getText().toString().trim();
        String pass = et_new_pass.getText().toString().trim();
        String passOld= et_old_pass.getText().toString().trim();
        if (TextUtils.isEmpty(pass)){
            showToast(getResources().getString(R.string.pass_empty));
            return;
        }
        if (!pass.equals(pwdAgain)){
            showToast(getResources().getString(R.string.login_two_pwd_no));
            return;
        }
        if (TextUtils.isEmpty(passOld)){
            showToast(getResources().getString(R.string.trade_old_pass_empty));
            return;
        }
        // Only the anonymous Poster's constructor is called here; the request's path, parameters
        // and success step all come from the overrides below.
        new Poster(this){

            @Override
            protected String fillUrl() {
                return "/api/user/changePwd";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String,String> map = new HashMap<>();
                // newPwd carries the new password and pwd carries the old one.
                map.put("newPwd",pass);
                map.put("pwd",passOld);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // finish runs after super's success handling, so the base handling still happens
                // before the screen closes.
                AlterLoginPwdActivity.this.finish();
            }
        };
    }

    @Override
    public boolean isShowToolBar() {
        return true;
    }

}
