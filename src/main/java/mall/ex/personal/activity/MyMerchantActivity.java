/*
 * Lists the merchants linked to the user in a vertical list with 5dp gaps and a page size of 10.
 * Requests go by GET to the seller endpoint with page and pageSize. The response's total and
 * records feed the base list, and each row shows a round avatar, a name and the daily and total
 * contribution values. The header is a blank View and refreshFragmentOrHead does nothing, as
 * there's no header data to reload.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.home.bean.MerchantBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;

@Route(path = "/mall/MyMerchantActivity")
public class MyMerchantActivity extends AbsHeadRecycleViewActivity<MerchantBean.RecordsBean> {
    @Override
    protected void refreshFragmentOrHead() {

    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的商家");
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MerchantBean.RecordsBean item) {
        ImageView iv = (ImageView)helper.getView(R.id.iv_img);
        // The avatar address is the fixed image host followed directly by item.getHeadImg(), with
        // nothing in between. A null value becomes the text "null".
        GlideUtils.getInstance().displayCircleImage(this,
                "https://cdn.mall-host.example" + item.getHeadImg(), iv);
        // The "new" value here is the item's todayContribution, shown under the same
        // new-contribution label the friends list uses.
        helper.setText(R.id.tv_new_contribute, "新增贡献值：" + item.getTodayContribution());
        helper.setText(R.id.tv_sum_contribute, "累计贡献值：" + item.getTotalContribution());
        helper.setText(R.id.tv_merchant_name, item.getName());
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL,
                DensityUtils.dp2px(this, 5), 8192));
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_merchant_my;
    }

    @Override
    protected View fillHeadView() {
        // Returns an empty placeholder rather than null, so a header view is always returned.
        return new View(this);
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public String fillUrl() {
        return "/api/seller/mine";
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public List parseListDataAndFillTotal(String result) {
        MerchantBean myFriendBean = RequestUtils.getGson().fromJson(result , MerchantBean.class);
        totalCount = myFriendBean.getTotal();
        return myFriendBean.getRecords();
    }
}
