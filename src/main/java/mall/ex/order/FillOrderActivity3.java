/*
 * Shows an order confirmation screen for the products passed in the launching Intent, loads the
 * default ship address and the wallet balance, and submits the order with the chosen payment way.
 * The Intent extras are read before super.onCreate, so products is already filled before any setup
 * the base class runs. Tapping pay calls createOrder. For payWay "0" the server response leads to
 * the red-packet lookup; for other ways it hands a prepay string to the Ipaynow plugin through the
 * GetMessage task, and the plugin reports back in onIpaynowTransResult. Two popups built in
 * initView show the red-packet amount, and both end by opening the order list and finishing.
 */
package mall.ex.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.CustomPopupWindow;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.order.bean.PayParamBean;
import mall.ex.order.bean.PayResult;
import mall.ex.order.bean.PaySuccessEvent;
import mall.ex.order.bean.PointsBean;
import mall.ex.order.bean.ShipMoneyBean;
import mall.ex.personal.activity.GoodAddressActivity;
import mall.ex.personal.bean.AddressBean;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.PayDialog;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/FillOrderActivity3")
public class FillOrderActivity3 extends BaseAppCompatActivity implements ReceivePayResult {
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_contribute)
    TextView tv_total_contribute;
    @BindView(R.id.tv_ship_address)
    TextView tv_ship_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_ship_address_other)
    TextView tv_ship_address_other;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_specification)
    TextView tv_specification;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_ship_money)
    TextView tv_ship_money;
    @BindView(R.id.tv_pay_money_p)
    TextView tv_pay_money_p;
    @BindView(R.id.tv_remain_money)
    TextView tv_remain_money;
    @BindView(R.id.rl_address_empty)
    RelativeLayout rl_address_empty;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.cb_ali)
    CheckBox cb_ali;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.cb_points)
    CheckBox cb_points;
    /**
     * Set from the catchUnion response. paySuccessDialog reads it again later to fetch the red
     * packet, so it must hold the latest order.
     */
    private PayParamBean payParamBean;
    private PointsBean pointsBean;
    String payWay = "0";//0.积分，1.支付宝支付，2.微信支付
    /**
     * Filled only by getShipMoney, which uses the first entry's freight.
     */
    private List<ShipMoneyBean> shipMoneyBeans;
    private AddressBean.RecordsBean address;
    /**
     * Filled once in onCreate from the Intent. Only the first element drives the shown price,
     * shipping, image and the nation used for address lookups.
     */
    List<ProductHomeBean.RecordsBean> products = new ArrayList<>();
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The prepay string copied by pay2 for GetMessage to pass to the plugin, because the AsyncTask
     * takes no input here.
     */
    String needcheckmsg;
    private IpaynowPlugin mIpaynowplugin;
    private IpaynowLoading mLoadingDialog;
    /**
     * The raw response text from the red-packet request. It is shown as-is in the opened popup.
     */
    String redAmount = "";
    private CustomPopupWindow popupWindow;
    private CustomPopupWindow popupWindowOpen;
    /**
     * Taken from the Intent and sent with the order. A missing extra reaches the server as the
     * text "null".
     */
    String orderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_order_info3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // The Intent must carry a "products" list, because addAll on a null list throws
        // NullPointerException.
        ArrayList<ProductHomeBean.RecordsBean> list = intent.getParcelableArrayListExtra("products");
        orderNum = intent.getStringExtra("orderNum");
        products.addAll(list);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and sets up the payment objects that toPay and onDestroy rely
        // on.
        regToWx();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker started by onClick with request 100 and returning result 10
        // updates the address. That result is expected to carry an Intent with an "address" extra.
        if (requestCode == 100 && resultCode == 10) {
            AddressBean.RecordsBean addr = data.getParcelableExtra("address");
            if (addr != null) {
                address = addr;
                rl_address.setVisibility(View.VISIBLE);
                rl_address_empty.setVisibility(View.GONE);
                tv_ship_address.setText(address.getDetailAddress());
                tv_name.setText(address.getName() + " " + address.getPhone());
                // When the first product's nation is non-zero, the full-address line is hidden.
                // When it is 0, the line shows province, city, district and detail joined with no
                // separator.
                if (products.size() > 0 && products.get(0).getNation() != 0) {
                    tv_ship_address_other.setVisibility(View.GONE);
                } else {
                    tv_ship_address_other.setVisibility(View.VISIBLE);
                    tv_ship_address_other.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetailAddress());
                }
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        // An empty products list throws here. The null check covers only a null first element.
        ProductHomeBean.RecordsBean recordsBean = products.get(0);
        if (recordsBean != null) {
            // Any failure inside, such as a price that BigDecimal cannot parse, skips the
            // remaining fields but still lets the setup calls below run.
            try {
                tv_shop_name.setText(recordsBean.getSellerName());
                tv_content.setText(recordsBean.getName());
                tv_price.setText("¥" + MoneyUtils.format(new BigDecimal(recordsBean.getPrice())));
                tv_specification.setText(recordsBean.getSpecs().replaceAll("_", ";"));
                tv_num.setText("X " + recordsBean.getGoodsNum());
                double ship_money = recordsBean.getLogisticsPrice();
                tv_ship_money.setText("¥ " + MoneyUtils.format(new BigDecimal(ship_money)));
                // The total is price plus the product's own logistics price, for example 99 plus
                // 10 giving 109, formatted by MoneyUtils. getShipMoney would recompute it from the
                // server's freight.
                tv_total.setText("¥ " + MoneyUtils.format(new BigDecimal(products.get(0).getPrice()).add(new BigDecimal(ship_money))));
                tv_pay_money_p.setText("¥ " + MoneyUtils.format(new BigDecimal(products.get(0).getPrice()).add(new BigDecimal(ship_money))));
                // masterPicUrl is a comma-separated list, and only the first entry is shown. A
                // path without an http prefix gets the image host prepended.
                String pic120 = recordsBean.getMasterPicUrl().split(",")[0];
                if (pic120.startsWith("http")) {
                    GlideUtils.getInstance().displayCurrencyImage(this, pic120, iv_pic);
                } else {
                    GlideUtils.getInstance().displayCurrencyImage(this, "https://cdn.mall.example" + pic120, iv_pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both red-packet popups are built before any request is made, so showRedPacket and the
        // share button always find them in place.
        initCheck();
        initPopRedOpen();
        initPopRedClose();
        getUsable();
        getShipAddress();
    }

    /**
     * Makes the three checkboxes behave as one single choice. Tapping an unselected way records it
     * in payWay and unchecks the other two. Tapping the way already chosen re-checks it, because a
     * CheckBox toggles itself off before its click listener runs.
     */
    private void initCheck() {
        cb_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != "0") {
                    payWay = "0";
                    cb_ali.setChecked(false);
                    cb_wechat.setChecked(false);
                } else {
                    cb_points.setChecked(true);
                }
            }
        });
        cb_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != "1") {
                    payWay = "1";
                    cb_points.setChecked(false);
                    cb_wechat.setChecked(false);
                } else {
                    cb_ali.setChecked(true);
                }
            }
        });

        cb_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != "2") {
                    payWay = "2";
                    cb_points.setChecked(false);
                    cb_ali.setChecked(false);
                } else {
                    cb_wechat.setChecked(true);
                }
            }
        });
    }

    /**
     * Sends every product as JSON under "data", plus addressId once an address is known. The first
     * freight in the response replaces the shipping and both totals; for example, price 99 and
     * freight "12" show ¥ 12 and a total of 111.
     */
    private void getShipMoney() {
        new Geter(this, false, false) {

            protected Map<String, String> fillParams() {
                List<ProductHomeBean.RecordsBean> cartGoodsList = products;
                HashMap<String, String> params = new HashMap<>();
                List<RequestParamAddOrder> data = new ArrayList<>();
                for (ProductHomeBean.RecordsBean goods : cartGoodsList) {
                    RequestParamAddOrder order = goods.getRequestParamAddOrder();
                    // The cart id is attached only when the product came with one, so directly
                    // bought items are sent without it.
                    if (!TextUtils.isEmpty(goods.getCartId())) {
                        order.setCartId(goods.getCartId());
                    }
                    data.add(order);
                }
                params.put("data", RequestUtils.getGson().toJson(data));
                if (address != null) {
                    params.put("addressId", address.getId() + "");
                }
                return params;
            }

            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                try {
                    shipMoneyBeans = GsonUtil.jsonToList(result, ShipMoneyBean.class);
                    String ship_money = shipMoneyBeans.get(0).getFreight();
                    tv_ship_money.setText("¥ " + ship_money);
                    tv_total.setText("¥ " + MoneyUtils.format(new BigDecimal(products.get(0).getPrice()).add(new BigDecimal(ship_money))));
                    tv_pay_money_p.setText("¥ " + MoneyUtils.format(new BigDecimal(products.get(0).getPrice()).add(new BigDecimal(ship_money))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            protected String fillUrl() {
                return "/api/order/getLogistic";
            }
        };

    }

    /**
     * Asks for the default address matching the first product's nation. An error or an empty body
     * shows the "add address" row instead of the address row.
     */
    private void getShipAddress() {
        new Geter(this, true, true) {

            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                if (products != null && products.size() > 0) {
                    params.put("nation", products.get(0).getNation() + "");
                }
                return params;
            }

            protected void disposeError(String msg) {
                super.disposeError(msg);
                rl_address_empty.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.GONE);
            }

            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                address = RequestUtils.getGson().fromJson(result, AddressBean.RecordsBean.class);
                if (address != null) {
                    rl_address_empty.setVisibility(View.GONE);
                    rl_address.setVisibility(View.VISIBLE);
                    tv_ship_address.setText(address.getDetailAddress());
                    tv_name.setText(address.getName() + " " + address.getPhone());
                    if (products.size() > 0 && products.get(0).getNation() != 0) {
                        tv_ship_address_other.setVisibility(View.GONE);
                    } else {
                        tv_ship_address_other.setVisibility(View.VISIBLE);
                        tv_ship_address_other.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetailAddress());
                    }
                } else {
                    rl_address_empty.setVisibility(View.VISIBLE);
                    rl_address.setVisibility(View.GONE);
                }
            }

            protected String fillUrl() {
                return "/api/ship-address/getDefaultAddress";
            }
        };

    }


    /**
     * The order needs at least one checked payment box and, when needBack is false, an address,
     * which is then read again in fillParams. The tap on the pay button always passes false.
     */
    private void createOrder(boolean needBack) {
        if ((!cb_ali.isChecked() && !cb_points.isChecked() && !cb_wechat.isChecked())) {
            showToast("请先选择支付方式");
            return;
        }
        if (!needBack) {
            if ((address == null)) {
                showToast("请先添加收货地址");
                return;
            }
        }
        List<ProductHomeBean.RecordsBean> cartGoodsList = products;
        new Poster(this, true, false) {

            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                // payWay is sent as the checkbox handlers left it, not derived from the checked
                // states tested above.
                params.put("addressId", address.getId() + "");
                params.put("payWay", payWay + "");
                params.put("orderNum",orderNum+"");
                return params;
            }

            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // With points ("0") the payment is settled by this request, so the app posts
                // CommonSuccessEvent(500) and moves on to the red packet. Any other way goes to
                // pay2 for a third-party payment.
                payParamBean = GsonUtil.GsonToBean(result, PayParamBean.class);
                if ("0".equals(payWay)) {
                    getRedPacket(payParamBean);
                    EventBus.getDefault().post(new CommonSuccessEvent(500));
                } else {
                    pay2(payParamBean);
                }
            }

            @Override
            protected void disposeError(String msg) {
                super.disposeError(msg);
                if (!TextUtils.isEmpty(msg)) {
                    // An error text ending with this marker opens a prompt that offers to start
                    // the identity verification screen. Other non-empty errors are left to the
                    // base class.
                    if (msg.endsWith("frgrhfahf")) {
                        AlertUtils.dialog(FillOrderActivity3.this, "温馨提示", "您还未进行身份认证，是否现在去认证？", new AlertUtils.OnPositiveClick() {
                            @Override
                            public void onClick() {
                                baseStartActivity("/safe/LowAuthActivity");
                            }
                        });
                    }
                } else {
                    // An empty error text gets a generic toast saying the server returned no
                    // message.
                    showToast("错误信息服务器未返回");
                }
            }

            protected String fillUrl() {
                return "/api/pt-slave-log/catchUnion";
            }
        };

    }

    /**
     * Asks for the red packet tied to the order's slaveId. The body must be a number: "0" or a
     * negative value goes straight to the order list, and a value like "5.20" shows the closed
     * red-packet popup. Text that is not a number throws NumberFormatException.
     */
    private void getRedPacket(PayParamBean payParamBean) {
        new Geter(this, true, true) {

            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", payParamBean.getSlaveId());
                return params;
            }

            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                redAmount = result;
                if (Double.parseDouble(result) <= 0) {
                    jumpOrderList();
                } else {
                    showRedPacket();
                }
            }

            protected String fillUrl() {
                return "/api/pt-slave-log/getRed";
            }
        };
    }


    private void jumpOrderList() {
        // finish follows the navigation, so Back from the order list does not return to this
        // finished checkout.
        baseStartActivityWith("/mall/JtOrderTabListActivity").navigation();
        finish();
    }

    private void showRedPacket() {
        // Dims the screen to 0.4 while a popup is up. Only the exits that leave for the order list
        // restore it to 1.
        backgroundAlpha(0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    @OnClick({R.id.rl_address_empty, R.id.rl_address, R.id.tv_go_to_pay})
    public void onClick(View v) {
        // Both address rows open the picker with type 1 and the first product's nation. The pick
        // comes back through onActivityResult with request 100.
        switch (v.getId()) {
            case R.id.rl_address_empty:
            case R.id.rl_address:
                Intent intent = new Intent(FillOrderActivity3.this, GoodAddressActivity.class);
                intent.putExtra("type", 1);
                if (products.size() > 0) {
                    intent.putExtra("nation", products.get(0).getNation());
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_go_to_pay:
                createOrder(false);
                break;
            default:
                break;

        }

    }

    /**
     * Loads the wallet balance. toPlainString keeps values like 1E+2 showing as 100.
     */
    private void getUsable() {
        new Geter(this,false) {

            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                pointsBean = GsonUtil.GsonToBean(result, PointsBean.class);
                tv_remain_money.setText("可用余额：" + pointsBean.getUsable().toPlainString());
            }

            protected String fillUrl() {
                return "/api/wallet/money";
            }
        };
    }

    /**
     * Confirming the success dialog fetches the red packet for the payParamBean of the last
     * createOrder.
     */
    private void paySuccessDialog() {
        new PayDialog(this,true, "恭喜您,已支付成功", "可以在我的订单中查看支付情况！") {
            @Override
            protected void onConfirmClick() {
                super.onConfirmClick();
                getRedPacket(payParamBean);
            }
        }.show();
    }

    private void payErrorDialog(String msg){
        new PayDialog(this,false,"支付失败",msg) {
            @Override
            protected void onConfirmClick() {
                super.onConfirmClick();
                // Closes the dialog explicitly after the base confirm handling; nothing else
                // happens on failure.
                dismiss();
            }
        }.show();
    }
    /**
     * Creates the WeChat API object and the Ipaynow plugin. The plugin's default loading dialog is
     * reused by showLoading and GetMessage, and onDestroy expects the plugin to be set.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        mIpaynowplugin = IpaynowPlugin.getInstance().init(this);
        mIpaynowplugin.unCkeckEnvironment();
        mLoadingDialog = mIpaynowplugin.getDefaultLoading();
    }

    private void showLoading() {
        mLoadingDialog.setLoadingMsg("正在生成订单");
        mLoadingDialog.show();
    }

    /**
     * Shows the loading dialog first, then lets GetMessage start the plugin payment once it
     * finishes.
     */
    private void toPay() {
        showLoading();
        new GetMessage().execute();
    }

    /**
     * Only respCode "00" shows the success dialog and posts CommonSuccessEvent(500), then returns.
     * Every other code builds a message for payErrorDialog; for example "01" with error code E and
     * reason R gives the failure status, a line break, then "错误码:E原因:R".
     */
    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String respMsg = responseParams.respMsg;
        StringBuilder builder = new StringBuilder();
        if (respCode.equals("00")) {
            builder.append("交易状态:成功");
            paySuccessDialog();
            EventBus.getDefault().post(new CommonSuccessEvent(500));
            return;
        } else if (respCode.equals("02")) {
            builder.append("交易状态:取消");
        } else if (respCode.equals("01")) {
            builder.append("交易状态:失败");
            builder.append("\n");
            builder.append("错误码:");
            builder.append(errorCode);
            builder.append("原因:" + respMsg);
        } else if (respCode.equals("03")) {
            builder.append("交易状态:未知");
            builder.append("\n");
            builder.append("原因:" + respMsg);
        } else {
            builder.append("respCode=");
            builder.append(respCode);
            builder.append("\n");
            builder.append("respMsg=");
            builder.append(respMsg);
        }
        payErrorDialog(builder.toString());


    }

    /**
     * Points need no further step, so that path posts PaySuccessEvent and shows success. Other
     * ways store the prepay string where GetMessage can read it.
     */
    private void pay2(PayParamBean payParamBean) {
        if ("0".equals(payWay)) {
            //积分已经支付
            EventBus.getDefault().post(new PaySuccessEvent());
            paySuccessDialog();
        } else {
            //第三方支付
            needcheckmsg = payParamBean.getPrePayStr();
            toPay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the plugin release its resources once the activity is gone.
        mIpaynowplugin.onActivityDestroy();
    }

    /**
     * The background step only returns needcheckmsg. onPostExecute runs on the main thread, closes
     * the loading dialog and starts the plugin payment with this activity as the result receiver,
     * which routes the outcome to onIpaynowTransResult.
     */
    public class GetMessage extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return needcheckmsg;
        }

        @Override
        protected void onPostExecute(String s) {
            mLoadingDialog.dismiss();
            mIpaynowplugin.setCustomLoading(mLoadingDialog).setCallResultReceiver(FillOrderActivity3.this).pay(s);
        }
    }

    /**
     * Handles SDK_PAY_FLAG messages whose obj is a map of result strings, wrapped in PayResult.
     * All other message codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success it shows the dialog and posts PaySuccessEvent. Any other
                        // status puts the PayResult text into the error dialog.
                        Log.e("aliPay", payResult.toString());
                        paySuccessDialog();
                        EventBus.getDefault().post(new PaySuccessEvent());
                    } else {
                        payErrorDialog(payResult.toString());
                    }
                    break;

                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the closed red-packet popup. Share closes it and opens the second popup with
     * redAmount while the screen stays dimmed. Cancel restores full brightness and leaves for the
     * order list without showing the amount.
     */
    private void initPopRedClose() {
        popupWindow = new CustomPopupWindow.Builder().setContext(this).setContentView(R.layout.pt_red_close).setwidth(ConstraintLayout.LayoutParams.MATCH_PARENT).setheight(ConstraintLayout.LayoutParams.WRAP_CONTENT).setFouse(false).setOutSideCancel(false).builder();
        ImageView iv_cancel = (ImageView) popupWindow.getItemView(R.id.iv_cancel);
        TextView tv_share = (TextView) popupWindow.getItemView(R.id.tv_share);
        tv_share.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The open popup's layout must contain a tv_content view, which is filled here each
            // time just before that popup is shown.
            TextView tv_content = (TextView) popupWindowOpen.getItemView(R.id.tv_content);
            tv_content.setText(redAmount);
            popupWindowOpen.showAtLocation(FillOrderActivity3.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        });
        iv_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
            backgroundAlpha(1f);
            jumpOrderList();

        });

    }

    private void initPopRedOpen() {
        // Built with the same size and flags as the closed popup, so the two appear in the same
        // place when one replaces the other.
        popupWindowOpen = new CustomPopupWindow.Builder().setContext(this).setContentView(R.layout.pt_red_open).setwidth(ConstraintLayout.LayoutParams.MATCH_PARENT).setheight(ConstraintLayout.LayoutParams.WRAP_CONTENT).setFouse(false).setOutSideCancel(false).builder();
        ImageView iv_cancel = (ImageView) popupWindowOpen.getItemView(R.id.iv_cancel);
        TextView tv_share = (TextView) popupWindowOpen.getItemView(R.id.tv_share);
        // In the opened popup, the share button closes it and goes to the order list. The close
        // icon also goes to the order list.
        tv_share.setOnClickListener(v -> {
            popupWindowOpen.dismiss();
            backgroundAlpha(1f);
            jumpOrderList();
        });
        iv_cancel.setOnClickListener(v -> {
            popupWindowOpen.dismiss();
            backgroundAlpha(1f);
            jumpOrderList();

        });

    }


}
