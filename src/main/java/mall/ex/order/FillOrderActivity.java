/*
 * Order confirmation screen: it takes the products passed in the intent, loads the user's points,
 * and shows each product with its price and the points it can offset. It then loads a default
 * shipping address and the freight quotes and totals them. The requests run as a chain: getUsable
 * on success calls getShipAddress, whose success path always ends in getShipMoney, whose reply
 * feeds changeTotalWithOffset. Picking a new address re-enters the chain at getShipMoney. Either
 * order button sends the adapter's final order data to the server, then moves to payment or the
 * order list.
 */
package mall.ex.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.cart.bean.AddOrderSuccessEvent;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.home.bean.SpecBean;
import mall.ex.order.adapter.FillOrderAdapter;
import mall.ex.order.bean.FillOrderBean;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.PointsBean;
import mall.ex.order.bean.ShipMoneyBean;
import mall.ex.personal.activity.GoodAddressActivity;
import mall.ex.personal.bean.AddressBean;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/FillOrderActivity")
public class FillOrderActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_contribute)
    TextView tv_total_contribute;
    /**
     * Holds the FillOrderBean rows and is also the source of the final order data sent to the
     * server.
     */
    FillOrderAdapter adapter;
    /**
     * The shipping address in use. It stays null until the default-address request or the picker
     * returns one, and createOrder refuses a normal order while it is null.
     */
    private AddressBean.RecordsBean address;
    RelativeLayout rl_address_empty;
    RelativeLayout rl_address;
    /**
     * Products handed in through the intent. The first product's nation decides which nation the
     * address requests use and which address lines are shown.
     */
    List<ProductHomeBean.RecordsBean> products = new ArrayList<>();
    TextView tv_ship_address;
    TextView tv_ship_address_other;
    TextView tv_name;
    List<FillOrderBean> dataList = new ArrayList<>();
    private List<ShipMoneyBean> shipMoneyBeans;
    int type;
    private PointsBean pointsBean;
    /**
     * Sum of unit price times quantity plus logistics price over all products. Only getUsable adds
     * to it, and point offsets never reduce it.
     */
    private double total;
    /**
     * Sum of each product's totalContribute text parsed as a number.
     */
    private double totalContribute;
    LinearLayout headView;
    RelativeLayout rl_user_id;
    EditText et_user_id;
    //是否显示收货人证件号输入窗口
    private boolean isShowFillUserIdView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that products is already filled when the base
        // class sets up the screen.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        ArrayList<ProductHomeBean.RecordsBean> proList = intent.getParcelableArrayListExtra("products");
        // A missing products extra makes addAll throw NullPointerException.
        products.addAll(proList);
        super.onCreate(savedInstanceState);
    }

    public double getTotal() {
        return total;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 100 and answering with result code 10 is
        // handled; any other result keeps the current address.
        if (requestCode == 100 && resultCode == 10) {
            AddressBean.RecordsBean address = data.getParcelableExtra("address");
            if (address != null) {
                this.address = address;
                rl_address.setVisibility(View.VISIBLE);
                rl_address_empty.setVisibility(View.GONE);
                tv_ship_address.setText(this.address.getDetailAddress());
                tv_name.setText(this.address.getName() + " " + this.address.getPhone());
                // When the first product has a nonzero nation, only the detail line is shown.
                // Otherwise the province, city and district line is shown too, and an empty
                // products list also takes that branch.
                if ((products.size() > 0 && products.get(0).getNation() != 0)) {
                    tv_ship_address_other.setVisibility(View.GONE);
                } else {
                    tv_ship_address_other.setVisibility(View.VISIBLE);
                    tv_ship_address_other.setText(this.address.getProvince() + " " + this.address.getCity() + " " + this.address.getDistrict());
                }
                // A new address can change freight, so the quotes and the total are fetched again.
                getShipMoney();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        // These views live in a header that is added to the adapter, so they are found through
        // headView rather than the activity layout.
        headView = (LinearLayout) View.inflate(this, R.layout.head_fill_order_add_address_view, null);
        rl_user_id = (RelativeLayout) headView.findViewById(R.id.rl_user_id);
        rl_address_empty = (RelativeLayout) headView.findViewById(R.id.rl_address_empty);
        rl_address = (RelativeLayout) headView.findViewById(R.id.rl_address);
        et_user_id = (EditText) headView.findViewById(R.id.et_user_id);
        View checkAddress = headView.findViewById(R.id.rl_address);
        // The filled address block and the empty placeholder open the same picker, with type 1
        // and, when there are products, the first product's nation. The reply arrives in
        // onActivityResult under request code 100.
        checkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FillOrderActivity.this, GoodAddressActivity.class);
                intent.putExtra("type", 1);
                if (products.size() > 0) {
                    intent.putExtra("nation", products.get(0).getNation());
                }
                startActivityForResult(intent, 100);
            }
        });
        View jumpToAdd = headView.findViewById(R.id.rl_address_empty);
        jumpToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FillOrderActivity.this, GoodAddressActivity.class);
                intent.putExtra("type", 1);
                if (products.size() > 0) {
                    intent.putExtra("nation", products.get(0).getNation());
                }
                startActivityForResult(intent, 100);
            }
        });
        tv_ship_address = (TextView) headView.findViewById(R.id.tv_ship_address);
        tv_ship_address_other = (TextView) headView.findViewById(R.id.tv_ship_address_other);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        // The adapter must exist before getUsable runs, since that reply refills dataList and the
        // later requests read the adapter's data.
        initAdapter();
        getUsable();
    }

    private void initAdapter() {
        adapter = new FillOrderAdapter(R.layout.item_fill_order, dataList);
        adapter.addHeaderView(headView);
        adapter.bindToRecyclerView(recycle);
        adapter.setEmptyView(View.inflate(this, R.layout.empty_view_no_data, null));
        adapter.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10.0F), 776));
    }

    /**
     * Loads the user's points, then builds one row per product. It shares the points pool and the
     * limit pool across products in list order, prices each product from its selected spec, and
     * adds up total and totalContribute before chaining to getShipAddress.
     */
    private void getUsable() {
        new Geter(this, false) {
            @Override
            protected String fillUrl() {
                return "/api/wallet/points";
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                pointsBean = RequestUtils.getGson().fromJson(data, PointsBean.class);
                List<FillOrderBean> list = new ArrayList<>();
                //可用积分
                double usable = pointsBean.getUsable().doubleValue();
                //可用兑换积分
                double limitUsable = pointsBean.getLimitUsable().doubleValue();
                for (int i = 0; i < products.size(); i++) {
                    ProductHomeBean.RecordsBean product = products.get(i);
                    // Each product's cap is quantity times maxScore, and each pool is spent
                    // greedily in list order. With 100 usable points, product A at quantity 2 and
                    // maxScore 30 takes min(100, 60) = 60, leaving 40. Product B at quantity 1 and
                    // maxScore 50 then gets min(40, 50) = 40, leaving 0 for any later product.
                    FillOrderBean fillOrderBean = new FillOrderBean(product, pointsBean);
                    //最多可抵扣积分
                    fillOrderBean.setMostOffset(Math.min(usable, product.getRequestParamAddOrder().getProductNum() * product.getMaxScore()));
                    // The same amount is stored on the order parameters as points. It is what the
                    // server receives and what changeTotalWithOffset subtracts when the row's
                    // point box is checked.
                    fillOrderBean.getProduct().getRequestParamAddOrder().setPoints(Math.min(usable, product.getRequestParamAddOrder().getProductNum() * product.getMaxScore()));
                    usable = usable - Math.min(usable, product.getRequestParamAddOrder().getProductNum() * product.getMaxScore());
                    //最多可抵扣贡献值
                    fillOrderBean.setMostOffsetCost(Math.min(limitUsable, product.getRequestParamAddOrder().getProductNum() * product.getMaxScore()));
                    // The limit pool is spent the same way, separately from the points pool, and
                    // stored as limitPoints.
                    fillOrderBean.getProduct().getRequestParamAddOrder().setLimitPoints(Math.min(limitUsable, product.getRequestParamAddOrder().getProductNum() * product.getMaxScore()));
                    limitUsable = limitUsable - Math.min(limitUsable, product.getRequestParamAddOrder().getProductNum() * product.getMaxScore());
                    // The entry whose key equals the selected productSpecs supplies a value, and
                    // its text before the first underscore is the unit price. An unmatched spec
                    // gives an empty string, and parseDouble then throws NumberFormatException
                    // outside the try.
                    String priceCost = getPriceCostStockWithSpec(product.getRequestParamAddOrder().getProductSpecs(), parseSpecsForSpecObj(product.getSpecs()));
                    String[] priceCostArr = priceCost.split("_");
                    double money = Double.parseDouble(priceCostArr[0]);
                    // If totalContribute fails to parse, total has already been increased, so only
                    // the contribution is skipped. The row is built either way.
                    try {
                        double moneyTotal = money * product.getRequestParamAddOrder().getProductNum();
                        total += moneyTotal + product.getLogisticsPrice();
                        totalContribute += Double.parseDouble(product.getTotalContribute());
                    } catch (Exception e) {
                        total += 0;
                        totalContribute += 0;
                        e.printStackTrace();
                    }
                    // Per-row amount before freight and offsets: a unit price of 12.5, quantity 2
                    // and logistics price 3 give 12.5 × 2 + 3 = 28.
                    double totalProCost = money * product.getRequestParamAddOrder().getProductNum() + product.getLogisticsPrice();
                    fillOrderBean.setMoneyActual(money);
                    fillOrderBean.setTotalMoneyActual(totalProCost);
                    list.add(fillOrderBean);
                    //积分收集区的商品需要填写收货人身份证号码
                    if (!isShowFillUserIdView) {
                        isShowFillUserIdView = product.isPointsCollectArea();
                    }
                }
                // The label shows this raw total for now; getShipMoney replaces it once freight
                // quotes arrive.
                tv_total.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(total)).toPlainString());
                tv_total_contribute.setText("总贡献值：" + MoneyUtils.format(new BigDecimal(totalContribute)));
                // dataList is the list the adapter was built with, so it is refilled in place
                // rather than replaced.
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                if (isShowFillUserIdView) {
                    rl_user_id.setVisibility(View.VISIBLE);
                    SpannableString sp = new SpannableString("* 请输入收货人的身份证号码（必填）");
                    //0，14位，注意要和字数对应，看位数没错需要读懂spannablestring
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#F63A00")), 14, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    et_user_id.setHint(sp);
                } else {
                    rl_user_id.setVisibility(View.GONE);
                }
                // The address request starts only after the rows exist, because its freight
                // follow-up reads them from the adapter.
                getShipAddress();
            }
        };
    }

    /**
     * Recomputes the payable total from the adapter rows. Each row adds unit price × quantity +
     * logistics price, minus points if its point box is checked, minus limitPoints if its other
     * box is checked, plus the matched freight. Example: 10 × 2 + 5 − 8 + 6 = 23. A negative sum
     * shows a message and calls the adapter's fillEditTextZero, and the label keeps its old text.
     */
    public void changeTotalWithOffset() {
        double totalProCost = 0;
        List<FillOrderBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FillOrderBean fillOrderBean = data.get(i);
            ProductHomeBean.RecordsBean product = fillOrderBean.getProduct();
            RequestParamAddOrder requestParamAddOrder = product.getRequestParamAddOrder();
            String priceCost = getPriceCostStockWithSpec(requestParamAddOrder.getProductSpecs(), parseSpecsForSpecObj(product.getSpecs()));
            String[] priceCostArr = priceCost.split("_");
            double money = Double.parseDouble(priceCostArr[0]);
            double moneyTotal = money * requestParamAddOrder.getProductNum();
            moneyTotal += product.getLogisticsPrice();
            if (fillOrderBean.isCheckPoint()) {
                moneyTotal -= requestParamAddOrder.getPoints();
            }
            if (fillOrderBean.isCheckPointCost()) {
                moneyTotal -= requestParamAddOrder.getLimitPoints();
            }
            if (fillOrderBean.getShipMoneyBean() != null) {
                // Freight arrives as text and is parsed here; non-numeric text throws.
                moneyTotal += Double.parseDouble(fillOrderBean.getShipMoneyBean().getFreight());
            }
            totalProCost += moneyTotal;
        }
        if (totalProCost < 0) {
            showToast("抵扣工分大于订单总额,请重新输入");
            adapter.fillEditTextZero();
        } else {
            tv_total.setText("¥" + MoneyUtils.decimal2ByUp(new BigDecimal(totalProCost)).toPlainString());
        }
    }

    /**
     * Turns the product's specs JSON into a SpecBean with the shared Gson instance.
     */
    private SpecBean parseSpecsForSpecObj(String specs) {
        Gson gson = RequestUtils.getGson();
        SpecBean specBean = gson.fromJson(specs, SpecBean.class);
        return specBean;
    }

    /**
     * Linear search for the first spec entry whose key equals productSpecs. It returns that
     * entry's value, or an empty string when none matches. productSpecs must be non-null, since
     * equals is called on it.
     */
    private String getPriceCostStockWithSpec(String productSpecs, SpecBean specObj) {
        List<SpecBean.PerSpecsMsgBean> perSpecsMsg = specObj.getPerSpecsMsg();
        for (int i = 0; i < perSpecsMsg.size(); i++) {
            SpecBean.PerSpecsMsgBean perSpecsMsgBean = perSpecsMsg.get(i);
            String k = perSpecsMsgBean.getK();
            if (productSpecs.equals(k)) {
                return perSpecsMsgBean.getV();
            }
        }
        return "";
    }

    /**
     * Asks for the default address for the first product's nation; no nation is sent when products
     * is empty. On success with a body it shows that address under the same nation rule as
     * onActivityResult, and a null body shows the empty placeholder. Success always continues to
     * getShipMoney, even without an address, while the error path shows the placeholder and stops.
     */
    private void getShipAddress() {
        new Geter(this) {
            @Override
            protected String fillUrl() {
                return "/api/ship-address/getDefaultAddress";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                if (products != null && products.size() > 0) {
                    map.put("nation", products.get(0).getNation() + "");
                }
                return map;
            }

            @Override
            protected void disposeError(String msg) {
                super.disposeError(msg);
                rl_address_empty.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.GONE);
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                address = RequestUtils.getGson().fromJson(data, AddressBean.RecordsBean.class);
                if (address != null) {
                    rl_address_empty.setVisibility(View.GONE);
                    rl_address.setVisibility(View.VISIBLE);
                    tv_ship_address.setText(address.getDetailAddress());
                    tv_name.setText(address.getName() + " " + address.getPhone());
                    if ((products.size() > 0 && products.get(0).getNation() != 0)) {
                        tv_ship_address_other.setVisibility(View.GONE);
                    } else {
                        tv_ship_address_other.setVisibility(View.VISIBLE);
                        tv_ship_address_other.setText(address.getProvince() + " " + address.getCity() + " " + address.getDistrict());
                    }

                } else {
                    rl_address_empty.setVisibility(View.VISIBLE);
                    rl_address.setVisibility(View.GONE);
                }
                getShipMoney();
            }
        };
    }

    /**
     * Requests freight quotes for the final order data, adding addressId only when an address is
     * known. Each row gets the quote whose productId matches its product id, or null.
     * plusShipMoney then sets the label, and changeTotalWithOffset recomputes it right after.
     */
    void getShipMoney() {
        new Geter(this, false, false) {
            @Override
            protected String fillUrl() {
                return "/api/order/getLogistic";
            }

            @Override
            protected Map<String, String> fillParams() {
                List<ProductHomeBean.RecordsBean> finalOrderData = adapter.getFinalOrderData();
                Map<String, String> map = new HashMap<>();
                List<RequestParamAddOrder> result = new ArrayList<>();
                for (int i = 0; i < finalOrderData.size(); i++) {
                    ProductHomeBean.RecordsBean productHomeBean = finalOrderData.get(i);
                    RequestParamAddOrder productOnParam = productHomeBean.getRequestParamAddOrder();
                    // A non-empty cartId from the product is copied onto its order parameters
                    // before serialising, the same way createOrder does.
                    if (!TextUtils.isEmpty(productHomeBean.getCartId())) {
                        productOnParam.setCartId(productHomeBean.getCartId());
                    }
                    result.add(productOnParam);
                }
                // The whole list travels as one JSON string under the data key.
                String resultStr = RequestUtils.getGson().toJson(result);
                map.put("data", resultStr);
                if (address != null)
                    map.put("addressId", address.getId() + "");
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                shipMoneyBeans = GsonUtil.jsonToList(data, ShipMoneyBean.class);
                List<FillOrderBean> data1 = adapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    FillOrderBean fillOrderBean = data1.get(i);
                    String proId = fillOrderBean.getProduct().getId();
                    ShipMoneyBean shipMoneyBean1 = selectShipMoneyBeanByProId(proId, shipMoneyBeans);
                    fillOrderBean.setShipMoneyBean(shipMoneyBean1);
                }
                adapter.notifyDataSetChanged();
                plusShipMoney(shipMoneyBeans);
                changeTotalWithOffset();
            }
        };
    }

    /**
     * Adds every quote's freight to total and shows the result; for example, total 28 with quotes
     * 6 and 4 shows 38. A null list leaves the label as it was.
     */
    private void plusShipMoney(List<ShipMoneyBean> shipMoneyBeans) {
        if (shipMoneyBeans == null) {
            return;
        }
        double shipMoney = 0;
        for (int i = 0; i < shipMoneyBeans.size(); i++) {
            ShipMoneyBean shipMoneyBean = shipMoneyBeans.get(i);
            String freight = shipMoneyBean.getFreight();
            shipMoney += Double.parseDouble(freight);
        }
        tv_total.setText("¥" + MoneyUtils.decimal2ByUp(BigDecimal.valueOf(total + shipMoney)).toPlainString());
    }

    /**
     * Returns the first quote whose productId equals the given id, or null when none does.
     */
    private ShipMoneyBean selectShipMoneyBeanByProId(String productId, List<ShipMoneyBean> shipMoneyBeans) {
        for (int i = 0; i < shipMoneyBeans.size(); i++) {
            ShipMoneyBean shipMoneyBean = shipMoneyBeans.get(i);
            if (shipMoneyBean.getProductId().equals(productId)) {
                return shipMoneyBean;
            }
        }
        return null;
    }

    /**
     * Places the order. A normal order needs an address; a face-to-face order skips that check and
     * never sends addressId. The body carries the order data as JSON, isFaceToFace as text, and
     * idCardNo whenever the ID-card input is shown.
     */
    private void createOrder(final boolean isFaceToFace) {
        if (!isFaceToFace && address == null) {
            showToast("请先添加收货地址");
            return;
        }
        // The order data is read once, when the button is pressed, before the request is built.
        ArrayList<ProductHomeBean.RecordsBean> finalOrderData = adapter.getFinalOrderData();
        new Poster(this, true, false) {
            @Override
            protected String fillUrl() {
                return "/api/order/add";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                List<RequestParamAddOrder> result = new ArrayList<>();
                for (int i = 0; i < finalOrderData.size(); i++) {
                    ProductHomeBean.RecordsBean productHomeBean = finalOrderData.get(i);
                    RequestParamAddOrder productOnParam = productHomeBean.getRequestParamAddOrder();
                    if (!TextUtils.isEmpty(productHomeBean.getCartId())) {
                        productOnParam.setCartId(productHomeBean.getCartId());
                    }
                    result.add(productOnParam);
                }
                String resultStr = RequestUtils.getGson().toJson(result);
                map.put("data", resultStr);
                //面对面下单不传收货地址
                if (address != null && !isFaceToFace) {
                    map.put("addressId", address.getId() + "");
                }
                map.put("isFaceToFace", "" + isFaceToFace);
                if (isShowFillUserIdView) {
                    map.put("idCardNo", et_user_id.getText().toString());
                }
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                //创建订单成功
                List<OrderDetailBean> orderList = GsonUtil.jsonToList(data, OrderDetailBean.class);
                //发送下单成功事件
                EventBus.getDefault().post(new AddOrderSuccessEvent());
                // Each payMoney is summed through its text form.
                // A zero total skips payment and opens the order list. Either way this screen
                // closes.
                BigDecimal bigDecimal = new BigDecimal("0");
                for (int i = 0; i < orderList.size(); i++) {
                    OrderDetailBean orderDetailBean = orderList.get(i);
                    String payMoney = orderDetailBean.getPayMoney()+"";
                    bigDecimal = bigDecimal.add(new BigDecimal(payMoney));
                }
                if (bigDecimal.doubleValue() == 0) {
                    baseStartActivityWith("/mall/OrderTabListActivity").withInt("which", 0).navigation();
                } else {
                    jumpPayOrder(orderList, isFaceToFace);
                }
                finish();
            }

            @Override
            protected void disposeError(String msg) {
                super.disposeError(msg);
                if (!TextUtils.isEmpty(msg)) {
                    // A message ending with this suffix opens a dialog instead of a toast. Its
                    // confirm button starts the /safe/LowAuthActivity route.
                    if(msg.endsWith("frgrhfahf")){
                        AlertUtils.dialog(FillOrderActivity.this, "温馨提示", "您还未进行身份认证，是否现在去认证？", new AlertUtils.OnPositiveClick() {
                            @Override
                            public void onClick() {
                                baseStartActivity("/safe/LowAuthActivity");
                            }
                        });
                    }else{
                        showToast(msg);
                    }
                } else {
                    // A null or empty message still gives the user a fixed toast.
                    showToast("错误信息服务器未返回");
                }
            }
        };
    }

    /**
     * A normal order is placed at once. A face-to-face order first needs the user to confirm a
     * dialog, and only its positive button calls createOrder(true).
     */
    @OnClick({R.id.tv_go_to_pay, R.id.tv_face_to_face})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_to_pay:
                createOrder(false);
                break;
            case R.id.tv_face_to_face:
                AlertUtils.dialog(FillOrderActivity.this, "提示",
                        "面对面下单的订单支付完成后即交易成功，无需发货，不可退款。您确定要选择面对面下单吗？",
                        new AlertUtils.OnPositiveClick() {
                            @Override
                            public void onClick() {
                                createOrder(true);
                            }
                        }
                );
                break;
        }
    }

    /**
     * The cast needs the list to be an ArrayList at runtime. The face-to-face flag goes along as
     * isFace.
     */
    private void jumpPayOrder(List<OrderDetailBean> list, boolean isFaceToFace) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putParcelableArrayListExtra("orders", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("isFace", isFaceToFace);
        startActivity(intent);
    }
}
