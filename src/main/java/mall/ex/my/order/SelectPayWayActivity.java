/*
 * Shows one coin order (amount, quantity and coin short name) under three payment panels, bank,
 * ali and we, and submits the chosen option. The panels work as an accordion. Each panel's tag
 * holds a Boolean that is true while it is expanded. openOrClose animates a panel's height between
 * 0 and llHeight and flips that tag. onViewClicked reads the tags to collapse open panels before
 * expanding the tapped one. payWay holds the choice as "0", "1" or "2", and pay sends it to the
 * order endpoint.
 */
package mall.ex.my.order;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.my.bean.CoinListBean;
import mall.ex.my.bean.CoinParent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:选择支付方式
 */
@Route(path = "/order/SelectPayWayActivity")
public class SelectPayWayActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_bank_info)
    LinearLayout ll_bank_info;//银行卡消息
    @BindView(R.id.ll_ali_info)
    LinearLayout ll_ali_info;//阿里支付
    @BindView(R.id.ll_we_info)
    LinearLayout ll_we_info;//微信支付
    /**
     * Filled from intent extras of the same names by
     * SelectPayWayActivity$$ARouter$$Autowired.inject. fillOrderData and pay call selectedCoinBean
     * directly, so it must be present before initView runs.
     */
    @Autowired CoinListBean selectedCoinBean;//已选择的币种
    @Autowired String count;//购买币数量
    @Autowired String account;//购买所需金额

    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.cb_select_ali)
    CheckBox cb_select_ali;
    @BindView(R.id.cb_select_we)
    CheckBox cb_select_we;

    @BindView(R.id.tv_bank_money)
    TextView tv_bank_money;//金额
    @BindView(R.id.tv_bank_quantity)
    TextView tv_bank_quantity;//数量
    @BindView(R.id.tv_we_money)
    TextView tv_we_money;
    @BindView(R.id.tv_we_quantity)
    TextView tv_we_quantity;
    @BindView(R.id.tv_ali_money)
    TextView tv_ali_money;
    @BindView(R.id.tv_ali_quantity)
    TextView tv_ali_quantity;

    private int llHeight;//展开区域高度，布局完成后测量一次
    String payWay = "0";//支付方式 0：银行卡支付，1：支付宝，2：微信支付
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay_way;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.select_pay_way));
        // Tags start opposite to the intended state, because the posted openOrCloseViews flips
        // each one: bank ends expanded (true), and ali and we end collapsed (false). Click
        // handlers cast these tags to boolean, so they must be set before any tap.
        ll_bank_info.setTag(false);
        ll_ali_info.setTag(true);
        ll_we_info.setTag(true);
        //测量view高度
        ll_bank_info.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this read until the panel has been laid out, so getHeight returns
                // its real size. That one bank-panel height then serves as the expanded height for
                // all three panels.
                llHeight = ll_bank_info.getHeight();
                // Animates bank from 0 to llHeight, and ali and we from llHeight to 0. After that,
                // the bank checkbox is checked to match payWay's default "0".
                openOrCloseViews();
                //默认选中银行卡支付
                checkViewByClick(cb_select);
            }
        });
        //处理订单信息
        fillOrderData();
    }

    private void fillOrderData() {
        // Every panel shows the same two lines. For example, account "100", count "5" and short
        // name "ABC" give "100 " plus the rmb_unit string, and "5 ABC".
        tv_bank_money.setText(account+" "+getString(R.string.rmb_unit));
        tv_bank_quantity.setText(count+" "+selectedCoinBean.getShortName());
        tv_ali_money.setText(account+" "+getString(R.string.rmb_unit));
        tv_ali_quantity.setText(count+" "+selectedCoinBean.getShortName());
        tv_we_money.setText(account+" "+getString(R.string.rmb_unit));
        tv_we_quantity.setText(count+" "+selectedCoinBean.getShortName());
    }

    //切换所有展开区域：展开银行卡，收起其他
    private void openOrCloseViews(){
        openOrClose(ll_bank_info);
        openOrClose(ll_ali_info);
        openOrClose(ll_we_info);
    }

    @Override
    protected void initData() {
    }

    /**
     * 购买
     */
    private void buy() {
        // Checks run in this order: count, amount, then coin. Only the first failure is toasted
        // before returning, and no request is sent.
        if (TextUtils.isEmpty(count)) {
            showToast(getString(R.string.count_empty));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.amount_empty));
            return;
        }

        if (selectedCoinBean == null) {
            showToast(getString(R.string.please_select_coin));
            return;
        }
        // Hits the same endpoint as pay, with money taken from account and payWay sent empty.
        // bindUntilEvent drops the subscription when the activity is destroyed.
        RequestUtils.post()
                .addParams("coinId", "" + selectedCoinBean.getId())
                .addParams("money", account)
                .addParams("payWay", "")
                .url("/api/order/quickToBuy")
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CoinParent>() {
                @Override
                public void onCallBackNext(CoinParent coinParent) {

                }
                @Override
                public void onCallBackError(Throwable e) {
                    DialogUtils.dismissDialogLoading();
                    showMsg(e);
                }
            });

    }

    /**
     * Makes the three checkboxes act as a radio group: the given box is checked and the other two
     * are cleared. An id outside these three cases changes nothing.
     */
    private void checkViewByClick(CheckBox checkBox){
        switch (checkBox.getId()) {
            case R.id.cb_select:
                checkBox.setChecked(true);
                cb_select_ali.setChecked(false);
                cb_select_we.setChecked(false);

                break;
            case R.id.cb_select_ali:
                checkBox.setChecked(true);
                cb_select.setChecked(false);
                cb_select_we.setChecked(false);
                break;
            case R.id.cb_select_we:
                checkBox.setChecked(true);
                cb_select_ali.setChecked(false);
                cb_select.setChecked(false);
                break;
        }
    }


    @OnClick({R.id.rl_bank, R.id.rl_ali, R.id.rl_we, R.id.btn_go_to_pay})
    public void onViewClicked(View view) {
        // Each row first syncs the checkboxes and payWay. If its own panel is already expanded, it
        // does nothing more. Otherwise it collapses every panel whose tag is true and then expands
        // its own.
        switch (view.getId()) {
            case R.id.rl_bank:
                checkViewByClick(cb_select);
                payWay = "0";
                if ((boolean)ll_bank_info.getTag()){//如果已是展开状态
                }else {
                    //关闭其他view
                    if ((boolean)ll_ali_info.getTag()){//打开了支付宝
                        openOrClose(ll_ali_info);
                    }
                    if ((boolean)ll_we_info.getTag()){//打开了微信
                        openOrClose(ll_we_info);
                    }
                    //打开当前
                    openOrClose(ll_bank_info);
                }
                break;
            // Example: with bank open, tapping this row sets payWay to "1". Bank then shrinks from
            // llHeight to 0 while ali grows from 0 to llHeight, and both animations run at once.
            case R.id.rl_ali:
                ll_ali_info.setVisibility(View.VISIBLE);
                checkViewByClick(cb_select_ali);
                payWay = "1";
                if ((boolean)ll_ali_info.getTag()){//如果支付宝已是展开状态
                }else {
                    if ((boolean)ll_bank_info.getTag()){//打开了银行卡
                        openOrClose(ll_bank_info);
                    }
                    if ((boolean)ll_we_info.getTag()){//打开了微信
                        openOrClose(ll_we_info);
                    }
                    openOrClose(ll_ali_info);
                }
                break;
            case R.id.rl_we:
                ll_we_info.setVisibility(View.VISIBLE);
                checkViewByClick(cb_select_we);
                payWay = "2";
                if ((boolean)ll_we_info.getTag()){//如果微信支付已是展开状态
                }else {
                    if ((boolean)ll_ali_info.getTag()){//打开了支付宝
                        openOrClose(ll_ali_info);
                    }
                    if ((boolean)ll_bank_info.getTag()){//打开了银行卡
                        openOrClose(ll_bank_info);
                    }
                    openOrClose(ll_we_info);
                }
                break;
            // pay sends whatever payWay the last row tap recorded, or the default "0" if no row
            // was tapped.
            case R.id.btn_go_to_pay:
                pay();
                break;

        }
    }

    /**
     * Posts coin id, amount and payWay. On success it toasts the server message, dismisses the
     * loading dialog, opens the order detail route and finishes this screen. On error it shows the
     * failure and dismisses the dialog.
     */
    private void pay() {
        //请求接口，成功则跳转订单详情
        RequestUtils
                .post()
                .url("/api/order/quickToBuy")
                .addParams("coinId","" + selectedCoinBean.getId())
                .addParams("money",""+account)
                .addParams("payWay",payWay)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean commonBean) {
                        showToast(commonBean.getMsg());
                        DialogUtils.dismissDialogLoading();
                        baseStartActivity("/order/MyOrderDetailActivity");
                        finish();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }
    /**
     * 展开或收回控件
     */
    private void openOrClose(View v) {
        ValueAnimator valueAnimator2;
        // Example with llHeight 300: an expanded panel animates from 300 to 0, and a collapsed one
        // from 0 to 300, each over 300 ms.
        if ((boolean)v.getTag()){//打开状态，进行收起
            valueAnimator2 = ValueAnimator.ofInt(llHeight, 0);
        }else {
            valueAnimator2 = ValueAnimator.ofInt(0, llHeight);
        }
        // The tag flips immediately, before the animation runs, so a tap during those 300 ms
        // already sees the new state.
        v.setTag(!(boolean)v.getTag());

        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // Each frame writes the animated value into the panel's layout height. The params
                // are then reassigned so the view is laid out again at that height.
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = currentValue;
                v.setLayoutParams(layoutParams);
            }
        });

        valueAnimator2.setDuration(300);
        valueAnimator2.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object event) {
        // Removes the delivered event from EventBus's sticky store so it is not handed again to
        // later subscribers. Its Object parameter type would match any posted event.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
