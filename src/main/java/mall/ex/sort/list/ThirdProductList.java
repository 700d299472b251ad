/*
 * Shows a paged, pull-to-refresh list of products from one third-level category. fillParams sends
 * the current page, the page size and the category id with each GET request.
 * parseListDataAndFillTotal stores the response total in the inherited totalCount and returns that
 * page's records. Each row shows the cover image, name, price, sales volume and contribution
 * value, and a custom empty view with a no-products message appears when nothing is found.
 */
package mall.ex.sort.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;

public class ThirdProductList extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays null
     * and is sent as the text "null".
     */
    private String threeCategoryId;

    public ThirdProductList(BaseAppCompatActivity activity) {
        super(activity);
    }

    public ThirdProductList(BaseAppCompatActivity activity, String id) {
        super(activity, true, false);

        this.threeCategoryId = id;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String json) {
        ProductHomeBean productHomeBean = RequestUtils.getGson().fromJson(json, ProductHomeBean.class);

        // Storing the server total in the inherited totalCount is a side effect this method must
        // keep, alongside returning the records.
        totalCount = productHomeBean.getTotal();

        return productHomeBean.getRecords();
    }

    @Override
    protected View fillEmptyView() {
        View view = View.inflate(activity, R.layout.empty_common, null);

        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText("暂无商品");

        return view;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();

        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        map.put("threeCategoryId", threeCategoryId + "");

        return map;
    }

    @Override
    public String fillUrl() {
        return "/api/product/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView mImage = helper.getView(R.id.iv_img);
        ImageView mTax = helper.getView(R.id.iv_global);
        // The badge icon is shown only for items in the points collection area and is removed from
        // the layout otherwise.
        mTax.setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        TextView tvname = helper.getView(R.id.tv_content);
        tvname.setText(item.getName());
        // The price string is parsed through BigDecimal before formatting, so a non-numeric price
        // throws NumberFormatException here, outside the try block below.
        helper.setText(R.id.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getPrice())));

        try {
            // Cover URLs starting with http are used as they are. Anything else is treated as a
            // path under the fixed image host, and images load at 800 by 800.
            if (item.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getCoverUrl(), mImage, 800, 800);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getCoverUrl(), mImage, 800, 800);
            }

        } catch (Exception e) {
            // A null cover URL makes startsWith throw and lands here. Clearing the drawable stops
            // a recycled row from showing another product's image.
            e.printStackTrace();
            mImage.setImageDrawable(null);
        }

        helper.setText(R.id.tv_sale_volume, "销量：" + item.getSalesVolume());
        helper.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_search_product;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }
}
