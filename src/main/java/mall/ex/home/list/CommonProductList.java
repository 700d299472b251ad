/*
 * Loads a paged product list and shows it as a two-column grid of product cards. The constructor's
 * type sets both the page size and the filter that fillParams sends along with currentPage and
 * pageSize. The base class drives the requests and calls parseListDataAndFillTotal, which stores
 * the total and returns the records. refresh(boolean, ProductHomeBean) instead fills the first
 * page from data fetched elsewhere and works out the page count itself.
 */
package mall.ex.home.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import mall.ex.common.widget.AbsRecycleViewWrag;
import mall.ex.home.bean.ProductHomeBean;

public class CommonProductList extends AbsRecycleViewWrag<ProductHomeBean.RecordsBean> {
    /**
     * 0 asks for new products, 1 for recommended ones and 2 for one category. Any other value adds
     * no filter.
     */
    int type;
    /**
     * Used only when type is 2. The three-argument constructor leaves it null.
     */
    String categoryId;

    public CommonProductList(BaseAppCompatActivity activity, RecyclerView recyclerView, int type) {
        super(activity, recyclerView, false, false);
        this.type = type;
    }

    public CommonProductList(BaseAppCompatActivity activity, RecyclerView recyclerView, int type, String categoryId, boolean isAutoRefresh) {
        super(activity, recyclerView, false, isAutoRefresh);
        this.type = type;
        this.categoryId = categoryId;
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
    protected void convertItem(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageView iv_global = helper.getView(R.id.iv_global);
        // The marker icon shows only when isPointsCollectArea() is true.
        iv_global.setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        try {
            // A null cover URL throws inside the try. The exception is printed, the image is
            // cleared, and the texts below are still filled.
            if (item.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayImageWidth(activity, item.getCoverUrl(), iv_pic);
            } else {
                GlideUtils.getInstance().displayImageWidth(activity, "https://cdn.shop.example" + item.getCoverUrl(), iv_pic);
            }

        } catch (Exception e) {
            e.printStackTrace();
            iv_pic.setImageDrawable(null);
        }
        helper.setText(R.id.tv_content, item.getName() + "");
        // Price and contribution are each converted to BigDecimal, formatted by MoneyUtils.format
        // and shown behind their own label.
        helper.setText(R.id.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getPrice())));
        helper.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));
    }

    @Override
    public int fillPageSize() {
        // Type 0 loads 4 items per page and every other type loads 10.
        return type == 0 ? 4 : 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String data) {
        return sort(RequestUtils.getGson().fromJson(data, ProductHomeBean.class));
    }

    private List<ProductHomeBean.RecordsBean> sort(ProductHomeBean data) {
        // Records come back in server order. The only side effect is storing the total.
        this.totalCount = data.getTotal();
        List<ProductHomeBean.RecordsBean> selectLists = data.getRecords();

        return selectLists;
    }

    @Override
    public void refresh(boolean isForce) {
        super.refresh(isForce);
    }

    public void refresh(boolean isForce, ProductHomeBean data) {
        this.isRefresh = isForce;
        // When isForce is false, nothing changes and data is ignored.
        if (isRefresh) {
            page = 1;
            pageSize = fillPageSize();
            List<ProductHomeBean.RecordsBean> lists = sort(data);
            // This is ceiling division. A total of 23 with pageSize 10 gives 2, plus 1 for the
            // remainder of 3, so 3 pages. With type 0 and pageSize 4 it gives 6.
            totalPageSize = totalCount / pageSize;
            if ((totalCount % pageSize > 0)) {
                totalPageSize++;
            }

            adapter.setNewData(lists);
            if (lists.size() <= 0) {
                adapter.setEmptyView(fillEmptyView());
            }
            // A total below minSize() switches off load-more when the page is not full. Otherwise
            // the load-more state is reset for the next page.
            if (totalCount < minSize()) {
                adapter.disableLoadMoreIfNotFullPage();
            } else {
                adapter.loadMoreComplete();
            }
            // page moves to 2, so the next load-more request asks for the second page.
            page++;
        }
    }

    //固定2列排列
    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        GridLayoutManager manager = new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // A two-column spacing decoration of 10 dp is added each time this method runs.
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, DensityUtils.dp2px(activity, 10), 777));
        return manager;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        if (type == 0) {
            map.put("isNew", "true");
        }
        if (type == 1) {
            map.put("isRecommend", "true");
        }
        if (type == 2) {
            map.put("oneCategoryId", categoryId);
        }
        return map;
    }
}
