/*
 * Shows a two-column product grid from /api/product/list, filtered by seller and keywords and
 * ordered by the mode held in type. isAsc and keywords change only through sortByPrice and
 * refresh(boolean, String). Each of these stores the new value and then starts a refresh, so the
 * next fillParams call sends it. refresh(boolean, ProductHomeBean) fills the list from a bean the
 * caller already holds, without a request, using the same paging fields as the inherited loader.
 */
package mall.ex.home.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;

public class ProductList extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {

    /**
     * Read only when type is 1: true sends priceSort 0 and false sends 1.
     */
    boolean isAsc = true;

    /**
     * Sent on every request; appending "" in fillParams means a null value goes out as "null".
     */
    public String keywords = "";
    /**
     * type picks the ordering entry: 0 adds none, 1 orders by price, 2 by sales volume, and any
     * other value sends isNew. sellerId is always sent, including 0.
     */
    int type = 0, sellerId = 0;

    public ProductList(BaseAppCompatActivity activity,int type, int sellerId) {
        super(activity, false, false);
        this.type = type;
        this.sellerId = sellerId;
    }

    public ProductList(BaseAppCompatActivity activity, int type, int sellerId, boolean isAsc) {
        super(activity, false, false);
        this.type = type;
        this.sellerId = sellerId;
        this.isAsc = isAsc;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String response) {
        ProductHomeBean productListBean = RequestUtils.getGson().fromJson(response, ProductHomeBean.class);
        return sort(productListBean);
    }

    /**
     * Stores the total in totalCount and returns the records in server order, since ordering comes
     * from the request parameters. Both parse paths call it, so totalCount is set before any
     * paging math.
     */
    private List<ProductHomeBean.RecordsBean> sort(ProductHomeBean productListBean){
        totalCount = productListBean.getTotal();
        List<ProductHomeBean.RecordsBean> list = productListBean.getRecords();
        return list;
    }

    /**
     * The direction is stored before refreshing so the request built by fillParams carries it.
     */
    public void sortByPrice(boolean isAsc){
        this.isAsc = isAsc;
        refresh(true);
    }

    @Override
    public void refresh(boolean isRefresh) {
        super.refresh(isRefresh);
    }

    /**
     * Same order rule as sortByPrice: keywords must be set before refresh so the new query is
     * sent.
     */
    public void refresh(boolean isRefresh,String key){
        this.keywords = key;
        refresh(isRefresh);
    }

    /**
     * Stores the flag either way but does nothing else when isRefresh is false.
     */
    public void refresh(boolean isRefresh, ProductHomeBean bean) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            pageSize=fillPageSize();

            // Must run before the page count below, because it sets totalCount from the bean.
            List list = sort(bean);

            // Ceiling division: totalCount 25 with pageSize 10 gives 2, and the remainder 5 adds
            // one, making 3 pages.
            totalPageSize = (totalCount / pageSize);
            if (totalCount % pageSize > 0) {
                totalPageSize++;
            }

            adapter.setNewData(list);
            if (list.size() <= 0) {
                adapter.setEmptyView(fillEmptyView());
            }

            // When the total is below minSize(), load-more is turned off if the page is not full;
            // otherwise the load-more state is marked complete.
            if (totalCount < minSize()) {
                adapter.disableLoadMoreIfNotFullPage();
            } else {
                adapter.loadMoreComplete();
            }
            // Page 1 came from the bean, so the next load-more asks for page 2.
            page++;

            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, DensityUtils.dp2px(activity,10), 0x309));
        return layoutManager;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        map.put("sellerId", "" + sellerId);
        map.put("keywords", keywords + "");

        if (type == 1) {
            if (isAsc) {
                map.put("priceSort", "0");//0正序
            } else {
                map.put("priceSort", "1");//1倒序
            }
        } else if (type==0){
            //不加排序参数
        }else if (type == 2) {
            map.put("saleVolSort", "1");//销量
        }else{
            map.put("isNew", "true");
        }
        return map;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageView iv_global = helper.getView(R.id.iv_global);
        iv_global.setVisibility(item.isPointsCollectArea()?View.VISIBLE:View.GONE);
        try {
            if (item.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayImageWidth(activity, item.getCoverUrl(), iv_pic);
            } else {
                GlideUtils.getInstance().displayImageWidth(activity, "https://cdn.mall.example" + item.getCoverUrl(), iv_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv_pic.setImageDrawable(null);
        }
        helper.setText(R.id.tv_content, item.getName() + "");
        helper.setText(R.id.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getPrice())));

        // The contribution text depends on productType: 2 and 1 show the contribution times 7
        // under different labels, and 0 shows it unscaled. For example, a contribution of 1.5
        // becomes 10.5 before MoneyUtils formats it. Any other productType leaves the view's
        // existing text.
        if (item.getProductType() == 2) {
            helper.setText(R.id.tv_contribution, "预得应用工分：" + MoneyUtils.format(new BigDecimal(item.getContribution()).multiply(new BigDecimal("7"))));
        }
        if (item.getProductType() == 1) {
            helper.setText(R.id.tv_contribution, "应用工分：" + MoneyUtils.format(new BigDecimal(item.getContribution()).multiply(new BigDecimal("7"))));
        }
        if (item.getProductType() == 0) {
            helper.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));
        }


    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_home_product;
    }

    @Override
    public String fillUrl() {
        return "/api/product/list";
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }

}
