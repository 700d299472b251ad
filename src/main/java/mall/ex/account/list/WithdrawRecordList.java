/*
 * Pull-to-refresh list of withdrawal records, fetched ten per page by GET from the withdraw log
 * endpoint. Each page is parsed into records and a total count. convertItem fills a row with bank
 * name, bank number, time and amount, then maps the numeric status to a label. Only status 0 rows
 * show the cancel text and register it for the adapter's child-click callback, and only rows in
 * the final catch-all status branch show a cancel reason.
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
import mall.ex.account.bean.WithdrawRecordBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;

public class WithdrawRecordList extends AbsPullToRefreshRecycleView<WithdrawRecordBean.RecordsBean> {

    public WithdrawRecordList(BaseAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public List<WithdrawRecordBean.RecordsBean> parseListDataAndFillTotal(String response) {
        WithdrawRecordBean bean = RequestUtils.getGson().fromJson(response, WithdrawRecordBean.class);
        // totalCount is set on the base class from the server's total, not from the size of this
        // page.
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
        // Rows are spaced 10 dp apart, converted to pixels for the current screen.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10.0F), 6280);
        recyclerView.addItemDecoration(itemDecoration);
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_withdraw_record;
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
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WithdrawRecordBean.RecordsBean item) {
        helper.setText(R.id.tv_name_bank, item.getBankName());
        helper.setText(R.id.tv_bank_num, item.getBankNo());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_num, "提现数量：" + item.getAmount());
        View v = helper.getView(R.id.v_line);
        TextView tv1 = helper.getView(R.id.tv_cancel);
        final TextView tv_reason = helper.getView(R.id.tv_reason);
        final View v_reason = helper.getView(R.id.v_reason);
        // Rows are recycled, so the reason views are hidden first and only the final branch shows
        // them again. Without this, a reused row could keep a stale reason.
        hideReason(v_reason, tv_reason);
        // Status 0 is the only state where the divider and cancel text are shown and tv_cancel is
        // registered as a clickable child.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status, "待审核");
            v.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_cancel);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "正在处理");
            v.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已成功");
            v.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "用户撤销");
            v.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_status, "系统撤销");
            v.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            v_reason.setVisibility(View.VISIBLE);
            tv_reason.setVisibility(View.VISIBLE);
            String c = item.getCancelReason();
            tv_reason.setText(c);
        }

    }

    /**
     * Hides the reason text and its companion view together; this class shows or hides them only
     * as a pair.
     */
    private void hideReason(View v_reason, TextView tv_reason) {
        v_reason.setVisibility(View.GONE);
        tv_reason.setVisibility(View.GONE);
    }

    @Override
    public String fillUrl() {
        return "/api/withdraw-log/log";
    }

}
