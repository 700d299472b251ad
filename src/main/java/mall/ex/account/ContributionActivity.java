/*
 * Shows the user's contribution balance as usable, limited-usable, frozen and locked amounts, plus
 * a combined figure. initView sets the status bar, plays the background GIF, makes the toolbar
 * back arrow finish the screen, and calls getData. The Geter callback in getData parses the
 * response into pointsBean, and fillData then writes the formatted values into the bound
 * TextViews. Clicks on the detail text or the confirm button open the asset detail screen with
 * type 3, and the exchange button opens the AWL exchange screen.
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
import mall.ex.tools.Geter;

/**
 * 余额页面
 */
@Route(path = "/mall/ContributionActivity")
public class ContributionActivity extends BaseAppCompatActivity {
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
    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    @BindView(R.id.iv_earth)
    ImageView iv_earth;

    @BindView(R.id.toolbarMy)
    Toolbar toolbarMy;
    Animation animation;
    private PointsBean pointsBean;

    @Override
    public boolean isShowToolBar() {
        // The base toolbar is hidden because the layout supplies its own toolbarMy, whose
        // navigation click is set in initView.
        return false;
    }

    private void fillData() {
        // Nothing is written until a response has been parsed, so the views keep the layout's
        // default text.
        if (pointsBean != null) {
            // Each value goes through its string form so BigDecimal parses it from text before
            // MoneyUtils formats it.
            tv_common_points.setText(MoneyUtils.format(new BigDecimal(pointsBean.getUsable() + "")));
            tv_cost_points.setText(MoneyUtils.format(new BigDecimal(pointsBean.getLimitUsable() + "")));
            tv_froze.setText(MoneyUtils.format(new BigDecimal(pointsBean.getFrozen() + "")));
            tv_lock.setText(MoneyUtils.format(new BigDecimal(pointsBean.getLock() + "")));
            // The headline figure combines the four getters with + before the string conversion.
            // With numeric getters it is their sum, e.g. 1 + 2 + 3 + 4 is shown as the formatted
            // form of 10.
            tv_my_points.setText(MoneyUtils.format(new BigDecimal((pointsBean.getLock() + pointsBean.getFrozen() + pointsBean.getLimitUsable() + pointsBean.getUsable()) + "")));
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, false,R.color.myTopBg2);

        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);
        GlideUtils.getInstance().loadGifImage(this, R.mipmap.remain_bg, iv_gif);
        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        new Geter(this) {
            @Override
            protected String fillUrl() {
                return "/api/wallet/contribution";
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            // Runs when the request succeeds; the base handling runs first, then the JSON body is
            // parsed with the shared Gson and displayed.
            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                pointsBean = RequestUtils.getGson().fromJson(response, PointsBean.class);
                fillData();
            }

        };
    }

    @OnClick({R.id.tv_detail, R.id.bt_confirm, R.id.bt_to_awl,R.id.tv_awt_take})
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_detail and bt_confirm share one case, so both open the same detail list.
            case R.id.tv_detail:
            case R.id.bt_confirm:
                jumpDetail();
                break;
            case R.id.bt_to_awl:
                jumpToAwl();
                break;
        }
    }

    private void jumpToAwl() {
        baseStartActivity("/mall/ExchangeAWLActivity");
    }

    private void jumpDetail() {
        // Adds the int extra "type" with value 3 to the route before navigating.
        baseStartActivityWith("/mall/AssetDetailActivity").withInt("type", 3)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution;
    }


    @Override
    protected void initData() {

    }
}
