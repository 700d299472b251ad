/*
 * Entry screen offering login and registration, shown full screen without a toolbar. The login
 * button opens /confirm/verification with a from extra naming this class, and the register button
 * opens the RegisterActivity route. Back must be pressed twice to leave. The first press shows a
 * toast and clears isKeycodeBack, and a second press before the delayed reset restores the flag
 * finishes the activity.
 */
package mall.ex.login.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/confirm/register/LoginAndRegisterActivity")
public class LoginAndRegisterActivity extends BaseAppCompatActivity {
    /**
     * True means the next Back press only warns; each Back press posts a task that sets it true
     * again after 2000 ms.
     */
    private boolean isKeycodeBack = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }


    @Override
    protected void initView() {
        // 去掉状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_login, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:        // 登录
                baseStartActivityWith("/confirm/verification")
                        .withString("from", getClass().getSimpleName()).navigation();
                break;
            case R.id.btn_register:     // 注册
                baseStartActivity("/confirm/register/RegisterActivity");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A reset is posted on every Back press. For example, presses at 0 ms and 1500 ms
            // exit, while presses at 0 ms and 2500 ms warn twice, because the reset ran at 2000
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isKeycodeBack = true;
                }
            }, 2000);

            if (isKeycodeBack) {
                showToast(getString(R.string.main_keycode_back));

                isKeycodeBack = false;
            } else {
                finish();
            }
        }
        // Consumes the back key; every other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object params) {
        EventBus.getDefault().removeStickyEvent(params);
    }

    /**
     * 子类返回true,显示Toolbar
     */
    @Override
    public boolean isShowToolBar() {
        // Matches the fullscreen flag set in initView: this screen shows no toolbar.
        return false;
    }
}
