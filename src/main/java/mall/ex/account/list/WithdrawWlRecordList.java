/*
 * Pull-to-refresh list of records from the coin handle log, fetched ten per page by GET and shown
 * as time, amount, fee and a status label. Parsing fills totalCount and returns the page's
 * records. A status 0 row is the only one that exposes a cancel control, which
 * WithdrawWlRecordListActivity handles through the adapter's child-click callback.
 */
package mall.ex.account.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.WithdrawWlRecordBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;

public class WithdrawWlRecordList extends AbsPullToRefreshRecycleView<WithdrawWlRecordBean.RecordsBean> {

    public WithdrawWlRecordList(BaseAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public List<WithdrawWlRecordBean.RecordsBean> parseListDataAndFillTotal(String response) {
        WithdrawWlRecordBean bean = RequestUtils.getGson().fromJson(response, WithdrawWlRecordBean.class);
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
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10.0F), 6280);
        recyclerView.addItemDecoration(itemDecoration);
        return layoutManager;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_withdraw_wl_record;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WithdrawWlRecordBean.RecordsBean item) {

        helper.setText(R.id.tv_time, item.getCreateTime());
        // Amount and fee are shown in their string form with HLT appended. For example, an amount
        // of 12.5 gives 12.5HLT.
        helper.setText(R.id.tv_num, item.getAmount() + "HLT");
        helper.setText(R.id.tv_fee, item.getFees() + "HLT");

        View v = helper.getView(R.id.v_line);
        TextView tv1 = helper.getView(R.id.tv_cancel);
        // Rows are recycled, so before every bind the cancel controls are hidden and the status
        // color is reset to color_price. Each branch below then turns on only what differs, so no
        // row keeps a previous row's button or green color.
        v.setVisibility(View.GONE);
        tv1.setVisibility(View.GONE);
        helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.color_price));
        // Status 0 shows and registers the cancel control. Status 2 is the only case that turns
        // the label green. Any value other than 0 to 3 falls into the system-cancelled label.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status, "等待提现");
            v.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_cancel);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "正在处理");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "提现成功");
            helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.green));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "用户撤销");
        } else {
            helper.setText(R.id.tv_status, "系统撤销");
        }

    }

    @Override
    public String fillUrl() {
        return "/api/coin-handle-log/list";
    }

}
