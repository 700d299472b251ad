/*
 * Shows a bottom popup for picking a product's spec values and quantity, then acts on the choice
 * according to type: 0 adds to the cart, 1 opens the order form, 2 edits a cart line in place, and
 * 3 passes the choice back to ProductDetailActivity. Each constructor stores its arguments, then
 * init() dims the window and builds the view, and only then is the popup shown. Each spec row is a
 * TagFlowLayout whose view tag holds its chosen value. fillParamSpec joins those tags into a key,
 * and the key's entry in the product's per-spec table, "price_cost_stock", drives the shown price,
 * stock and contribution.
 */
package mall.ex.tools;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mall.ex.R;
import mall.ex.cart.CarList;
import mall.ex.cart.bean.CarBean2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.home.bean.SpecBean;
import mall.ex.order.FillOrderActivity2;

import org.greenrobot.eventbus.EventBus;

public class BuyProductPopView {

    private BaseAppCompatActivity activity;
    private PopupWindow mPopupWindowHeadSelect = null;
    /**
     * One entry per spec row, in the order of specsObj.getSpecs(). fillParamSpec walks it in this
     * order, so the parts of the joined key follow the spec order.
     */
    List<TagFlowLayout> tagFlowLayoutList = new ArrayList<>();
    private TextView tv_add;
    private TextView tv_subtract;
    private EditText et_num_goods;
    private TextView tv_money;
    private TextView tv_contribution;
    private TextView tv_inventory;

    /**
     * Picks the confirm action and layout: 0 cart add, 1 buy now, 2 cart line edit, 3 quantity
     * hidden with the result handed to ProductDetailActivity. Constructors that don't take it
     * leave it at 0.
     */
    private int type;
    private ProductHomeBean.RecordsBean product;
    private SpecBean specsObj;
    /**
     * Sale and cost price of the chosen spec, parsed from the per-spec table. They stay 0 until a
     * full key resolves, and calcContribution uses the product's own prices while salePrice is not
     * above 0.
     */
    private double salePrice;
    private double costPrice;

    /**
     * Cart row views and count, used only in type 2. The confirm button writes the new spec,
     * quantity and price back into them.
     */
    private TextView tv_specification1_car;
    private TextView et_num_goods_cat;
    CarBean2.CartVosBean.CartProductVosBean cartProductVosBean;
    private int productNumFromCar;
    private TextView tv_money_car;
    private String sellerName;


    /**
     * Every constructor must assign its fields before init(), because init builds the whole view
     * from them; showAtLocation runs last, once the content view is set.
     */
    public BuyProductPopView(BaseAppCompatActivity activity, View view) {
        this.activity = activity;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public BuyProductPopView(BaseAppCompatActivity activity, View view, int type) {
        this.activity = activity;
        this.type = type;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Cart line edit (type 2): productNumFromCar seeds the quantity box, and cartProductVosBean
     * plus the three cart views receive the confirmed result.
     */
    public BuyProductPopView(BaseAppCompatActivity activity, View view, int type, CarBean2.CartVosBean.CartProductVosBean cartProductVosBean, ProductHomeBean.RecordsBean product,
                             TextView tv_specification1_car, TextView et_num_goods_cat, int productNumFromCar, TextView tv_money_car) {
        this.activity = activity;
        this.type = type;
        this.product = product;
        this.tv_specification1_car = tv_specification1_car;
        this.et_num_goods_cat = et_num_goods_cat;
        this.productNumFromCar = productNumFromCar;
        this.tv_money_car = tv_money_car;
        this.cartProductVosBean = cartProductVosBean;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public BuyProductPopView(BaseAppCompatActivity activity, View view, int type, ProductHomeBean.RecordsBean product) {
        this.activity = activity;
        this.type = type;
        this.product = product;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    CarList carList;
    int position;

    public BuyProductPopView(BaseAppCompatActivity activity, View view, int type, ProductHomeBean.RecordsBean product, CarList carList, int position) {
        this.activity = activity;
        this.type = type;
        this.product = product;
        this.carList = carList;
        this.position = position;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * sellerName is kept only so jumpFillOrder can put it on the product sent to the order screen.
     */
    public BuyProductPopView(ProductDetailActivity activity, TextView view, int type, ProductHomeBean.RecordsBean product, String sellerName) {
        this.activity = activity;
        this.type = type;
        this.product = product;
        this.sellerName = sellerName;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Changes the alpha of the whole activity window. init calls it with 0.6 to dim the screen
     * behind the popup, and the dismiss listener sets it back to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void init() {
        mPopupWindowHeadSelect = new PopupWindow(activity);
        mPopupWindowHeadSelect.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindowHeadSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindowHeadSelect.setTouchable(true);
        mPopupWindowHeadSelect.setOutsideTouchable(true);
        // Fully transparent background, so only the inflated layout's own background is visible.
        mPopupWindowHeadSelect.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindowHeadSelect.setAnimationStyle(R.style.PopupWindowAnim);
        mPopupWindowHeadSelect.setFocusable(true);

        // The window is undimmed in this listener, so it happens however the popup is closed:
        // close icon, root tap, a confirm action or the system.
        mPopupWindowHeadSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Dimming happens here, before the view is built; the constructor shows the popup only
        // after init returns.
        backgroundAlpha(0.6f);

        addHeadSelectWindowView();
    }


    public void addHeadSelectWindowView() {
        View pwView = LayoutInflater.from(activity).inflate(R.layout.pw_buy_product, null);
        pwView.findViewById(R.id.rl_pw_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        pwView.findViewById(R.id.iv_pic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
            }
        });
        pwView.findViewById(R.id.rl_pw_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root area closes the popup.
                mPopupWindowHeadSelect.dismiss();
            }
        });

        try {
            // Only the first comma-separated picture is shown, and a path without an http prefix
            // gets the image host prepended. Any exception, such as a null URL, is printed and the
            // popup goes on without a picture.
            String urlPic = product.getMasterPicUrl().split(",")[0];
            if (!urlPic.startsWith("http")) {
                urlPic = "https://img.example" + urlPic;
            }
            GlideUtils.getInstance().displayCurrencyImage(activity, urlPic, (ImageView) pwView.findViewById(R.id.iv_pic));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_content = pwView.findViewById(R.id.tv_content);
        tv_content.setText(product.getName());
        tv_add = pwView.findViewById(R.id.tv_add);
        tv_subtract = pwView.findViewById(R.id.tv_subtract);
        et_num_goods = pwView.findViewById(R.id.et_num_goods);
        initAddSubtract();
        tv_money = pwView.findViewById(R.id.tv_money);
        tv_contribution = pwView.findViewById(R.id.tv_contribution);
        tv_inventory = pwView.findViewById(R.id.tv_inventory);

        // These first figures come from the product itself; once a full spec key resolves,
        // flowLayoutSelected replaces the price and calcContribution replaces the contribution
        // text.
        tv_money.setText("¥" + product.getPrice());
        if (product.getProductType() == 0) {
            tv_contribution.setText("贡献值：" + MoneyUtils.format(new BigDecimal(product.getContribution())));
        } else {
            // For product types other than 0 the contribution is shown times 7, so a stored
            // contribution of 2.5 is shown as the formatted 17.5.
            tv_contribution.setText("应用工分：" + MoneyUtils.format(new BigDecimal(product.getContribution()).multiply(new BigDecimal("7"))));
        }

        // The contribution line is shown only for mode 0; type 3 hides it below no matter what the
        // mode is.
        if (product.getMode() == 0) {
            tv_contribution.setVisibility(View.VISIBLE);
        } else {
            tv_contribution.setVisibility(View.GONE);
        }
        // Type 3 hides the quantity controls and the contribution, and makes the box non-focusable
        // so the user can't type a quantity.
        if (type == 3) {
            RelativeLayout rl_buy_num = pwView.findViewById(R.id.rl_buy_num);
            tv_subtract.setVisibility(View.GONE);
            tv_contribution.setVisibility(View.GONE);
            rl_buy_num.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            et_num_goods.setFocusable(false);
        }
        View btn_confirm = pwView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrderOrCar();
            }
        });
        LinearLayout ll_spacess = pwView.findViewById(R.id.ll_specs);
        specsObj = product.getSpecsObj();

        // One row per spec. Rows are built in order, and each row's first-value preselect computes
        // the key from the rows added so far. With rows S/M and red, row 0 gives key "S", which
        // has no table entry, so nothing is shown. Row 1 gives "S_red", which resolves and fills
        // in the price and stock.
        for (SpecBean.SpecsBean specsBean : specsObj.getSpecs()) {
            LinearLayout linearLayout = (LinearLayout) View.inflate(activity, R.layout.item_pop_spec, null);
            // 一行规格
            TextView tv_title_spec = (TextView) linearLayout.getChildAt(0);
            TagFlowLayout tagFlowLayout = (TagFlowLayout) linearLayout.getChildAt(1);
            tagFlowLayoutList.add(tagFlowLayout);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row gets 15dp margins on the left, top and right, and 5dp at the bottom.
            layoutParams.setMargins(DensityUtils.dip2px(activity, 15), DensityUtils.dip2px(activity, 15), DensityUtils.dip2px(activity, 15), DensityUtils.dip2px(activity, 5));
            ll_spacess.addView(linearLayout, layoutParams);

            initFlow(tagFlowLayout, specsBean.getV());
            tv_title_spec.setText(specsBean.getK());
        }


        // The content is attached only after every spec row has been added; update() then applies
        // it to the popup.
        mPopupWindowHeadSelect.setContentView(pwView);
        mPopupWindowHeadSelect.update();
    }


    /**
     * 购买数量添加事件
     */
    private void initAddSubtract() {
        // The cart quantity is set before the watcher is added, so this first setText causes no
        // recalculation.
        if (type == 2) {
            et_num_goods.setText(productNumFromCar + "");
        }
        //购买数量改变事件
        et_num_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Every edit is parsed. Empty text, non-numeric text, a value too large for
                    // int or a value of 0 or less is reset to "1". That setText runs this watcher
                    // again with 1, which then recalculates the contribution.
                    int num = Integer.parseInt(s.toString().trim());
                    if (num <= 0) {
                        et_num_goods.setText("1");
                    } else {
                        calcContribution(num);
                    }
                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 减号按钮
         */
        tv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int num = Integer.parseInt(et_num_goods.getText().toString().trim());
                    // The count never goes below 1. In cart mode the new count is posted first,
                    // and the box changes only when the request succeeds; the other types change
                    // the box at once. In both cases the watcher then recalculates.
                    if (num > 1) {
                        num--;
                        if (type == 2) {
                            changeCarNum(num, et_num_goods, product.getCartId() + "");
                        } else {
                            et_num_goods.setText(num + "");
                        }
                    }

                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }
        });

        /**
         * 加号按钮
         */
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Nothing limits the count here; it is checked against the spec's stock only
                    // when the user confirms.
                    int num = Integer.parseInt(et_num_goods.getText().toString().trim());
                    num++;
                    if (type == 2) {
                        changeCarNum(num, et_num_goods, product.getCartId() + "");
                    } else {
                        et_num_goods.setText(num + "");
                    }
                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }
        });

    }

    /**
     * Binds one spec row to its list of values. The first value is preselected so the row has a
     * tag as soon as it is shown, and every later selection rewrites the tag and refreshes the
     * price.
     */
    private void initFlow(TagFlowLayout tagFlowLayout, final List<String> list) {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {

            final LayoutInflater mInflater = LayoutInflater.from(activity);

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tagTv = (TextView) mInflater.inflate(R.layout.item_spec, tagFlowLayout, false);
                // Each value is padded with four spaces on each side to widen the tag.
                tagTv.setText("    " + s.toString() + "    ");
                return tagTv;
            }

            /**
             * 默认选中第一项时直接刷新规格信息
             */
            @Override
            public boolean setSelected(int position, String s) {
                // setSelected is the adapter's hook for initial selection. Here it also records
                // the first value as the row's tag and refreshes the price. A later value that
                // equals the first one matches as well.
                if (s.equals(list.get(0))) {
                    flowLayoutSelected(0, tagFlowLayout, list);
                    return true;
                }
                return super.setSelected(position, s);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Takes the last position the set's iterator gives. If the set is empty because
                // everything was deselected, the position stays 0 and the first value is recorded
                // again.
                Integer position = 0;
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    position = iterator.next();
                }
                flowLayoutSelected(position, tagFlowLayout, list);
            }
        });

        //优先选取第一条规格
        tagAdapter.setSelectedList(0);
        // setAdapter binds the tags, which is when the preselection and the setSelected hook take
        // effect.
        tagFlowLayout.setAdapter(tagAdapter);
    }


    /**
     * 当有tagFlowLayout 当规被选中时
     */
    private void flowLayoutSelected(Integer position, TagFlowLayout tagFlowLayout, List<String> list) {
        // The chosen value is stored as the row view's own tag. fillParamSpec reads these tags and
        // leaves out rows that have none yet.
        tagFlowLayout.setTag(list.get(position));
        String fillParams = fillParamSpec();
        String priceCostStockWithSpec = getPriceCostStockWithSpec(fillParams);
        if (!TextUtils.isEmpty(priceCostStockWithSpec)) {
            try {
                // The table value has the form price_cost_stock. For example, "19.9_12_30" shows ¥
                // 19.9 and stock 30, and sets salePrice to 19.9 and costPrice to 12.
                String[] split = priceCostStockWithSpec.split("_");
                tv_money.setText("¥ " + split[0]);
                stock = Integer.parseInt(split[2]);
                tv_inventory.setText("库存：" + stock);
                tv_inventory.setVisibility(View.VISIBLE);

                salePrice = Double.parseDouble(split[0]);
                costPrice = Double.parseDouble(split[1]);
                // Overwrites the shared product's prices with the spec prices. calcContribution
                // and the later order paths read these values. A cart line (type 2) keeps its
                // prices until its new spec is confirmed.
                if (type != 2) {
                    product.setPrice(salePrice);
                    product.setBasePrice(costPrice);
                }
                // Recalculates for the current quantity. A non-numeric box throws into the catch
                // below, after the price and stock have already been shown.
                calcContribution(Integer.parseInt(et_num_goods.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算贡献值
     */
    private void calcContribution(int num) {
        // Contribution is ((1 − taxRate − ourRate) × price − cost) × quantity, floored at 0. This
        // branch uses the product's own price and base price because no spec price has been
        // resolved. Rates 0.1 and 0.2, price 100, cost 50 and quantity 2 give (0.7 × 100 − 50) × 2
        // = 40.
        if (salePrice <= 0) {
            double money = ((1 - product.getTaxRate() - product.getOurRate()) * product.getPrice() - product.getBasePrice()) * num;
            if (money < 0) {
                money = 0;
            }
            // Appending "" passes the double's decimal string to BigDecimal, so 40.0 stays 40.0
            // and does not turn into a long binary fraction.
            String format = MoneyUtils.format(new BigDecimal(money + ""));
            if (product.getProductType() == 0) {
                tv_contribution.setText("贡献值：" + format);
            } else {
                tv_contribution.setText("应用工分：" + MoneyUtils.format(new BigDecimal(format).multiply(new BigDecimal("7"))));
            }
            // Stores the value before the ×7 applied for other product types. A cart line's own
            // watcher stores it once the new spec is confirmed.
            if (type != 2) {
                product.setTotalContribute(format);
            }
        } else {
            // Same formula, using the sale and cost price of the chosen spec.
            double money = ((1 - product.getTaxRate() - product.getOurRate()) * salePrice - costPrice) * num;
            if (money < 0) {
                money = 0;
            }
            String format = MoneyUtils.format(new BigDecimal(money + ""));
            if (product.getProductType() == 0) {
                tv_contribution.setText("贡献值：" + format);
            } else {
                tv_contribution.setText("应用工分：" + MoneyUtils.format(new BigDecimal(format).multiply(new BigDecimal("7"))));
            }
            if (type != 2) {
                product.setTotalContribute(format);
            }
        }


    }


    /**
     * Linear search for an exact key match. An incomplete or unknown key returns "", which callers
     * treat as "no spec resolved".
     */
    private String getPriceCostStockWithSpec(String fillParams) {
        for (SpecBean.PerSpecsMsgBean perSpecsMsgBean : specsObj.getPerSpecsMsg()) {
            if (fillParams.equals(perSpecsMsgBean.getK())) {
                return perSpecsMsgBean.getV();
            }
        }
        return "";
    }


    /**
     * 确认规格后加入购物车或下单
     */
    private void createOrderOrCar() {
        // Checks in order: a spec value is chosen, the key is in the table, and the quantity is
        // within that spec's stock. Each failure shows a toast and leaves the popup open.
        String fillParams = fillParamSpec();
        if (TextUtils.isEmpty(fillParams)) {
            activity.showToast("请选择规格");
            return;
        }
        String priceCostStockWithSpec = getPriceCostStockWithSpec(fillParams);
        if (TextUtils.isEmpty(priceCostStockWithSpec)) {
            activity.showToast("请选择商品规格");
            return;
        }
        String stock = priceCostStockWithSpec.split("_")[2];

        // A quantity equal to the stock is allowed: with stock 5, a quantity of 5 passes and 6 is
        // rejected.
        if (Integer.parseInt(et_num_goods.getText().toString().trim()) > Integer.parseInt(stock)) {
            activity.showToast("购买数量已经超过库存了，请您减小购买数量");
            return;
        }
        if (type == 0) {
            createCarOrder(fillParams);
        } else if (type == 1) {
            jumpFillOrder(fillParams);
        } else if (type == 2) {
            product.setSpecs(fillParams);
            // The prices come first: setting the quantity makes the cart line recount its
            // contribution and the cart's totals from them.
            product.setPrice(salePrice);
            product.setBasePrice(costPrice);
            et_num_goods_cat.setText(et_num_goods.getText().toString().trim());
            // The cart row shows the spec parts separated by semicolons, so "S_red" is shown as
            // "S;red".
            tv_specification1_car.setText(product.getSpecs().replaceAll("_", ";"));
            tv_money_car.setText("¥ " + MoneyUtils.format(new BigDecimal(salePrice)));

            cartProductVosBean.setSpecs(fillParams);
            mPopupWindowHeadSelect.dismiss();
        } else if (type == 3) {
            // This path needs the activity to be a ProductDetailActivity. The quantity is parsed
            // last, so if the parse fails the earlier calls have already run; the exception is
            // printed and the popup stays open.
            try {
                ((ProductDetailActivity) activity).getPtNeedPoints(fillParams);
                ((ProductDetailActivity) activity).specs = fillParams;
                ((ProductDetailActivity) activity).goodsNum = Integer.parseInt(et_num_goods.getText().toString().trim());
                mPopupWindowHeadSelect.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 创建购物车
     */
    private void createCarOrder(String specs) {

        // The anonymous Poster subclass supplies the cart-add path and the product id, quantity
        // text and spec key. On success the activity, which must be a ProductDetailActivity,
        // refreshes its cart count view, a CommonSuccessEvent(100) goes out on EventBus, the popup
        // closes and the success text is shown.
        new Poster(activity) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("id", product.getId() + "");
                map.put("num", et_num_goods.getText().toString().trim());
                map.put("specs", specs);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                ((ProductDetailActivity) activity).freshCarNumView();
                EventBus.getDefault().post(new CommonSuccessEvent(100));
                mPopupWindowHeadSelect.dismiss();
                activity.showToast(activity.getResources().getString(R.string.op_success));
            }

            @Override
            protected String fillUrl() {
                return "/api/cart/add";
            }
        };
    }


    /**
     * Joins the tags of rows that have a selection with "_" and drops the trailing separator. Tags
     * "S" and "red" give "S_red"; no tags give the empty string.
     */
    private String fillParamSpec() {
        String spec = "";
        for (TagFlowLayout tagFlowLayout : tagFlowLayoutList) {
            Object tagObj = tagFlowLayout.getTag();
            if (null == tagObj) {
                continue;
            }
            spec += tagObj.toString() + "_";
        }
        if (spec.length() > 0) {
            spec = spec.substring(0, spec.length() - 1);
        }
        return spec;
    }

    /**
     * 修改购物车商品数量
     */
    private void changeCarNum(int parseInt, TextView et_num_goods, String cartId) {
        // Posts the new cart quantity. The dialog box and the cart row change only in
        // disposeSuccess, so until the request succeeds both keep the old count.
        new Poster(activity, false, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("id", cartId);
                map.put("num", parseInt + "");
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Setting the box runs its watcher, which recalculates the contribution for the
                // new count.
                et_num_goods.setText(parseInt + "");
                et_num_goods_cat.setText(et_num_goods.getText().toString().trim());
            }

            @Override
            protected String fillUrl() {
                return "/api/cart/setNum";
            }
        };
    }

    /**
     * Sends the current product to FillOrderActivity2 as a one-item list with type 0. The spec
     * key, quantity and sellerName are set on the product first, and the request object is stored
     * on it both as an object and as Gson JSON.
     */
    private void jumpFillOrder(String fillParams) {
        //购买
        Intent intent = new Intent(activity, FillOrderActivity2.class);
        intent.putExtra("type", 0);
        ArrayList<ProductHomeBean.RecordsBean> list = new ArrayList<>();

        RequestParamAddOrder requestParamAddOrder = new RequestParamAddOrder(product.getId(), fillParams, Integer.parseInt(et_num_goods.getText().toString().trim()));

        product.setRequestParamAddOrder(requestParamAddOrder);
        product.setAddOrderRequestParam(RequestUtils.getGson().toJson(requestParamAddOrder));
        product.setSellerName(sellerName);
        product.setSpecs(fillParams);
        product.setGoodsNum(requestParamAddOrder.getProductNum() + "");
        list.add(product);

        intent.putParcelableArrayListExtra("products", list);
        activity.startActivity(intent);
        mPopupWindowHeadSelect.dismiss();
    }

    /**
     * Stock of the last spec resolved by flowLayoutSelected; createOrderOrCar reads the stock from
     * the table again instead of using this field.
     */
    int stock;
}
