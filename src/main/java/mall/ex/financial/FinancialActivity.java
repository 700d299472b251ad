/*
 * Shows a paged list of finance products under a header holding a count, fetching pages with the
 * request built in getDataList. initView adds the header, sets up the adapter and loads page one.
 * Pull-to-refresh and the BuySuccessEvent subscriber reload from page one, while the adapter's
 * load-more callback fetches the next page. The fields page, isRefresh and totalPageSize are
 * shared between refresh, onLoadMoreRequested and the response callbacks. The success callback
 * either replaces or appends rows, recomputes the page count and advances page.
 */
package mall.ex.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.financial.bean.BuySuccessEvent;
import mall.ex.financial.bean.FinancialBean;
import mall.ex.financial.bean.FinancialBeanOut;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/FinancialActivity")
public class FinancialActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    MyAdapterFinancial adapter;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Not bound by annotation because it lives in the header inflated by initHeadViewMy, and it
     * stays null until that runs.
     */
    TextView tv_num;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    /**
     * Next page to request: reset to 1 on refresh and incremented after each successful response,
     * so it is one past the last loaded page.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * True when the pending response should replace the rows and false when it appends a page; it
     * also decides whether an error marks load-more as failed.
     */
    protected boolean isRefresh = false;
    protected int totalPageSize;
    protected List<FinancialBean> dataList = new ArrayList<>();
    protected int totalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_head_recycle;
    }

    @Override
    protected void initView() {
        setTitle("惠链宝");
        setMenu("收益");
        initHeadViewMy();
        initAdapter();
        // Runs after initHeadViewMy and initAdapter because the first response writes to tv_num
        // and the adapter.
        refresh(true);
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        sw_refresh.setOnRefreshListener(this);
        adapter = new MyAdapterFinancial(R.layout.item_finacial_appeal, dataList);
        adapter.openLoadAnimation(3);
        adapter.setNotDoAnimationCount(2);
        recycle.setLayoutManager(fillLayoutManger());
        adapter.setOnLoadMoreListener(this, recycle);
        // Keeps load-more from firing while the rows do not fill the screen, so a short first page
        // does not request page two.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(fillEmptyView());
        recycle.setAdapter(adapter);
    }

    class MyAdapterFinancial extends BaseQuickAdapter<FinancialBean, BaseViewHolder> {

        public MyAdapterFinancial(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FinancialBean item) {
            // The + "" concatenation turns each value into text, and a null reference prints as
            // "null".
            holder.setText(R.id.tv_rate, item.getYearRate() + "");
            holder.setText(R.id.tv_day, item.getDay() + "");
            holder.setText(R.id.tv_name, item.getName() + "");
            Button button = holder.getView(R.id.bt_confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseStartActivityWith("/order/FinancialProductDetailActivity")
                            .withInt("id", item.getId())
                            .navigation();
                }
            });
        }
    }

    protected View fillEmptyView() {
        View viewEmpty = View.inflate(this, R.layout.empty_view_no_data, null);
        return viewEmpty;
    }

    /**
     * Besides building the manager, this adds a spacing decoration, and each call adds another, so
     * it is called only from initAdapter.
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10), 6280));
        return linearLayoutManager;
    }

    @Override
    public void setMenuOnClickListener() {
        jumpIncome();
    }

    private void jumpIncome() {
        baseStartActivity("/mall/FinancialIncomeListActivity");
    }

    private void initHeadViewMy() {
        View view = View.inflate(this, R.layout.activity_financial, null);
        tv_num = view.findViewById(R.id.tv_num);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_head.addView(view, layoutParams);
        sw_refresh.setProgressViewOffset(true, -20, 100);
        sw_refresh.setOnRefreshListener(this);
        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a downward swipe
        // with the header partly collapsed does not start a reload.
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {   //verticalOffset>=0,说明到头部了
                    sw_refresh.setEnabled(true);
                } else {
                    sw_refresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, 23 records give totalPageSize 3, and after pages 1 to 3 load, page is 4,
        // which is greater than 3, so load-more ends instead of requesting again.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    /**
     * Builds an anonymous Geter that takes the URL and the current paging fields. Every dispose
     * callback in it stops the refresh spinner.
     */
    private void getDataList() {
        new Geter(this) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("currentPage", page + "");
                params.put("pageSize", pageSize + "");
                return params;
            }

            @Override
            protected void disposeStopFresh() {
                super.disposeStopFresh();
                sw_refresh.setRefreshing(false);
            }

            @Override
            protected void disposeError(String s) {
                super.disposeError(s);
                sw_refresh.setRefreshing(false);
                // A failed refresh leaves the current rows in place, and only a failed append
                // marks load-more as failed.
                if (!isRefresh) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void disposeSuccess(String s) {
                super.disposeSuccess(s);
                FinancialBeanOut out = RequestUtils.getGson().fromJson(s, FinancialBeanOut.class);
                List<FinancialBean> list = out.getFinanceList().getRecords();
                totalCount = out.getFinanceList().getTotal();
                // Ceiling division: 23 / 10 gives 2 and the remainder 3 adds one page, giving 3,
                // while 20 records stay at 2.
                totalPageSize = totalCount / pageSize;
                if (totalCount % pageSize > 0)//余数非0
                    totalPageSize++;
                // A refresh replaces the rows and resets page to 1, so the increment below leaves
                // it at 2. Otherwise the page is appended.
                if (isRefresh) {
                    page = 1;
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }

                if (list.size() <= 0) {
                    adapter.setEmptyView(fillEmptyView());
                }

                // With fewer than 10 records there is no second page of 10, so load-more is turned
                // off if the screen is not full. Otherwise this load-more round is marked
                // complete.
                if (totalCount < 10) {
                    adapter.disableLoadMoreIfNotFullPage();
                } else {
                    adapter.loadMoreComplete();
                }
                page++;
                tv_num.setText(out.getNum() + "");
                sw_refresh.setRefreshing(false);
            }

            @Override
            protected String fillUrl() {
                return "/api/finance/projects";
            }
        };
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    public void refresh(boolean reFresh) {
        // A refresh always restarts at page 1 with 10 rows per page, while a load-more keeps the
        // current page.
        isRefresh = reFresh;
        if (isRefresh) {
            page = 1;
            pageSize = 10;
        }
        getDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buySuccessEvent(BuySuccessEvent event) {
        refresh(true);
        // Removing the sticky event after handling keeps it from being delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
