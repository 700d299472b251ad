/*
 * Collects a name and ID card number and submits them as a basic identity check. Clicking confirm
 * runs auth, which trims and checks both fields and then posts them to the kyc endpoint. On
 * success it opens the next auth screen with the same values and closes itself.
 */
package mall.ex.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.tools.Poster;

@Route(path = "/safe/LowAuthActivity")
public class LowAuthActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_id)
    EditText et_user_id;

    /**
     * Stored on the activity so the anonymous Poster below can read them when it builds its params
     * and in its success callback.
     */
    String idCardNo;
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_low;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("身份认证");
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_confirm) {
            auth();
        }
    }

    private void auth() {
        idCardNo = et_user_id.getText().toString().trim();
        name = et_user_name.getText().toString().trim();
        // The ID field is checked before the name, so when both are empty only the ID message
        // shows.
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("身份证件号为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> param = new HashMap<>();
                param.put("idCardNo", idCardNo);
                param.put("name", name);
                return param;
            }

            @Override
            protected String fillUrl() {
                return "/api/user/kyc";
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                baseStartActivityWith("/safe/AuthActivity")
                        .withString("idCardNo", idCardNo)
                        .withString("name", name)
                        .navigation();
                // Finishing here keeps this form off the back stack once the follow-up screen is
                // open.
                finish();
            }
        };
    }
}
