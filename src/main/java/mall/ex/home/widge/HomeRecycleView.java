/*
 * Shows the home page's paged product list, asking the index product endpoint for 10 items per
 * page. Each row gets a picture, an introduction and a market price. The base list calls
 * fillParams, parseListDataAndFillTotal and convertItem in turn for each page, the same way the
 * other product lists do.
 */
package mall.ex.home.widge;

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
import mall.ex.home.bean.ProductHomeBean;

public class HomeRecycleView extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {

    public HomeRecycleView(BaseAppCompatActivity baseFragment) {
        super(baseFragment);
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String data) {
        ProductHomeBean productHomeBean= RequestUtils.getGson().fromJson(data,ProductHomeBean.class);
        // The total count goes into the inherited totalCount, and only the current page's records
        // are returned.
        this.totalCount=productHomeBean.getTotal();
        List<ProductHomeBean.RecordsBean> list=productHomeBean.getRecords();
        return list;
    }



    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/index/getIndexProductList";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map=new HashMap<>();
        // This endpoint takes the page number as "pageNum", while the search and video lists send
        // "currentPage".
        map.put("pageNum",page+"");
        map.put("pageSize",pageSize+"");
        return map;
    }



    @Override
    protected void convertItem(BaseViewHolder holder, ProductHomeBean.RecordsBean item) {

        ImageView ivPic=holder.getView(R.id.iv_pic);
        // masterPicUrl may hold several comma-separated paths, and only the first is shown, so
        // "/a.jpg,/b.jpg" displays "/a.jpg" with the image host prepended.
        GlideUtils.getInstance().displayCurrencyImage(activity,"https://cdn.mall.example"+item.getMasterPicUrl().split(",")[0],ivPic);
        holder.setText(R.id.tv_content,item.getIntroduction()+"");
        holder.setText(R.id.tv_money,item.getMarketPrice()+"");


    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_home_product;
    }
}
