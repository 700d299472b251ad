/*
 * Pull-to-refresh list of asset log entries whose endpoint is chosen by a type code, loading ten
 * rows per page through GET requests. fillUrl and fillParams build each request.
 * parseListDataAndFillTotal turns the response into the page's records and sets totalCount.
 * convertItem binds each record to a row.
 */
package mall.ex.account.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.RecordAssetBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;

/**
 * 资产明细列表，type 决定请求的记录接口
 */
public class AssetList extends AbsPullToRefreshRecycleView<RecordAssetBean.RecordsBean> {

    /**
     * Selects the endpoint in fillUrl and hides the frozen text for types 4 and 5. It stays 0 when
     * the one-argument constructor is used, which selects the money log.
     */
    int type;

    public AssetList(BaseAppCompatActivity activity) {
        super(activity);
    }

    public AssetList(BaseAppCompatActivity activity, int type) {
        super(activity, false, false);
        this.type = type;
    }

    @Override
    public List<RecordAssetBean.RecordsBean> parseListDataAndFillTotal(String response) {
        RecordAssetBean bean = RequestUtils.getGson().fromJson(response, RecordAssetBean.class);
        totalCount = bean.getTotal();
        return bean.getRecords();
    }


    @Override
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_view_no_data, null);
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The spacing decoration is attached to recyclerView as a side effect of supplying the
        // layout manager. Its gap is 10 dp, converted to pixels for the current screen.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10.0F), 6280);
        recyclerView.addItemDecoration(itemDecoration);
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_asset;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // page and pageSize come from the base class and are sent as strings. For example, page 2
        // gives currentPage=2 and pageSize=10.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public String fillUrl() {
        // Codes 0 to 7 each map to their own endpoint. Any other value, such as 8 or -1, falls
        // through to the coupon log list.
        if (type == 0) {
            return "/api/user-money-log/get";
        } else if (type == 1) {
            return "/api/user-points-log/get";
        } else if (type == 2) {
            return "/api/user-wallet-log/get";
        } else if (type == 3) {
            return "/api/user-contribution-log/get";
        } else if (type == 4) {
            return "/api/pt-tickets-log/list";
        } else if (type == 5) {
            return "/api/pt-points-log/list";
        } else if (type == 6) {
            return "/api/wallet/transferLog";
        } else if (type == 7) {
            return "/api/user-coupon-log/transferLog";
        } else {
            return "/api/user-coupon-log/list";
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, RecordAssetBean.RecordsBean item) {
        // For types 4 and 5 only the visibility changes; the frozen text is still computed and set
        // below.
        if (type == 4 || type == 5)
            helper.getView(R.id.tv_froze).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getNote());
        double froze = item.getFrozen();
        String content;
        String money = MoneyUtils.format(new BigDecimal("" + froze));
        // A positive amount gets a leading plus, zero shows as --, and a negative amount shows the
        // formatted value alone. For example, a frozen value of 5.0 goes to BigDecimal as the
        // string 5.0 and renders as 冻结：+ followed by MoneyUtils' formatting of it.
        content = "冻结：" + (froze > 0 ? "+" + money : (froze == 0 ? "--" : money));
        helper.setText(R.id.tv_froze, content);
        double usable = item.getUsable();
        String money1 = MoneyUtils.format(new BigDecimal("" + usable));
        String c1 = "可用：" + (usable > 0 ? "+" + money1 : (usable == 0 ? "--" : money1));
        helper.setText(R.id.tv_usable, c1);
        helper.setText(R.id.tv_time, item.getUpdateTime());
    }
}
