/*
 * Settings screen with two navigation rows and a logout button. onClick sends rl_safe and rl_about
 * to other routed screens. For bt_confirm it shows a confirmation dialog whose positive button
 * calls exit. exit targets the logout endpoint with no parameters, and on success posts
 * LogoutSuccess to the default EventBus and closes this activity.
 */
package mall.ex.personal.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.login.event.LogoutSuccess;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/safe/SettingActivity")
public class SettingActivity extends BaseAppCompatActivity {


    @Override
    protected void initView() {
        setTitle("系统设置");
    }

    @OnClick({R.id.rl_safe, R.id.rl_about, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_safe:
                // rl_safe opens the route path "/mall/PersonalCenterActivity".
                baseStartActivity("/mall/PersonalCenterActivity");
                break;
            case R.id.rl_about:
                baseStartActivity("/mall/AboutActivity");
                break;
            case R.id.bt_confirm:
                // Nothing is sent on this click itself. Only the dialog's positive button leads to
                // exit, so dismissing the dialog keeps the session.
                AlertUtils.dialog(this, "提示", "您确定退出登录？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        exit();
                    }
                });

                break;
        }
    }

    private void exit() {
        new Poster(this) {

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                LogoutSuccess logoutSuccess = new LogoutSuccess();
                // The event is posted before finish is called.
                EventBus.getDefault().post(logoutSuccess);
                finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/user/logout";
            }
        };
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
