/*
 * Shows the shopping cart as seller groups of product lines, with an extra block for expired
 * lines. The user can select lines, see the price total and contribution sum of the selection,
 * delete lines, or start an order. initView builds a CarList2, takes its adapter and hooks its
 * refresh and fill-finished callbacks. Each delete, order event or login change ends in
 * carList2.refresh(true), and the fill callback then recounts the lines and rebuilds the expired
 * footer. Selection lives on the beans in adapter.getData(), and calcTotal, deleteCart and
 * jumpFillOrder all walk that data reading isCheck. The status field switches the bottom bar
 * between pay mode and delete mode.
 */
package mall.ex.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.cart.bean.AddOrderSuccessEvent;
import mall.ex.cart.bean.CarBean2;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.LogUtlis;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.login.event.LoginSuccessEvent;
import mall.ex.login.event.LogoutSuccess;
import mall.ex.order.FillOrderActivity2;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment2 extends BaseFragment {

    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;
    @BindView(R.id_2.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id_2.cb_all)
    public CheckBox cb_all;
    @BindView(R.id_2.tv_total)
    TextView tv_total;
    @BindView(R.id_2.tv_total_contribute)
    TextView tv_total_contribute;
    @BindView(R.id_2.tv_delete)
    TextView tv_delete;
    @BindView(R.id_2.tv_manage)
    TextView tv_manage;
    @BindView(R.id_2.tv_num)
    TextView tv_num;
    @BindView(R.id_2.rl_pay_view)
    RelativeLayout rl_pay_view;


    /**
     * Set from carList2 in initView; every method below reads it, so they all depend on initView
     * having run first.
     */
    private CommonAdapter adapter;
    //失效宝贝
    private View footExpire;

    public CarList2 carList2;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart2;
    }

    /**
     * Read and flipped only by showViewWithStatus.
     */
    int status = 0;//购物车状态 0 显示 状态   1删除状态

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        carList2 = new CarList2((BaseAppCompatActivity) mContext, this);
        View v = carList2.getRootView();
        v.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        carList2.setOnMyRefreshListener(new AbsPullToRefreshRecycleView.OnMyRefreshListener() {



            @Override
            public void OnMyRefresh() {
                // Before new data arrives, this clears the select-all box, zeroes both totals and
                // drops the expired footer, so no figures from the old selection stay on screen.
                carList2.recyclerView.removeAllViews();
                cb_all.setChecked(false);
                tv_total.setText("¥ " + MoneyUtils.format(new BigDecimal(0.0)));
                tv_total_contribute.setText("" + MoneyUtils.format(new BigDecimal("0.0")));
                if (footExpire != null) {
                    adapter.removeFooterView(footExpire);
                }
            }
        });
        carList2.setOnFillDataFinishListener(new AbsPullToRefreshRecycleView.OnFillDataFinishListener() {

            @Override
            public void OnFillDataFinish() {
                // With no grouped lines and no expired lines, the adapter's empty view is shown.
                // Otherwise the empty view is turned off and a fresh footer is built, but only
                // when expired lines exist. The line count is refreshed on both paths.
                if (adapter.getData().size() <= 0 && carList2.productsExpire.size() <= 0) {
                    adapter.isUseEmpty(true);
                    adapter.setEmptyView(carList2.fillEmptyView());
                    calcCarNum();
                } else {
                    calcCarNum();
                    if (carList2.productsExpire.size() > 0) {
                        adapter.isUseEmpty(false);
                        //通过footView来显示失效的产品
                        fillFootView();
                    }
                }
            }
        });
        ll_main.addView(v);
        adapter = carList2.getAdapter();
        // Reads the box after the click has toggled it, then pushes that state to every group and
        // line.
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAllAll(cb_all.isChecked());
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.dialog((Activity) mContext, "删除购物车", "您确认删除已经选中的购物车吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        deleteCart();
                    }
                });
            }
        });
        // First load; both callbacks are already set, so the first result passes through them.
        carList2.refresh(true);


    }

    /**
     * 填充底部失效的宝贝
     */
    private void fillFootView() {
        // A new footer is inflated on every call. It has a header with the expired count and a
        // clear-all action, then one row per expired line showing name, reason, spec and first
        // picture, each with its own delete.
        footExpire = View.inflate(mContext, R.layout.item_cart_foot, null);
        LinearLayout ll_children = footExpire.findViewById(R.id_2.ll_children);
        TextView tv_num_expire = footExpire.findViewById(R.id_2.tv_num_expire);
        TextView tv_clear_expire = footExpire.findViewById(R.id_2.tv_clear_expire);

        tv_clear_expire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.dialog((Activity) mContext, "清空失效宝贝", "您确认清空失效宝贝吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        // Builds a comma-terminated id list; for example, cart ids 7 and 9 give
                        // "7,9,". The empty check catches an empty expired list.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (ProductHomeBean.RecordsBean recordsBean : carList2.productsExpire) {
                            stringBuilder.append(recordsBean.getCartId() + ",");
                        }
                        String ids = stringBuilder.toString();
                        if (TextUtils.isEmpty(ids)) {
                            showToast("您未选中任何商品");
                            return;
                        }
                        deleteCartExpire(ids);
                    }
                });
            }
        });
        tv_num_expire.setText("失效宝贝" + carList2.productsExpire.size() + "件");
        for (ProductHomeBean.RecordsBean recordsBean : carList2.productsExpire) {
            LinearLayout item_car_foot = (LinearLayout) View.inflate(mContext, R.layout.item_car_foot, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 10f);
            layoutParams.height = DensityUtil.dip2px(mContext, 130f);
            TextView tv_content = item_car_foot.findViewById(R.id_2.tv_content);
            TextView tv_specification = item_car_foot.findViewById(R.id_2.tv_specification);
            ImageView iv_pic = item_car_foot.findViewById(R.id_2.iv_pic);
            TextView tv_reason = item_car_foot.findViewById(R.id_2.tv_reason);
            TextView tv_delete_single = item_car_foot.findViewById(R.id_2.tv_delete);

            tv_content.setText(recordsBean.getName());
            tv_reason.setText(recordsBean.getExpireReason());
            String cartSpec = recordsBean.getCartSpec();
            // Underscores in the stored spec are shown as semicolons; for example, "red_XL"
            // becomes "red;XL".
            tv_specification.setText(cartSpec.replaceAll("_", ";"));
            try {
                // Only the first comma-separated picture is used, and a path not starting with
                // http gets a fixed host prefix. The try block also covers a null URL, leaving the
                // image unset.
                String masterPicUrl = recordsBean.getMasterPicUrl().split(",")[0];
                if (masterPicUrl.startsWith("http")) {
                    GlideUtils.getInstance().displayCurrencyImage(
                            mContext,
                            masterPicUrl, iv_pic);
                } else {
                    GlideUtils.getInstance().displayCurrencyImage(
                            mContext,
                            "https://cdn.shop.example" + masterPicUrl, iv_pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_delete_single.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.dialog((Activity) mContext, "清空失效宝贝", "您确认清空该失效宝贝吗？", new AlertUtils.OnPositiveClick() {
                        @Override
                        public void onClick() {
                            // A single delete sends one cart id with no trailing comma to the same
                            // endpoint that the clear-all action uses.
                            deleteCartExpire(recordsBean.getCartId() + "");
                        }
                    });
                }
            });
            ll_children.addView(item_car_foot, layoutParams);
        }
        // After the footer is added, the adapter's footer container gets 10dp margins on all
        // sides. The null check skips this when the adapter exposes no footer layout.
        adapter.addFooterView(footExpire);
        LinearLayout footerLayout = adapter.getFooterLayout();
        if (footerLayout != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10f);
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10f);
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 10f);
            layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 10f);
            footerLayout.setLayoutParams(layoutParams);
        }
    }

    private void deleteCart() {
        // Collects the cart ids of checked lines across all groups and sends nothing when none are
        // checked. The builder is captured by the anonymous Poster and read in fillParams.
        List<CarBean2.CartVosBean> data = adapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (CarBean2.CartVosBean bean : data) {
            for (CarBean2.CartVosBean.CartProductVosBean cartVosBean : bean.getCartProductVos()) {
                if (cartVosBean.isCheck()) {
                    stringBuilder.append(cartVosBean.getProduct().getCartId() + ",");
                }
            }
        }
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            showToast("您未选中任何商品");
            return;
        }
        // The Poster subclass supplies the id parameter and path. On success it reloads the list,
        // which through the refresh callback also resets the totals and the select-all box.
        new Poster((BaseAppCompatActivity) mContext) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("ids", stringBuilder.toString());
                return map;
            }

            @Override
            protected String fillUrl() {
                return "/api/cart/del";
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                carList2.refresh(true);
            }
        };
    }


    /**
     * 删除购物车中的失效商品
     */
    private void deleteCartExpire(final String ids) {
        // Uses the same endpoint as deleteCart. ids may be one id or a comma-terminated list,
        // depending on the caller.
        new Poster((BaseAppCompatActivity) mContext) {

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("ids", ids);
                return map;
            }

            @Override
            protected String fillUrl() {
                return "/api/cart/del";
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                carList2.refresh(true);
            }
        };
    }

    //计算购物车中的单品个数
    private void calcCarNum() {
        // Counts cart lines, not quantities. For example, groups with 2 and 3 lines plus 1 expired
        // line show 6, whatever each line's num is.
        List<CarBean2.CartVosBean> data = adapter.getData();
        int num = 0;
        for (CarBean2.CartVosBean bean : data) {
            num = num + bean.getCartProductVos().size();
        }
        num = num + carList2.productsExpire.size();
        tv_num.setText("共" + num + "件宝贝");
    }

    private void checkAllAll(boolean isCheck) {
        int childCount = adapter.getData().size();
        LogUtlis.e("childCount:" + childCount);
        for (int i = 0; i < childCount; i++) {
            // Sets both the group flag and each line flag so group and line checkboxes agree.
            // notifyDataSetChanged then redraws them, and the totals are recomputed.
            CarBean2.CartVosBean bean = (CarBean2.CartVosBean) adapter.getData().get(i);
            bean.setCheck(isCheck);
            for (int j = 0; j < bean.getCartProductVos().size(); j++) {
                CarBean2.CartVosBean.CartProductVosBean entity = bean.getCartProductVos().get(j);
                entity.setCheck(isCheck);
            }

        }
        adapter.notifyDataSetChanged();
        calcTotal();
    }


    /**
     * 计算商品总价
     */
    public void calcTotal() {
        // Sums price × num over checked lines; for example, 12.5 × 2 plus 3 × 1 gives 28.0.
        // Contribution adds the product's parsed totalContribute, clamped at 0. It is added once
        // per line, not multiplied by num, and only when productType and mode are both 0.
        double totalPrice = 0;
        double totalContribute = 0;
        List<CarBean2.CartVosBean> data = adapter.getData();
        for (CarBean2.CartVosBean bean : data) {
            List<CarBean2.CartVosBean.CartProductVosBean> cartProductVos = bean.getCartProductVos();
            for (CarBean2.CartVosBean.CartProductVosBean cartProductVosBean : cartProductVos) {
                boolean isCheck = cartProductVosBean.isCheck();
                if (isCheck) {
                    double price = cartProductVosBean.getProduct().getPrice();
                    int num = cartProductVosBean.getNum();
                    totalPrice = totalPrice + price * num;
                    //计算贡献值
                    try {
                        // A parse failure skips only this line's contribution; its price has
                        // already been added.
                        double tc = Double.parseDouble(cartProductVosBean.getProduct().getTotalContribute());
                        if (tc < 0) {
                            tc = 0;
                        }
                        if (cartProductVosBean.getProduct().getProductType() == 0) {
                            if (cartProductVosBean.getProduct().getMode() == 0) {
                                totalContribute = totalContribute + tc;
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        tv_total.setText("¥ " + MoneyUtils.format(new BigDecimal(totalPrice)));
        // The contribution goes into BigDecimal through its string form, while the price total
        // uses the double constructor.
        tv_total_contribute.setText("" + MoneyUtils.format(new BigDecimal(totalContribute + "")));
    }


    @OnClick({R.id_2.tv_go_to_pay, R.id_2.tv_manage})
    public void onClick(View view) {
        // Handles the pay and manage views that the binder routes here; any other id does nothing.
        switch (view.getId()) {
            case R.id_2.tv_go_to_pay:
                jumpFillOrder();
                break;
            case R.id_2.tv_manage:
                showViewWithStatus();
                break;
        }
    }

    private void jumpFillOrder() {
        // For each checked line, the shared product bean is updated in place with an order request
        // (id, specs, num), that request as JSON, the seller name, the specs and the num as a
        // string, then collected for the order screen.
        List<CarBean2.CartVosBean> data = adapter.getData();
        ArrayList<ProductHomeBean.RecordsBean> productsList = new ArrayList<>();
        for (CarBean2.CartVosBean bean : data) {
            for (CarBean2.CartVosBean.CartProductVosBean cartProductVosBean : bean.getCartProductVos()) {
                if (cartProductVosBean.isCheck()) {
                    ProductHomeBean.RecordsBean product = cartProductVosBean.getProduct();
                    RequestParamAddOrder requestParamAddOrder = new RequestParamAddOrder(product.getId(), cartProductVosBean.getSpecs(), cartProductVosBean.getNum());
                    product.setRequestParamAddOrder(requestParamAddOrder);
                    String json = RequestUtils.getGson().toJson(requestParamAddOrder);
                    product.setAddOrderRequestParam(json);
                    product.setSellerName(bean.getSellerName());
                    product.setSpecs(cartProductVosBean.getSpecs());
                    product.setGoodsNum(cartProductVosBean.getNum() + "");
                    productsList.add(product);
                }
            }
        }
        if (productsList.size() == 0) {
            showToast("您未选中任何商品");
            return;
        }
        // The whole selection must share one nation value. Mixed nations, for example 1, 1 and 2,
        // only show a toast and nothing opens.
        if (!isSameNation(productsList)) {
            showToast("多个商品为不同国度商品，请分开下单");
        } else {
            Intent intent = new Intent(mContext, FillOrderActivity2.class);
            // The order screen receives type 1 and the product list as parcelables.
            intent.putExtra("type", 1);
            intent.putParcelableArrayListExtra("products", productsList);
            startActivity(intent);
        }
    }

    /**
     * 判断集合中的所有商品是否为同一国度的商品
     *
     * @return true 为同一国度的商品
     */
    private boolean isSameNation(ArrayList<ProductHomeBean.RecordsBean> products) {
        // An empty list counts as one nation; jumpFillOrder has already returned by then when
        // nothing is selected.
        if (products.size() <= 0) {//空集合默认为同一国度
            return true;
        }
        int nation = products.get(0).getNation();
        for (ProductHomeBean.RecordsBean recordsBean : products) {
            if (recordsBean.getNation() != nation) {
                return false;
            }
        }
        return true;
    }


    /**
     * In status 0 this hides the pay bar, shows delete and switches the label; status 1 does the
     * reverse, so repeated taps alternate.
     */
    private void showViewWithStatus() {
        if (status == 0) {
            //原始状态
            rl_pay_view.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            status = 1;
            tv_manage.setText("完成");
        } else {
            tv_delete.setVisibility(View.GONE);
            rl_pay_view.setVisibility(View.VISIBLE);
            status = 0;
            tv_manage.setText("管理");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times per fragment, and EventBus throws on a second registration of
        // the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events that arrive while the fragment is stopped but not
        // destroyed still trigger reloads.
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrderSuccessEvent(AddOrderSuccessEvent event) {
        carList2.refresh(true);
        // A placed order reloads the cart. Any sticky copy of the event is cleared so it is not
        // handed to a subscriber that registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrderSuccessEvent(CommonSuccessEvent event) {
        // Only type 100 reloads, but the sticky copy is cleared for every type.
        if (event.getType() == 100) {
            carList2.refresh(true);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Login and logout both reload the list and clear their sticky event in the same way.
        carList2.refresh(true);
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccessEvent(LogoutSuccess event) {
        carList2.refresh(true);
        EventBus.getDefault().removeStickyEvent(event);
    }
}
