/*
 * Shows one order's details and status and the actions open to the buyer. The id comes in through
 * ARouter injection. initView loads "/api/order/detail" once with a refresh indicator, fetches
 * cancel reasons, and starts a poll that reloads every 5 seconds. Each response replaces
 * recordsBean and calls fillData. fillData resets visibility through hideAll and then branches on
 * status and refundStatus to fill text, buttons and progress icons. Buttons lead to cancelling,
 * paying, refunding, returning goods or confirming receipt. EventBus subscribers reload after
 * payment, refund or return events, and onDestroy stops the poll and the countdown timer.
 */
package mall.ex.order;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.TimerMSUtils;
import mall.ex.event.CartClickedEvent;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.PaySuccessEvent;
import mall.ex.order.bean.RefundSuccessEvent;
import mall.ex.order.bean.ReturnGoodsSuccessEvent;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;
import mall.ex.tools.SelectReasonPopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through this ARouter path; the generated injector fills id from the intent's "id" extra.
 */
@Route(path = "/mall/MyOrderDetailActivity")
public class OrderDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.tv_content)
    TextView tv_content;
    @BindView(R.id_2.iv_pic)
    ImageView iv_pic;
    @BindView(R.id_2.tv_specification)
    TextView tv_specification;
    @BindView(R.id_2.tv_money)
    TextView tv_money;
    @BindView(R.id_2.tv_num)
    TextView tv_num;
    @BindView(R.id_2.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id_2.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id_2.tv_logistic)
    TextView tv_logistic;
    @BindView(R.id_2.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id_2.tv_deliver_time)
    TextView tv_deliver_time;
    @BindView(R.id_2.tv_title_seller)
    TextView tv_title_seller;
    @BindView(R.id_2.tv_name)
    TextView tv_name;
    @BindView(R.id_2.tv_phone)
    TextView tv_phone;
    @BindView(R.id_2.tv_address)
    TextView tv_address;
    @BindView(R.id_2.tv_total_money_product)
    TextView tv_total_money_product;
    @BindView(R.id_2.tv_points)
    TextView tv_points;
    @BindView(R.id_2.tv_total_money_actual)
    TextView tv_total_money_actual;
    @BindView(R.id_2.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id_2.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(R.id_2.tv_status2)
    TextView tv_status2;
    @BindView(R.id_2.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id_2.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id_2.tv_take_goods_time)
    TextView tv_take_goods_time;
    @BindView(R.id_2.tv_cancel_time)
    TextView tv_cancel_time;
    @BindView(R.id_2.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id_2.ll_address)
    LinearLayout ll_address;
    @BindView(R.id_2.ll_logistic_go)
    LinearLayout ll_logistic_go;
    @BindView(R.id_2.ll_buttons)
    LinearLayout ll_buttons;
    @BindView(R.id_2.tv_status_info_merchant)
    TextView tv_status_info_merchant;
    @BindView(R.id_2.tv_time_down)
    TextView tv_time_down;
    @BindView(R.id_2.tv_notice_info)
    TextView tv_notice_info;
    @BindView(R.id_2.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id_2.iv1)
    ImageView iv1;
    @BindView(R.id_2.iv2)
    ImageView iv2;
    @BindView(R.id_2.iv3)
    ImageView iv3;
    @BindView(R.id_2.iv4)
    ImageView iv4;
    @BindView(R.id_2.tv_info_other)
    TextView tv_info_other;
    @BindView(R.id_2.tv_logistics_msg)
    TextView tv_logistics_msg;

    /**
     * Order id sent as the "id" parameter of every detail request and handed to the cancel popup.
     * It stays 0 when the intent has no "id" extra.
     */
    @Autowired
    int id;

    /**
     * Cancel reasons from getCloseData. Null until that request succeeds, and cancel refuses to
     * open the popup while it is null.
     */
    private String[] closeData;
    /**
     * Latest parsed order detail, null until the first detail response. Each poll replaces it as a
     * whole. onClick and fillData return early while it is null.
     */
    private OrderDetailBean recordsBean;

    /**
     * Created while the activity is constructed, so the poll runs on the main thread and may touch
     * views directly.
     */
    private Handler handler = new Handler();
    /**
     * Reloads without a refresh indicator and then reschedules itself. The loop runs until
     * onDestroy removes it. getDate returns before its response arrives, so the next poll is
     * scheduled whatever the previous request is still doing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getDate(false);
            handler.postDelayed(this, 5000);//间隔5秒
        }
    };

    /**
     * Created on first use by timeUp and reset in onDestroy; stays null if the order never reaches
     * the awaiting-shipment branch.
     */
    TimerMSUtils timerMSUtils;

    /**
     * Every refresh starts with these views hidden and the button row and progress bar shown.
     * Without this, lines shown for an earlier status would stay visible after the status
     * changes between polls.
     */
    private void hideAll() {
        ll_address.setVisibility(View.GONE);
        ll_logistic_go.setVisibility(View.GONE);
        tv_pay_time.setVisibility(View.GONE);
        tv_deliver_time.setVisibility(View.GONE);
        tv_pay_way.setVisibility(View.GONE);
        tv_go_to_pay.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_refund_money.setVisibility(View.GONE);
        tv_take_goods_time.setVisibility(View.GONE);
        tv_cancel_time.setVisibility(View.GONE);
        tv_user_id.setVisibility(View.GONE);
        tv_info_other.setVisibility(View.GONE);
        // The refund branches hide the button row, and showProgressView(0) hides the progress bar,
        // so both are restored here before each render.
        ll_buttons.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Renders recordsBean, once per detail response. The switch picks a layout from status, and
     * inside some statuses from refundStatus. A combination with no branch, such as status 1 with
     * refundStatus 1, keeps hideAll's state and leaves tv_status2 and the other texts as the last
     * render set them. The ID-card and product-type rules after the switch apply to every status.
     */
    private void fillData() {

        if (recordsBean == null) {
            return;
        }
        hideAll();

        // Set before the switch, so the logistics message updates for every status, including ones
        // the switch does not handle.
        tv_logistics_msg.setText(recordsBean.getLogisticMsg());

        switch (recordsBean.getStatus()) {
            // Awaiting payment: offers cancel and pay, with no pay time or pay way since nothing
            // has been paid.
            case 0://待付款
                showTextView(tv_status2, "待付款");
                ll_logistic_go.setVisibility(View.GONE);

                // Face-to-face orders never show the address block, here or in any other branch.
                if (!recordsBean.isFaceToFace()) {
                    showAddressView();
                }
                showProductInfo();
                showOrderInfo();
                // Cancelling only opens the reason popup once the cancel reasons have loaded; see
                // cancel.
                showButton(tv_cancel, "取消订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
                showButton(tv_go_to_pay, "去支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a one-element list with a new bean that carries only the id and
                        // the two money amounts; jumpPayOrder reads just the id of the first
                        // element.
                        List<OrderDetailBean> listBean = new ArrayList<>();
                        OrderDetailBean orderDetailBean = new OrderDetailBean(recordsBean.getId());
                        orderDetailBean.setTotalMoney(recordsBean.getTotalMoney());
                        orderDetailBean.setPayMoney(recordsBean.getPayMoney());
                        listBean.add(orderDetailBean);
                        jumpPayOrder(listBean);
                    }
                });

                tv_status_info_merchant.setText("等待买家付款");
                tv_notice_info.setText("下单后30分钟自动取消订单");

                tv_time_down.setVisibility(View.GONE);
                tv_notice_info.setVisibility(View.VISIBLE);
                // Step 1 marks only the first progress icon as selected.
                showProgressView(1);
                break;
            case 1://待发货
                // refundStatus 0 means no refund is in progress; 2 is shown as refund in progress.
                if (recordsBean.getRefundStatus() == 0) {
                    showTextView(tv_status2, "待发货");
                    hideView(ll_logistic_go);

                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                    // Pay type 0 and 1 pick the first two labels, and any other value, including
                    // unexpected ones, falls to the third.
                    showTextView(tv_pay_way, "付款方式: " + (
                            recordsBean.getPayType() == 0 ? "余额" :
                                    recordsBean.getPayType() == 1 ? "支付宝" : "微信"));
                    showButton(tv_cancel, "申请退款", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpRefund(1);
                        }
                    });
                    // showButton has already made the refund button visible with its listener;
                    // orders where isService is false hide it again.
                    if (!recordsBean.isService()) {
                        tv_cancel.setVisibility(View.GONE);
                    }

                    tv_status_info_merchant.setText("等待商家处理订单");

                    tv_notice_info.setText("已帮您通知商家，请稍作等待…");
                    tv_notice_info.setVisibility(View.VISIBLE);
                    tv_time_down.setVisibility(View.VISIBLE);
                    // Only this branch starts the countdown. Because every poll re-renders, timeUp
                    // runs again about every 5 seconds while the order stays here.
                    timeUp();
                    showProgressView(2);
                } else if (recordsBean.getRefundStatus() == 2) {
                    showTextView(tv_status2, "退款中");
                    hideView(ll_logistic_go);

                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                    showTextView(tv_pay_way, "付款方式: " + (
                            recordsBean.getPayType() == 0 ? "余额" :
                                    recordsBean.getPayType() == 1 ? "支付宝" : "微信"));
                    showTextView(tv_refund_money, "退款金额: " + recordsBean.getPayMoney());

                    // A refund in progress hides the whole button row; hideAll shows it again on
                    // the next render.
                    ll_buttons.setVisibility(View.GONE);

                    tv_status_info_merchant.setText("退款中");
                    tv_notice_info.setText("");
                    tv_notice_info.setVisibility(View.GONE);
                    tv_time_down.setVisibility(View.GONE);

                    tv_info_other.setText(recordsBean.getRefundReason());
                    // Step 0 hides the progress bar and shows tv_info_other instead, which here
                    // holds the refund reason.
                    showProgressView(0);
                }
                break;
            case 2://待收货
                // Awaiting receipt: 0 has no refund, 1 is shown as return in progress, and 2 as
                // refund in progress.
                if (recordsBean.getRefundStatus() == 0) {
                    showTextView(tv_status2, "待收货");
                    ll_logistic_go.setVisibility(View.VISIBLE);

                    // The logistics row is shown first and then hidden again for face-to-face
                    // orders, which have no shipment to track.
                    if (recordsBean.isFaceToFace()) {
                        ll_logistic_go.setVisibility(View.GONE);
                    }
                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_deliver_time, "发货时间: " + recordsBean.getSellerSendGoodsTime());
                    showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                    showTextView(tv_pay_way, "付款方式: " + (
                            recordsBean.getPayType() == 0 ? "余额" :
                                    recordsBean.getPayType() == 1 ? "支付宝" : "微信"));
                    showButton(tv_cancel, "申请退款", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpRefund(2);
                        }
                    });
                    if (!recordsBean.isService()) {
                        tv_cancel.setVisibility(View.GONE);
                    }
                    // Confirming receipt goes through a dialog first; only its positive button
                    // calls confirmTakeGoods.
                    showButton(tv_go_to_pay, "确认收货", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertUtils.dialog(OrderDetailActivity.this, "温馨提示", "确认收货后商品如有质量问题可享受7天换货服务", new AlertUtils.OnPositiveClick() {
                                @Override
                                public void onClick() {
                                    confirmTakeGoods();
                                }
                            });
                        }
                    });

                    tv_status_info_merchant.setText("商家已处理订单");
                    tv_notice_info.setText("");
                    tv_notice_info.setVisibility(View.GONE);

                    tv_time_down.setVisibility(View.GONE);
                    showProgressView(3);
                } else if (recordsBean.getRefundStatus() == 1) {
                    showTextView(tv_status2, "退货中");
                    ll_logistic_go.setVisibility(View.VISIBLE);

                    if (recordsBean.isFaceToFace()) {
                        ll_logistic_go.setVisibility(View.GONE);
                    }
                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_deliver_time, "发货时间: " + recordsBean.getSellerSendGoodsTime());
                    showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                    showTextView(tv_pay_way, "付款方式: " + (
                            recordsBean.getPayType() == 0 ? "余额" :
                                    recordsBean.getPayType() == 1 ? "支付宝" : "微信"));

                    // Return in progress reuses the left button as "go return goods"; the right
                    // button stays hidden from hideAll.
                    showButton(tv_cancel, "去退货", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToBackGoods();
                        }
                    });

                    tv_status_info_merchant.setText("退货中");
                    tv_notice_info.setText("");
                    tv_notice_info.setVisibility(View.GONE);

                    tv_time_down.setVisibility(View.GONE);

                    tv_info_other.setText("请尽快退货并填写物流信息");
                    showProgressView(0);
                } else if (recordsBean.getRefundStatus() == 2) {
                    showTextView(tv_status2, "退款中");
                    ll_logistic_go.setVisibility(View.VISIBLE);

                    if (recordsBean.isFaceToFace()) {
                        ll_logistic_go.setVisibility(View.GONE);
                    }
                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_deliver_time, "发货时间: " + recordsBean.getSellerSendGoodsTime());
                    showTextView(tv_refund_money, "退款金额: " + recordsBean.getPayMoney());
                    showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                    showTextView(tv_pay_way, "付款方式: " + (
                            recordsBean.getPayType() == 0 ? "余额" :
                                    recordsBean.getPayType() == 1 ? "支付宝" : "微信"));

                    ll_buttons.setVisibility(View.GONE);

                    tv_status_info_merchant.setText("退款中");
                    tv_notice_info.setText("");
                    tv_notice_info.setVisibility(View.GONE);

                    tv_time_down.setVisibility(View.GONE);

                    tv_info_other.setText(recordsBean.getRefundReason());
                    showProgressView(0);
                }
                break;
            case 3://已完成
                showTextView(tv_status2, "已完成");
                ll_logistic_go.setVisibility(View.VISIBLE);

                if (recordsBean.isFaceToFace()) {
                    ll_logistic_go.setVisibility(View.GONE);
                }
                if (!recordsBean.isFaceToFace()) {
                    showAddressView();
                }
                showProductInfo();
                showOrderInfo();
                // Completed orders show settlement time as the receipt time and offer buy-again in
                // the right button slot.
                showTextView(tv_take_goods_time, "收货时间: " + recordsBean.getSettlementTime());
                showTextView(tv_deliver_time, "发货时间: " + recordsBean.getSellerSendGoodsTime());
                showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                showTextView(tv_pay_way, "付款方式: " + (
                        recordsBean.getPayType() == 0 ? "余额" :
                                recordsBean.getPayType() == 1 ? "支付宝" : "微信"));
                showButton(tv_go_to_pay, "再次购买", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToBuyAgain();
                    }
                });

                tv_status_info_merchant.setText("交易已完成");
                tv_notice_info.setText("");
                tv_notice_info.setVisibility(View.GONE);

                tv_time_down.setVisibility(View.GONE);
                showProgressView(4);
                break;
            case 4://订单取消
                // Cancelled: 0 is a plain cancel showing the close reason, and 3 is a completed
                // refund.
                if (recordsBean.getRefundStatus() == 0) {
                    showTextView(tv_status2, "订单取消");
                    ll_logistic_go.setVisibility(View.GONE);

                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_cancel_time, "撤销时间: " + recordsBean.getCancelTime());
                    showButton(tv_go_to_pay, "再次购买", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToBuyAgain();
                        }
                    });
                    tv_status_info_merchant.setText("订单取消");
                    tv_notice_info.setText("");
                    tv_notice_info.setVisibility(View.GONE);
                    tv_time_down.setVisibility(View.GONE);
                    tv_info_other.setText(recordsBean.getCloseReason());
                    showProgressView(0);
                } else if (recordsBean.getRefundStatus() == 3) {
                    showTextView(tv_status2, "退款成功");
                    ll_logistic_go.setVisibility(View.GONE);

                    if (!recordsBean.isFaceToFace()) {
                        showAddressView();
                    }
                    showProductInfo();
                    showOrderInfo();
                    showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
                    showTextView(tv_pay_way, "付款方式: " + (
                            recordsBean.getPayType() == 0 ? "余额" :
                                    recordsBean.getPayType() == 1 ? "支付宝" : "微信"));
                    showTextView(tv_cancel_time, "撤销时间: " + recordsBean.getCancelTime());
                    showTextView(tv_refund_money, "退款金额: " + recordsBean.getPayMoney());
                    showButton(tv_go_to_pay, "再次购买", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToBuyAgain();
                        }
                    });
                    tv_status_info_merchant.setText("退款成功");
                    tv_notice_info.setText("");
                    tv_notice_info.setVisibility(View.GONE);
                    tv_time_down.setVisibility(View.GONE);
                    tv_info_other.setText("订单退款成功");
                    showProgressView(0);
                }
                break;
            default:
                break;
        }
        // Set after the switch, so the receiver ID-card line follows the data for every status,
        // including the default case.
        String idCard = recordsBean.getReceiverIdCardNo();
        if (TextUtils.isEmpty(idCard)) {
            tv_user_id.setVisibility(View.GONE);
        } else {
            tv_user_id.setText("收货人身份证: " + idCard);
            tv_user_id.setVisibility(View.VISIBLE);
        }
        // Product type 2 hides the delivery, payment and receipt times, overriding whatever the
        // branch above showed.
        if (recordsBean.getProductType() == 2) {
            tv_deliver_time.setVisibility(View.GONE);
            tv_pay_time.setVisibility(View.GONE);
            tv_take_goods_time.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the timer once and restarts it into tv_time_down with the timer's own current total
     * time on every call, empty suffix.
     */
    private void timeUp() {
        if (timerMSUtils == null) {
            timerMSUtils = TimerMSUtils.getInitialise(1);
        }
        timerMSUtils.startTimer(tv_time_down, timerMSUtils.getmTotalTime(), "");
    }

    /**
     * Steps 1 to 4 mark that many icons selected, so 3 sets iv1, iv2 and iv3 and leaves iv4 alone.
     * Step 0 swaps the progress bar for tv_info_other. Any other value changes nothing. Icons are
     * never set back to unselected here.
     */
    private void showProgressView(int i) {
        if (i == 0) {
            ll_progress.setVisibility(View.GONE);
            tv_info_other.setVisibility(View.VISIBLE);
        }
        if (i == 1) {
            iv1.setImageResource(R.mipmap.icon_approve_selected);
        }
        if (i == 2) {
            iv1.setImageResource(R.mipmap.icon_approve_selected);
            iv2.setImageResource(R.mipmap.icon_approve_selected);
        }
        if (i == 3) {
            iv1.setImageResource(R.mipmap.icon_approve_selected);
            iv2.setImageResource(R.mipmap.icon_approve_selected);
            iv3.setImageResource(R.mipmap.icon_approve_selected);
        }
        if (i == 4) {
            iv1.setImageResource(R.mipmap.icon_approve_selected);
            iv2.setImageResource(R.mipmap.icon_approve_selected);
            iv3.setImageResource(R.mipmap.icon_approve_selected);
            iv4.setImageResource(R.mipmap.icon_approve_selected);
        }
    }

    /**
     * Buy-again opens the same product page as tapping the product.
     */
    private void goToBuyAgain() {
        jumpProductDetail();
    }

    /**
     * Opens the return-goods screen with only the order id; when that flow posts
     * ReturnGoodsSuccessEvent, this screen reloads.
     */
    private void goToBackGoods() {
        baseStartActivityWith("/mall/ReturnGoodsActivity")
                .withInt("id", recordsBean.getId())
                .navigation();
    }

    /**
     * Posts the order id to "/api/order/confirm"; no method is called on the Poster after
     * construction. On success it reloads with a refresh indicator and posts TakeGoodsSuccessEvent
     * for other subscribers.
     */
    private void confirmTakeGoods() {
        new Poster(this) {
            @Override
            protected String fillUrl() {
                return "/api/order/confirm";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", recordsBean.getId() + "");
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                getDate(true);
                EventBus.getDefault().post(new TakeGoodsSuccessEvent());
            }
        };
    }

    /**
     * type is 1 from the awaiting-shipment branch and 2 from awaiting-receipt. The whole current
     * bean is passed as a Parcelable so the refund screen needs no reload.
     */
    private void jumpRefund(int type) {
        baseStartActivityWith("/mall/RefundAppealActivity")
                .withInt("type", type)
                .withParcelable("recordsBean", recordsBean)
                .navigation();
    }

    /**
     * Sends the ids as a bracketed list built by hand from the first element only. For example,
     * order 57 becomes "[57]".
     */
    private void jumpPayOrder(List<OrderDetailBean> list) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("orderIds", "[" + list.get(0).getId() + "]");
        startActivity(intent);
    }

    /**
     * Shared handler for the four bound click views. Before the first response it only shows a
     * toast. The logistics row does nothing until the order has a shipping number.
     */
    @OnClick({R.id_2.ll_product_content, R.id_2.tv_order_num_copy, R.id_2.tv_title_seller, R.id_2.ll_logistic_go})
    public void onClick(View view) {
        if (recordsBean == null) {
            showToast("数据初始化中");
            return;
        }
        int viewId = view.getId();

        if (viewId == R.id_2.ll_logistic_go) {
            if (TextUtils.isEmpty(recordsBean.getShippingOrderNum())) {
                return;
            }
            jumpLogistics();
        } else if (viewId == R.id_2.ll_product_content) {
            jumpProductDetail();
        } else if (viewId == R.id_2.tv_order_num_copy) {
            copeClipSuccess(recordsBean.getOrderNum());
        } else if (viewId == R.id_2.tv_title_seller) {
            jumpShop();
        }
    }

    /**
     * Level 2 is passed to the product page unchanged; the product id is sent as a String extra.
     */
    private void jumpProductDetail() {
        baseStartActivityWith("/mall/ProductDetailActivity")
                .withString("id", recordsBean.getProductId())
                .withInt("level", 2)
                .navigation();
    }

    private void jumpShop() {
        baseStartActivityWith("/mall/MerchantDetailActivity")
                .withInt("sellerId", recordsBean.getSellerId())
                .navigation();
    }

    /**
     * Sends the order id and product image to the logistics screen; the null guard repeats the one
     * in onClick.
     */
    private void jumpLogistics() {
        if (recordsBean == null) {
            showToast("数据初始化中");
            return;
        }
        baseStartActivityWith("/mall/LogisticsActivity")
                .withInt("id", recordsBean.getId())
                .withString("picUrl", recordsBean.getProductImg())
                .navigation();
    }

    /**
     * The same TextView serves different actions across statuses, so each call replaces the
     * earlier listener instead of adding one.
     */
    private void showButton(TextView textView, String s, View.OnClickListener listener) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(s);
        textView.setOnClickListener(listener);
    }

    private void showOrderInfo() {
        tv_order_num.setText("订单编号: " + recordsBean.getOrderNum());
        tv_order_time.setText("创建时间: " + recordsBean.getCreateTime());
    }

    /**
     * Image paths that do not start with "http" are treated as relative and prefixed with a fixed
     * host.
     */
    private void showProductInfo() {
        if (recordsBean.getProductImg().startsWith("http")) {
            GlideUtils.getInstance().displayCurrencyImage(this, recordsBean.getProductImg(), iv_pic);
        } else {
            GlideUtils.getInstance().displayCurrencyImage(this, "https://cdn.shop.example" +
                    recordsBean.getProductImg(), iv_pic);
        }

        tv_title_seller.setText(recordsBean.getSellerName());
        tv_content.setText(recordsBean.getProductName());
        tv_specification.setText(recordsBean.getProductSpecs());
        tv_money.setText("" + recordsBean.getPerPrice());
        tv_num.setText("x" + recordsBean.getProductNum());
        tv_total_money_product.setText("¥" + recordsBean.getTotalMoney());
        tv_logistic.setText("¥" + recordsBean.getShippingMoney());
        // Points shown are the sum of the two points amounts, added as BigDecimal so no
        // floating-point error creeps in. The sum is passed through MoneyUtils.decimal2ByUp and
        // printed with toPlainString, which never uses exponent notation.
        tv_points.setText("¥" + MoneyUtils.decimal2ByUp(
                BigDecimal.valueOf(recordsBean.getPointsMoney()).add(BigDecimal.valueOf(recordsBean.getPointsLimitMoney())))
                .toPlainString());

        tv_total_money_actual.setText("¥" + recordsBean.getPayMoney());
    }

    private void showAddressView() {
        ll_address.setVisibility(View.VISIBLE);
        tv_name.setText(recordsBean.getAddressName());
        tv_phone.setText(recordsBean.getAddressPhone());
        tv_address.setText(recordsBean.getAddress());
    }

    private void showTextView(TextView textView, String s) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(s);
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * All startup work is here. The first load shows a refresh indicator, the reasons request runs
     * alongside it, and the first poll comes 5 seconds later. The two requests may finish in
     * either order, which is why cancel checks closeData.
     */
    @Override
    protected void initView() {
        setTitle("订单详情");
        getDate(true);
        getCloseData();
        handler.postDelayed(runnable, 5000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order_detail;
    }

    /**
     * Removing the pending runnable ends the self-rescheduling poll. The timer's total time is set
     * to zero before it is reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (timerMSUtils != null) {
            timerMSUtils.setmTotalTime(0);
            timerMSUtils.resetTimer();
        }
    }

    /**
     * Parses the response as a plain JSON string array; the false argument is passed to Geter as
     * given.
     */
    private void getCloseData() {
        new Geter(this, false) {
            @Override
            protected String fillUrl() {
                return "/api/order/getCancelReason";
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                closeData = RequestUtils.getGson().fromJson(json, String[].class);
            }
        };
    }

    /**
     * Opens the reason picker with tv_info_other, 0, the order id and the loaded reasons.
     */
    private void cancel() {
        if (closeData == null) {
            showToast("数据未初始化");
            return;
        }
        new SelectReasonPopView(this, tv_info_other, 0, id, closeData);
    }

    /**
     * isNeedRefresh is passed through to Poster. The poll passes false, while the first load and
     * event reloads pass true. Every success replaces recordsBean and re-renders the whole screen.
     */
    public void getDate(boolean isNeedRefresh) {

        new Poster(this, true, false, isNeedRefresh) {
            @Override
            protected String fillUrl() {
                return "/api/order/detail";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", "" + id);
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                recordsBean = RequestUtils.getGson().fromJson(json, OrderDetailBean.class);
                fillData();
            }
        };
    }

    /**
     * Reloads after a refund, then removes the event if it was posted sticky, so it is not
     * delivered again to later subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccessEvent(final RefundSuccessEvent event) {
        getDate(true);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Same reload-and-remove handling after a goods return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void returnGoodsSuccessEvent(final ReturnGoodsSuccessEvent event) {
        getDate(true);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Same reload-and-remove handling after a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(final PaySuccessEvent event) {
        getDate(true);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A cart click anywhere closes this screen and removes the sticky event so it does not close
     * the next subscriber too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
