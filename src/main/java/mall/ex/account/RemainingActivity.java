/*
 * Shows the user's wallet balance (usable, frozen and their sum) and routes to detail, transfer,
 * exchange and withdraw screens through ARouter paths. initView starts a balance request to
 * /api/wallet/money; the response is parsed into pointsBean and written to the text views by
 * fillData. A second request then decides whether the withdraw entry is shown. pointsBean stays
 * null until the first successful response and is handed on as is to the exchange and withdraw
 * screens. EventBus handlers reload the balance on a WithdrawEvent or on a CommonSuccessEvent of
 * type 300.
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

@Route(path = "/mall/RemainingActivity")
public class RemainingActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.toolbarMy)
    Toolbar toolbarMy;
    @BindView(R.id_2.iv_gif)
    ImageView iv_gif;
    @BindView(R.id_2.iv_earth)
    ImageView iv_earth;
    @BindView(R.id_2.tv_my_points)
    TextView tv_my_points;
    @BindView(R.id_2.tv_usable)
    TextView tv_usable;
    @BindView(R.id_2.tv_froze)
    TextView tv_froze;
    @BindView(R.id_2.tv_awt_take)
    TextView tv_awt_take;

    /**
     * Null until the balance request succeeds; each successful reload replaces it whole.
     */
    private PointsBean pointsBean;

    Animation animation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remaining;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this,false,R.color.myTopBg2);

        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);

        GlideUtils.getInstance().loadGifImage(this, R.mipmap.remain_bg, iv_gif);

        // true is passed only for this first load; the event-driven reloads pass false.
        getData(true);

        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getParam();
    }

    /**
     * Until a bean has loaded, the labels keep whatever text they already have. The total adds the
     * two getter values inside the parentheses first and then converts the result through its
     * string form.
     */
    private void fillData() {
        if (pointsBean != null) {
            tv_usable.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getUsable())));
            tv_froze.setText(MoneyUtils.format(new BigDecimal("" + pointsBean.getFrozen())));
            tv_my_points.setText(MoneyUtils.decimal2ByUp(new BigDecimal(""
                    + (pointsBean.getFrozen() + pointsBean.getUsable()))).toString());
        }
    }

    @Override
    protected void initData() {


    }

    private void getData(boolean b) {
        // Constructing the anonymous Geter is the whole call here; the request itself and the
        // callback to disposeSuccess are handled by Geter.
        new Geter(this, b, true) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The body is parsed with the shared Gson instance. fillData runs in the same
                // callback, so the labels change only after a successful parse.
                pointsBean = RequestUtils.getGson().fromJson(data, PointsBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/money";
            }
        };
    }

    @OnClick({R.id_2.bt_confirm,R.id_2.bt_to_awl,R.id_2.tv_detail,R.id_2.tv_remain,R.id_2.tv_remain_turn,R.id_2.tv_awt_take})
    public void onClick(View v){
        // Several ids share a branch: bt_confirm and tv_detail open the same detail list, and
        // bt_to_awl and tv_awt_take open the same withdraw screen.
        switch (v.getId()){
            case R.id_2.bt_confirm:
            case R.id_2.tv_detail:
                jumpDetail();
                break;
            case R.id_2.tv_remain:
                // Type 2 makes TransferActivity show pointsBean's balance in its initView once
                // the balance has loaded.
                baseStartActivityWith("/mall/TransferActivity")
                        .withInt("type",2)
                        .withParcelable("pointsBean",pointsBean)
                        .navigation();
                break;
            // The balance transfer mode is sent no pointsBean, so TransferActivity's autowired
            // bean stays null for type 1.
            case R.id_2.tv_remain_turn:
                baseStartActivityWith("/mall/TransferActivity")
                        .withInt("type",1)
                        .navigation();
                break;
            case R.id_2.bt_to_awl:
            case R.id_2.tv_awt_take:
                jumpToAwl();
                break;
        }
    }


    // The withdraw entry is hidden when the server parameter is "0"
    private void getParam() {
        new Geter(this,false,false) {
            @Override
            protected Map<String,String > fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("key", "front_forbid_money_withdraw");
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The comparison is against the raw response string, so any other value, or null,
                // leaves the entry visible.
                if ("0".equals(data)) {
                    tv_awt_take.setVisibility(View.GONE);
                } else {
                    tv_awt_take.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/params/getParam";
            }
        };
    }

    /**
     * pointsBean may still be null if the balance request has not succeeded yet; the withdraw
     * screen receives it as is.
     */
    private void jumpToAwl() {

        baseStartActivityWith("/order/WithdrawRemainingActivity")
                .withParcelable("pointsBean",pointsBean)
                .navigation();
    }

    /**
     * Type 0 selects this screen's variant of AssetDetailActivity; TransferActivity uses 6 and 7
     * for its own records.
     */
    private void jumpDetail() {
        baseStartActivityWith("/mall/AssetDetailActivity")
                .withInt("type",0)
                .navigation();
    }

    /**
     * Runs on the main thread so getData can update views, then drops any sticky copy of the event
     * so it is not replayed to later registrations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void withdrawEvent(WithdrawEvent event){
        getData(false);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transferSuccessEvent(CommonSuccessEvent event){
        // 300 is the type TransferActivity posts after a successful transfer or exchange. Other
        // types are ignored but are still removed as sticky events.
        if(event.getType() == 300){
            getData(false);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
