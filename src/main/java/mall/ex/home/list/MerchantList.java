/*
 * Shows the paged seller list from /api/seller/list as vertical item_merchant rows, 10 per GET
 * request. fillParams sends only the inherited page and pageSize. parseListDataAndFillTotal reads
 * back a MerchantBean and stores its total in totalCount. convertItem binds each seller's name,
 * product count and two images.
 */
package mall.ex.home.list;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.MerchantBean;

public class MerchantList extends AbsPullToRefreshRecycleView<MerchantBean.RecordsBean> {

    public MerchantList(final BaseAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public List<MerchantBean.RecordsBean> parseListDataAndFillTotal(String response) {
        MerchantBean merchantBean = RequestUtils.getGson().fromJson(response, MerchantBean.class);
        totalCount = merchantBean.getTotal();
        return merchantBean.getRecords();
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // Builds a vertical linear layout and, as a side effect, adds a 10dp spacing decoration to
        // recyclerView; RecyclerView keeps every decoration added, so a second call would add
        // another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(LinearLayoutManager.VERTICAL, DensityUtils.dp2px(activity, 10), 0x1666));
        return layoutManager;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MerchantBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The product count sits between the fixed text pieces; e.g. 12 gives "共12件商品".
        helper.setText(R.id.tv_detail, "共" + item.getProductNum() + "件商品");
        ImageView iv_big = helper.getView(R.id.iv_big);
        // Both image paths are joined to the fixed image host without the http check used for
        // product covers, so they are expected as relative paths. The small image is drawn as a
        // circle.
        GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getMasterImg(), iv_big);
        ImageView iv_small = helper.getView(R.id.iv_small);
        GlideUtils.getInstance().displayCircleImage(activity, "https://cdn.mall.example" + item.getHeadImg(), iv_small);
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_merchant;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/seller/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }

}
