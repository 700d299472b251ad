/*
 * Lists orders whose points are waiting to be locked, under a header that shows the total passed
 * in by the router. It fills hooks of AbsHeadRecycleViewActivity: the endpoint, a non-POST
 * request, a page size of 15, the paging parameters, the item layout, the layout manager and the
 * header view. It also parses each JSON page and records its total. convertItem writes one row per
 * record with the order number, the points and the time.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.personal.bean.WaitLockBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;

@Route(path = "/mall/WaitLockPointsActivity")
public class WaitLockPointsActivity extends AbsHeadRecycleViewActivity<WaitLockBean.RecordsBean> {
    @Autowired
    double waitLockPoints;

    @Override
    protected void initView() {
        setTitle("我的待锁仓工分");
        // The title is set before the base class's initView runs.
        super.initView();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WaitLockBean.RecordsBean item) {
        helper.setText(R.id.tv_sn, "消费了一笔订单【" + item.getOrderNum() + "】");
        // A plus sign is put before the award points, which appear in their default string form.
        helper.setText(R.id.tv_amount, "+" + item.getAwardPoints());
        helper.setText(R.id.tv_time, "时间：" + item.getTime());
    }

    @Override
    protected View fillHeadView() {
        View view = View.inflate(this, R.layout.head_wait_speed, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_amount = view.findViewById(R.id.tv_amount);
        // The double uses Java's default string form, so 12.5 appears as "12.5" and 3 as "3.0".
        tv_amount.setText(waitLockPoints + "");
        tv_title.setText("当前待锁仓工分");
        return view;
    }


    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // page and pageSize are fields of the base class, and both are sent as strings.
        hashMap.put("currentPage", page + "");
        hashMap.put("pageSize", pageSize + "");
        return hashMap;
    }

    @Override
    public List<WaitLockBean.RecordsBean> parseListDataAndFillTotal(String json) {
        // The whole response body is parsed as a WaitLockBean with the shared Gson instance, and
        // only its records list is returned.
        WaitLockBean walletBeanList = RequestUtils.getGson().fromJson(json, WaitLockBean.class);
        // totalCount is overwritten with the server's total on every parsed page.
        totalCount = walletBeanList.getTotal();
        List<WaitLockBean.RecordsBean> list = walletBeanList.getRecords();
        return list;
    }

    @Override
    protected void refreshFragmentOrHead() {

    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The decoration adds spacing of 10 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10.0F), 6281));
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_wait_lock_point;
    }

    @Override
    public int fillPageSize() {
        return 15;
    }

    @Override
    public String fillUrl() {
        return "/api/wallet/getWaitLockOrder";
    }

    @Override
    public boolean isPost() {
        // Returning false marks the list request as not a POST.
        return false;
    }
}
