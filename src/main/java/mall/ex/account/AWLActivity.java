/*
 * Shows a wallet summary and routes taps to other screens. initView sets up the status bar,
 * toolbar and GIF background, then getParam asks for one config value that decides whether
 * tv_exchange_point shows. Only after that reply does getData fetch the wallet as a PointsBean, so
 * fillData sees the exchange entry's final visibility when it sets tv_remain_wl's margin. Every
 * bound tap lands in onClick, which picks a route or the lock dialog by view id, and a
 * CommonSuccessEvent of type 200 reloads the wallet.
 */
package mall.ex.account;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.LogUtlis;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.tools.Geter;
import mall.ex.tools.MyAnimationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/AWLActivity")
public class AWLActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.iv_gif)
    ImageView iv_gif;
    @BindView(R.id_2.iv_earth)
    ImageView iv_earth;
    @BindView(R.id_2.toolbarMy)
    Toolbar toolbarMy;
    @BindView(R.id_2.tv_my_points)
    TextView tv_my_points;
    @BindView(R.id_2.tv_common_points)
    TextView tv_common_points;
    @BindView(R.id_2.tv_froze)
    TextView tv_froze;
    @BindView(R.id_2.tv_remain)
    TextView tv_remain;
    @BindView(R.id_2.tv_detail)
    TextView tv_detail;
    @BindView(R.id_2.tv_awt)
    TextView tv_awt;
    @BindView(R.id_2.tv_awt_take)
    TextView tv_awt_take;
    @BindView(R.id_2.rl)
    RelativeLayout rl;
    @BindView(R.id_2.tv_usable)
    TextView tv_usable;
    @BindView(R.id_2.tv_remain_wl)
    TextView tv_remain_wl;
    @BindView(R.id_2.tv_lock_point)
    TextView tv_lock_point;
    @BindView(R.id_2.tv_exchange_point)
    TextView tv_exchange_point;

    Animation animation;

    /**
     * top, left, right and bottom hold iv_earth's bounds in its parent, and x and y hold half of
     * right and bottom, all captured at the first pre-draw; before that they are 0.
     */
    private int top;
    /**
     * Wallet reply from getData; null until the first one is parsed, and fillData does nothing
     * while it is null.
     */
    private PointsBean pointsBean;
    private int left;
    private int right;
    private int bottom;
    private float x;
    private float y;

    /**
     * Runs after each wallet reply; the total shown is frozen plus usable, summed first and then
     * turned into a BigDecimal through its string form.
     */
    private void fillData() {
        if (pointsBean!=null) {
            tv_froze.setText(MoneyUtils.decimal2ByUp2(new BigDecimal(pointsBean.getFrozen() + "")));
            tv_usable.setText(MoneyUtils.decimal2ByUp2(new BigDecimal(pointsBean.getUsable() + "")));
            tv_my_points.setText(MoneyUtils.decimal2ByUp2(new BigDecimal((pointsBean.getFrozen() + pointsBean.getUsable()) + "")));
            // tv_remain_wl shows only when isOpenWlt is true, and tv_lock_point only when the lock
            // amount is above zero.
            tv_remain_wl.setVisibility(pointsBean.isOpenWlt() ? View.VISIBLE : View.GONE);
            if (pointsBean.getLock() > 0) {
                tv_lock_point.setVisibility(View.VISIBLE);
            } else {
                tv_lock_point.setVisibility(View.GONE);
            }
            // Reads the exchange entry's visibility, which getParam set before it called getData.
            // Example: config "0" hides the exchange entry, and with tv_remain_wl shown its right
            // margin becomes 0; in every other case it gets 100dp. The cast assumes tv_remain_wl
            // sits in a LinearLayout.
            if (tv_exchange_point.getVisibility()==View.GONE&& tv_remain_wl.getVisibility()== View.VISIBLE) {//兑换入口隐藏时去掉右边距
                LinearLayout.LayoutParams layout= (LinearLayout.LayoutParams) tv_remain_wl.getLayoutParams();
                layout.rightMargin=0;
                tv_remain_wl.setLayoutParams(layout);
            } else {
                LinearLayout.LayoutParams layout= (LinearLayout.LayoutParams) tv_remain_wl.getLayoutParams();
                layout.rightMargin= DensityUtils.dp2px(this,100);
                tv_remain_wl.setLayoutParams(layout);
            }
        }
    }

    /**
     * Starts all loading: getParam runs here and chains to getData, which is why initData is
     * empty.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.myTopBg2);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_self);
        GlideUtils.getInstance().loadGifImage(this ,R.mipmap.remain_bg, iv_gif);//加载gif背景
        toolbarMy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getParam();
        // The listener removes itself first, so the bounds are read once, at the first pre-draw
        // after layout, when getTop and the others hold laid-out values. x and y use integer
        // halves: right 301 gives x 150.0. Returning true lets that frame draw.
        iv_earth.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                iv_earth.getViewTreeObserver().removeOnPreDrawListener(this);
                top = iv_earth.getTop();
                left=iv_earth.getLeft();
                bottom = iv_earth.getBottom();
                right= iv_earth.getRight();
                x = right/2;
                y = bottom/2;
                LogUtlis.e("iv_earth.top_pt", top+"");
                LogUtlis.e("iv_earth.x ", x+"");
                LogUtlis.e("iv_earth.y ", y+"");
                LogUtlis.e("iv_earth.bottom", bottom+"");
                LogUtlis.e("iv_earth.right", right+"");
                LogUtlis.e("iv_earth.left", left+"");
                return true;
            }
        });
    }

    /**
     * 获取配置参数
     */
    private void getParam(){
        // The anonymous Geter supplies its request through fillParams and fillUrl and gets the
        // reply text in disposeSuccess; no method is called on it here.
        new Geter(this,false,false) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params=new HashMap<>();
                params.put("key","front_forbid_hlt_to_points");
                return params;
            }

            @Override
            protected String fillUrl() {
                return "/api/params/getParam";
            }

            @Override
            protected void disposeSuccess(String resultStr) {
                super.disposeSuccess(resultStr);
                // Only the exact text "0" hides the exchange entry; any other reply shows it.
                if ("0".equals(resultStr)){
                    tv_exchange_point.setVisibility(View.GONE);
                }else {
                    tv_exchange_point.setVisibility(View.VISIBLE);
                }
                getData();
            }
        };
    }

    /**
     * Passes the bounds captured at pre-draw to MyAnimationUtil.circleAnimation; before the first
     * pre-draw they are all zero.
     */
    private void rotateAnim2(TextView view) {
        MyAnimationUtil.circleAnimation(left, top, right/2, bottom*2, x, y, bottom/2, view);
    }

    /**
     * Spins v one full turn every 30 seconds around the centre of its parent, at constant speed,
     * repeating without end and keeping its end state.
     */
    public void rotateAnim(View v){
        Animation operatingAnim=new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        operatingAnim.setFillAfter(true);
        operatingAnim.setDuration(30000);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setFillAfter(true);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(operatingAnim);
    }

    /**
     * Reloads the wallet and redraws the balances; runs after getParam's reply and on a type 200
     * CommonSuccessEvent. A reply that parses to null leaves pointsBean null, and fillData then
     * changes nothing.
     */
    private void getData() {
        new Geter(this) {
            @Override
            protected void disposeSuccess(String resultStr) {
                super.disposeSuccess(resultStr);
                pointsBean = RequestUtils.getGson().fromJson(resultStr, PointsBean.class);
                fillData();
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/coin";
            }
        };

    }

    @OnClick({R.id_2.bt_confirm, R.id_2.bt_to_recharge, R.id_2.bt_to_manage, R.id_2.bt_to_withdraw,R.id_2.tv_awt_take,R.id_2.tv_awt,R.id_2.tv_remain,R.id_2.tv_detail,R.id_2.tv_remain_wl,R.id_2.tv_lock_point,R.id_2.tv_exchange_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id_2.bt_confirm:
            case R.id_2.tv_detail://详细
                jumpDetail();
                break;
            case R.id_2.bt_to_recharge:   //转入
            case R.id_2.tv_awt:
                jumpToAwl();
                break;
            // Withdraw and manage taps both open /order/FinancialActivity2; the exchange screen
            // gets type 1 only from tv_exchange_point, while the recharge pair opens it with no
            // type.
            case R.id_2.bt_to_withdraw: //转出
            case R.id_2.tv_awt_take:
                baseStartActivity("/order/FinancialActivity2");
                break;
            case R.id_2.bt_to_manage:
            case R.id_2.tv_remain:
                baseStartActivity("/order/FinancialActivity2");
                break;
            case R.id_2.tv_remain_wl:
                baseStartActivity("/mall/WithdrawWlActivity");
                break;
            case R.id_2.tv_lock_point:
                showMoreBigDialog();
                break;
            case R.id_2.tv_exchange_point:
                baseStartActivityWith("/mall/ExchangeAWLActivity").withInt("type",1).navigation();
                break;
        }
    }


    private void jumpToAwl() {
        baseStartActivity("/mall/ExchangeAWLActivity");
    }

    /**
     * 显示锁仓数量的弹窗
     */
    private void showMoreBigDialog() {
        // Shows only the lock amount, since the speed and wait-lock lines are hidden. pointsBean
        // is read directly; tv_lock_point is made visible by fillData, which does so only with
        // pointsBean set and a positive lock.
        View inflate = View.inflate(this, R.layout.pt_alter_more_points, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setView(inflate).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去除白色边框
        final TextView acurrView = (TextView) inflate.findViewById(R.id_2.tv_speed);
        acurrView.setVisibility(View.GONE);
        final TextView oldSpeedView = (TextView) inflate.findViewById(R.id_2.tv_old_speed);
        final TextView tvwaitLockView = (TextView) inflate.findViewById(R.id_2.tv_wait_lock);
        tvwaitLockView.setVisibility(View.GONE);
        ImageView ivCancel = inflate.findViewById(R.id_2.iv_cancel);
        ivCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        oldSpeedView.setText("HLT锁仓数量："+MoneyUtils.decimal2ByUp2(new BigDecimal(pointsBean.getLock()+"")));
        dialog.show();
    }

    //提现
    private void jumpWithdraw() {
        baseStartActivity("/order/WithdrawCoinActivity");
    }

    //充值
    private void jumpRecharge() {
        baseStartActivity("/order/RechargeCoinActivity");
    }

    //明细
    private void jumpDetail() {
        baseStartActivityWith("/mall/AssetDetailActivity").withInt("type",2).navigation();
    }


    /**
     * Runs on the main thread; only type 200 reloads the wallet, but the sticky event is removed
     * for any type so later sticky registrations do not receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void loginSuccessEvent(CommonSuccessEvent event) {
        if (event.getType() == 200) {
            getData();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_awl;
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns false; this screen's own toolbarMy carries navigation, and tapping it finishes the
     * activity, as set in initView.
     */
    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
