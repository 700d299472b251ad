/*
 * Shows one order's details from an OrderDetailBean passed in with the routing intent, and lets
 * the user confirm receipt of an order awaiting delivery. initView calls fillData, which hides
 * optional rows with hideAll, fills the address, product and order text, then picks the status
 * label and buttons from the numeric status. Confirming receipt hands the order id to a Poster;
 * its success callback sets the status to 3, redraws and posts a TakeGoodsSuccessEvent. Taps on
 * the seller, product, order-number copy and logistics views navigate or copy text, and the
 * EventBus handlers consume sticky events.
 */
package mall.ex.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.event.CartClickedEvent;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.PaySuccessEvent;
import mall.ex.order.bean.RefundSuccessEvent;
import mall.ex.order.bean.ReturnGoodsSuccessEvent;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/JtOrderDetailActivity")
public class JtOrderDetailActivity extends BaseAppCompatActivity {
    /**
     * Filled from the intent extra named id by the injector. If that extra is absent it keeps its
     * current value, which is zero on a fresh instance.
     */
    @Autowired
    int id;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_info)
    TextView tv_status_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_title_seller)
    TextView tv_title_seller;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_specification)
    TextView tv_specification;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_total_money_product)
    TextView tv_total_money_product;
    @BindView(R.id.tv_logistic)
    TextView tv_logistic;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_total_money_actual)
    TextView tv_total_money_actual;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_deliver_time)
    TextView tv_deliver_time;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(R.id.tv_status2)
    TextView tv_status2;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.tv_take_goods_time)
    TextView tv_take_goods_time;
    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_logistic_go)
    LinearLayout ll_logistic_go;
    @BindView(R.id.ll_buttons)
    LinearLayout ll_buttons;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    /**
     * The order to display, taken from the Parcelable extra recordsBean. It is null when the extra
     * is missing; fillData then draws nothing and jumpLogistics shows a toast.
     */
    @Autowired
    OrderDetailBean recordsBean;

    /**
     * Hides the optional rows before each redraw, so a row shown for an earlier status does not
     * linger when fillData runs again, as it does after confirmTakeGoods. tv_status_info uses
     * INVISIBLE and keeps its space in the layout; the others use GONE.
     */
    private void hideAll() {
        tv_status_info.setVisibility(View.INVISIBLE);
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
    }

    private void fillData() {
        // With no bean there is nothing to read, so the screen keeps its layout defaults.
        if (recordsBean == null) {
            return;
        }
        hideAll();
        showTextView(tv_pay_time, "付款时间: " + recordsBean.getPayTime());
        showAddressView();
        showProductInfo();
        showOrderInfo();
        // The concatenation passes text, so the CharSequence overload of setText is used rather
        // than a numeric one.
        tv_coupon.setText(recordsBean.getContribution() + "");
        // Only statuses 1, 2, 3, 4 and 6 have a case; any other value leaves tv_status with its
        // earlier or layout text. rl_coupon is made visible here but never hidden, so for 4 and 6
        // it keeps whatever visibility it already had.
        switch (recordsBean.getStatus()) {
            case 1:
                showTextView(tv_status, "待发货");
                ll_logistic_go.setVisibility(View.GONE);
                rl_coupon.setVisibility(View.VISIBLE);
                break;
            case 2:
                showTextView(tv_status, "待收货");
                rl_coupon.setVisibility(View.VISIBLE);
                ll_logistic_go.setVisibility(View.VISIBLE);
                // The activity is held in a local so that the click lambda and the dialog callback
                // call confirmTakeGoods on this instance.
                JtOrderDetailActivity activity = JtOrderDetailActivity.this;
                // Status 2 reuses the tv_go_to_pay view as a confirm-receipt button. The action
                // runs only after the user accepts the dialog.
                showButton(tv_go_to_pay, "确认收货", v -> AlertUtils.dialog(activity,
                        "温馨提示", "确认收货？", () -> activity.confirmTakeGoods()));
                break;
            case 3:
                showTextView(tv_status, "已完成");
                rl_coupon.setVisibility(View.VISIBLE);
                ll_logistic_go.setVisibility(View.VISIBLE);
                break;
            case 4:
                showTextView(tv_status, "已失败");
                ll_logistic_go.setVisibility(View.GONE);
                break;
            case 6:
                showTextView(tv_status, "待中标");
                ll_logistic_go.setVisibility(View.GONE);
                break;
        }
        // The receiver ID row is shown only when the bean has a non-empty value; null and empty
        // both hide it.
        String receiverIdCardNo = recordsBean.getReceiverIdCardNo();
        if (TextUtils.isEmpty(receiverIdCardNo)) {
            tv_user_id.setVisibility(View.GONE);
        } else {
            tv_user_id.setText("收货人身份证: " + receiverIdCardNo);
            tv_user_id.setVisibility(View.VISIBLE);
        }
        // These rows are hidden again after the switch, so they stay hidden for every status.
        tv_pay_way.setVisibility(View.GONE);
        tv_deliver_time.setVisibility(View.GONE);
        tv_refund_money.setVisibility(View.GONE);
        tv_take_goods_time.setVisibility(View.GONE);
        tv_cancel_time.setVisibility(View.GONE);
    }

    private void confirmTakeGoods() {
        // The anonymous Poster supplies the request parameters and path. No method is called on it
        // after construction.
        new Poster(this) {

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", recordsBean.getId() + "");
                return map;
            }

            @Override
            protected String fillUrl() {
                return "/api/pt-slave-log/confirm";
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // Example: an order at status 2 becomes 3 here. The redraw then shows it as
                // completed, and tv_go_to_pay stays hidden, because hideAll hid it and case 3 does
                // not show it again.
                recordsBean.setStatus(3);
                fillData();
                EventBus.getDefault().post(new TakeGoodsSuccessEvent());
            }
        };
    }

    private void jumpLogistics() {
        // Guards a launch without the bean, since the logistics screen needs the bean's id and
        // product image.
        if (recordsBean == null) {
            showToast("数据初始化中");
            return;
        }
        baseStartActivityWith("/mall/LogisticsActivity")
                .withInt("id", recordsBean.getId())
                .withInt("type", 1)
                .withString("picUrl", recordsBean.getProductImg())
                .navigation();
    }


    /**
     * Also replaces any earlier click listener on the view, because a view keeps only one.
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

    private void showProductInfo() {
        // Relative image paths get the fixed CDN host put in front. Values that already start with
        // http, https included, are loaded as given.
        if (recordsBean.getProductImg().startsWith("http")) {
            GlideUtils.getInstance().displayCurrencyImage(this, recordsBean.getProductImg(), iv_pic);
        } else {
            GlideUtils.getInstance().displayCurrencyImage(this, "https://cdn.shop.example" + recordsBean.getProductImg(), iv_pic);
        }
        tv_title_seller.setText(recordsBean.getSellerName());
        tv_content.setText(recordsBean.getProductName());
        tv_specification.setText(recordsBean.getProductSpecs());
        tv_money.setText("¥ " + recordsBean.getSellPrice());
        // Quantity is fixed at one, so the product total repeats the sell price.
        tv_num.setText("x1");
        tv_total_money_product.setText("¥" + recordsBean.getSellPrice());
        tv_logistic.setText("¥" + recordsBean.getLogisticsPrice());
        // Points money and points-limit money are added as decimals, and toPlainString keeps the
        // text free of an exponent. For example, 1.5 + 0.25 gives 1.75.
        tv_points.setText("¥" + MoneyUtils.decimal2ByUp(BigDecimal.valueOf(recordsBean.getPointsMoney()).add(BigDecimal.valueOf(recordsBean.getPointsLimitMoney()))).toPlainString());
        tv_total_money_actual.setText("¥" + recordsBean.getPayMoney());
    }

    private void showAddressView() {
        ll_address.setVisibility(View.VISIBLE);
        tv_name.setText(recordsBean.getAddressName());
        tv_phone.setText(recordsBean.getAddressPhone());
        tv_address.setText(recordsBean.getAddress());
    }

    /**
     * The parameter is whichever TextView the caller passes, despite its name; fillData uses it
     * for tv_pay_time and tv_status.
     */
    private void showTextView(TextView tv_pay_time, String s) {
        tv_pay_time.setVisibility(View.VISIBLE);
        tv_pay_time.setText(s);
    }

    /**
     * One handler for four views, wired through the view binder with debounced listeners; it
     * dispatches on the view id.
     */
    @OnClick({R.id.tv_title_seller, R.id.ll_product_content, R.id.ll_logistic_go, R.id.tv_order_num_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_seller:
                jumpShop();
                break;
            case R.id.ll_product_content:
                jumpProductDetail();
                break;
            case R.id.tv_order_num_copy:
                copeClipSuccess(recordsBean.getOrderNum());
                break;
            case R.id.ll_logistic_go:
                jumpLogistics();
                break;
                default:
        }
    }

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

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        fillData();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binder requires, or binding throws.
        return R.layout.activity_pay_order_detail_jt;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccessEvent(RefundSuccessEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void returnGoodsSuccessEvent(ReturnGoodsSuccessEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        // Closes this screen when the cart is clicked, then removes the sticky event so it is not
        // delivered again.
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
