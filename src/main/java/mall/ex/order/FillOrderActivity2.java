/*
 * Shows the order confirmation screen for the products passed in the starting intent and places
 * the order. onCreate groups the products by seller into dataList, one list row per seller.
 * initView builds a header with the address and ID-card rows, then asks for the default address.
 * Each address result, whether the default or one picked in the address screen, requests
 * per-seller freight. The freight is written into the seller rows, and calcTotal refreshes both
 * totals. The two bottom buttons reach createOrder, which posts the products and opens the payment
 * screen on success.
 */
package mall.ex.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.cart.bean.AddOrderSuccessEvent;
import mall.ex.cart.bean.CarBean2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.LogUtlis;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.order.adapter.FillOrderAdapter2;
import mall.ex.order.bean.PointsBean;
import mall.ex.order.bean.ShipMoneyBean;
import mall.ex.personal.activity.GoodAddressActivity;
import mall.ex.personal.bean.AddressBean;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/FillOrderActivity2")
public class FillOrderActivity2 extends BaseAppCompatActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_contribute)
    TextView tv_total_contribute;
    FillOrderAdapter2 adapter;
    LinearLayout headView;
    RelativeLayout rl_address_empty, rl_address, rl_user_id;
    TextView tv_ship_address, tv_ship_address_other, tv_name;
    EditText et_user_id;
    int type;
    /**
     * Products from the "products" extra. They are read by createData, both freight and address
     * requests, and createOrder, and the nation of element 0 stands for the whole order.
     */
    List<ProductHomeBean.RecordsBean> products = new ArrayList<>();
    /**
     * One CartVosBean per seller, filled by createData and handed to the adapter as its data.
     */
    List<CarBean2.CartVosBean> dataList = new ArrayList<>();
    private AddressBean.RecordsBean address;
    private List<ShipMoneyBean> shipMoneyBeans;
    private PointsBean pointsBean;
    /**
     * Set when any product is in the points collect area. It shows the ID-card row and adds
     * idCardNo to the order request.
     */
    private boolean isShowFillUserIdView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read and grouped before super.onCreate, so dataList and isShowFillUserIdView
        // are already set when the base class starts.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        ArrayList<ProductHomeBean.RecordsBean> products1 = intent.getParcelableArrayListExtra("products");
        // The "products" extra is required; if it is missing, products1 is null and addAll throws.
        this.products.addAll(products1);
        createData();
        super.onCreate(savedInstanceState);
    }

    /**
     * 计算总价
     */
    public void calcTotal() {

        // This resets the field total, which getTotal returns.
        total = 0;
        // Freight, summed over all sellers.
        double totalMoneyDou = 0;
        double totalContributeDou = 0; // 总贡献值
        // Total is goods price times quantity over every product in every seller row. The
        // contribution sum counts only products with productType 0 and mode 0.
        for (CarBean2.CartVosBean t : adapter.getData()) {

            for (CarBean2.CartVosBean.CartProductVosBean cartProductVo : t.getCartProductVos()) {
                total += cartProductVo.getProduct().getPrice() * cartProductVo.getNum();

                // 贡献值
                try {
                    // A contribution that fails to parse skips only this item's contribution; its
                    // price was already added above. Negative values count as 0.
                    double temp = Double.parseDouble(cartProductVo.getProduct().getTotalContribute());
                    if (temp < 0) {
                        temp = 0;
                    }

                    if (cartProductVo.getProduct().getProductType() == 0 && cartProductVo.getProduct().getMode() == 0)
                        totalContributeDou += temp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 加运费
            try {
                // shopMoney holds the seller's freight once getShipMoney has set it. If it is
                // unset or not numeric, the parse throws, and that seller adds no freight.
                totalMoneyDou += Double.parseDouble(t.getShopMoney());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For example, items at 10 x 3 and 5 x 1 with freight "8.00" give total 35 and a shown
        // amount of 43, formatted by MoneyUtils.
        tv_total.setText("¥ " + MoneyUtils.format(new BigDecimal(total).add(new BigDecimal(totalMoneyDou))));
        tv_total_contribute.setText("总贡献值：" + MoneyUtils.format(new BigDecimal("" + totalContributeDou)));

    }


    /**
     * Groups products by sellerId turned into a string key, so a null id becomes the key "null".
     * HashMap iteration sets the row order, so seller rows need not follow the input order.
     */
    private void createData() {
        Map<String, List<ProductHomeBean.RecordsBean>> map = new HashMap<>();
        for (ProductHomeBean.RecordsBean product : products) {
            if (map.containsKey(product.getSellerId() + "")) {
                map.get(product.getSellerId() + "").add(product);
            } else {
                List<ProductHomeBean.RecordsBean> temp = new ArrayList<>();
                temp.add(product);
                map.put(product.getSellerId() + "", temp);
            }
        }

        Iterator<Map.Entry<String, List<ProductHomeBean.RecordsBean>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<ProductHomeBean.RecordsBean>> entry = it.next();
            List<ProductHomeBean.RecordsBean> value = entry.getValue();
            CarBean2.CartVosBean cartVosBean = new CarBean2.CartVosBean();
            ArrayList<CarBean2.CartVosBean.CartProductVosBean> cartProductVos = new ArrayList<>();
            for (ProductHomeBean.RecordsBean recordsBean : value) {
                CarBean2.CartVosBean.CartProductVosBean t = new CarBean2.CartVosBean.CartProductVosBean();
                t.setProduct(recordsBean);
                t.setSpecs(recordsBean.getSpecs());
                // goodsNum must be an integer string; anything else throws NumberFormatException
                // and stops onCreate.
                t.setNum(Integer.parseInt(recordsBean.getGoodsNum()));
                cartProductVos.add(t);
                // Seller name and id are taken from each product in the group; all of them share
                // the same sellerId key.
                cartVosBean.setSellerName(recordsBean.getSellerName());
                cartVosBean.setSellerId(recordsBean.getSellerId());

                if (recordsBean.isPointsCollectArea()) {
                    isShowFillUserIdView = true;
                }
            }
            cartVosBean.setCartProductVos(cartProductVos);
            dataList.add(cartVosBean);
        }
    }


    /**
     * Returns the goods-only sum from the last calcTotal, with freight excluded, and 0 before the
     * first call.
     */
    public double getTotal() {
        return total;
    }

    private double total;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches both address launches in initView, and only result code 10 is
        // handled. A null address extra leaves the current address and freight unchanged.
        if (requestCode == 100 && resultCode == 10) {
            AddressBean.RecordsBean address = data.getParcelableExtra("address");
            if (address != null) {
                this.address = address;
                rl_address.setVisibility(View.VISIBLE);
                rl_address_empty.setVisibility(View.GONE);
                tv_ship_address.setText(this.address.getDetailAddress());
                tv_name.setText(this.address.getName() + " " + this.address.getPhone());
                // A nonzero nation on the first product hides the full-address line. Otherwise the
                // line shows province, city, district and detail joined with no separators.
                if (products.size() > 0 && products.get(0).getNation() != 0) {
                    tv_ship_address_other.setVisibility(View.GONE);
                } else {
                    tv_ship_address_other.setVisibility(View.VISIBLE);
                    tv_ship_address_other.setText(this.address.getProvince() + this.address.getCity() + this.address.getDistrict() + this.address.getDetailAddress());
                }
                // A new address can change freight, so the freight is requested again with the new
                // addressId.
                getShipMoney();
            }
        }

    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        // The header is added to the adapter, so the address and ID rows scroll with the seller
        // list. All its views are looked up before the three calls below use them.
        headView = (LinearLayout) View.inflate(this, R.layout.head_fill_order_add_address_view, null);
        rl_user_id = headView.findViewById(R.id.rl_user_id);
        rl_address_empty = headView.findViewById(R.id.rl_address_empty);
        rl_address = headView.findViewById(R.id.rl_address);
        et_user_id = headView.findViewById(R.id.et_user_id);
        headView.findViewById(R.id.rl_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FillOrderActivity2.this, GoodAddressActivity.class);
                intent.putExtra("type", 1);
                // Nation is passed only when there is at least one product, so the picker gets no
                // "nation" extra for an empty order.
                if (products.size() > 0) {
                    intent.putExtra("nation", products.get(0).getNation());
                }
                startActivityForResult(intent, 100);
            }
        });
        headView.findViewById(R.id.rl_address_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FillOrderActivity2.this, GoodAddressActivity.class);
                intent.putExtra("type", 1);
                if (products.size() > 0) {
                    intent.putExtra("nation", products.get(0).getNation());
                }
                startActivityForResult(intent, 100);
            }
        });
        tv_ship_address = headView.findViewById(R.id.tv_ship_address);
        tv_ship_address_other = headView.findViewById(R.id.tv_ship_address_other);
        tv_name = headView.findViewById(R.id.tv_name);

        // initAdapter must run before getShipAddress, because its success path calls getShipMoney,
        // which reads adapter.getData().
        showAuthView();
        initAdapter();
        getShipAddress();

    }

    private void showAuthView() {
        if (isShowFillUserIdView) { // 显示填写实名认证身份证的编辑框
            rl_user_id.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("* 请输入收货人的身份证号码（必填）");
            // Index 14 is the opening full-width parenthesis, so only the trailing "（必填）"
            // (required) marker is colored red.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F63A00")), 14, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            et_user_id.setHint(ss);
        } else {
            rl_user_id.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapter = new FillOrderAdapter2(R.layout.item_fill_order2, dataList);
        adapter.addHeaderView(headView);
        adapter.bindToRecyclerView(recycle);
        // The empty view shows when dataList has no sellers, for example when the products extra
        // is an empty list.
        adapter.setEmptyView(View.inflate(this, R.layout.empty_view_no_data, null));
        adapter.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10), 0x308));
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends every product as a JSON list of RequestParamAddOrder under "data", copying cartId when
     * one is present, plus addressId once an address is known. The response is a list of
     * ShipMoneyBean entries, one freight value per seller.
     */
    private void getShipMoney() {
        new Geter(this, false, false) {
            @Override
            protected Map<String, String> fillParams() {
                List<ProductHomeBean.RecordsBean> requestParamAddOrders = products;

                HashMap<String, String> params = new HashMap<>();
                ArrayList<RequestParamAddOrder> requestParamAddOrders1 = new ArrayList<>();
                for (ProductHomeBean.RecordsBean requestParamAddOrder : requestParamAddOrders) {
                    RequestParamAddOrder requestParamAddOrder1 = requestParamAddOrder.getRequestParamAddOrder();
                    if (!TextUtils.isEmpty(requestParamAddOrder.getCartId())) {
                        requestParamAddOrder1.setCartId(requestParamAddOrder.getCartId());
                    }

                    requestParamAddOrders1.add(requestParamAddOrder1);
                }
                params.put("data", RequestUtils.getGson().toJson(requestParamAddOrders1));
                if (address != null) {
                    params.put("addressId", address.getId() + "");
                }

                return params;

            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Each response replaces the whole list that selectShipMoneyBeanBySellerId
                // searches.
                shipMoneyBeans = GsonUtil.jsonToList(result, ShipMoneyBean.class);
                for (CarBean2.CartVosBean t : adapter.getData()) {
                    // Each seller row is matched by its sellerId as a string, and the freight
                    // found is stored for calcTotal to parse.
                    t.setShopMoney(selectShipMoneyBeanBySellerId(t.getSellerId() + ""));
                }

                calcTotal();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected String fillUrl() {
                return "/api/order/getLogistic";
            }
        };
    }

    /**
     * The first entry with an equal sellerId wins. When no entry matches, "0.00" is returned, so
     * that seller adds no freight; a response for sellers "5" and "7" gives row "9" the value
     * "0.00".
     */
    private String selectShipMoneyBeanBySellerId(String sellerId) {
        for (ShipMoneyBean shipMoneyBean : shipMoneyBeans) {
            if (shipMoneyBean.getSellerId().equals(sellerId)) {
                return shipMoneyBean.getFreight();
            }
        }
        return "0.00";
    }

    private void getShipAddress() {
        new Geter(this, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                // Only the first product's nation is sent; with no products the request has no
                // parameters.
                if (products != null)
                    if (products.size() > 0)
                        params.put("nation", products.get(0).getNation() + "");
                return params;
            }

            @Override
            protected String fillUrl() {
                return "/api/ship-address/getDefaultAddress";
            }

            @Override
            protected void disposeError(String result) {
                super.disposeError(result);
                // On error the empty-address row shows and no freight is requested, so the totals
                // stay unset until an address is picked.
                rl_address_empty.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.GONE);
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // A null parse result, for example from an empty body, takes the else branch and
                // shows the empty-address row.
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
                // Freight is requested even without an address; addressId is then left out of the
                // request.
                getShipMoney();
            }
        };
    }

    /**
     * 创建订单
     */
    private void createOrder(boolean isFaceToFace) {
        // Face-to-face orders skip the address check. Normal orders stop here with a toast until
        // an address exists.
        if (!isFaceToFace && address == null) {
            showToast("请先添加收货地址");
            return;
        }

        List<ProductHomeBean.RecordsBean> finalOrderData = products;
        new Poster(this, true, false) {
            @Override
            protected Map<String, String> fillParams() {
                List<ProductHomeBean.RecordsBean> requestParamAddOrders = finalOrderData;
                HashMap<String, String> params = new HashMap<>();
                ArrayList<RequestParamAddOrder> requestParamAddOrders1 = new ArrayList<>();
                for (ProductHomeBean.RecordsBean requestParamAddOrder : requestParamAddOrders) {
                    RequestParamAddOrder requestParamAddOrder1 = requestParamAddOrder.getRequestParamAddOrder();
                    if (!TextUtils.isEmpty(requestParamAddOrder.getCartId())) {
                        requestParamAddOrder1.setCartId(requestParamAddOrder.getCartId());
                    }

                    requestParamAddOrders1.add(requestParamAddOrder1);
                }
                params.put("data", RequestUtils.getGson().toJson(requestParamAddOrders1));
                // addressId is sent only for normal orders, and isFaceToFace is sent as the text
                // "true" or "false".
                if (address != null && !isFaceToFace) {
                    params.put("addressId", address.getId() + "");
                }
                params.put("isFaceToFace", isFaceToFace + "");
                if (isShowFillUserIdView) { // 需要填写实名信息
                    // The ID number is sent exactly as typed, with no check here, so it can be
                    // empty.
                    params.put("idCardNo", et_user_id.getText().toString());
                }

                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Other screens listening on the default EventBus learn that an order was added.
                // This screen then opens payment and closes, so Back does not return to the filled
                // form.
                EventBus.getDefault().post(new AddOrderSuccessEvent());
                jumpPayOrder(result, isFaceToFace);
                finish();
            }

            @Override
            protected void disposeError(String result) {
                super.disposeError(result);
                if (!TextUtils.isEmpty(result)) {
                    // Only errors ending with this suffix open the identity-verification prompt,
                    // which leads to "/safe/LowAuthActivity". Other non-empty errors get no extra
                    // handling here, and an empty error shows a toast.
                    if (result.endsWith("frgrhfahf")) {
                        AlertUtils.dialog(FillOrderActivity2.this, "温馨提示", "您还未进行身份认证，是否现在去认证？", new AlertUtils.OnPositiveClick() {
                            @Override
                            public void onClick() {
                                baseStartActivity("/safe/LowAuthActivity");
                            }
                        });
                    }
                } else
                    showToast("错误信息服务器未返回");
            }

            @Override
            protected String fillUrl() {
                return "/api/order/add";
            }
        };
    }


    @OnClick({R.id.tv_go_to_pay, R.id.tv_face_to_face})
    public void onClick(View view) {
        switch (view.getId()) {
            // Face-to-face orders need a confirmation first, because the dialog states they
            // complete on payment and cannot be refunded. Normal orders are created at once.
            case R.id.tv_face_to_face: // 面对面下单
                AlertUtils.dialog(this, "提示", "面对面下单的订单支付完成后即交易成功，无需发货，不可退款。您确定要选择面对面下单吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        createOrder(true);
                    }
                });
                break;
            case R.id.tv_go_to_pay:
                createOrder(false);
                break;
        }
    }


    /**
     * The raw order response is passed on unchanged as the "orderIds" extra, along with the
     * face-to-face flag.
     */
    private void jumpPayOrder(String orderIds, boolean isFace) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("isFace", isFace);
        intent.putExtra("orderIds", orderIds);
        LogUtlis.e(orderIds);
        startActivity(intent);
    }
}
