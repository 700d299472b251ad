/*
 * Shows a paged list of the user's own proxy areas. Each row gives the area, pledged and released
 * HLT, and new and total contribution values. fillParams sends page and pageSize to listMine, and
 * parseListDataAndFillTotal records totalCount and returns the rows that convertItem binds. An
 * empty result shows the shared empty-address layout with its message replaced.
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

public class ProxyIncomeList extends AbsPullToRefreshRecycleView<ProxyAreabean.RecordsBean> {

    public ProxyIncomeList(BaseAppCompatActivity activity) {
        super(activity, true, false);
    }

    @Override
    public List<ProxyAreabean.RecordsBean> parseListDataAndFillTotal(String json) {
        ProxyAreabean proxy = RequestUtils.getGson().fromJson(json, ProxyAreabean.class);
        // totalCount is taken from the response's total, not from the size of this page's records.
        totalCount = proxy.getTotal();

        return proxy.getRecords();
    }

    @Override
    protected View fillEmptyView() {
        // Reuses the address empty layout and overwrites its tv_info text with a generic no-data
        // message.
        View empty = View.inflate(activity, R.layout.empty_goods_address, null);
        TextView tvInfo = empty.findViewById(R.id.tv_info);
        tvInfo.setText("暂无数据");
        return empty;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Row spacing of 10 dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 0x1888));

        return linearLayoutManager;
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
        return "/api/proxy/listMine";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProxyAreabean.RecordsBean item) {
        // Each label is a fixed prefix followed by the getter's raw value, so numbers appear
        // exactly as the bean returns them, with no formatting.
        helper.setText(R.id.tv_user_account, "我代理的区域：" + item.getAddress());

        helper.setText(R.id.tv_awt_zy, "质押HLT数量：" + item.getLockedWarehouse());
        helper.setText(R.id.tv_awt_released, "已释放HLT数量：" + item.getFreed());
        helper.setText(R.id.tv_new_contribute, "新增贡献值：" + item.getNewContribution());
        helper.setText(R.id.tv_contribute_total, "累计贡献值：" + item.getTotalContribution());
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_proxy_income;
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
