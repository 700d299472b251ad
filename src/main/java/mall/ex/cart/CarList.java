/*
 * Shows the shopping cart as a paged pull-to-refresh list, fetching each page by GET from the cart
 * endpoint and parsing it into items plus a total count. For each row it binds the product image,
 * name, specs, price, quantity and a computed contribution value. Quantity edits all pass through
 * one text watcher per row: the plus and minus buttons only rewrite the text field, and the
 * watcher updates the item's count, recomputes its contribution and asks the cart fragment to
 * refresh the total. The fragment can call back in to redraw one row or to tick or clear every
 * visible checkbox.
 */
package mall.ex.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.cart.bean.CarBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;

public class CarList extends AbsPullToRefreshRecycleView<CarBean.Item> {
    /**
     * Told to recompute the cart total after each quantity change; only the two-argument
     * constructor sets it.
     */
    CartFragment cartFragment;

    public CarList(BaseAppCompatActivity activity) {
        super(activity);
    }

    public CarList(BaseAppCompatActivity activity, CartFragment cartFragment) {
        super(activity, true, false);
        this.cartFragment = cartFragment;
    }

    @Override
    public List<CarBean.Item> parseListDataAndFillTotal(String result) {
        // Stores the server's total in the inherited totalCount and returns just the records of
        // this page.
        CarBean bean = RequestUtils.getGson().fromJson(result, CarBean.class);
        totalCount = bean.getTotal();
        List<CarBean.Item> list = bean.getRecords();
        return list;
    }

    @Override
    public String fillUrl() {
        return "/api/cart/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_car, null);
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_car;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置间隔
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 8192));
        return linearLayoutManager;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // Sends the inherited page and pageSize counters as strings.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public int fillPageSize() {
        return 30;
    }

    @Override
    protected int fillAnimationType() {
        return BaseQuickAdapter.ALPHAIN;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, CarBean.Item item) {
        // The holder is kept out of recycling, because its quantity field carries a watcher that
        // writes into this particular item.
        helper.setIsRecyclable(false);
        ImageView iv_pic = helper.getView(R.id_2.iv_pic);
        TextView tv_subtract = helper.getView(R.id_2.tv_subtract);//数量减少按钮
        TextView tv_add = helper.getView(R.id_2.tv_add);//数量添加按钮
        TextView tv_contribute = helper.getView(R.id_2.tv_contribute);//贡献值
        CheckBox checkBox = helper.getView(R.id_2.cb_cart);//选择框
        EditText et_num_goods = helper.getView(R.id_2.et_num_goods);//数量文本框
        // The count is filled in before the watcher is attached below, so this first fill does not
        // fire it.
        et_num_goods.setText(item.getNum() + "");
        // Recomputes the item's stored contribution so the label below shows the value for the
        // current count.
        calcContribution(item.getNum(), item.getProduct());
        helper.setText(R.id_2.tv_contribute, "贡献值：" + item.getProduct().getTotalContribute());
        //初始化加减按钮
        initAddSubtract(tv_subtract, tv_add, et_num_goods, item, tv_contribute);
        try {
            // Uses only the first entry of the comma-separated picture list and prefixes the fixed
            // image host when it is relative; any failure, such as a missing URL, clears the image
            // instead.
            String url = item.getProduct().getMasterPicUrl().split(",")[0];
            if (url.startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, url, iv_pic);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.shop.example" + url, iv_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv_pic.setImageDrawable(null);
        }
        helper.setText(R.id_2.tv_content, "" + item.getProduct().getName());
        // Spec parts joined by underscores are shown with semicolons, e.g. "red_XL" becomes
        // "red;XL".
        helper.setText(R.id_2.tv_specification, "" + item.getSpecs().replaceAll("_", ";"));
        helper.setText(R.id_2.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getProduct().getPrice())));
        // Taps on specs, image, delete and checkbox reach the adapter's child click listener, not
        // this class.
        helper.addOnClickListener(R.id_2.tv_specification);
        helper.addOnClickListener(R.id_2.iv_pic);
        checkBox.setChecked(item.isCheck());
        helper.addOnClickListener(R.id_2.tv_delete);
        helper.addOnClickListener(R.id_2.cb_cart);

    }

    /**
     * 刷新 item
     */
    public void refreshItem(int index) {
        // Rebinds the row at that adapter position, so convertItem runs again with the item's
        // current data.
        adapter.notifyItemChanged(index);
    }

    private void calcContribution(int num, ProductHomeBean.RecordsBean product) {
        // Per-unit contribution is price times what remains after both rates, minus the base
        // price: price 100, taxRate 0.25, ourRate 0.25 and basePrice 30 give 100 × 0.5 − 30 = 20,
        // and num 3 gives 60.
        double contribution = product.getPrice() * (1 - product.getTaxRate() - product.getOurRate()) - product.getBasePrice();
        double total = contribution * num;
        // A loss is shown as zero, e.g. basePrice 60 in the example gives −10 per unit, stored as
        // 0.
        if (total < 0) {
            total = 0;
        }
        product.setTotalContribute(MoneyUtils.format(new BigDecimal(total + "")));
    }

    /**
     * 初始化加减按钮
     */
    private void initAddSubtract(TextView tv_subtract, TextView tv_add, EditText et_num_goods, CarBean.Item item, TextView tv_contribute) {
        //监听文本改变事件
        et_num_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String trim = charSequence.toString().trim();
                    // Empty, non-numeric or out-of-range text throws into the catch, which resets
                    // the count to 1; that setText fires this watcher again, and the pass with "1"
                    // updates the contribution and the total.
                    int num = Integer.parseInt(trim);
                    // Zero or negative counts become 1; the setText re-enters this method with "1"
                    // before the current pass goes on.
                    if (num <= 0) {
                        et_num_goods.setText("1");
                        num = 1;
                    }
                    item.setNum(num);
                    calcContribution(num, item.getProduct());
                    tv_contribute.setText("贡献值：" + item.getProduct().getTotalContribute());
                    cartFragment.fillTotalMoney();
                } catch (Exception e) {
                    et_num_goods.setText("1");
                    item.setNum(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //减少数量
        tv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String trim = et_num_goods.getText().toString().trim();
                    int num = Integer.parseInt(trim);
                    // At 1 the button does nothing, so it never takes the count below 1.
                    if (num > 1) {
                        num--;
                    } else {
                        return;
                    }
                    // Only the text changes here; the watcher above then updates the item, its
                    // contribution and the total.
                    et_num_goods.setText(num + "");
                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }
        });
        //增加数量
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String trim = et_num_goods.getText().toString().trim();
                    int num = Integer.parseInt(trim);
                    // As with subtract, the watcher fired by the setText below does the actual
                    // update.
                    num++;
                    et_num_goods.setText(num + "");
                } catch (Exception e) {
                    et_num_goods.setText("1");
                }
            }
        });
    }

    /**
     * 全选和全不选checkbox状态
     */
    public void selectAllCheckBox(boolean b) {
        // Only rows now attached to the RecyclerView are reached, and only their checkbox views
        // change; the items' isCheck flags stay as they were, so a row bound later shows its own
        // flag.
        int i = recyclerView.getChildCount();
        for (int j = 0; j < i; j++) {
            View c = recyclerView.getChildAt(j);
            // Children whose root view is not a LinearLayout are skipped.
            if (c instanceof LinearLayout) {
                LinearLayout layoutItem = (LinearLayout) c;
                CheckBox checkBox = layoutItem.findViewById(R.id_2.cb_cart);
                if (checkBox != null) {
                    checkBox.setChecked(b);
                }
            }
        }
    }
}
