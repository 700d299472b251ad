/*
 * Collects an account, an SMS code and a name and posts them to a binding endpoint. It can also
 * request the SMS code and open an explanatory web page. onViewClicked dispatches the three clicks
 * by view id. bind checks the inputs, posts them, then on success broadcasts a CommonSuccessEvent
 * on EventBus and closes the screen. sendCode posts an empty request and on success starts a timer
 * on the send button.
 */
package mall.ex.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.TimerUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/BindWlActivity")
public class BindWlActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_send)
    Button bt_send;

    @Override
    protected void initView() {
        setTitle("绑定文联通");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wl;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_confirm, R.id.bt_send, R.id.tv_wl_op_way})
    public void onViewClicked(View view) {
        // Switching on R.id values needs them to be compile-time constants. That holds in an
        // application module but not in a library module.
        switch (view.getId()) {
            case R.id.tv_wl_op_way:
                jumpWebUrl("https://shop.example/article.html?id=64");
                break;
            case R.id.bt_confirm:
                bind();
                break;
            case R.id.bt_send:
                sendCode();
                break;
        }
    }

    private void jumpWebUrl(String url) {
        // Opens the shared web page route with the URL, a fixed title and type 1.
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", url)
                .withString("title", "详情")
                .withInt("type", 1)
                .navigation();
    }

    /**
     * Trimmed inputs are checked in the order account, code, name. The first empty one shows its
     * own toast and stops before any request.
     */
    private void bind() {
        String account = et_account.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("短信码不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }
        new Poster(this, true, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("account", account);
                map.put("code", code);
                map.put("name", name);
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // Subscribers to CommonSuccessEvent hear of the bind before this screen closes.
                // The 900 is the value they receive.
                EventBus.getDefault().post(new CommonSuccessEvent(900));
                finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/coin-handle-log/bind";
            }
        };
    }

    private void sendCode() {
        new Poster(this, true, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                // No form values are sent, so a code can be requested before the account or name
                // is entered.
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The timer starts only after the send succeeds. A failed send leaves the button
                // untouched so it can be tapped again.
                TimerUtils.getInitialise().startTimer(bt_send, 60, BindWlActivity.this.getString(R.string.login_resend_code));
            }

            @Override
            protected String fillUrl() {
                return "/api/user/sendInnerCode";
            }
        };
    }
}
