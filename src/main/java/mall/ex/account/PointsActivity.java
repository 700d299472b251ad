/*
 * Shows the user's points balances. initView starts a request for a JSON points summary through a
 * Geter subclass; the response is parsed into PointsBean, and fillData writes formatted amounts
 * into the bound views. fillData also shows or hides the more icon, the lock link and the transfer
 * link. Clicks come through onClick, which maps each view id to a routed screen, a web page or a
 * dialog. Actions that read pointsBean do nothing until a response has arrived. Two EventBus
 * subscribers fetch the data again after an exchange or a type-300 success event, then remove that
 * sticky event.
 */
package mall.ex.account;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.PointsBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.personal.bean.PointExchangeSuccessEvent;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/PointsActivity")
public class PointsActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_my_points)
    TextView tv_my_points;
    @BindView(R.id.tv_common_points)
    TextView tv_common_points;
    @BindView(R.id.tv_cost_points)
    TextView tv_cost_points;
    @BindView(R.id.tv_froze)
    TextView tv_froze;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.tv_to_lock_point)
    TextView tv_to_lock_point;
    @BindView(R.id.tv_wait_speed)
    TextView tv_wait_speed;
    @BindView(R.id.tv_wait_lock)
    TextView tv_wait_lock;
    @BindView(R.id.tv_big_point)
    TextView tv_big_point;
    @BindView(R.id.tv_point_turn)
    TextView tv_point_turn;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_earth)
    ImageView iv_earth;
    @BindView(R.id.toolbarMy)
    Toolbar toolbarMy;
    /**
     * Null until the first successful response, then replaced as a whole by each later response.
     * onClick, fillData and both dialogs all read it.
     */
    private PointsBean pointsBean;


    /**
     * Left empty; loading starts from initView instead, once the views are available.
     */
    @Override
    protected void initData() {

    }

    /**
     * Does nothing while pointsBean is null, such as when the parsed response was null.
     */
    private void fillData() {
        if (pointsBean != null) {
            // Each double is turned into text before building the BigDecimal. For example, 0.1
            // becomes "0.1" and stays 0.1, whereas new BigDecimal(0.1) would carry the full binary
            // expansion.
            tv_common_points.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getUsable())));
            tv_cost_points.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getLimitUsable())));
            tv_froze.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getFrozen())));
            tv_lock.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getLock())));
            // The total is the sum of the four balance figures; the waiting amounts are not
            // included. For example, lock 10 + frozen 2.5 + limitUsable 0 + usable 7.5 gives 20.0.
            double myPoints = pointsBean.getLock() + pointsBean.getFrozen() + pointsBean.getLimitUsable() + pointsBean.getUsable();
            tv_my_points.setText(MoneyUtils.format(new BigDecimal("" + myPoints)));
            tv_wait_speed.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getWaitSpeedPointsTotal())));
            tv_wait_lock.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getWaitLockPoints())));
            // A speedPoints value of zero or below hides both the more icon and the lock link, so
            // showMoreDialog and the ExchangeLockActivity route become unreachable.
            if (pointsBean.getSpeedPoints() <= 0.00) {
                iv_more.setVisibility(View.GONE);
                tv_to_lock_point.setVisibility(View.GONE);
            } else {
                iv_more.setVisibility(View.VISIBLE);
                tv_to_lock_point.setVisibility(View.VISIBLE);
            }
            tv_point_turn.setVisibility(pointsBean.isOpenPointsTransfer() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points;
    }

    @Override
    protected void initView() {
        // Runs after the views are bound. getData comes last, so by the time a response arrives,
        // every field that fillData writes has been assigned.
        StatusBarUtil.setStatusBarMode(this, false, R.color.myTopBg2);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);
        GlideUtils.getInstance().loadGifImage(this, R.mipmap.remain_bg, iv_gif);
        // The layout's own toolbar gets the back action here; isShowToolBar returns false.
        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getData();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Opens the shared web page screen with the given url, a fixed title and type 1.
     */
    private void jumpWebUrl(String url) {
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", url)
                .withString("title", "详情")
                .withInt("type", 1)
                .navigation();
    }

    private void jumpRecord() {
        baseStartActivityWith("/mall/PointsReleaseActivity")
                .withInt("type", 1)
                .navigation();
    }

    /**
     * Only constructs an anonymous Geter. It supplies an empty parameter map and the wallet points
     * path, and disposeSuccess handles the reply.
     */
    private void getData() {
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String result) {
                // The base handling runs first, before the result is parsed.
                super.disposeSuccess(result);
                Gson gson = RequestUtils.getGson();
                // Replaces any earlier data. Gson returns null for an empty body, and fillData
                // then skips the update.
                pointsBean = gson.fromJson(result, PointsBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/v2/points";
            }
        };
    }

    /**
     * Ids are grouped in pairs, and each pair leads to the same action. For example, bt_log and
     * tv_awt_take both open the release record screen with type 1.
     */
    @OnClick({R.id.bt_confirm, R.id.bt_to_awl, R.id.tv_remain, R.id.bt_to_money, R.id.bt_log, R.id.tv_detail, R.id.tv_awt, R.id.tv_awt_take, R.id.ll_wait_speed, R.id.ll_wait_lock, R.id.tv_menu, R.id.iv_more,
            R.id.tv_point_turn, R.id.tv_big_point, R.id.tv_to_lock_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
            case R.id.tv_detail:
                jumpDetail();
                break;
            case R.id.bt_log:
            case R.id.tv_awt_take:
                jumpRecord();
                break;
            case R.id.bt_to_awl:
            case R.id.tv_remain:
                jumpToAwl();
                break;
            case R.id.bt_to_money:
            case R.id.tv_awt:
                baseStartActivity("/mall/ExchangeAmountActivity");
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            // This case and the next one do nothing until the points response has arrived.
            case R.id.ll_wait_lock:
                if (pointsBean == null) {
                    break;
                }
                baseStartActivityWith("/mall/WaitLockPointsActivity")
                        .withDouble("waitLockPoints", pointsBean.getWaitLockPoints())
                        .navigation();
                break;
            case R.id.ll_wait_speed:
                if (pointsBean == null) {
                    break;
                }
                // Passes the three wait-speed figures as separate extras; the page itself shows
                // only the total.
                baseStartActivityWith("/mall/WaitSpeedPointsActivity2")
                        .withDouble("waitSpeedPoints", pointsBean.getWaitSpeedPoints())
                        .withDouble("waitSpeedPointsSec", pointsBean.getWaitSpeedPointsSec())
                        .withDouble("waitSpeedPointsTotal", pointsBean.getWaitSpeedPointsTotal())
                        .navigation();
                break;
            case R.id.tv_menu:
                jumpWebUrl("https://shop.example/article.html?id=56");
                break;
            case R.id.tv_big_point:
                showMoreBigDialog();
                break;
            case R.id.tv_point_turn:
                baseStartActivityWith("/mall/TransferActivity")
                        .withInt("type", 0)
                        .navigation();

                break;
            case R.id.tv_to_lock_point:
                baseStartActivity("/mall/ExchangeLockActivity");
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the layout of showMoreDialog but hides the speed and wait-lock rows, so only the
     * bigPoints amount is shown. Does nothing before the first response.
     */
    private void showMoreBigDialog() {
        if (pointsBean == null) {
            return;
        }
        View view = View.inflate(PointsActivity.this, R.layout.pt_alter_more_points, null);
        AlertDialog dialog = new AlertDialog.Builder(PointsActivity.this).setTitle("").setView(view).create();
        // The dialog window is made transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView speed = view.findViewById(R.id.tv_speed);
        speed.setVisibility(View.GONE);
        TextView oldSpeed = view.findViewById(R.id.tv_old_speed);
        TextView waitLock = view.findViewById(R.id.tv_wait_lock);
        waitLock.setVisibility(View.GONE);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        // The cancel icon is the dialog's explicit close control; the lambda captures the dialog
        // that was just created.
        ivCancel.setOnClickListener(v -> dialog.dismiss());
        oldSpeed.setText("应用工分数量：" + MoneyUtils.decimal2ByUp2(new BigDecimal("" + pointsBean.getBigPoints())));
        dialog.show();
    }

    /**
     * Fills all three rows of the shared layout. It is reached through iv_more, which fillData
     * hides when speedPoints is zero or below; before the points response it does nothing.
     */
    private void showMoreDialog() {
        if (pointsBean == null) {
            return;
        }
        View view = View.inflate(PointsActivity.this, R.layout.pt_alter_more_points, null);
        AlertDialog dialog = new AlertDialog.Builder(PointsActivity.this).setTitle("").setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView speed = view.findViewById(R.id.tv_speed);
        TextView oldSpeed = view.findViewById(R.id.tv_old_speed);
        TextView waitLock = view.findViewById(R.id.tv_wait_lock);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> dialog.dismiss());
        // All three rows format their values with decimal2ByUp2, using the same
        // string-to-BigDecimal step as fillData.
        speed.setText("待加速工分：" + MoneyUtils.decimal2ByUp2(new BigDecimal("" + pointsBean.getWaitSpeedPointsTotal())));
        oldSpeed.setText("老用户加速工分：" + MoneyUtils.decimal2ByUp2(new BigDecimal("" + pointsBean.getSpeedPoints())));
        waitLock.setText("待锁仓工分：" + MoneyUtils.decimal2ByUp2(new BigDecimal("" + pointsBean.getWaitLockPoints())));
        dialog.show();
    }

    private void jumpToAwl() {
        baseStartActivity("/mall/ExchangeAWLActivity");
    }

    private void jumpDetail() {
        baseStartActivityWith("/mall/AssetDetailActivity")
                .withInt("type", 1)
                .navigation();
    }


    /**
     * Fetches the points again after an exchange succeeds. The sticky event is then removed, so it
     * is not delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pintExchangeSuccessEvent(PointExchangeSuccessEvent event) {
        getData();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transferSuccessEvent(CommonSuccessEvent event) {
        // Only events of type 300 trigger a refresh. The event is removed whatever its type.
        if (event.getType() == 300) {
            getData();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    Animation animation;

}
