/*
 * Shows a two-column product grid from /api/product/list, with a custom empty view, whose filter
 * comes from type. The constructor used sets type and categoryId. fillParams reads them together
 * with the inherited page and pageSize, parseListDataAndFillTotal stores the total in totalCount,
 * and convertItem binds each record into item_home_product. refreshSelf changes the keyword by
 * storing it and refreshing; only type 3 sends it.
 */
package mall.ex.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ProductTabList extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {

    private int type;
    //0:新品,1:推荐
    private String keywords = "";
    private String categoryId;

    public ProductTabList(BaseAppCompatActivity activity,int type) {
        super(activity, true, false,true);
        // The white background is set here and in the three-argument constructor, but not in the
        // categoryId-only one.
        recyclerView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhiteMain));
        this.type = type;
    }

    /**
     * type keeps its default 0, so fillParams sends isNew=true and the categoryId passed here is
     * never sent.
     */
    public ProductTabList(BaseAppCompatActivity activity, String categoryId) {
        super(activity, true, false);
        this.categoryId = categoryId;
    }

    public ProductTabList(BaseAppCompatActivity activity,String categoryId,int type) {
        super(activity, true, false);
        recyclerView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhiteMain));
        // The 50dp bottom padding is added in this constructor only.
        recyclerView.setPadding(0,0,0, DensityUtils.dip2px(activity,50));
        this.categoryId = categoryId;
        this.type = type;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String response) {
        ProductHomeBean productListBean = RequestUtils.getGson().fromJson(response, ProductHomeBean.class);
        totalCount = productListBean.getTotal();
        return productListBean.getRecords();
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, DensityUtils.dp2px(activity,6), 0x309));
        return layoutManager;
    }

    /**
     * Replaces the default empty view with empty_common showing "暂无商品"; each call inflates a new
     * view.
     */
    @Override
    protected View fillEmptyView() {
        View v = View.inflate(activity,R.layout.empty_common,null);
        TextView tv_info = v.findViewById(R.id.tv_info);
        tv_info.setText("暂无商品");
        return v;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        // The ifs are separate, but each tests a different value, so at most one filter is added.
        // Types outside 0–3 send only paging, and type 2 sends the categoryId given to the
        // constructor.
        if (type == 0) {
            map.put("isNew", "true");
        }
        if(type == 1){
            map.put("isRecommend", "true");
        }
        if (type == 2){
            map.put("oneCategoryId", categoryId);
        }
        if (type == 3) {
            map.put("isBig", "true");
            map.put("keywords",keywords);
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
        // Type 3 shows the contribution times 7 for productType 2 and 1, under different labels;
        // e.g. 2 becomes 14 before formatting. Other product types leave the text as it was, and
        // every other list type shows the plain contribution.
        if (type==3){
            if (item.getProductType() == 2) {
                helper.setText(R.id.tv_contribution, "预得应用工分：" + MoneyUtils.format(new BigDecimal(item.getContribution()).multiply(new BigDecimal("7"))));
            }
            if (item.getProductType() == 1) {
                helper.setText(R.id.tv_contribution, "应用工分：" + MoneyUtils.format(new BigDecimal(item.getContribution()).multiply(new BigDecimal("7"))));
            }
        }else {
            helper.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));
        }
    }

    /**
     * The keyword is stored before refresh so the new request picks it up.
     */
    public void refreshSelf(String keywords){
        this.keywords = keywords;
        refresh(true);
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
