/*
 * Paged pull-to-refresh list of finance records, driven by the AbsPullToRefreshRecycleView base,
 * which also supplies page, pageSize, totalCount, recyclerView and activity. Each page is
 * requested from /api/finance/logs (isPost returns false) with currentPage and pageSize. Gson
 * parses it into a FinancialRecordBean, whose total goes to totalCount and whose records become
 * the rows. Each row shows name, end time and gain amount, plus a status label coloured by whether
 * status is 0.
 */
package mall.ex.financial.list;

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
import mall.ex.financial.bean.FinancialRecordBean;

public class FinancialIncomeList extends AbsPullToRefreshRecycleView<FinancialRecordBean.RecordsBean> {
    public FinancialIncomeList(BaseAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public List parseListDataAndFillTotal(String returnData) {
        // An empty response makes Gson return null, and the next line then throws
        // NullPointerException.
        FinancialRecordBean financialRecordBean = RequestUtils.getGson().fromJson(returnData, FinancialRecordBean.class);
        totalCount = financialRecordBean.getTotal();
        return financialRecordBean.getRecords();
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        // Both values are sent as decimal text; for example, page 2 with pageSize 10 sends
        // currentPage "2" and pageSize "10".
        params.put("currentPage",""+page);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    @Override
    public String fillUrl() {
        return "/api/finance/logs";
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The spacing decoration is added to recyclerView each time this method builds a layout
        // manager. It uses 15dp converted to pixels for the device density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1,
                DensityUtils.dp2px(activity, 15.0F),
                6553));
        return layoutManager;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, FinancialRecordBean.RecordsBean item) {
        // Concatenating with "" shows a null name as the text "null" instead of passing null.
        helper.setText(R.id_2.tv_name, item.getName() + "");
        helper.setText(R.id_2.tv_time, item.getEndTime());
        helper.setText(R.id_2.tv_interest, item.getGainAmount() + "");
        TextView tv_status = helper.getView(R.id_2.tv_status);
        // Any status other than 0, not only 1, gets the settled label in black999.
        if (item.getStatus() == 0) {
            tv_status.setText("持仓中");
            tv_status.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            tv_status.setText("已结算");
            tv_status.setTextColor(activity.getResources().getColor(R.color.black999));
        }
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_financial_record;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }
}
