/*
 * Collects the order ids from the intent into one JSON array string, shows the amount due and the
 * wallet balance, and pays with the way picked in three check boxes. onCreate builds orderIds.
 * initView wires the boxes and starts the two lookups, and the pay button posts orderIds with
 * payWay. A balance payment goes straight to paySuccess; any other way hands the server's prepay
 * string to the plugin, whose outcome comes back in onIpaynowTransResult. paySuccess broadcasts
 * the success events and, once its dialog is confirmed, opens the order list and closes this
 * screen.
 */
package mall.ex.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.PayParamBean;
import mall.ex.order.bean.PaySuccessEvent;
import mall.ex.order.bean.PointsBean;
import mall.ex.tools.Geter;
import mall.ex.tools.PayDialog;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays orders that were placed but not yet paid, the way FillOrderActivity3 pays a group order:
 * with the balance (the server takes it and marks the orders paid) or through the Ipaynow plugin
 * with the prepay string the server hands back. The orders come as "orderIds", a JSON array of
 * order ids or of the orders that /api/order/add answered, or as "orders" (the old checkout's
 * order list); "isFace" marks face-to-face orders, which are completed once paid.
 */
@Route(path = "/mall/PayOrderActivity")
public class PayOrderActivity extends BaseAppCompatActivity implements ReceivePayResult {
    TextView tv_pay_money_p;
    TextView tv_remain_money;
    CheckBox cb_points;
    CheckBox cb_ali;
    CheckBox cb_wechat;
    /**
     * Sent as is with the pay request and tested again when the answer arrives; only the click
     * handlers set up in initCheck change it.
     */
    String payWay = "0";//0.余额，1.支付宝支付，2.微信支付
    /** The ids as the server takes them, e.g. "[12,13]". */
    String orderIds;
    /**
     * Read from the "isFace" extra, false when absent; its only use is choosing which order-list
     * tab paySuccess opens.
     */
    boolean isFace;
    /**
     * Created in onCreate and released in onDestroy; pay registers this activity as the receiver
     * of its result.
     */
    private IpaynowPlugin mIpaynowplugin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isFace = intent.getBooleanExtra("isFace", false);
        JsonArray ids = new JsonArray();
        // The "orders" list takes precedence: when it is present, "orderIds" is not read at all,
        // and an empty list yields "[]".
        ArrayList<OrderDetailBean> orders = intent.getParcelableArrayListExtra("orders");
        if (orders != null) {
            for (OrderDetailBean order : orders) {
                ids.add(order.getId());
            }
        } else if (!TextUtils.isEmpty(intent.getStringExtra("orderIds"))) {
            // Each element may be a bare id or an object, and only an object's "id" member is
            // kept, so [{"id":12,...},13] becomes [12,13]. A string that is not a JSON array
            // throws here.
            for (JsonElement element : new JsonParser().parse(intent.getStringExtra("orderIds")).getAsJsonArray()) {
                ids.add(element.isJsonObject() ? element.getAsJsonObject().get("id") : element);
            }
        }
        // With neither extra given, this is "[]", and the requests send exactly that.
        orderIds = ids.toString();
        // orderIds is complete before super.onCreate runs, so anything started from there already
        // sees the ids.
        super.onCreate(savedInstanceState);
        // The plugin is set up only after super.onCreate; pay and onDestroy both use this single
        // instance.
        mIpaynowplugin = IpaynowPlugin.getInstance().init(this);
        mIpaynowplugin.unCkeckEnvironment();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("支付订单");
        tv_pay_money_p = findViewById(R.id.tv_pay_money_p);
        tv_remain_money = findViewById(R.id.tv_remain_money);
        cb_points = findViewById(R.id.cb_points);
        cb_ali = findViewById(R.id.cb_ali);
        cb_wechat = findViewById(R.id.cb_wechat);
        initCheck(cb_points, "0");
        initCheck(cb_ali, "1");
        initCheck(cb_wechat, "2");
        // Each tap sends whatever payWay holds at that moment.
        findViewById(R.id.tv_go_to_pay).setOnClickListener(v -> pay());
        // The amount and the balance are fetched independently; either may arrive first, and each
        // fills only its own text view.
        getPayMoney();
        getUsable();
    }

    /**
     * The three boxes act as one choice, as in FillOrderActivity3.
     */
    private void initCheck(CheckBox box, String way) {
        // The box's own toggle runs before this listener, so clicking the box that is already
        // checked leaves it checked, and the other two are always cleared.
        box.setOnClickListener(v -> {
            payWay = way;
            cb_points.setChecked(box == cb_points);
            cb_ali.setChecked(box == cb_ali);
            cb_wechat.setChecked(box == cb_wechat);
        });
    }

    private void getPayMoney() {
        // The answer is a bare number string: the total for the orders in orderIds.
        new Geter(this, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("orderIds", orderIds);
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // The text is parsed as a decimal, e.g. "25.5" becomes "¥ " followed by
                // MoneyUtils' format of 25.5; a non-numeric answer throws NumberFormatException
                // here.
                tv_pay_money_p.setText("¥ " + MoneyUtils.format(new BigDecimal(result)));
            }

            @Override
            protected String fillUrl() {
                return "/api/order/getPayMoney";
            }
        };
    }

    private void getUsable() {
        // Sends no parameters, because the balance belongs to the wallet and not to these orders.
        new Geter(this, false) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                PointsBean pointsBean = GsonUtil.GsonToBean(result, PointsBean.class);
                // toPlainString avoids exponent notation, so a value of 1E+3 shows as 1000.
                tv_remain_money.setText("可用余额：" + pointsBean.getUsable().toPlainString());
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/money";
            }
        };
    }

    private void pay() {
        // The meaning of the answer depends on payWay: for the balance it is ignored, for the
        // other ways it carries the prepay string.
        new Poster(this, true, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("orderIds", orderIds);
                params.put("payWay", payWay);
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // With the balance, the money has already been taken by the time the server
                // answers, so the body is not read.
                if ("0".equals(payWay)) {
                    //余额已经支付
                    paySuccess();
                } else {
                    //第三方支付
                    PayParamBean payParamBean = GsonUtil.GsonToBean(result, PayParamBean.class);
                    // Only the prepay string is used; the outcome returns through
                    // onIpaynowTransResult because this activity is set as the receiver.
                    mIpaynowplugin.setCallResultReceiver(PayOrderActivity.this).pay(payParamBean.getPrePayStr());
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/order/pay";
            }
        };
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        // Only respCode "00" counts as paid. Any other code shows the plugin's respMsg in a
        // failure dialog and leaves this screen open, so the user can pay again.
        if ("00".equals(responseParams.respCode)) {
            paySuccess();
        } else {
            new PayDialog(this, false, "支付失败", responseParams.respMsg).show();
        }
    }

    private void paySuccess() {
        // Both events are posted before the dialog, so order lists such as OrderTabFragment reload
        // even if the dialog is never confirmed. CommonSuccessEvent carries the code 500 for its
        // own subscribers.
        EventBus.getDefault().post(new PaySuccessEvent());
        EventBus.getDefault().post(new CommonSuccessEvent(500));
        new PayDialog(this, true, "恭喜您,已支付成功", "可以在我的订单中查看支付情况！") {
            @Override
            protected void onConfirmClick() {
                super.onConfirmClick();
                // Paid face-to-face orders are completed; others wait to be shipped.
                baseStartActivityWith("/mall/OrderTabListActivity").withInt("which", isFace ? 4 : 2).navigation();
                // Finishing after navigating keeps the back button from returning to the pay
                // screen of a paid order.
                finish();
            }
        }.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The plugin is told the activity is going away only after the base class cleanup.
        mIpaynowplugin.onActivityDestroy();
    }
}
