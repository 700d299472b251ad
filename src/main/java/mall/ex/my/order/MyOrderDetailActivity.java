/*
 * Shows one order keyed by orderId, the value the router injection fills from the launching
 * Intent. initView calls getData, which requests /api/order/getOtcLog. The response's data goes
 * into dataBean, and fillData lays out the countdown, texts and buttons for the order status.
 * fillData also sorts the seller's payment entries into bank, ali and we lists and shows the first
 * available one through showAccountViews. Every bound click goes to onViewClicked, where the
 * confirm button's action depends on clickType; fillData and showAppealView set that value before
 * the user can tap. A popup built from the three lists switches the shown payment kind, and an
 * OrderDetailUpdateEvent reloads the whole screen.
 */
package mall.ex.my.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.TimerMSUtils;
import mall.ex.my.bean.OrderDetailBean;
import mall.ex.my.event.OrderDetailUpdateEvent;
import mall.ex.my.event.OrderUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other code opens this screen by router path. The "orderId" extra must be present, because every
 * request sends it as logId or id.
 */
@Route(path = "/order/MyOrderDetailActivity")
public class MyOrderDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.tv_time_down)
    TextView tv_time_down;
    @BindView(R.id_2.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id_2.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id_2.tv_deal_count)
    TextView tv_deal_count;
    @BindView(R.id_2.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id_2.iv_coin)
    ImageView iv_coin;
    @BindView(R.id_2.tv_coin_type)
    TextView tv_coin_type;
    @BindView(R.id_2.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id_2.rl_pay_way)
    RelativeLayout rl_pay_way;
    @BindView(R.id_2.rl_sell)
    RelativeLayout rl_sell;
    @BindView(R.id_2.v_sell)
    View v_sell;
    @BindView(R.id_2.rl_sell_account)
    RelativeLayout rl_sell_account;
    @BindView(R.id_2.v_sell_account)
    View v_sell_account;
    @BindView(R.id_2.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id_2.v_code)
    View v_code;
    @BindView(R.id_2.tv_alter_info)
    TextView tv_alter_info;
    @BindView(R.id_2.v_alter_info)
    View v_alter_info;
    @BindView(R.id_2.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id_2.tv_refer_num)
    TextView tv_refer_num;
    @BindView(R.id_2.tv_info2)
    TextView tv_info2;

    /**
     * These two fields are bound to ali-named ids, but showAccountViews fills them for bank, ali
     * and we entries alike.
     */
    @BindView(R.id_2.tv_ali_user_name)
    TextView tv_user_name;
    @BindView(R.id_2.tv_ali_num)
    TextView tv_account_num;
    @BindView(R.id_2.iv_code_ali)
    ImageView iv_code_ali;
    @BindView(R.id_2.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id_2.tv_status)
    TextView tv_status;
    @BindView(R.id_2.tv_time_info)
    TextView tv_time_info;
    @BindView(R.id_2.iv_account_icon)
    ImageView iv_account_icon;
    @BindView(R.id_2.btn_cancel)
    Button btn_cancel;
    @BindView(R.id_2.btn_confirm)
    Button btn_confirm;
    @BindView(R.id_2.v_pay_way)
    View v_pay_way;
    @BindView(R.id_2.tv_account_user_title)
    TextView tv_account_user_title;
    @BindView(R.id_2.tv_info_transfer)
    TextView tv_info_transfer;

    @BindView(R.id_2.rl_bank_type)
    RelativeLayout rl_bank_type;
    @BindView(R.id_2.v_bank_type_account)
    View v_bank_type_account;
    @BindView(R.id_2.rl_bank_type_branch)
    RelativeLayout rl_bank_type_branch;
    @BindView(R.id_2.v_bank_type_branch_account)
    View v_bank_type_branch_account;
    @BindView(R.id_2.tv_bank_type_num)
    TextView tv_bank_type_num;
    @BindView(R.id_2.tv_bank_type_branch_num)
    TextView tv_bank_type_branch_num;
    /**
     * Set only by showAccountViews, to the entry currently shown. payDone refuses to submit while
     * it is null.
     */
    OrderDetailBean.DataBean.PaymentDtoListBean selectPaymentDtoBean;

    /**
     * Selects the confirm button's action in onViewClicked: 0 pay done, 1 release coin, 2 cancel,
     * 3 appeal. Only status 2, status 4 and showAppealView change it. Other statuses keep the
     * value it already has.
     */
    int clickType = 0;
    /**
     * Refilled on each fillData call. The popup reads get(0) from these lists, and the rows of
     * empty lists are hidden.
     */
    List<OrderDetailBean.DataBean.PaymentDtoListBean> bankAccounts = new ArrayList();
    List<OrderDetailBean.DataBean.PaymentDtoListBean> aliAccounts = new ArrayList();
    List<OrderDetailBean.DataBean.PaymentDtoListBean> weAccounts = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * Filled before initView runs, through the Autowired injection that reads the "orderId" extra.
     */
    @Autowired
    String orderId;

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Loading starts as soon as the views exist. The bound views must already be set, because
     * fillData writes to them.
     */
    @Override
    protected void initView() {
        getData();
    }

    /**
     * Latest order data from the server. showAppealView and showAccountViews read this field
     * rather than a parameter, so it must be set before either of them runs.
     */
    private OrderDetailBean.DataBean dataBean;

    /**
     * Shows a blocking loading dialog, fetches the order, and renders it. Both callbacks dismiss
     * the dialog, so it never stays up after a response or an error.
     */
    private void getData() {
        DialogUtils.showDialogLoading(this);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed. A late
        // response then cannot touch views that are already gone.
        RequestUtils
                .get()
                .url("/api/order/getOtcLog")
                .addParams("logId",orderId)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<OrderDetailBean>() {

                    @Override
                    public void onCallBackNext(OrderDetailBean responseBean) {
                        // The field is assigned before fillData because code fillData calls reads
                        // dataBean, not its argument.
                        dataBean = responseBean.getData();
                        fillData(dataBean);
                        // The dialog is dismissed only after rendering, so the user never sees a
                        // half-filled screen.
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    private void fillData(OrderDetailBean.DataBean dataBean) {
        // With no data, only a toast appears. Views keep their layout defaults or an earlier
        // render, and the payment lists keep their old contents.
        if (dataBean == null) {
            showToast("改订单未找到");
            return;
        }

//        待支付 0
//        待放币 1
//        待确认 2
//        申诉中 3
//        未成交 4
//        已成交 5
//        已完成 6
//        已取消 7
        switch (dataBean.getStatus()) {
            case 0:
                // Status 0 counts down getSeconds(). It is the only status that leaves the
                // payment-way row clickable, so only here can the popup switch payment kind.
                TimerMSUtils.getInitialise().startTimer(tv_time_down, dataBean.getSeconds(), "");
                rl_pay_way.setClickable(true);
                tv_status.setText(getResources().getString(R.string.o_wait_pay));
                tv_time_info.setText("请在时间内付款给卖家：");
                tv_info_transfer.setVisibility(View.VISIBLE);
                tv_info_transfer.setText(dataBean.getShortName() + getString(R.string.transfer_info));
                break;
            case 1:
                // The countdown first starts from the full upload wait. The branch below either
                // restarts it for a shorter span or lets showAppealView restart it.
                TimerMSUtils.getInitialise().startTimer(tv_time_down, dataBean.getWaitUploadSeconds(), "");
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_wait_release_coin));
                tv_info2.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                // within the last two hours the buyer may appeal
                if (dataBean.getWaitUploadSeconds()<2*3600){
                    showAppealView();
                }else{
                    // Example: a waitUploadSeconds of 9000 is not below 7200, so the countdown
                    // runs 1800 seconds until the appeal window and the confirm button is hidden.
                    // With 3600, the else branch is skipped and showAppealView counts down all
                    // 3600 seconds.
                    TimerMSUtils.getInitialise().startTimer(tv_time_down, dataBean.getWaitUploadSeconds()-2*3600, "" ,this);
                    tv_time_info.setText("卖家正在确认转账：");
                    btn_confirm.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Status 2 counts down getWaitConfirms(). Setting clickType to 1 turns the confirm
                // button into the release-coin action.
                TimerMSUtils.getInitialise().startTimer(tv_time_down, dataBean.getWaitConfirms(), "");
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_wait_confirm));
                tv_time_info.setText("等待对方付款：");
                tv_info2.setText("*确认转账到账后即可点击放币*");
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setText("放币");
                clickType = 1;
                tv_account_user_title.setText("转账人");
                break;
            // Status 3 (appealing) has no countdown and no buttons. The user can only read the
            // order.
            case 3:
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_appealing));
                tv_time_info.setText("申诉中，等待客服处理");
                tv_time_down.setVisibility(View.GONE);
                tv_info2.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
                break;
            case 4:
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_no_deal));
                tv_time_info.setText("订单未进行交易");
                tv_time_down.setVisibility(View.GONE);
                // hideViewsBottom hides the confirm button too, so it has to be made visible again
                // right after. clickType 2 then routes its tap to noDealCancel.
                hideViewsBottom();
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("撤销");
                clickType = 2;
                break;
            case 5:
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_have_been_deal));
                tv_time_info.setText("订单已完成交易");
                tv_time_down.setVisibility(View.GONE);
                // Statuses 5, 6 and 7 run the same hide sequence and differ only in their status
                // texts.
                hideViewsBottom();

                break;
            case 6:
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_finished));
                tv_time_info.setText("订单已完成");
                tv_time_down.setVisibility(View.GONE);
                hideViewsBottom();
                break;
            case 7:
                rl_pay_way.setClickable(false);
                tv_status.setText(getResources().getString(R.string.o_have_backout));
                tv_time_info.setText("订单已取消，无法查看支付信息");
                tv_time_down.setVisibility(View.GONE);
                hideViewsBottom();
                break;
        }
        // From here on the fields are filled for every status, including statuses the switch did
        // not match.
        String money = dataBean.getMoney();
        // TextUtils.isEmpty covers both null and "", so a missing amount shows the placeholder
        // text.
        tv_order_money.setText(TextUtils.isEmpty(money) ? "暂无交易" : money);
        double price = dataBean.getPrice();
        // A price of zero or below shows the placeholder. Otherwise new BigDecimal(double) takes
        // the exact binary value of the double, and MoneyUtils.format formats that.
        tv_unit_price.setText(price <= 0 ? "暂无交易" : MoneyUtils.format(new BigDecimal(price)));
        // toPlainString prints the formatted count without exponent notation. The coin short name
        // is then appended directly, with no space.
        tv_deal_count.setText(MoneyUtils.decimal6ByUp(new BigDecimal(dataBean.getCount())).toPlainString() + dataBean.getShortName());
        // The creation timestamp is turned into a string by concatenation before DateUtil formats
        // it.
        tv_order_time.setText(DateUtil.stampToDateMMSS(dataBean.getCreateTime() + ""));
        tv_refer_num.setText(dataBean.getSellerNote());
        tv_order_num.setText(dataBean.getOrderId());
        // The coin icon address is a fixed host prefix joined with the relative url from the
        // response.
        GlideUtils.getInstance().displayCurrencyImage(this,"https://cdn.shop.example"+ dataBean.getUrl(), iv_coin);
        tv_coin_type.setText(dataBean.getShortName());

        List<OrderDetailBean.DataBean.PaymentDtoListBean> paymentDtoLists = dataBean.getPaymentDtoList();
        // The lists are cleared before the null check, so a reload that returns no entries does
        // not leave stale accounts behind for the popup.
        bankAccounts.clear();
        aliAccounts.clear();
        weAccounts.clear();
        // A null list returns here without calling showAccountViews. On a first load
        // selectPaymentDtoBean is then still null, and payDone shows the no-pay-way message.
        if (paymentDtoLists == null) {
            showToast("卖家没有任何收款方式");
            return;
        }
        // ids starting with "1" are Alipay, "2" WeChat, anything else a bank account
        for (OrderDetailBean.DataBean.PaymentDtoListBean bean :
                paymentDtoLists) {
            // Examples: id "12" goes to aliAccounts, "20" to weAccounts, "31" to bankAccounts, and
            // a null id to bankAccounts. Only the first character decides.
            String id = bean.getId();
            if (id == null) {
                bankAccounts.add(bean);
            } else {

                if (id.startsWith("1")) {
                    aliAccounts.add(bean);
                } else if (id.startsWith("2")) {
                    weAccounts.add(bean);
                } else {
                    bankAccounts.add(bean);
                }
            }
        }
        // Bank accounts take priority, then ali, then we. The second argument is the type code
        // showAccountViews switches on: 0 bank, 1 ali, 2 we.
        if (bankAccounts.size() > 0) {

            showAccountViews(bankAccounts.get(0), 0);
        } else if (aliAccounts.size() > 0) {

            showAccountViews(aliAccounts.get(0), 1);
        } else if (weAccounts.size() > 0) {

            showAccountViews(weAccounts.get(0), 2);
        } else {

            // This branch is reached when the list is non-empty but no entry landed in a group. In
            // practice that means an empty list, since every entry is sorted into exactly one
            // group.
            rl_pay_way.setClickable(false);

            showToast("卖家没有任何收款方式");

        }

    }

    /**
     * Restarts the countdown with the whole remaining upload wait and switches confirm to the
     * appeal action (clickType 3). It reads dataBean, which must already be set.
     */
    public void showAppealView() {
        TimerMSUtils.getInitialise().startTimer(tv_time_down, dataBean.getWaitUploadSeconds(), "");

        tv_time_info.setText("申诉倒计时：");
        btn_confirm.setText("申诉");
        btn_confirm.setVisibility(View.VISIBLE);
        clickType = 3;

    }

    /**
     * Used by statuses 4–7 to hide the action buttons and every payment detail row together with
     * its divider. Callers that need the confirm button must re-show it afterwards.
     */
    private void hideViewsBottom() {
        tv_info2.setVisibility(View.GONE);
        btn_cancel.setVisibility(View.GONE);
        btn_confirm.setVisibility(View.GONE);
        rl_pay_way.setVisibility(View.GONE);
        v_pay_way.setVisibility(View.GONE);
        rl_sell.setVisibility(View.GONE);
        v_sell.setVisibility(View.GONE);
        rl_sell_account.setVisibility(View.GONE);
        v_sell_account.setVisibility(View.GONE);
        rl_code.setVisibility(View.GONE);
        v_code.setVisibility(View.GONE);
        tv_alter_info.setVisibility(View.GONE);
        rl_bank_type.setVisibility(View.GONE);
        v_bank_type_account.setVisibility(View.GONE);
        rl_bank_type_branch.setVisibility(View.GONE);
        v_bank_type_branch_account.setVisibility(View.GONE);
    }

    /**
     * ButterKnife wires these ids to this method. The id in the switch has to match one listed in
     * the annotation to do anything.
     */
    @OnClick({R.id_2.iv_back, R.id_2.rl_pay_way, R.id_2.rl_sell, R.id_2.rl_sell_account, R.id_2.rl_order_num, R.id_2.rl_refer_num, R.id_2.btn_confirm, R.id_2.btn_cancel,R.id_2.rl_bank_type,R.id_2.rl_bank_type_branch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id_2.iv_back:
                finish();
                break;
            case R.id_2.rl_pay_way:
                // This is only reachable while rl_pay_way is clickable, which fillData allows only
                // for status 0.
                showOtherPayWay();
                break;
            case R.id_2.rl_sell:
                // The sell, account, bank, order-number and reference rows each copy the text of
                // their companion TextView through copeClipSuccess.
                copeClipSuccess(tv_user_name);
                break;
            case R.id_2.rl_sell_account:
                copeClipSuccess(tv_account_num);
                break;
            case R.id_2.rl_bank_type:
                copeClipSuccess(tv_bank_type_num);
                break;
            case R.id_2.rl_bank_type_branch:
                copeClipSuccess(tv_bank_type_branch_num);
                break;
            case R.id_2.rl_order_num:
                copeClipSuccess(tv_order_num);
                break;
            case R.id_2.rl_refer_num:
                copeClipSuccess(tv_refer_num);
                break;
            case R.id_2.btn_confirm:
                // A clickType outside 0–3 matches no case, and the tap does nothing.
                switch (clickType) {
                    case 0:
                        payDone();

                        break;
                    case 1:
                        releaseCoin();
                        break;
                    case 2:
                        noDealCancel();
                        break;
                    case 3:
                        appeal();
                        break;
                }
                break;
            case R.id_2.btn_cancel:
                waitPayCancel();
                break;

        }
    }

    /**
     * Opens the appeal screen with the same orderId. This screen stays open underneath.
     */
    private void appeal() {
        Intent intent = new Intent(this, AppealActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Cancelling an order with no deal uses the same request as cancelling an unpaid one (mark
     * "1").
     */
    private void noDealCancel() {
        waitPayCancel();
    }

    /**
     * Asks the server to release the coin for this order. On success it toasts the server message,
     * closes the screen and notifies order lists.
     */
    private void releaseCoin() {
        DialogUtils.showDialogLoading(this);
        RequestUtils
                .get()
                .url("/api/order/putTheCoin")
                .addParams("logId", orderId)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {

                    @Override
                    public void onCallBackNext(CommonBean responseBean) {
                        DialogUtils.dismissDialogLoading();
                        showToast(responseBean.getMsg());
                        finish();
                        // OrderUpdateEvent is posted after finish so that subscribers elsewhere,
                        // such as an order list, reload their data.
                        EventBus.getDefault().post(new OrderUpdateEvent());

                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Confirms payment using the shown payment entry. It posts mark "0" together with that entry's
     * id, or an empty payWay when the id is null.
     */
    private void payDone() {
        if (selectPaymentDtoBean == null) {
            showToast(getResources().getString(R.string.no_pay_way));
            return;
        }
        DialogUtils.showDialogLoading(this);
        RequestUtils
                .post()
                .url("/api/order/cancelPaymentOtcOrderLog")
                .addParams("id", orderId)
                .addParams("payWay", selectPaymentDtoBean.getId() == null ? "" : selectPaymentDtoBean.getId())
                .addParams("mark", "0")
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {

                    @Override
                    public void onCallBackNext(CommonBean responseBean) {
                        DialogUtils.dismissDialogLoading();
                        showToast(responseBean.getMsg());
                        finish();
                        EventBus.getDefault().post(new OrderUpdateEvent());

                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Cancels the order. It posts mark "1" with no payWay parameter to the same endpoint that
     * payDone uses.
     */
    private void waitPayCancel() {
        DialogUtils.showDialogLoading(this);
        RequestUtils
                .post()
                .url("/api/order/cancelPaymentOtcOrderLog")
                .addParams("id", orderId)
                .addParams("mark", "1")
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {

                    @Override
                    public void onCallBackNext(CommonBean responseBean) {
                        DialogUtils.dismissDialogLoading();
                        showToast(responseBean.getMsg());
                        finish();
                        EventBus.getDefault().post(new OrderUpdateEvent());

                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * The popup is built once and then reused. On reuse, the background is dimmed here, because
     * showHeadSelectWindow, which dims on first use, is skipped.
     */
    private void showOtherPayWay() {

        if (mPopupWindowHeadSelect != null) {
            backgroundAlpha(0.4f);
            mPopupWindowHeadSelect.showAtLocation(rl_pay_way, Gravity.BOTTOM, 0, 0);
        } else {
            showHeadSelectWindow();
            mPopupWindowHeadSelect.showAtLocation(rl_pay_way, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Null until the first showOtherPayWay call. After that it holds the single popup whose
     * content reflects the lists as they were at that moment.
     */
    private PopupWindow mPopupWindowHeadSelect = null;

    /**
     * Builds a full-screen, focusable popup that can be touched outside. Its dismiss listener
     * resets backgroundAlpha to 1f, undoing the 0.4f dim applied on every opening.
     */
    public void showHeadSelectWindow() {

        mPopupWindowHeadSelect = new PopupWindow(this);
        mPopupWindowHeadSelect.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindowHeadSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so the outside-touch and focus settings can dismiss the
        // popup.
        mPopupWindowHeadSelect.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowHeadSelect.setAnimationStyle(R.style.PopupWindowAnim);
        mPopupWindowHeadSelect.setFocusable(true);
        mPopupWindowHeadSelect.setOutsideTouchable(true);
        mPopupWindowHeadSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.4f);
        // The content view is attached last. showOtherPayWay shows the popup right after this
        // returns.
        addHeadSelectWindowView();

    }

    /**
     * Shows one payment entry and records it as the one payDone will submit. type 0 shows the bank
     * rows, while 1 and 2 show the code image and hide the bank rows.
     */
    private void showAccountViews(OrderDetailBean.DataBean.PaymentDtoListBean bean, int type) {
        selectPaymentDtoBean = bean;
        switch (type) {
            case 0: {
                rl_code.setVisibility(View.GONE);
                tv_account_title.setText(getResources().getString(R.string.bank_num));
                tv_alter_info.setText("*请使用本人的银行卡账户自行转账*");
                tv_pay_way.setText(getResources().getString(R.string.bank));
                iv_account_icon.setImageResource(R.mipmap.bank_icon);

                String bankName = bean.getBankName();
                String bankBranch = bean.getBankBranch();

                // A null or empty bank name or branch becomes "" rather than stale text from an
                // entry shown earlier.
                tv_bank_type_num.setText(TextUtils.isEmpty(bankName) ? "" : bankName);
                tv_bank_type_branch_num.setText(TextUtils.isEmpty(bankBranch) ? "" : bankBranch);

                // The status is read from the dataBean field, which getData set before fillData
                // ran.
                int status = dataBean.getStatus();
                // The bank rows become visible only for statuses 0–3. For 4–7 hideViewsBottom has
                // already hidden them, and the default case keeps them hidden.
                switch (status) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        rl_bank_type_branch.setVisibility(View.VISIBLE);
                        v_bank_type_branch_account.setVisibility(View.VISIBLE);
                        rl_bank_type.setVisibility(View.VISIBLE);
                        v_bank_type_account.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                break;
            }
            case 1:
                rl_code.setVisibility(View.VISIBLE);
                tv_account_title.setText(getResources().getString(R.string.ali_account));
                tv_alter_info.setText("*请使用本人的支付宝账户自行转账*");
                tv_pay_way.setText(getResources().getString(R.string.alipay));
                iv_account_icon.setImageResource(R.mipmap.alipay);

                // The bank rows are hidden explicitly, because switching here from the bank entry
                // through the popup would otherwise leave them visible.
                rl_bank_type_branch.setVisibility(View.GONE);
                v_bank_type_branch_account.setVisibility(View.GONE);
                rl_bank_type.setVisibility(View.GONE);
                v_bank_type_account.setVisibility(View.GONE);


                GlideUtils.getInstance().displaySquareImage(this,bean.getUrl(), iv_code_ali);
                break;
            case 2:
                rl_code.setVisibility(View.VISIBLE);
                tv_alter_info.setText("*请使用本人的微信账户自行转账*");
                tv_account_title.setText(getResources().getString(R.string.wechat_account));
                tv_pay_way.setText(getResources().getString(R.string.wechat));
                iv_account_icon.setImageResource(R.mipmap.wechat);

                rl_bank_type_branch.setVisibility(View.GONE);
                v_bank_type_branch_account.setVisibility(View.GONE);
                rl_bank_type.setVisibility(View.GONE);
                v_bank_type_account.setVisibility(View.GONE);
                GlideUtils.getInstance().displaySquareImage(this,bean.getUrl(), iv_code_ali);
                break;
        }
        // An empty or null holder name shows "no data". The account number is set exactly as
        // received.
        tv_user_name.setText(TextUtils.isEmpty(bean.getUserName())?"no data":bean.getUserName());
        tv_account_num.setText(bean.getAccount());
    }

    /**
     * Inflates the popup content and hides the row of each empty list. Because this runs only
     * once, rows reflect the list sizes at the first opening.
     */
    public void addHeadSelectWindowView() {
        View customView = LayoutInflater.from(this).inflate(
                R.layout.pw_pay_way_select, null);
        LinearLayout llSelect = customView.findViewById(R.id_2.ll_layout_register_select);
        RelativeLayout rlHeadSelectBg = customView.findViewById(R.id_2.rl_layout_head_select_tbg);
        RelativeLayout rl_bank_pw = customView.findViewById(R.id_2.rl_bank_pw);
        RelativeLayout rl_ali_pw = customView.findViewById(R.id_2.rl_ali_pw);
        RelativeLayout rl_we_pw = customView.findViewById(R.id_2.rl_we_pw);

        if (bankAccounts.size()==0){
            rl_bank_pw.setVisibility(View.GONE);
        }
        if (aliAccounts.size()==0){
            rl_ali_pw.setVisibility(View.GONE);
        }
        if (weAccounts.size()==0){
            rl_we_pw.setVisibility(View.GONE);
        }

        // consumes clicks so they don't reach the dismissing background
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tapping the full-screen backdrop dismisses the popup, which also restores the background
        // alpha through the dismiss listener.
        rlHeadSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
            }
        });
        rl_bank_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
                // Only the first entry of each kind can be shown. A hidden row cannot be tapped,
                // so this get(0) runs only for a list that was non-empty when the popup was built.
                showAccountViews(bankAccounts.get(0), 0);
            }
        });
        rl_ali_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
              showAccountViews(aliAccounts.get(0),1);
            }
        });
        rl_we_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
                showAccountViews(weAccounts.get(0),2);

            }
        });
        mPopupWindowHeadSelect.setContentView(customView);

    }

    /**
     * Delivered on the main thread, so getData can show its dialog and the callbacks can touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(OrderDetailUpdateEvent event) {
        getData();
        // The event is removed from EventBus's sticky store, so a later registration does not
        // receive it and reload a second time.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
