/*
 * Lists merchants that match a search keyword, loaded with GET from /api/seller/list ten at a
 * time. Each row shows the merchant's name and a circular image built from its master image path.
 * refreshSelf swaps the keyword and reloads the list.
 */
package mall.ex.home.list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.MerchantBean;

//搜索——商家页面
public class SearchMerchantList extends AbsPullToRefreshRecycleView<MerchantBean.RecordsBean> {
    private String keywords;

    public SearchMerchantList(BaseAppCompatActivity activity, String keywords) {
        super(activity);
        this.keywords = keywords;
    }

    @Override
    public List<MerchantBean.RecordsBean> parseListDataAndFillTotal(String json) {
        MerchantBean productListBean = RequestUtils.getGson().fromJson(json, MerchantBean.class);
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
        // Unlike PtIngMallList, keywords are put without an empty check, so a null or empty value
        // still goes into the map.
        params.put("keywords", keywords);
        return params;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MerchantBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The master image path is always joined onto the CDN base, with no check for a full
        // "http" address as the product lists have.
        GlideUtils.getInstance().displayCircleImage(activity, "https://cdn.mall.example" + item.getMasterImg(), ivPic);
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_search_merchant;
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
