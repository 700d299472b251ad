/*
 * Shows the user's coupon balance and links to related screens. initView styles the status bar,
 * starts the background gif and issues the first request through getData. The response is parsed
 * into pointsBean, which fillData writes into the balance text and which is forwarded to two of
 * the target screens. onClick maps six view ids to four navigation routes. Two event handlers
 * reload the data after a withdrawal or a transfer success of type 300, then remove the event from
 * the sticky store.
 */
package mall.ex.account;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import mall.ex.order.bean.WithdrawEvent;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的积分 积分币
 */
@Route(path = "/mall/MyDiscountCoupon")
public class MyDiscountCoupon extends BaseAppCompatActivity {

    @BindView(R.id.tv_my_points)
    TextView tv_my_points;

    @BindView(R.id.tv_usable)
    TextView tv_usable;

    @BindView(R.id.tv_froze)
    TextView tv_froze;


    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.iv_earth)
    ImageView iv_earth;


    @BindView(R.id.toolbarMy)
    Toolbar toolbarMy;


    /**
     * Null until getData's first response is parsed; fillData does nothing while it is null.
     */
    private PointsBean pointsBean;

    Animation animation;

    /**
     * Only the usable amount is written. For example, usable 12.5 becomes the string "12.5", then
     * a BigDecimal, then MoneyUtils.format's text; tv_usable and tv_froze are not set here.
     */
    private void fillData() {
        if (pointsBean != null) {
            tv_my_points.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getUsable())));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_discount_coupon;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.myTopBg2);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);
        GlideUtils.getInstance();
        GlideUtils.loadGifImage(this, R.mipmap.remain_bg, iv_gif);
        // The first load passes true; the reloads triggered by events pass false.
        getData(true);
        //设置返回监听
        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData(boolean refresh) {
        // Nothing is called on this object after it is built, so constructing it is what starts
        // the request; the overrides supply the parameters, URL and success handling.
        new Geter(this, refresh, true) {
            @Override
            protected Map<String, String> fillParams() {
                // The endpoint is queried with an empty parameter map.
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The raw data string is parsed as JSON into PointsBean, replacing any earlier
                // result before the text is refreshed.
                pointsBean = RequestUtils.getGson().fromJson(data, PointsBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/user-coupon-log/getCoupon";
            }

        };
    }


    @OnClick({R.id.bt_confirm, R.id.bt_to_awl, R.id.tv_detail, R.id.tv_awt_take, R.id.tv_remain_turn, R.id.tv_remain})
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here, so bt_confirm falls through and opens the same detail screen
            // as tv_detail.
            case R.id.bt_confirm:

            case R.id.tv_detail:
                jumpDetail();
                break;
            case R.id.bt_to_awl:
            case R.id.tv_awt_take:
                jumpToAwl();
                break;

            case R.id.tv_remain:
                // Type 3 goes with the current pointsBean, while tv_remain_turn below opens the
                // same route with type 1 and no bean.
                baseStartActivityWith("/mall/TransferActivity")
                        .withInt("type", 3)
                        .withParcelable("pointsBean", pointsBean)
                        .navigation();
                break;

            case R.id.tv_remain_turn:
                baseStartActivityWith("/mall/TransferActivity")
                        .withInt("type", 1)
                        .navigation();

                break;
        }
    }


    @Override
    protected void initData() {

    }

    private void jumpToAwl() {
        // Forwards the latest pointsBean, which is still null if no response has arrived yet.
        baseStartActivityWith("/order/WithdrawRemainingActivity")
                .withParcelable("pointsBean", pointsBean)
                .navigation();
    }

    private void jumpDetail() {
        // Opens the asset detail route with type 8 and no bean.
        baseStartActivityWith("/mall/AssetDetailActivity")
                .withInt("type", 8)
                .navigation();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Delivered on the main thread, so getData and the later view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void withdrawEvent(WithdrawEvent event) {
        getData(false);
        // Removing the sticky event stops it from being delivered again when a subscriber is
        // registered later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transferSuccessEvent(CommonSuccessEvent event) {
        // Only type 300 triggers a reload, but every CommonSuccessEvent is removed from the sticky
        // store.
        if (event.getType() == 300) {
            getData(false);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
