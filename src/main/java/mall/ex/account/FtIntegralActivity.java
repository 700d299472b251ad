/*
 * Shows the user's points balance and offers entry to the global dividend. initView sets up the
 * status bar, the GIF background and the toolbar back arrow, then requests the points from the
 * server. The response's total and old strings fill the labels and decide whether the detail row
 * and the tv_remain button are shown. Tapping tv_remain opens a confirmation dialog, and only its
 * positive callback calls joinGlobal, which sends a request to the beSharer endpoint with no
 * parameters. The other taps open routes through the base activity's navigation helpers.
 */
package mall.ex.account;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.personal.bean.IntegralBean;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;

/**
 * ARouter path for this activity.
 */
@Route(path = "/mall/FtIntegralActivity")
public class FtIntegralActivity extends BaseAppCompatActivity {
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
    /**
     * Shown or hidden by the points response, depending on whether old is above zero.
     */
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.tv_usable)
    TextView tv_usable;
    /**
     * Both a bound field and a click target; the points response controls its visibility and
     * clickability.
     */
    @BindView(R.id.tv_remain)
    TextView tv_remain;

    Animation animation;
    private PointsBean pointsBean;

    /**
     * Converts each amount to a BigDecimal through its string form before formatting; tv_my_points
     * gets the four amounts added together, and nothing changes while pointsBean is null.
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
        return R.layout.activity_ft_integral_coupon;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.myTopBg2);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);
        GlideUtils.getInstance().loadGifImage(this, R.mipmap.remain_bg, iv_gif);
        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called after the toolbar and images are set up, so the response only has to fill in text
        // and visibility.
        getData();
    }

    private void getData() {
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                // total and old arrive as strings; tv_my_points and tv_usable show them exactly as
                // received, while only the computed difference goes through MoneyUtils.format.
                IntegralBean bean = GsonUtil.GsonToBean(json, IntegralBean.class);
                tv_my_points.setText(bean.getTotal());
                tv_usable.setText(bean.getOld());
                // Both strings must be numeric: Double.parseDouble throws NumberFormatException on
                // non-numeric text and NullPointerException on null. With total "80000" and old
                // "5000", i1 is 75000.0 and tv_froze shows that value formatted.
                double i1 = Double.parseDouble(bean.getTotal()) - Double.parseDouble(bean.getOld());
                tv_froze.setText(MoneyUtils.format(new BigDecimal("" + i1)));
                // An old of 0 hides the detail row with GONE, which also removes the space it
                // takes in the layout.
                if (Double.parseDouble(bean.getOld()) > 0) {
                    ll_detail.setVisibility(View.VISIBLE);
                } else {
                    ll_detail.setVisibility(View.GONE);
                }
                // Joining the global dividend is only offered above this total
                if (Double.parseDouble(bean.getTotal()) > 60000) {
                    // A total of 80000 makes the button visible and tappable; exactly 60000 does
                    // not, because the test is strictly greater.
                    tv_remain.setVisibility(View.VISIBLE);
                    tv_remain.setClickable(true);
                } else {
                    // INVISIBLE keeps the button's space so the layout does not shift, and
                    // setClickable(false) keeps taps from reaching onClick.
                    tv_remain.setVisibility(View.INVISIBLE);
                    tv_remain.setClickable(false);
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/pt-user-asset/v2/getPoints";
            }
        };

    }


    @Override
    protected void initData() {
    }

    /**
     * tv_remain reaches jumpToBeGlobal only while it is clickable, which the points response
     * decides.
     */
    @OnClick({R.id.bt_to_awl, R.id.tv_detail, R.id.bt_confirm, R.id.tv_awt_take, R.id.tv_remain})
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
                jumpToBeGlobal();
                break;
            default:
                break;
        }
    }

    private void jumpToBeGlobal() {
        // joinGlobal runs only from the positive-button callback passed here, so the request waits
        // until the user confirms in the dialog.
        AlertUtils.dialog2(this, "加入全球分红", "加入全球分红需扣除45000发团积分，是否选择加入", new AlertUtils.OnPositiveClick() {
            @Override
            public void onClick() {
                joinGlobal();
            }
        });
    }

    private void joinGlobal() {
        // No disposeSuccess override here, so the result is handled only by Geter itself, and the
        // balances on screen are not re-requested after joining.
        new Geter(this, true,true) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected String fillUrl() {
                return "/api/pt-user-asset/beSharer";
            }
        };
    }

    private void jumpToAwl() {
        baseStartActivity("/mall/ExchangeAWLActivity");
    }

    private void jumpDetail() {
        // Same detail route as the coupon screen, but with type 5.
        baseStartActivityWith("/mall/AssetDetailActivity").withInt("type", 5).navigation();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
