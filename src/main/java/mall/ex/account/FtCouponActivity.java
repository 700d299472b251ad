/*
 * Shows a screen of coupon balances. initView sets the status bar mode, loads an animated GIF
 * background, wires the toolbar's back arrow to finish, and then requests balances from the
 * server. The response is parsed into an FtCouponBean and written into three of the bound
 * TextViews. fillData writes a fuller breakdown, but only when pointsBean is non-null. Taps on the
 * bound views arrive through onClick, which maps each view id to a route opened with the base
 * activity's navigation helpers, some of them carrying an int "type" extra.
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
import mall.ex.account.bean.FtCouponBean;
import mall.ex.account.bean.PointsBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.tools.Geter;

/**
 * Routing path that code can pass to ARouter to open this activity.
 */
@Route(path = "/mall/FtCouponActivity")
public class FtCouponActivity extends BaseAppCompatActivity {
    /**
     * Assigned directly by FtCouponActivity$$ViewBinder, which is why these fields are
     * package-private rather than private.
     */
    @BindView(R.id.toolbarMy)
    Toolbar toolbarMy;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.iv_earth)
    ImageView iv_earth;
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
    @BindView(R.id.tv_usable)
    TextView tv_usable;

    Animation animation;
    private PointsBean pointsBean;
    private FtCouponBean ftCouponBean;

    /**
     * Each value is turned into a BigDecimal through its string form and then passed to
     * MoneyUtils.format; tv_my_points gets lock, frozen, limitUsable and usable added together, so
     * values of 1, 2, 3 and 4 would show the formatting of 10.
     */
    private void fillData() {
        if (pointsBean != null) {
            tv_common_points.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getUsable())));
            tv_cost_points.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getLimitUsable())));
            tv_froze.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getFrozen())));
            tv_lock.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getLock())));
            tv_my_points.setText(MoneyUtils.format(new BigDecimal("" + (pointsBean.getLock() + pointsBean.getFrozen() + pointsBean.getLimitUsable() + pointsBean.getUsable()))));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ft_coupon_integral;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.myTopBg2);
        // The rotation is only loaded into the animation field here; nothing in this method starts
        // it.
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);
        GlideUtils.getInstance().loadGifImage(this, R.mipmap.remain_bg, iv_gif);
        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, so the toolbar and background are already set up when the request starts.
        getData();
    }

    private void getData() {
        // The anonymous Geter subclass supplies the endpoint and an empty parameter map; the
        // response body reaches disposeSuccess, which first runs the superclass handling and then
        // applies the values.
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                ftCouponBean = GsonUtil.GsonToBean(json, FtCouponBean.class);
                // tv_my_points shows the usable amount, tv_usable shows the total, and tv_froze
                // gets total minus usable: a total of 100 with 70 usable shows 30.
                tv_my_points.setText(MoneyUtils.format(new BigDecimal(""+ftCouponBean.getUsable())));
                tv_usable.setText(MoneyUtils.format(new BigDecimal(""+ftCouponBean.getTotal())));
                tv_froze.setText(MoneyUtils.format(new BigDecimal(""+(ftCouponBean.getTotal()-ftCouponBean.getUsable()))));
            }

            @Override
            protected String fillUrl() {
                return "/api/pt-user-asset/v2/getTickets";
            }
        };
    }

    @Override
    protected void initData() {

    }

    /**
     * tv_detail and bt_confirm share the detail route, while tv_remain and tv_to_ft_integral open
     * the same exchange screen with type 1 and type 2.
     */
    @OnClick({R.id.bt_to_awl, R.id.tv_detail, R.id.bt_confirm, R.id.tv_awt_take, R.id.tv_remain, R.id.tv_to_ft_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_to_awl:
                jumpToAwl();
                break;
            case R.id.tv_detail:
            case R.id.bt_confirm:
                jumpDetail();
                break;
            case R.id.tv_remain:
                jumpExchange(1);
                break;
            case R.id.tv_to_ft_integral:
                jumpExchange(2);
                break;
            default:
                break;
        }
    }

    private void jumpToAwl() {
        baseStartActivity("/mall/ExchangeAWLActivity");
    }

    private void jumpDetail() {
        // Opens the asset detail route with type 4; FtIntegralActivity opens the same route with
        // type 5.
        baseStartActivityWith("/mall/AssetDetailActivity").withInt("type", 4).navigation();
    }

    private void jumpExchange(int i) {
        baseStartActivityWith("/mall/CouponToPoOrIntActivity")
                .withInt("type", i).navigation();
    }

    /**
     * Returns false; back navigation on this screen comes from toolbarMy in the layout, wired in
     * initView.
     */
    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
