/*
 * Shows a paged list of proof records loaded with GET from /api/proof/list, ten per page. It does
 * this by filling in the hooks of AbsPullToRefreshRecycleView. fillParams builds the page query,
 * parseListDataAndFillTotal turns the JSON reply into records and stores the total count, and
 * convertItem binds each record to an item_proof row. The status code picks the status label. Only
 * pending records (status "0") show a cancel button, and that button's clicks go through the
 * adapter's child-click listener.
 */
package mall.ex.home.list;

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
import mall.ex.home.bean.ProofBean;

public class ProofList extends AbsPullToRefreshRecycleView<ProofBean.RecordsBean> {
    public ProofList(BaseAppCompatActivity activity) {
        super(activity, true, false);
    }

    @Override
    public List<ProofBean.RecordsBean> parseListDataAndFillTotal(String json) {
        ProofBean productListBean = RequestUtils.getGson().fromJson(json, ProofBean.class);
        // The total is stored in the inherited totalCount field before the records are returned,
        // so the base class knows how many records exist across all pages.
        totalCount = productListBean.getTotal();
        return productListBean.getRecords();
    }

    @Override
    public void refresh(boolean useDialog) {
        super.refresh(useDialog);
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The gap is 10 dp, converted to pixels for the device's screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 6280));
        return manager;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        // Both paging values are sent as decimal strings. For example, page 2 becomes "2".
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProofBean.RecordsBean item) {
        helper.setText(R.id.tv_time, "创建时间：" + item.getCreateTime());
        helper.setText(R.id.tv_p_name, "商品名称：" + item.getProductName());
        helper.setText(R.id.tv_name, "交易人姓名：" + item.getName());
        helper.setText(R.id.tv_phone, "联系手机号：" + item.getPhone());
        helper.setText(R.id.tv_user_id, "用户ID：" + item.getTargetUserId());
        TextView tvCancelOrder = helper.getView(R.id.tv_cancel);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Rows are recycled, so the cancel button is hidden on every bind. Without this, a row
        // that once showed a pending record would keep its cancel button after being reused for a
        // record with another status.
        tvCancelOrder.setVisibility(View.GONE);
        // Only status strings "0" through "4" set a label. Any other value leaves tvStatus with
        // whatever text it already had.
        switch (item.getStatus()) {
            case "0":
                tvCancelOrder.setVisibility(View.VISIBLE);
                // This registers tv_cancel with the BaseRecyclerViewAdapterHelper adapter, so taps
                // on it reach the adapter's item-child click listener instead of a listener set
                // here.
                helper.addOnClickListener(R.id.tv_cancel);
                tvStatus.setText("待审核");
                break;
            case "1":
                tvStatus.setText("正在处理");
                break;
            case "2":
                tvStatus.setText("审核通过");
                break;
            case "3":
                tvStatus.setText("审核失败");
                break;
            case "4":
                tvStatus.setText("已撤销");
                break;
        }
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_proof;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/proof/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
