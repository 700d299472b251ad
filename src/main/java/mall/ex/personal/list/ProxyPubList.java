/*
 * Shows a paged list of all proxy areas, each row giving the login account's mobile number and the
 * area it holds. Requests send only page and pageSize to listAll. The response is parsed into
 * ProxyAreabean; its total becomes totalCount and its records become the rows. An empty result
 * shows the address empty layout with a generic no-data message.
 */
package mall.ex.personal.list;

import android.view.View;
import android.widget.TextView;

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
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.personal.bean.ProxyAreabean;

public class ProxyPubList extends AbsPullToRefreshRecycleView<ProxyAreabean.RecordsBean> {

    public ProxyPubList(BaseAppCompatActivity activity) {
        super(activity, true, false);
    }

    @Override
    public List<ProxyAreabean.RecordsBean> parseListDataAndFillTotal(String json) {
        ProxyAreabean proxy = RequestUtils.getGson().fromJson(json, ProxyAreabean.class);
        // totalCount comes from the response's total field rather than from the size of the
        // returned records.
        totalCount = proxy.getTotal();

        return proxy.getRecords();
    }

    @Override
    protected View fillEmptyView() {
        View empty = View.inflate(activity, R.layout.empty_goods_address, null);
        // The layout's default tv_info text is replaced with a generic no-data message.
        TextView tvInfo = empty.findViewById(R.id.tv_info);
        tvInfo.setText("暂无数据");
        return empty;
    }


    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 0x1888));

        return linearLayoutManager;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> params = new HashMap<>();
        // Only paging values are sent; this list takes no filter.
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");

        return params;
    }

    @Override
    public String fillUrl() {
        return "/api/proxy/listAll";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProxyAreabean.RecordsBean item) {
        // Only mobile and address are bound, although the same bean carries the contribution
        // fields that the income list shows.
        helper.setText(R.id.tv_user_account, "登录账号：" + item.getMobile());
        helper.setText(R.id.tv_area, "代理区域：" + item.getAddress());
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_proxy_pub;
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
