/*
 * Runs a paged, pull-to-refresh product search that asks the list endpoint only for items flagged
 * as "isPt", and renders each result row. The base list calls fillUrl, isPost and fillParams to
 * build each GET request, then hands the response body to parseListDataAndFillTotal and binds each
 * returned record through convertItem into the layout from fillItemLayout. The search keywords are
 * the one piece of state kept here: they are set at construction, replaced by refreshSelf, and
 * read again every time fillParams builds a request.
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

public class SearchPtProductList extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {

    private String keywords;

    public SearchPtProductList(BaseAppCompatActivity baseAppCompatActivity, String keywords) {
        super(baseAppCompatActivity, true, false);
        this.keywords = keywords;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String data) {
        ProductHomeBean productHomeBean = RequestUtils.getGson().fromJson(data, ProductHomeBean.class);
        // Stores the server's total row count in the inherited totalCount field alongside the
        // records of the current page.
        this.totalCount = productHomeBean.getTotal();
        List<ProductHomeBean.RecordsBean> list = productHomeBean.getRecords();
        return list;

    }

    /**
     * The keywords are replaced before refresh runs, because refresh builds its request through
     * fillParams, which reads this field.
     */
    public void refreshSelf(String keywords) {
        this.keywords = keywords;
        refresh(true);
    }

    @Override
    public int fillPageSize() {
        return 10;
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
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // page and pageSize are inherited fields; pageSize is expected to match the 10 returned by
        // fillPageSize.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        map.put("keywords", keywords);
        map.put("isPt", "true");
        return map;
    }


    @Override
    protected void convertItem(BaseViewHolder holder, ProductHomeBean.RecordsBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView iv_global = holder.getView(R.id.iv_global);
        // The marker image shows only when the item belongs to the points-collect area; otherwise
        // it is removed from layout with GONE.
        iv_global.setVisibility( item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvMoney = holder.getView(R.id.tv_money);

        tvContent.setText(item.getName());
        tvMoney.setText("¥" + item.getPrice());
        try {
            // Absolute cover URLs are used as-is, while relative paths get the image host
            // prepended, so "/p/1.jpg" becomes host + "/p/1.jpg"; both are requested at 800 by
            // 800.
            if (item.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getCoverUrl(), iv_img, 800, 800);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getCoverUrl(), iv_img, 800, 800);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or loading the cover, including a null cover URL, clears
            // the image so a recycled row does not keep the previous item's picture.
            iv_img.setImageDrawable(null);
        }

        holder.setText(R.id.tv_contribution,"预得" + MoneyUtils.format(new BigDecimal(item.getTickets())) + "团购券");

        TextView tvSaleVolume = holder.getView(R.id.tv_sale_volume);
        // The status label and its colour are chosen by unionNum: any positive count gets the
        // first label in the primary colour, and zero or a negative count gets the second label in
        // grey.
        if (item.getUnionNum() > 0) {
            tvSaleVolume.setText("已发团");
            tvSaleVolume.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            tvSaleVolume.setText("未发团");
            tvSaleVolume.setTextColor(activity.getResources().getColor(R.color.black999));
        }
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_search_product_pt;
    }
}
