/*
 * Shows the shopping cart as a pull-to-refresh list of shop groups, each bound into a card whose
 * product rows are inflated by hand into a nested layout. Parsed data is enriched first: each
 * product's price and base price are read from the spec entry matching its chosen spec, and a
 * contribution total is computed from its quantity. Row controls edit the same beans the list
 * holds, so check states, quantities and contributions live in the data, and the owning fragment
 * recomputes the cart total after each change. Quantity edits, deletions and reloads go to the
 * cart endpoints through Poster requests.
 */
package mall.ex.cart;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.MainActivity;
import mall.ex.R;
import mall.ex.cart.bean.CarBean2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.SpecBean;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.BuyProductPopView;
import mall.ex.tools.Poster;

public class CarList2 extends AbsPullToRefreshRecycleView<CarBean2.CartVosBean> {
    /**
     * Marks whether the current check change came from a shop box (true) or from a single product
     * box (false); checkAllSingle only pushes the shop state down to the products while it is
     * true.
     */
    boolean isClickEventFromAll = true;

    /**
     * Owning fragment, supplying the context, the cart-wide check box and calcTotal; it is set
     * only by the two-argument constructor, and row binding and every click handler dereference
     * it.
     */
    CartFragment2 cartFragment;

    public CarList2(BaseAppCompatActivity activity) {
        super(activity);
    }

    public CarList2(BaseAppCompatActivity activity, CartFragment2 cartFragment) {
        super(activity, true, false, false);
        this.cartFragment = cartFragment;
    }

    /**
     * Products returned next to the cart groups by the list endpoint; replaced on every parse and
     * only stored by this class.
     */
    public List<ProductHomeBean.RecordsBean> productsExpire;
    @Override
    public List<CarBean2.CartVosBean> parseListDataAndFillTotal(String res) {
        CarBean2 fromJson = RequestUtils.getGson().fromJson(res, CarBean2.class);
        productsExpire = fromJson.getProducts();
        List<CarBean2.CartVosBean> carBeans = fromJson.getCartVos();
        totalCount = carBeans.size();
        for (CarBean2.CartVosBean carBean : carBeans) {
            List<CarBean2.CartVosBean.CartProductVosBean> cartProductVos = carBean.getCartProductVos();
            for (CarBean2.CartVosBean.CartProductVosBean cartProductVo : cartProductVos) {
                // For a spec value "120_80", price becomes 120 and base price 80. If no spec
                // matches, the empty string fails to parse and the exception leaves this method.
                String priceCostStockWithSpec = getPriceCostStockWithSpec(cartProductVo.getSpecs(), cartProductVo.getProduct().getSpecsObj());
                cartProductVo.getProduct().setPrice(Double.parseDouble(priceCostStockWithSpec.split("_")[0]));
                cartProductVo.getProduct().setBasePrice(Double.parseDouble(priceCostStockWithSpec.split("_")[1]));
                calcContribution(cartProductVo.getNum(), cartProductVo.getProduct());
            }
        }
        return carBeans;
    }

    @Override
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_car, null);
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Spaces the shop cards 10dp apart vertically.
        recyclerView.addItemDecoration(new SpacesItemDecoration(LinearLayoutManager.VERTICAL, DensityUtils.dp2px(activity, 10), 8192));
        return manager;
    }

    /**
     * Returns the value of the first per-spec entry whose key equals the chosen spec string
     * exactly, or an empty string when none matches; callers split the result on underscores.
     */
    private String getPriceCostStockWithSpec(String spec, SpecBean specsObj) {
        for (SpecBean.PerSpecsMsgBean o : specsObj.getPerSpecsMsg()) {
            if (spec.equals(o.getK()))
                return o.getV();
        }
        return "";
    }


    @Override
    protected void convertItem(BaseViewHolder helper, final CarBean2.CartVosBean item) {
        // Product rows are only added to ll_children, never cleared, so keeping this holder from
        // being recycled stops a reused card from showing another shop's rows or piling up
        // duplicates.
        helper.setIsRecyclable(false);
        // 店家名称
        TextView tv_shop = helper.getView(R.id_2.tv_shop);
        //孩子区（产品集合）
        LinearLayout ll_children = helper.getView(R.id_2.ll_children);
        //店家勾选框区
        final CheckBox cb_shop = helper.getView(R.id_2.cb_all);
        //初始化店铺勾选状态
        cb_shop.setChecked(item.isCheck());
        // 设置店铺名称等信息
        tv_shop.setText(item.getSellerName());
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpMerchantDetail(item);
            }
        });
        //产品 item 信息
        LinearLayout child;
        //选择框
        CheckBox cb_cart;
        //订单内图片
        ImageView iv_pic;
        //订单内描述
        TextView tv_content,
                //价格
                tv_money,
                //规格
                tv_specification,
                //减
                tv_subtract,
                //商品贡献值
                tv_contribute,
                //加
                tv_add,
                //商品个数
                et_num_goods,
                //商品删除
                tv_delete;
        //遍历内部 产品
        for (int i = 0; i < item.getCartProductVos().size(); i++) {
            //产品信息对象
            final CarBean2.CartVosBean.CartProductVosBean cartItem = item.getCartProductVos().get(i);
            //加载产品 item 布局
            child = (LinearLayout) View.inflate(cartFragment.mContext, R.layout.item_car, null);
            // Each product row takes the full width, a fixed 140dp height and a 10dp gap above it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置产品项margin值 (上)
            params.topMargin = DensityUtil.dip2px(cartFragment.mContext, 10);
            //设置产品项高度
            params.height = DensityUtil.dip2px(cartFragment.mContext, 140);
            //实例化选择框
            cb_cart = child.findViewById(R.id_2.cb_cart);
            //设置 产品项勾选状态
            cb_cart.setChecked(cartItem.isCheck());

            //实例化产品项图片
            iv_pic = child.findViewById(R.id_2.iv_pic);
            //实例化产品项描述
            tv_content = child.findViewById(R.id_2.tv_content);
            //实例化产品项规格
            tv_specification = child.findViewById(R.id_2.tv_specification);
            //商品贡献值
            tv_contribute = child.findViewById(R.id_2.tv_contribute);
            tv_money = child.findViewById(R.id_2.tv_money);
            //商品数量输入
            et_num_goods = child.findViewById(R.id_2.et_num_goods);
            //商品数量减
            tv_subtract = child.findViewById(R.id_2.tv_subtract);
            //商品数量加
            tv_add = child.findViewById(R.id_2.tv_add);
            //商品删除
            tv_delete = child.findViewById(R.id_2.tv_delete);
            // The quantity is written before initAddSubtract attaches its watcher, so this initial
            // text does not trigger a recount or a total update.
            et_num_goods.setText(cartItem.getNum() + "");
            // The contribution label is shown only for products whose mode is 0.
            if (cartItem.getProduct().getMode() == 0)
                tv_contribute.setVisibility(View.VISIBLE);
            else
                tv_contribute.setVisibility(View.GONE);
            try {
                //加载产品图片
                String imageUrl = cartItem.getProduct().getMasterPicUrl().split(",")[0];
                if (imageUrl.startsWith("http"))
                    GlideUtils.getInstance().displayCurrencyImage(activity, imageUrl, iv_pic);
                else
                    GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example"
                            + imageUrl, iv_pic);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a missing picture string, clears the image instead of
                // leaving a previous one.
                iv_pic.setImageDrawable(null);
            }
            //产品描述信息赋值
            tv_content.setText(cartItem.getProduct().getName());
            //产品规格赋值
            tv_specification.setText(cartItem.getSpecs().replaceAll("_", ";"));
            // Recomputes price and base price from the spec at bind time, as parsing does. If no
            // spec matches, parsing the empty string throws and the catch skips the price text,
            // the quantity controls and the contribution label for this row.
            try {
                String priceCostStockWithSpec = getPriceCostStockWithSpec(cartItem.getSpecs(), cartItem.getProduct().getSpecsObj());
                cartItem.getProduct().setPrice(Double.parseDouble(priceCostStockWithSpec.split("_")[0]));
                cartItem.getProduct().setBasePrice(Double.parseDouble(priceCostStockWithSpec.split("_")[1]));
                //产品价格赋值
                tv_money.setText("¥" + priceCostStockWithSpec.split("_")[0]);
                //init增减控制
                initAddSubtract(tv_subtract, tv_add, et_num_goods, cartItem, tv_contribute, Long.parseLong(cartItem.getProduct().getCartId()));
                // Type 0 products show the contribution itself; others show it multiplied by 7, so
                // a contribution of 20 shows as 140 after MoneyUtils formatting.
                String serviceRate = "7";
                if (cartItem.getProduct().getProductType() == 0) {
                    tv_contribute.setText("贡献值：" + cartItem.getProduct().getTotalContribute());
                } else {
                    tv_contribute.setText("应用工分：" + MoneyUtils.format(new BigDecimal(cartItem.getProduct().getTotalContribute()).multiply(new BigDecimal(serviceRate))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Final copies let the anonymous listeners capture this pass's views, since the loop
            // variables are reassigned for every row.
            final TextView tv_specification1 = tv_specification;
            final TextView tv_money1 = tv_money;
            final TextView et_num_goods2 = et_num_goods;
            //规格重选点击事件
            tv_specification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the cart entry, its product, its current quantity and the row's spec,
                    // quantity and price views to BuyProductPopView.
                    BaseAppCompatActivity mContext = (BaseAppCompatActivity) cartFragment.mContext;
                    TextView view = tv_specification1;
                    TextView tv_subtract = tv_specification1;
                    TextView et_num_goods1 = et_num_goods2;
                    int num = cartItem.getNum();
                    TextView v1 = tv_money1;
                    new BuyProductPopView(
                            mContext, view, 2, cartItem, cartItem.getProduct(), tv_subtract, et_num_goods1, num, v1);
                }
            });
            //图片点击事件
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product detail screen by the product id.
                    cartFragment.baseStartActivityWith("/mall/ProductDetailActivity")
                            .withString("id", cartItem.getProduct().getId())
                            .navigation();
                }
            });
            final CheckBox cb_cart1 = cb_cart;
            //选择框点击事件
            cb_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flags the change as product-level, stores the box state in the bean, then
                    // lets checkSingle reconcile the shop box and the totals from the row boxes.
                    isClickEventFromAll = false;
                    cartItem.setCheck(cb_cart1.isChecked());
                    checkSingle(ll_children, cb_cart1.isChecked(), cb_shop, item);
                }
            });
            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart entry is removed only after the dialog's positive button; its cart
                    // id is sent as the ids parameter.
                    AlertUtils.dialog((Activity) cartFragment.mContext, "删除购物车",
                            "您确认删除该产品吗？", new AlertUtils.OnPositiveClick() {
                                @Override
                                public void onClick() {
                                    deleteCart("" + cartItem.getProduct().getCartId() + "");
                                }
                            });
                }
            });
            // Rows are appended in the order of the group's product list, which checkSingle and
            // checkAllSingle rely on when they walk the children.
            ll_children.addView(child, params);
        }
        cb_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags the change as shop-level, stores the shop state, then copies it down to
                // every product row and bean.
                isClickEventFromAll = true;
                //店铺全选框 点击事件
                item.setCheck(cb_shop.isChecked());
                checkAllSingle(ll_children, cb_shop.isChecked(), item);
            }
        });
    }

    /**
     * Sends the cart id as ids to the delete endpoint; on success the whole list reloads, which
     * rebinds every card and so recomputes all check states from the beans.
     */
    private void deleteCart(final String ids) {
        new Poster((BaseAppCompatActivity) cartFragment.mContext) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("ids", ids);
                return map;
            }

            @Override
            protected void disposeSuccess(String res) {
                super.disposeSuccess(res);
                CarList2.this.refresh(true);
            }

            @Override
            protected String fillUrl() {
                return "/api/cart/del";
            }
        };
    }

    /**
     * 全选某单一店铺
     */
    private void checkSingle(LinearLayout linearLayout, boolean ischecked, CheckBox cb_all, CarBean2.CartVosBean item) {
        // Counts checked product boxes after the click has already toggled one. Example: shop
        // checked with three rows and one just unchecked gives 3 - 2 = 1, so the shop box, its
        // bean and the cart-wide box are cleared. With the shop unchecked and the last row just
        // checked, 3 - 3 = 0, so the shop is checked and checkAllInCarFragment decides the
        // cart-wide box.
        int childCount = linearLayout.getChildCount();
        int selectSize = 0;
        for (int i = 0; i < childCount; i++) {
            LinearLayout linearLayout_item = (LinearLayout) linearLayout.getChildAt(i);
            CheckBox child = linearLayout_item.findViewById(R.id_2.cb_cart);
            if (child.isChecked()) {
                selectSize++;
            }
        }
        if (cb_all.isChecked()) {
            if ((childCount - selectSize) == 1) { //当只有一个未选择时
                cb_all.setChecked(false);
                item.setCheck(false);
                cartFragment.cb_all.setChecked(false);
            }
        } else {
            if ((childCount - selectSize) == 0 && ischecked) {
                cb_all.setChecked(true);
                item.setCheck(true);
                checkAllInCarFragment();
            }
        }
        // Runs on every product click, even when no box state changed above, so the total always
        // follows the new selection.
        cartFragment.calcTotal();
    }

    /**
     * 判断所有条目是否都勾选上
     */
    private void checkAllInCarFragment() {
        // Compares checked shop groups against all loaded groups; product flags are not read here.
        // With no groups loaded, 0 equals 0 and the cart-wide box is checked.
        int groupCount1 = adapter.getData().size();
        int selectedSize = 0;
        for (int i = 0; i < groupCount1; i++) {
            if (((CarBean2.CartVosBean)adapter.getData().get(i)).isCheck())
                selectedSize++;
        }
        boolean isAllChecked = groupCount1 == selectedSize;
        cartFragment.cb_all.setChecked(isAllChecked);
    }

    /**
     * 全选或全不选
     */
    private void checkAllSingle(LinearLayout linearLayout, boolean ischecked, CarBean2.CartVosBean item) {
        // Sets every product box in the card to the shop state, then updates the cart-wide box and
        // the total.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            //根据行号先取出LinearLayout_item
            LinearLayout linearLayout_item = (LinearLayout) linearLayout.getChildAt(i);
            CheckBox child = linearLayout_item.findViewById(R.id_2.cb_cart);
            if (isClickEventFromAll) {
                child.setChecked(ischecked);
                // Keeps the product beans in step with the boxes so calcTotal sees the same
                // selection.
                bindDataCheck(ischecked, item);
            }
        }
        checkAllInCarFragment();
        cartFragment.calcTotal();
    }

    private void bindDataCheck(boolean ischecked, CarBean2.CartVosBean item) {
        List<CarBean2.CartVosBean.CartProductVosBean> cartProductVos = item.getCartProductVos();
        for (int i = 0; i < cartProductVos.size(); i++) {
            cartProductVos.get(i).setCheck(ischecked);
        }
    }

    /**
     * Wires one row's quantity text and buttons. The buttons only ask the server for the change;
     * the text written on success drives the watcher, which updates the bean, the contribution
     * label and the fragment total.
     */
    private void initAddSubtract(TextView subtract, TextView add, final TextView et_num_goods,
                                 final CarBean2.CartVosBean.CartProductVosBean item, final TextView tv_contribute,
                                 final long cartId) {
        et_num_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                String content = s.toString().trim();
                try {
                    int numThis = Integer.parseInt(content);
                    // Zero or negative input is reset to 1; that setText re-enters this watcher
                    // with "1", which then updates the bean, contribution and total normally.
                    if (numThis <= 0) {
                        et_num_goods.setText("1");
                        numThis = 1;
                    }
                    item.setNum(numThis);
                    calcContribution(numThis, item.getProduct());
                    if (item.getProduct().getProductType() == 0) {
                        tv_contribute.setText("贡献值：" + item.getProduct().getTotalContribute());
                    } else {
                        String serviceRate = "7";
                        tv_contribute.setText("应用工分：" + MoneyUtils.format(new BigDecimal(item.getProduct().getTotalContribute()).multiply(new BigDecimal(serviceRate))));
                    }
                    cartFragment.calcTotal();
                } catch (Exception e) {
                    // Empty or non-numeric text, including a cleared field, is replaced by 1; the
                    // re-entered watcher then recounts from 1.
                    et_num_goods.setText("1");
                    item.setNum(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int numThis = Integer.parseInt(et_num_goods.getText().toString().trim());
                    // The minus button never goes below 1; at 1 it sends no request.
                    if (numThis > 1) {
                        numThis--;
                        changeCarNum(numThis, et_num_goods, cartId + "");
                    }
                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int numThis = Integer.parseInt(et_num_goods.getText().toString().trim());
                    // Sends the incremented count; the displayed number changes only once the
                    // server accepts it.
                    numThis++;
                    changeCarNum(numThis, et_num_goods, cartId + "");
                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }
        });
    }

    /**
     * Posts the cart id and new count to the set-number endpoint; on success the text is updated,
     * which fires the row's watcher and recomputes the contribution and total.
     */
    private void changeCarNum(final int num, final TextView et_num_goods, final String cartId) {
        new Poster((BaseAppCompatActivity) cartFragment.mContext, false, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("id", cartId);
                map.put("num", num + "");
                return map;
            }

            @Override
            protected void disposeSuccess(String res) {
                super.disposeSuccess(res);
                et_num_goods.setText("" + num);
            }

            @Override
            protected String fillUrl() {
                return "/api/cart/setNum";
            }
        };
    }

    private void calcContribution(int num, ProductHomeBean.RecordsBean item) {
        // Contribution per unit is price after tax and own rate minus base price. Example: price
        // 100, tax rate 0.1, own rate 0.2, base price 50 gives 0.7 × 100 - 50 = 20; quantity 3
        // gives 60. Negative totals are clamped to 0.
        double contribute = (1 - item.getTaxRate() - item.getOurRate()) * item.getPrice() - item.getBasePrice();
        double allContribute = num * contribute;
        if (allContribute < 0)
            allContribute = 0;
        // The BigDecimal is built from the double's string form, so formatting works on its
        // printed digits.
        item.setTotalContribute(MoneyUtils.format(new BigDecimal("" + allContribute)));
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }

    @Override
    public String fillUrl() {
        // Cart list endpoint; isPost returning false selects the non-POST request path of the base
        // list.
        return "/api/cart/list";
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_car2;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        // Paging comes from the base list's page and pageSize fields; fillPageSize sets the size
        // to 100.
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public int minSize() {
        // Minimum size and page size are both 100.
        return 100;
    }
    @Override
    protected boolean isShowEmptyView() {
        return false;
    }

    /**
     * Opens the merchant detail screen by seller id with a null merchant parcelable; it casts the
     * fragment's activity to MainActivity.
     */
    private void jumpMerchantDetail(CarBean2.CartVosBean item) {
        ((MainActivity) cartFragment.getActivity())
                .baseStartActivityWith("/mall/MerchantDetailActivity")
                .withInt("sellerId", item.getSellerId())
                .withParcelable("merchant", null)
                .navigation();
    }

    @Override
    public int fillPageSize() {
        return 100;
    }
}
