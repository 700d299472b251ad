/*
 * Base screen for a paged list that loads from a network endpoint, with pull-to-refresh and
 * load-more. Subclasses supply the URL, the params, the choice of GET or POST, the page size, the
 * item layout and its binding, and a parser that returns one page and sets totalCount. initView
 * sets up the adapter and fetches the first page. onRefresh resets to page 1 and replaces the
 * list, while onLoadMoreRequested appends the next page until page passes totalPageSize. Both
 * paths run through getDataList, whose callbacks update page, totalPageSize and the spinner state
 * that those listeners read.
 */
package mall.ex.common.activity;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;

/**
 * 公共可下拉刷新页面
 */
public abstract class CommonPullToRefreshActivity<T> extends BaseAppCompatActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_public_recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    protected SwipeRefreshLayout swipeRefresh;
    protected CommonAdapter adapter;
    /**
     * The next page to request; it starts at 1 and is advanced after each successful load. It is
     * protected, so subclasses can read it when building their params.
     */
    protected int page = 1;
    /**
     * Stays 0 until initView reads fillPageSize. onSuccess divides by it, so fillPageSize must
     * return a positive number or the division throws ArithmeticException.
     */
    protected int pageSize = 0;
    /**
     * This list is handed to the adapter in createAdapter as its backing list.
     */
    protected List<T> dataList = new ArrayList<>();
    //分页总页数
    protected int totalPageSize;
    //总条数
    protected int totalCount;
    /*判断是否下拉刷新*/
    protected boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.public_no_toolbar_recyclerview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initAdapter();
        // Shows the spinner for the first load; every callback path turns it off again.
        swipeRefresh.setRefreshing(true);
        // Must be set before getDataList, because the success callback divides totalCount by
        // pageSize.
        pageSize = fillPageSize();
        getDataList();
    }

    private void getDataList() {
        // Both branches handle the response the same way and differ only in the HTTP method.
        if (isPost()) {
            // bindUntilEvent(DESTROY) ends the request stream when the activity is destroyed, so
            // the callbacks do not touch views that have been released.
            RequestUtils.post()
                    .url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onSuccess(String response) {
                            // The subclass parser must set totalCount as a side effect, because
                            // the page count below is computed from it.
                            List<T> dataList = parseListDataAndFillTotal(response);
                            // Rounds up. For example, totalCount 25 with pageSize 10 gives 25 / 10
                            // = 2 with remainder 5, so totalPageSize becomes 3.
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize++;
                            }
                            // A refresh replaces the list and resets page to 1. The page++ below
                            // then makes it 2, so the next load-more asks for page 2.
                            if (isRefresh) {
                                page = 1;
                                adapter.setNewData(dataList);
                            } else {
                                adapter.addData(dataList);
                            }
                            // Shows the no-data view whenever the returned page is empty, on both
                            // the refresh and the append path.
                            if (dataList.size() <= 0) {
                                adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) recyclerView.getParent());
                            }
                            // With the default minSize of 10, a total under 10 items tells the
                            // adapter to drop load-more if the list does not fill the screen.
                            // Otherwise the current load-more is only marked complete.
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Advanced after every success, so page always names the next page to
                            // fetch.
                            page++;
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onError(String errorInfo) {
                            // page is not advanced on failure, so a retried load-more asks for the
                            // same page again.
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);
                            // This path differs from onError only in showing a message for the
                            // throwable.
                            showMsg(e);
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        } else {
            // GET variant, with the same success and failure handling as the POST branch above.
            RequestUtils.get().url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(this.bindUntilEvent((ActivityEvent.DESTROY)))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onSuccess(String response) {
                            List<T> dataList = parseListDataAndFillTotal(response);
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize++;
                            }
                            if (isRefresh) {
                                page = 1;
                                adapter.setNewData(dataList);
                            } else {
                                adapter.addData(dataList);
                            }
                            if (dataList.size() <= 0) {
                                adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) recyclerView.getParent());
                            }
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            page++;
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onError(String errorInfo) {
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);
                            showMsg(e);
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    private void initAdapter() {
        // The activity itself handles pull-to-refresh through onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        adapter = createAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setNotDoAnimationCount(2);
        recyclerView.setLayoutManager(fillLayoutManger());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more starts disabled; the first success callback decides whether it stays off.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(R.layout.empty_view_no_data);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also adds a divider decoration as a side effect, so an override replaces both the layout
     * manager and the divider. It is called once from initAdapter, so the divider is added only
     * once.
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommonPullToRefreshActivity.this);
        //设置为垂直布局，这也是默认的
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(CommonPullToRefreshActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(CommonPullToRefreshActivity.this, R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        return linearLayoutManager;
    }

    //创建Adapter
    public CommonAdapter<T> createAdapter() {
        // The adapter keeps its items in dataList and forwards each item to the subclass's
        // convertItem.
        return new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertItem(helper, item);
            }
        };
    }

    @Override
    public void onLoadMoreRequested() {
        // page greater than totalPageSize means every page is loaded. For example, with
        // totalPageSize 3, page is 4 after the third success, and loadMoreEnd is called instead of
        // another request.
        if (page > totalPageSize) {
            //全部加载完成
            adapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    /**
     * isRefresh stays set after this call, so the callback knows whether to replace or append. A
     * refresh also re-reads the page size.
     */
    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            pageSize = fillPageSize();
        }
        getDataList();
    }

    protected abstract void convertItem(BaseViewHolder helper, T item);

    protected abstract int fillItemLayout();

    //填充网络地址
    protected abstract String fillUrl();

    //填充参数
    protected abstract Map<String, String> fillParams();

    //根据更多情况自行设定此参数，需求 允许加载更多时的最少条数
    protected int minSize() {
        // The total item count below which the success callback disables load-more.
        return 10;
    }

    //填充每页条数
    protected abstract int fillPageSize();

    //判断是否为post请求
    protected abstract boolean isPost();

    //解析数据并填充总条数
    protected abstract List<T> parseListDataAndFillTotal(String response);
}
