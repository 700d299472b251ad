/*
 * Shows paged coin records that are either deposits or withdrawals, chosen by type at
 * construction. The type picks both the endpoint and how convertItem renders each record's status.
 * Rows show the amount with an HLT suffix, the creation time and a colored status label. Pending
 * withdrawals also show a cancel control whose click is registered as an adapter child click.
 * obtainAdapter exposes the adapter so outside code can handle that click.
 */
package mall.ex.personal.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import mall.ex.personal.bean.CoinRecordBean;

public class RechargeWithdrawRecordList extends AbsPullToRefreshRecycleView<CoinRecordBean.RecordsBean> {
    /**
     * Only 0 means deposit; any other value is handled as withdrawal in both fillUrl and
     * convertItem.
     */
    int type;//0：充值记录 1：提现记录

    public RechargeWithdrawRecordList(BaseAppCompatActivity activity, int type) {
        super(activity, true, false);
        this.type = type;
    }

    /**
     * Returns the base class's adapter, for example so a caller can attach the child-click handler
     * for tv_cancel.
     */
    public BaseQuickAdapter obtainAdapter() {
        return adapter;
    }

    @Override
    public List parseListDataAndFillTotal(String json) {
        // Records come from CoinRecordBean; its total goes to totalCount, and the list is returned
        // raw.
        CoinRecordBean recordBean = RequestUtils.getGson().fromJson(json, CoinRecordBean.class);
        totalCount = recordBean.getTotal();
        return recordBean.getRecords();
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");

        return params;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 0x1888));

        return linearLayoutManager;
    }

    @Override
    public String fillUrl() {
        return type == 0 ? "/api/coin-log/deposit/history" : "/api/coin-log/withdraw/log";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, CoinRecordBean.RecordsBean item) {
        // The unit is appended with no space between it and the amount.
        helper.setText(R.id.tv_num, item.getAmount() + "HLT");
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Deposit statuses: 0 shows syn_ing in red and 1 shows recharge_success in the primary
        // color. Deposit rows never change v_status or tv_cancel.
        if (type == 0) {
            switch (item.getStatus()) {
                case 0:
                    helper.setText(R.id.tv_status, R.string.syn_ing);
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.coin_color_red));
                    break;
                case 1:
                    helper.setText(R.id.tv_status, R.string.recharge_success);
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.colorPrimary));
                    break;
            }
        } else {
            // Every listed withdraw status sets the visibility of both views because rows are
            // recycled; only status 0 shows them.
            View vStatus = helper.getView(R.id.v_status);
            TextView tvCancel = helper.getView(R.id.tv_cancel);
            switch (item.getStatus()) {
                case 0:
                    vStatus.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status, R.string.wait_withdraw);//待审核
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.coin_color_red));
                    // Registers tv_cancel as a BaseQuickAdapter child view, so its click goes to
                    // the adapter's item-child-click listener instead of being handled here.
                    helper.addOnClickListener(R.id.tv_cancel);
                    break;
                case 1:
                    vStatus.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    helper.setText(R.id.tv_status, R.string.dispose_ing);//处理中
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.coin_color_red));
                    break;
                // Status 2 is the only withdraw state shown in the primary color; 0, 1, 3 and 4
                // use red.
                case 2:
                    vStatus.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    helper.setText(R.id.tv_status, R.string.withdraw_success);//成功
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.colorPrimary));
                    break;
                case 3:
                    vStatus.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    helper.setText(R.id.tv_status, R.string.cancel_user);//用户取消
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.coin_color_red));
                    break;
                case 4:
                    vStatus.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    helper.setText(R.id.tv_status, R.string.cancel_sys);//系统取消
                    helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.coin_color_red));
                    break;
            }
        }
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_coin_record;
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
