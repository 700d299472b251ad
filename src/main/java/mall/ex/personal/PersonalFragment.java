/*
 * Runs the personal-center screen: a header that switches between logged-out and logged-in views,
 * three order-count badges, an ad banner and a grid of navigation entries. Login state comes from
 * SharedPreferences when the base class delivers a session through userInfoSession, and is kept in
 * isLogin; onClick uses it to send each tap either to its destination or to the login route. Order
 * counts come from /api/order/getNum when the page becomes visible, when the user pulls to
 * refresh, or when a login, logout or order event arrives; they are cached in orderNumBean and
 * drawn by fillNumData. EventBus registration starts in onStart and ends in onDestroy, and every
 * subscriber removes its event from the sticky cache once handled.
 */
package mall.ex.personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.HashMap;
import java.util.Map;

import mall.ex.GdproApplication;
import mall.ex.MainActivity;
import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.login.bean.UserInfo;
import mall.ex.login.event.LoginSuccessEvent;
import mall.ex.login.event.LogoutSuccess;
import mall.ex.order.bean.CancelSuccessEvent;
import mall.ex.order.bean.OrderNumBean;
import mall.ex.order.bean.PaySuccessEvent;
import mall.ex.order.bean.RefundSuccessEvent;
import mall.ex.order.bean.ReturnGoodsSuccessEvent;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.personal.event.AuthSuccessEvent;
import mall.ex.personal.event.PhoneBindSuccessEvent;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 个人中心
 */
public class PersonalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_wait_take)
    TextView tv_wait_take;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.iv_wait_pay)
    ImageView iv_wait_pay;
    @BindView(R.id.iv_wait_send)
    ImageView iv_wait_send;
    @BindView(R.id.iv_wait_take)
    ImageView iv_wait_take;
    @BindView(R.id.ll_treasure)
    LinearLayout ll_treasure;
    /**
     * Written by fillUserInfo, loginSuccess and logoutSuccessEvent; it starts false, so any gated
     * tap made before the first session arrives goes to login.
     */
    boolean isLogin;
    @BindView(R.id.bannersizes_fl_adframe)
    FrameLayout frameLayoutAd;
    /**
     * Passed as-is, together with frameLayoutAd, to MainActivity.getAdBannerID after the delay set
     * up in initView.
     */
    private AdView mAdView;
    /**
     * Null until the first successful order-count response; the my-friend entry checks it before
     * using isShowAll.
     */
    private OrderNumBean orderNumBean;
    /**
     * The three badges are created on the first fillNumData call and only renumbered after that,
     * so each icon ever carries one badge view.
     */
    private Badge badgeWaitPay;
    private Badge badgeWaitSend;
    private Badge badgeWaitTake;
    @BindView(R.id.nestedView)
    NestedScrollView nestedView;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_fragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * The placeholder avatar shown here stays until a session arrives: getSession's result comes
     * back through userInfoSession, which then fills the header.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        swipeRefresh.setOnRefreshListener(this);
        getSession();//刷新缓存信息
        GlideUtils.getInstance().loadCircleImageLocal(mContext, R.mipmap.ic_launcher, iv_tx);
        // The default Handler uses the current thread's Looper, so the banner request runs on the
        // main thread 3000 ms later; mContext must be a MainActivity or the cast throws
        // ClassCastException.
        new Handler().postDelayed(() -> ((MainActivity) mContext).getAdBannerID(mAdView, frameLayoutAd), 3000);
    }

    /**
     * Counts are fetched on every change to visible, not just once, so returning to this page
     * shows fresh badges.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {//可见
            getOrderNum();
        }
    }

    /**
     * Sends an empty parameter map; on success the response replaces orderNumBean and the badges
     * and the ll_treasure row are redrawn from it.
     */
    private void getOrderNum() {
        new Geter((BaseAppCompatActivity) mContext, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                // Parsed with the shared Gson from RequestUtils; each response fully replaces the
                // previous bean, so the counts are never merged.
                orderNumBean = RequestUtils.getGson().fromJson(json, OrderNumBean.class);
                fillNumData();
            }

            @Override
            protected String fillUrl() {
                return "/api/order/getNum";
            }
        };
    }

    /**
     * Worked example: payNum 3, sendNum 0, receiveNum 12 puts "3" on iv_wait_pay, no badge on
     * iv_wait_send (this badge library hides a badge whose number is 0) and "12" on iv_wait_take.
     */
    private void fillNumData() {
        int payNum = orderNumBean.getPayNum();
        // The showAll flag from the same response also controls the ll_treasure row, and is later
        // passed on to the my-friend screen.
        ll_treasure.setVisibility(orderNumBean.isShowAll()?View.VISIBLE:View.GONE);
        if (null==badgeWaitPay) {
            // Anchored to the icon's top-end corner; the padding of 1 and the x-offset of 8 are in
            // dp because each call's boolean flag is true.
            badgeWaitPay = new QBadgeView(mContext).bindTarget(iv_wait_pay).setBadgeNumber(payNum).setBadgeGravity(Gravity.END | Gravity.TOP).
                    setBadgePadding(1, true).setGravityOffset(8, 0, true);
        }else {
            badgeWaitPay.setBadgeNumber(payNum);
        }
        int sendNum = orderNumBean.getSendNum();
        if (null==badgeWaitSend) {
            badgeWaitSend = new QBadgeView(mContext).bindTarget(iv_wait_send).setBadgeNumber(sendNum).setBadgeGravity(Gravity.END | Gravity.TOP).
                    setBadgePadding(1, true).setGravityOffset(8, 0, true);
        }else {
            badgeWaitSend.setBadgeNumber(sendNum);
        }
        int receiveNum = orderNumBean.getReceiveNum();
        if (null==badgeWaitTake) {
            badgeWaitTake = new QBadgeView(mContext).bindTarget(iv_wait_take).setBadgeNumber(receiveNum).setBadgeGravity(Gravity.END | Gravity.TOP).
                    setBadgePadding(1, true).setGravityOffset(8, 0, true);
        }else {
            badgeWaitTake.setBadgeNumber(receiveNum);
        }
    }

    /**
     * This is the only place the pull-to-refresh spinner is stopped, so a refresh ends when the
     * session reload returns, whatever happens to the order-count request.
     */
    @Override
    public void userInfoSession(UserInfo userInfo) {
        super.userInfoSession(userInfo);
        swipeRefresh.setRefreshing(false);
        fillUserInfo();
    }

    /**
     * The phone number written here is only provisional: showAvatar calls showNick, which replaces
     * it with the nickname when one is set.
     */
    private void fillUserInfo() {
        String phone = "";
        isLogin = SharedPreferencesUtils.getInstance().getBoolean("isLogin", false);
        if (!isLogin) {
            ll_login.setVisibility(View.VISIBLE);
            ll_user_info.setVisibility(View.GONE);
        } else {
            ll_login.setVisibility(View.GONE);
            ll_user_info.setVisibility(View.VISIBLE);
            phone = SharedPreferencesUtils.getInstance().getString("mobile", "");
            tv_user_phone.setText(phone);
            // The full-width colon prefix is always shown; if no USER_ID is stored, the label
            // reads just the prefix.
            tv_user_id.setText("ID：" + SharedPreferencesUtils.getInstance().getString("USER_ID", ""));
            showAvatar();
        }
    }

    /**
     * An empty or null nickname leaves the current text unchanged, so a logged-in user without a
     * nickname sees the phone number.
     */
    private void showNick(UserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            tv_user_phone.setText(userInfo.getNickName());
        }
    }

    /**
     * Relies on a stored USERINFO_JSON that parses to a UserInfo, because the result is
     * dereferenced with no null check; the relative headImg path is appended to a fixed host, and
     * an empty path falls back to the launcher icon.
     */
    private void showAvatar() {
        UserInfo userInfo = GsonUtil.GsonToBean(SharedPreferencesUtils.getInstance().getString("USERINFO_JSON", ""), UserInfo.class);
        if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
            GlideUtils.getInstance().displayCircleImage(mContext, "https://cdn.mallsite.example" + userInfo.getHeadImg(), iv_tx);
        } else {
            GlideUtils.getInstance().loadCircleImageLocal(mContext, R.mipmap.ic_launcher, iv_tx);
        }
        showNick(userInfo);
    }

    /**
     * Opens the product list route with both extras; the rank entries pass type 16 with a
     * contributeRankType of 1 to 4.
     */
    private void jumpListWithType(int type,int contributeRankType){
        baseStartActivityWith("/mall/ExchangeProductListActivity").withInt("type",type).withInt("contributeRankType",contributeRankType).navigation();

    }
    /**
     * Every page opened this way gets the same fixed title and a type of 1; only the url changes.
     */
    private void jumpWebUrl(String url) {
        baseStartActivityWith("/common/WebPageLoading").withString("url", url).withString("title", "详情").withInt("type", 1).navigation();
    }

    /**
     * A single handler serves all forty ids, and the switch picks the branch by view id. Most
     * branches check isLogin and fall back to the login route; login, register, merchant apply,
     * the rank, ft, jt, game, coupon, proof and consult-record entries open with no check.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_asset_detail, R.id.tv_recharge, R.id.tv_withdraw,
            R.id.ll_wait_pay, R.id.ll_wait_send,
            R.id.ll_wait_take, R.id.ll_sale_after,
            R.id.rl_feedback, R.id.rl_address_manage, R.id.tv_setting, R.id.rl_proxy, R.id.tv_points_my,
            R.id.tv_remaining, R.id.tv_contribution, R.id.tv_awl, R.id.tv_see_all_order, R.id.rl_popularize,
            R.id.rl_my_friend, R.id.rl_merchant, R.id.rl_bank, R.id.ll_withdraw, R.id.ll_recharge,
            R.id.rl_merchant_apply,R.id.tv_rank1,R.id.tv_rank2,R.id.tv_rank3,R.id.tv_rank4,R.id.rl_merchant_my,
            R.id.ll_jt,R.id.ll_ft,R.id.tv_coupon,R.id.tv_ft_integral,R.id.pt_game,R.id.tv_game_rule,R.id.ll_my_proof,
            R.id.iv_share,R.id.rl_consoul_record,R.id.tv_discount_coupon
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                baseStartActivity("/confirm/verification");
                break;
            case R.id.tv_register:
                baseStartActivity("/confirm/register/RegisterActivity");
                break;

            case R.id.tv_asset_detail:
                if (!isLogin) {
                    jumpLogin();
                }
                break;
            // Paired ids share one branch through case fall-through, so both views behave the
            // same.
            case R.id.tv_recharge:
            case R.id.ll_recharge:
                if (isLogin) {
                    jumpRecharge();
                } else {
                    jumpLogin();
                }
                break;

            case R.id.tv_withdraw:
            case R.id.ll_withdraw:
                if (isLogin) {
                    jumpWithdraw();
                } else {
                    jumpLogin();
                }
                break;

            case R.id.ll_wait_pay:
                if (isLogin) {
                    jumpOrder(1);
                } else {
                    jumpLogin();
                }
                break;
            case R.id.ll_wait_send:
                if (isLogin) {
                    jumpOrder(2);
                } else {
                    jumpLogin();
                }
                break;
            case R.id.ll_wait_take:
                if (isLogin) {
                    jumpOrder(3);
                } else {
                    jumpLogin();
                }
                break;
            case R.id.ll_sale_after:
                if (isLogin) {
                    jumpOrder(5);
                } else {
                    jumpLogin();
                }
                break;

            case R.id.rl_feedback:
                if (isLogin) {
                    jumpFeedback();
                } else {
                    jumpLogin();
                }
                break;
            case R.id.rl_address_manage:
                if (isLogin) {
                    baseStartActivity("/mall/GoodAddressActivity");
                } else {
                    jumpLogin();
                }
                break;
            case R.id.rl_bank:
                if (isLogin) {
                    baseStartActivity("/mall/BankManageActivity");
                } else {
                    jumpLogin();
                }
                break;

            case R.id.tv_setting:
                if (isLogin) {
                    baseStartActivity("/mall/PersonalCenterActivity");
                } else {
                    jumpLogin();
                }
                break;

            case R.id.rl_proxy:
                if (isLogin) {
                    baseStartActivity("/mall/ProxyAppealActivity2");
                } else {
                    jumpLogin();
                }
                break;
            case R.id.tv_points_my:
                if (isLogin) {
                    baseStartActivity("/mall/PointsActivity");
                } else {
                    jumpLogin();
                }
                break;

            case R.id.tv_remaining:
                if (isLogin) {
                    baseStartActivity("/mall/RemainingActivity");
                } else {
                    jumpLogin();
                }
                break;

            case R.id.tv_contribution:
                if (isLogin) {
                    baseStartActivity("/mall/ContributionActivity");
                } else {
                    jumpLogin();
                }
                break;
            case R.id.tv_awl:
                if (isLogin) {
                    baseStartActivity("/mall/AWLActivity");
                } else {
                    jumpLogin();
                }
                break;

            case R.id.tv_see_all_order:
                if (isLogin) {
                    jumpOrder(0);
                } else {
                    jumpLogin();
                }
                break;

            case R.id.rl_popularize:
            case R.id.iv_share:
                if (isLogin) {
                    baseStartActivity("/mall/PopularizeActivity");
                } else {
                    jumpLogin();
                }
                break;

            case R.id.rl_my_friend:
                // This entry needs both a login and a loaded orderNumBean, so a logged-in user
                // tapping before the first count response is also sent to login; the cast requires
                // mContext to be a MainActivity.
                if (isLogin&&null!=orderNumBean) {
                    baseStartActivityWith("/main/MyFriendActivity")
                            .withBoolean("isShowAll",orderNumBean.isShowAll())
                            .withBoolean("isShowAdEnable",((MainActivity)mContext).isShowAdEnable)
                            .navigation();
                } else {
                    jumpLogin();
                }
                break;

            case R.id.rl_merchant:
                if (isLogin) {
                    baseStartActivity("/mall/MyMerchantActivity");
                } else {
                    jumpLogin();
                }
                break;


            case R.id.rl_merchant_apply:

                baseStartActivity("/main/MerchantApplyActivity");
                break;

            case R.id.tv_rank1:
                jumpListWithType(16,1);
                break;
            case R.id.tv_rank2:
                jumpListWithType(16,2);
                break;
            case R.id.tv_rank3:
                jumpListWithType(16,3);
                break;
            case R.id.tv_rank4:
                jumpListWithType(16,4);
                break;
            // Unlike the other entries, this one asks the server for seller status first and
            // decides where to go in the response callback.
            case R.id.rl_merchant_my:
                getIsSeller();
                break;
            case R.id.ll_jt:
                baseStartActivityWith("/mall/JtOrderTabListActivity").navigation();
                break;
            case R.id.ll_ft:
                baseStartActivityWith("/mall/FtOrderTabListActivity").navigation();
                break;
            case R.id.pt_game:
                baseStartActivity("/mall/PtGameActivity");
                break;
            case R.id.tv_ft_integral:
                baseStartActivityWith("/mall/FtIntegralActivity").navigation();
                break;
            case R.id.tv_coupon:
                baseStartActivityWith("/mall/FtCouponActivity").navigation();
                break;
            case R.id.tv_game_rule:
                // The article page address is built by appending a fixed suffix to
                // RetrofitConfig.newsUrl, then opened through jumpWebUrl.
                jumpWebUrl(RetrofitConfig.newsUrl + "49");
                break;
            case R.id.ll_my_proof:
                baseStartActivity("/mall/ProofListActivity");
                break;
            case R.id.rl_consoul_record:
                baseStartActivity("/mall/ConsultRecordListActivity");
                break;
            case R.id.tv_discount_coupon:
                baseStartActivity("/mall/MyDiscountCoupon");
                break;
        }
    }

    /**
     * The response body is compared to the exact string "true"; any other body, including "false",
     * shows the toast. On success the stored a_csrfToken is appended as the t query parameter of
     * the seller page URL.
     */
    private void getIsSeller(){
        new Geter((BaseAppCompatActivity) mContext, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                if("true".equals(json)){
                    String token = SharedPreferencesUtils.getInstance().getString("a_csrfToken", "");
                    PersonalFragment.this.baseStartActivityWith("/common/WebPageLoading").withString("url", "https://shop.mallsite.example/seller/store.html?t=" + token).withInt("type", 1).navigation();
                }else {
                    PersonalFragment.this.showToast("您没有商家资格，请先入驻商家");
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/seller/isSeller";
            }
        };
    }
    /**
     * The feedback entry opens the customer-service chat through Unicorn with a fixed consult
     * source and title, not a form inside this app.
     */
    private void jumpFeedback() {
        ConsultSource source = new ConsultSource("https://cass.qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1&gid=YOUR_QIYU_GROUP_ID&robotShuntSwitch=0", "在线客服", null);
        Unicorn.openServiceActivity(mContext, "在线客服", source);

    }

    /**
     * which is 0 for all orders, 1 for wait pay, 2 for wait send, 3 for wait take, 4 for finished
     * and 5 for after-sale, matching OrderTabListActivity's tabs.
     */
    private void jumpOrder(int which) {
        baseStartActivityWith("/mall/OrderTabListActivity").withInt("which", which).navigation();
    }

    private void jumpWithdraw() {
        baseStartActivity("/order/WithdrawCoinActivity");

    }

    private void jumpRecharge() {
        baseStartActivity("/order/RechargeCoinActivity");
    }

    /**
     * Same route as the tv_login button, so every gated entry and the login button lead to the
     * same screen.
     */
    private void jumpLogin() {
        baseStartActivity("/confirm/verification");
    }

    /**
     * Fills the header from the event first, then reloads counts for the new user; removing the
     * sticky copy stops it from being replayed to a subscriber that registers later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent msg) {
        loginSuccess(msg);
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);
    }

    /**
     * Resets the header to the logged-out state, deletes the stored session data and reloads
     * counts, so the badges reflect the logged-out response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccessEvent(LogoutSuccess msg) {
        ll_login.setVisibility(View.VISIBLE);
        ll_user_info.setVisibility(View.GONE);
        isLogin = false;
        tv_user_phone.setText("");
        tv_user_id.setText("ID：" );
        GlideUtils.getInstance().loadCircleImageLocal(mContext, R.mipmap.ic_launcher, iv_tx);
        SessionDaoOpe.deletData(GdproApplication.mContext);
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);

    }

    /**
     * The event's message is shown as the provisional header text; showAvatar then loads the
     * stored avatar and may replace that text with the nickname.
     */
    private void loginSuccess(LoginSuccessEvent msg) {
        ll_login.setVisibility(View.GONE);
        ll_user_info.setVisibility(View.VISIBLE);
        isLogin = true;
        tv_user_phone.setText(msg.getMsg());
        tv_user_id.setText("ID：" + SharedPreferencesUtils.getInstance().getString("USER_ID", ""));
        showAvatar();
    }

    /**
     * onStart runs every time the fragment starts again, and EventBus throws if a subscriber
     * registers twice, so registration is guarded.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only here means events are still delivered while the fragment is stopped but
     * not yet destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts two independent requests; the spinner stops only when the session reload arrives in
     * userInfoSession.
     */
    @Override
    public void onRefresh() {
        getSession();
        getOrderNum();
    }

    /**
     * Like the four order-event handlers after it, this only reloads the badge counts and drops
     * the sticky copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccessEvent(RefundSuccessEvent msg) {
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void returnGoodsSuccessEvent(ReturnGoodsSuccessEvent msg) {
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeGoodsSuccessEvent(TakeGoodsSuccessEvent msg) {
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent msg) {
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);
    }
    /**
     * Overloads paySuccessEvent for a different event type; EventBus dispatches by parameter type,
     * so the two methods do not conflict.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(CancelSuccessEvent msg) {
        getOrderNum();
        EventBus.getDefault().removeStickyEvent(msg);
    }
    /**
     * Reads the number back from SharedPreferences rather than from the event, so it relies on the
     * mobile value being stored before the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneSuccessEvent(PhoneBindSuccessEvent msg) {
        tv_user_phone.setText(SharedPreferencesUtils.getInstance().getString("mobile", ""));
        EventBus.getDefault().removeStickyEvent(msg);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccessEvent(AuthSuccessEvent msg) {
        tv_user_phone.setText(SharedPreferencesUtils.getInstance().getString("mobile", ""));
        EventBus.getDefault().removeStickyEvent(msg);

    }

    /**
     * This method and nickSuccessEvent both subscribe to CommonSuccessEvent, so every such event
     * reaches both; each acts only on its own type code, and both remove the sticky copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccessEvent(CommonSuccessEvent msg) {
        if (msg.getType() == 600) {
            showAvatar();//换头像
        }
        EventBus.getDefault().removeStickyEvent(msg);

    }
    /**
     * A 700 event reloads the whole session rather than just the name; the header is redrawn when
     * it comes back through userInfoSession.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nickSuccessEvent(CommonSuccessEvent msg) {
        if (msg.getType() == 700) {
            getSession();//修改昵称
        }
        EventBus.getDefault().removeStickyEvent(msg);
    }
}
