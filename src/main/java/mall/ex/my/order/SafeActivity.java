/*
 * Security settings screen with a toggle for the fingerprint option and three rows that open other
 * routes. The toggle's state is persisted under the "isOpenFinger" preference. The trade-password
 * route needs sessionBean, which is filled from the launching intent before the screen is used.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.utils.SharedPreferencesUtils;

@Route(path = "/order/SafeActivity")
public class SafeActivity extends BaseAppCompatActivity {

    @Autowired
    SessionBean sessionBean;

    @BindView(R.id.tb_open)
    ToggleButton tb_open;


    @Override
    protected void initView() {
        setTitle(getString(R.string.safe_center));
        initToggle();
    }

    private void initToggle() {
        // Defaults to false when nothing has been stored yet. The saved state is applied before
        // the listener is attached, so restoring it shows no toast and causes no save.
        boolean isOpenFinger = (Boolean) SharedPreferencesUtils.getInstance().getData("isOpenFinger", false);
        tb_open.setChecked(isOpenFinger);
        tb_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showToast("钱包指纹密码开启成功");
                } else {
                    showToast("钱包指纹密码关闭成功");
                }
                // The new state is saved on every change, so the next visit restores whatever the
                // user last chose.
                SharedPreferencesUtils.getInstance().saveData("isOpenFinger", isChecked);
            }
        });
    }


    @OnClick({R.id.rl_pass, R.id.rl_auth, R.id.rl_login_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pass:
                // The route receives type "1" when the session reports a trade password as set and
                // "0" otherwise, so sessionBean must be non-null here.
                baseStartActivityWith("/order/TradePassSetActivity")//交易密码
                        .withString("type",sessionBean.getSafeword() ? "1": "0")
                        .navigation();
                break;
            case R.id.rl_auth:
                baseStartActivity("/order/RealAuthActivity");//实名认证
                break;
            case R.id.rl_login_pass:
                baseStartActivity("/order/LoginPassSetActivity");//登陆密码
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initData() {

    }


}
