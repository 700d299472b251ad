/*
 * Lists products that match a search keyword, loaded with GET from /api/product/list ten at a
 * time. Each row shows the product's name, price, cover image, sales volume and formatted
 * contribution. A badge appears only for products in the points-collect area. refreshSelf swaps
 * the keyword and reloads the list.
 */
package mall.ex.home.list;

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

//搜索页面
public class SearchProductList extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {
    private String keywords;

    public SearchProductList(BaseAppCompatActivity activity, String keywords) {
        super(activity, true, false);
        this.keywords = keywords;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String json) {
        ProductHomeBean productListBean = RequestUtils.getGson().fromJson(json, ProductHomeBean.class);
        totalCount = productListBean.getTotal();
        return productListBean.getRecords();
    }

    /**
     * Stores the new keywords before calling refresh, so the next fillParams call sends them.
     */
    public void refreshSelf(String keywords) {
        this.keywords = keywords;
        refresh(true);
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        // keywords is passed as is, so a null search term is put into the map as a null value.
        params.put("keywords", keywords);
        return params;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView imgHead = helper.getView(R.id.iv_img);
        ImageView imgBadge = helper.getView(R.id.iv_global);
        // Visibility is set both ways on every bind so that a recycled row never keeps a badge
        // from its previous product.
        imgBadge.setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvMoney = helper.getView(R.id.tv_money);
        tvContent.setText(item.getName());
        tvMoney.setText("¥" + item.getPrice());
        try {
            // A cover URL starting with "http" is used directly, and anything else is joined onto
            // the CDN base. A null cover URL throws and is caught, which clears the image.
            if (item.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getCoverUrl(), imgHead, 800, 800);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getCoverUrl(), imgHead, 800, 800);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imgHead.setImageDrawable(null);
        }
        helper.setText(R.id.tv_sale_volume, "销量：" + item.getSalesVolume());
        // This parse sits outside the try above, so a null or non-numeric contribution throws out
        // of convertItem rather than being caught here.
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

    @Override
    public String fillUrl() {
        return "/api/product/list";//使用商品列表接口
    }

    @Override
    public boolean isPost() {
        return false;
    }

}
