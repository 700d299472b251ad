/*
 * Shows the shipping trace of one order. It requests logistics data for the id and type received
 * through the router, then fills a header with the company name, tracking number and picture, plus
 * a vertical list of trace entries. initView builds the adapter first and then starts the request.
 * The success callback parses the reply, marks the first entry, hands the list to the adapter and
 * fills the header. The header row is hidden when the reply carries no number.
 */
package mall.ex.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.R2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.order.bean.LogisticsBean;
import mall.ex.tools.Geter;

@Route(path = "/mall/LogisticsActivity")
public class LogisticsActivity extends BaseAppCompatActivity {

    /**
     * Sent together with type as request parameters, both converted to decimal text.
     */
    @Autowired
    int id;
    @Autowired
    int type;
    /**
     * Image path that fillData appends to a fixed image host.
     */
    @Autowired
    String picUrl;
    @BindView(R2.id.iv_pic)
    ImageView iv_pic;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_num)
    TextView tv_num;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Set only when the request succeeds; fillData reads it, so fillData must run after parsing.
     */
    private LogisticsBean logisticsBean;

    /**
     * The same list object the adapter was built with; trace entries are appended to it.
     */
    List<LogisticsBean.LogisticStackVosBean> dataList = new ArrayList<>();
    MyAdapter adapter;

    /**
     * Left empty; all loading starts from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("查看物流");
        // The adapter must exist before getData runs, because the success callback calls
        // adapter.setNewData.
        initAdapter();
        getData();
    }

    private void getData() {
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                // Both ints are sent as strings; for example, id 42 and type 1 become "42" and
                // "1".
                Map<String, String> map = new HashMap<>();
                map.put("id", id + "");
                map.put("type", type + "");
                return map;
            }

            @Override
            protected String fillUrl() {
                return "/api/order/getLogistics";
            }

            @Override
            protected void disposeSuccess(String object) {
                super.disposeSuccess(object);
                logisticsBean = RequestUtils.getGson().fromJson(object, LogisticsBean.class);
                // TextUtils.isEmpty is also true for null, so a reply without a number hides the
                // header row.
                if (TextUtils.isEmpty(logisticsBean.getNumber()))
                    rl_top.setVisibility(View.GONE);
                else
                    rl_top.setVisibility(View.VISIBLE);
                // Entries are appended, so the list keeps anything it already held.
                dataList.addAll(logisticsBean.getLogisticStackVos());
                // the newest trace entry is highlighted
                if (dataList.size() > 0)
                    dataList.get(0).setGreen(true);
                adapter.setNewData(dataList);
                // Runs last, once logisticsBean holds the parsed reply.
                fillData();
            }
        };
    }

    private void fillData() {
        // picUrl is concatenated directly after the fixed host prefix, with no checks.
        GlideUtils.getInstance().displayCurrencyImage(this, "https://cdn.mall.example" + picUrl, iv_pic);
        tv_name.setText(logisticsBean.getCompany());
        tv_num.setText("物流单号：" + logisticsBean.getNumber());
    }

    private void initAdapter() {
        adapter = new MyAdapter(R.layout.item_trace, dataList);
        // The adapter shows this view while the trace list is empty, for example before the reply
        // arrives.
        View emptyView = View.inflate(this, R.layout.empty_view_no_data, null);
        adapter.setEmptyView(emptyView);
        // The whole trace arrives in a single reply, so paging is turned off.
        adapter.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);

        recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 0), 776));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    /**
     * Renders one trace entry per row. The dot and both texts are tinted green for entries flagged
     * green and gray for the rest. After loading, only the first entry is set green.
     */
    class MyAdapter extends BaseQuickAdapter<LogisticsBean.LogisticStackVosBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<LogisticsBean.LogisticStackVosBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsBean.LogisticStackVosBean item) {
            TextView accept_station_tv = (TextView) helper.getView(R.id.accept_station_tv);
            TextView accept_time_tv = (TextView) helper.getView(R.id.accept_time_tv);
            ImageView dot_iv = (ImageView) helper.getView(R.id.dot_iv);
            if (item.isGreen()) {
                dot_iv.setImageResource(R.drawable.green_dot);
                accept_station_tv.setTextColor(getResources().getColor(R.color.green_dot));
                accept_time_tv.setTextColor(getResources().getColor(R.color.green_dot));
            } else {
                dot_iv.setImageResource(R.drawable.gray_dot);
                accept_station_tv.setTextColor(getResources().getColor(R.color.color_gray_ddd));
                accept_time_tv.setTextColor(getResources().getColor(R.color.color_gray_ddd));
            }
            accept_station_tv.setText(item.getContext());
            accept_time_tv.setText(item.getTime());
        }
    }
}
