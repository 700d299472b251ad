/*
 * Shows why identity verification was rejected and lets the user start over. The reason comes from
 * the cached user JSON when it is there; otherwise getSession is called, and userSession later
 * fills the text. Confirm opens the LowAuthActivity route, and an AuthSuccessEvent received on the
 * main thread closes this screen.
 */
package mall.ex.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.login.bean.UserInfo;
import mall.ex.personal.event.AuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/safe/AuthFailureActivity")
public class AuthFailureActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.tv_reason)
    TextView tv_reason;


    @Override
    protected void initView() {
        setTitle("审核结果");
        String jsonStr = SharedPreferencesUtils.getInstance().getString("USERINFO_JSON","");
        // Two cases fall back to getSession: no cached JSON, or cached JSON whose reason is empty.
        // The cache is used only when it actually holds a reason.
        if (TextUtils.isEmpty(jsonStr)){
            getSession();
        }else {
            UserInfo tempUser = GsonUtil.GsonToBean(jsonStr,UserInfo.class);
            String reason = tempUser.getKycCancelReason();
            if (TextUtils.isEmpty(reason)){
                getSession();
            }else{
                tv_reason.setText(reason);
            }
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_failure;
    }

    @OnClick({R.id_2.bt_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id_2.bt_confirm) {
            lowAuth();
        }
    }

    /**
     * 认证
     */
    private void lowAuth() {
        // Opens the verification route; this screen stays open until an AuthSuccessEvent closes
        // it.
        baseStartActivity("/safe/LowAuthActivity");
    }

    /**
     * Takes the reason from the user passed in after super's handling, with no empty check, so an
     * empty reason clears the text.
     */
    @Override
    public void userSession(UserInfo info) {
        super.userSession(info);

        tv_reason.setText(info.getKycCancelReason());
    }

    /**
     * Closes this screen whenever an AuthSuccessEvent arrives, such as the one AuthActivity posts.
     * It also removes the event from the sticky store in case it was posted as sticky, so later
     * subscribers do not receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccessEvent(AuthSuccessEvent event){
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

}
