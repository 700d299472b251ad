/*
 * Shows the account page for the current user: name and login account, a total asset figure
 * fetched from the server, a reference price taken from the socket price list, and a toggle stored
 * under the isOpenFinger preference. initView reads the session, starts the asset request, fills
 * the header and then sets up refresh and the toggle. sessionBean is the shared state, and
 * showUserInfo and onViewClicked both branch on whether it is null. It is set in initView and
 * replaced whenever userSession is called. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, and its two subscriber methods react to session updates.
 */
package mall.ex.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import mall.ex.GdproApplication;
import mall.ex.MainActivity;
import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.utils.SocketUtils;
import mall.ex.my.bean.BTCValueBean;
import mall.ex.my.bean.CoinListBean;
import mall.ex.my.bean.CoinPrice;
import mall.ex.my.event.UpdateUserInfo;
import mall.ex.my.order.MyWalletActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener; see onRefresh.
 */
public class MyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled by the view binder when the view is bound, and they are null before
     * binding and after unbinding.
     */
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_usdt_price)
    TextView tv_usdt_price;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tb_open)
    ToggleButton tb_open;

    private SweetAlertDialog mAlertDialog;
    /**
     * Null means no one is signed in; in that case every click is redirected and the header shows
     * the login view.
     */
    SessionBean sessionBean;

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // The session is read before showUserInfo so that the header matches it from the first
        // draw.
        sessionBean = obtainSessionBean();
        getBTCValue();
        showUserInfo(sessionBean);

        // The loop keeps the first price entry whose id is 3 and leaves coinListBean null if none
        // matches, which selects the fixed fallback label below.
        CoinListBean coinListBean = null;
        List<CoinListBean> coinListBeanList = SocketUtils.instance().getPrices();
        for (CoinListBean bean : coinListBeanList) {
            if (3 == bean.getId()) {
                coinListBean = bean;
                break;
            }
        }
        if (coinListBean != null) {
            // toPlainString keeps the label out of exponent notation; for example, a BigDecimal of
            // 1E-5 prints as 0.00001.
            tv_usdt_price.setText("今日参考价值 usdt $" + MoneyUtils.decimal4ByUp(coinListBean.getPrice()).toPlainString());
        } else {
            tv_usdt_price.setText("今日参考价值 usdt $0.00");
        }
        initRefresh();

        initToggle();
    }

    private void initToggle() {
        // getData returns an Object, so the cast expects a Boolean under isOpenFinger, with false
        // used when nothing is stored. The checked state is set before the listener is attached,
        // so restoring it neither shows a toast nor rewrites the preference.
        tb_open.setChecked((Boolean) SharedPreferencesUtils.getInstance().getData("isOpenFinger", false));
        tb_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showToast("钱包指纹密码开启成功");
                } else {
                    showToast("钱包指纹密码关闭成功");
                }
                // Persisted on every change; onViewClicked reads the same key when the wallet row
                // is tapped.
                SharedPreferencesUtils.getInstance().saveData("isOpenFinger", isChecked);
            }
        });
    }

    private void initRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The spinner scales in while it travels from -20 to 100 pixels.
        swipeRefresh.setProgressViewOffset(true, -20, 100);
    }

    private void getBTCValue() {
        // bindUntilEvent ends the subscription at the fragment's DESTROY event, so no callback
        // runs after that.
        RequestUtils.get()
                .url("/api/index/asset")
                .build()
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<BTCValueBean>() {
                    @Override
                    public void onCallBackNext(BTCValueBean bean) {
                        // Both callbacks dismiss the loading dialog and stop the refresh spinner,
                        // since this request is started from initView and from onRefresh.
                        tv_total.setText(MoneyUtils.decimal6ByUp(bean.getData()).toPlainString());
                        DialogUtils.dismissDialogLoading();
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onCallBackError(Throwable ex) {
                        showMsg(ex);
                        DialogUtils.dismissDialogLoading();
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.tv_login, R.id.tv_invite, R.id.tv_withdraw, R.id.tv_recharge, R.id.rl_wallet,
            R.id.rl_order, R.id.rl_pay_way, R.id.rl_pass, R.id.rl_auth, R.id.iv_exit, R.id.rl_login_pass, R.id.rl_safe})
    public void onViewClicked(View view) {
        // With no session, every click, tv_login included, goes to the verification route, so the
        // switch below runs only for a signed-in user.
        if (sessionBean == null) {
            baseStartActivity("/confirm/verification");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_invite://分享
                baseStartActivity("/order/ShareActivity");
                break;
            case R.id.tv_withdraw://提币
                baseStartActivity("/order/WithdrawCoinActivity");
                break;
            case R.id.tv_recharge://充币
                baseStartActivity("/order/RechargeCoinActivity");
                break;
            case R.id.rl_wallet://钱包
                if ((Boolean) SharedPreferencesUtils.getInstance().getData("isOpenFinger", false)) {//打开了指纹
                    break;
                }
                // Reached only when isOpenFinger is false or not stored.
                startWallet();
                break;
            case R.id.rl_order://我的订单
                baseStartActivity("/order/OrderListActivity");
                break;
            case R.id.rl_pay_way://收款方式
                baseStartActivity("/order/GatheringWayActivity");
                break;
            case R.id.rl_pass://交易密码
                // The type extra is "1" when getSafeword() is true and "0" otherwise.
                baseStartActivityWith("/order/TradePassSetActivity")
                        .withString("type", sessionBean.getSafeword() ? "1" : "0")
                        .navigation();
                break;
            case R.id.rl_auth://实名认证
                baseStartActivity("/order/RealAuthActivity");
                break;
            case R.id.iv_exit://退出
                exit();
                break;
            case R.id.rl_login_pass://修改登录密码
                baseStartActivity("/order/LoginPassSetActivity");
                break;
            case R.id.rl_safe://安全设置
                // The whole session object is handed over as a Parcelable extra rather than being
                // read again by the next screen.
                baseStartActivityWith("/order/SafeActivity")
                        .withParcelable("sessionBean", sessionBean)
                        .navigation();
                break;
            case R.id.tv_login:
                baseStartActivity("/confirm/register/LoginAndRegisterActivity");
                break;
        }
    }

    private void startWallet() {
        // Every entry from the socket price list is copied into a CoinPrice with its price
        // converted to double, so MyWalletActivity receives them as a Parcelable list under
        // prices.
        ArrayList<CoinPrice> prices = new ArrayList<>();
        List<CoinListBean> coinListBeanList = SocketUtils.instance().getPrices();
        for (CoinListBean bean : coinListBeanList) {
            prices.add(new CoinPrice(bean.getId(), bean.getPrice().doubleValue()));
        }
        Intent intent = new Intent(mContext, MyWalletActivity.class);
        intent.putParcelableArrayListExtra("prices", prices);
        startActivity(intent);
    }

    private void exit() {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        DialogUtils.showDialogLoading(mContext);
        RequestUtils.post()
                .url("/api/user/logout")
                .build()
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {

                    @Override
                    public void onCallBackNext(CommonBean bean) {
                        DialogUtils.dismissDialogLoading();
                        showToast(bean.getMsg());
                        // The local session data is deleted before MainActivity is finished and
                        // the verification route opens with an exitMsg extra; the cast requires
                        // this fragment to be hosted by MainActivity.
                        SessionDaoOpe.deletData(GdproApplication.mContext);
                        ((MainActivity) mContext).finish();
                        baseStartActivityWith("/confirm/verification")
                                .withString("exitMsg", "exitMsg")
                                .navigation();
                    }

                    @Override
                    public void onCallBackError(Throwable ex) {
                        showMsg(ex);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(UpdateUserInfo event) {
        getSession();
        // Removing the sticky copy keeps it from being delivered again to sticky subscribers
        // registered later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void userSession(SessionBean sessionBean) {
        super.userSession(sessionBean);
        // Stored before the redraw so that later clicks see the new session.
        this.sessionBean = sessionBean;
        showUserInfo(sessionBean);
    }

    private void showUserInfo(SessionBean sessionBean) {
        // A null session hides the user block and shows the login view. Otherwise it does the
        // reverse, and the name falls back to the no_real string when getReal() is empty.
        if (sessionBean == null) {
            ll_user_info.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
        } else {
            ll_user_info.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            tv_user_name.setText(getString(R.string.user_name)
                    + (TextUtils.isEmpty(sessionBean.getReal()) ?
                    getString(R.string.no_real) : sessionBean.getReal()));
            tv_user_phone.setText(getString(R.string.login_account) + sessionBean.getLoginName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(SessionBean sessionBean) {
        // The header is drawn from the event's session right away, but this method does not assign
        // sessionBean; that field changes only in initView and userSession.
        getSession();
        showUserInfo(sessionBean);
        EventBus.getDefault().removeStickyEvent(sessionBean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            super.onStart();
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Starts both reloads; the asset callback also stops the spinner when its response or
        // error arrives.
        getBTCValue();
        getSession();
        swipeRefresh.setRefreshing(false);
    }
}
