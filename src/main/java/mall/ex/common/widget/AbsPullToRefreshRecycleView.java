/*
 * Builds a self-contained pull-to-refresh list: it inflates a layout holding a SwipeRefreshLayout
 * and a RecyclerView, wires a CommonAdapter whose row binding and reply parsing come from subclass
 * hooks, and fetches pages over GET or POST. Pull gestures call onRefresh and the adapter's
 * load-more footer calls onLoadMoreRequested. Both go through refresh, which sets the shared
 * isRefresh and page state before getDataList sends the request. Each successful reply replaces or
 * appends adapter data, recomputes totalPageSize from totalCount, advances page and clears the
 * spinner and the loading dialog. The hooks first run from the constructor, before subclass field
 * initialisers, so they cannot rely on subclass instance state.
 */
package mall.ex.common.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public abstract class AbsPullToRefreshRecycleView<T> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected BaseAppCompatActivity activity;
    public RecyclerView recyclerView;
    protected View rootView;

    public View getRootView() {
        return rootView;
    }

    protected SwipeRefreshLayout swipeRefresh;
    protected CommonAdapter adapter;
    /**
     * Next page number to request; starts at 1, is reset to 1 on refresh, and is incremented after
     * every successful reply, so it holds 2 once page 1 has loaded.
     */
    protected int page = 1;
    /**
     * Set from fillPageSize in init and on each refresh; onSuccess divides by it, so it must be
     * positive by the time a reply arrives.
     */
    protected int pageSize = 0;
    /**
     * Passed to the adapter constructor as its initial data.
     */
    protected List<T> dataList = new ArrayList<>();
    /**
     * Set by refresh and read when a reply arrives, to choose between replacing and appending the
     * data.
     */
    protected boolean isRefresh = false;
    //默认启用刷新
    protected boolean enableRefresh = true;
    //默认启用默认加载
    protected boolean enableLoadFirst = true;
    //默认启用加载更多
    protected boolean enableLoadMore = true;

    /**
     * Not assigned anywhere in this class; parseListDataAndFillTotal has to set it from the reply,
     * because onSuccess reads it right after that call.
     */
    protected int totalCount;

    /**
     * Ceiling of totalCount / pageSize; onLoadMoreRequested stops fetching once page goes past it.
     */
    protected int totalPageSize;


    /**
     * Each constructor assigns its flags before calling init, because init reads enableRefresh,
     * enableLoadMore and enableLoadFirst.
     */
    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity) {
        this.activity = activity;
        init();
    }

    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, boolean enableRefresh) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        init();
    }

    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, boolean enableRefresh, boolean
            enableLoadFirst) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        init();
    }

    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, boolean enableRefresh, boolean
            enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }

    /**
     * Order matters: the views must be looked up before initAdapter attaches listeners to them,
     * and pageSize must be set before the first request so that its reply can divide by it.
     */
    private void init() {
        rootView = View.inflate(activity, R.layout.public_no_toolbar_recyclerview, null);
        recyclerView = rootView.findViewById(R.id.rv_public_recyclerview);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.green_1, R.color
                .red_btn_bg_color, R.color.black999);
        // Disabling the layout blocks the pull gesture only; refresh(true) can still be called
        // directly.
        if (!enableRefresh) {
            swipeRefresh.setEnabled(false);
        }
        initAdapter();

        pageSize = fillPageSize();

        //启用加载第一页
        if (enableLoadFirst) {
            getDataList();
        }
    }

    /**
     * Sends one request for the current page, bound to the activity so the subscription ends at
     * DESTROY; page and pageSize reach the server only through fillParams, which runs on every
     * call.
     */
    private void getDataList() {
        if (isPost()) {
            RequestUtils.post()
                    .url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String msg) {
                            error(msg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            // The parse hook must also fill totalCount, which the next lines read.
                            List<T> list = parseListDataAndFillTotal(data);
                            // Ceiling division: totalCount 0 gives 0 pages, 30 at 10 per page
                            // gives 3, and 31 gives 3 before the remainder bumps it to 4.
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }
                            // isRefresh is read when the reply arrives, not when the request was
                            // sent.
                            if (isRefresh) {
                                // Resetting here means the increment below leaves page at 2 after
                                // a reload.
                                page = 1;
                                adapter.setNewData(list);
                                if (onMyRefreshListener!=null){
                                    onMyRefreshListener.OnMyRefresh();
                                }
                            } else {
                                adapter.addData(list);
                            }
                            if (list.size() <= 0) {
                                if (isShowEmptyView()) {
                                    adapter.setEmptyView(fillEmptyView());
                                }
                            }
                            // With fewer total items than minSize (10 by default), the footer is
                            // disabled if the rows do not fill the screen; otherwise the footer
                            // returns to idle so the next scroll to the end can ask for more.
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Runs after both the replace and the append paths, so page names the
                            // next page to fetch.
                            page++;
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }

                        // A transport failure marks the footer as failed and stops both
                        // indicators; page is not advanced, so a retry asks for the same page.
                        @Override
                        protected void onCallBackError(Throwable throwable) {
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);
                            activity.showMsg(throwable);
                            DialogUtils.dismissDialogLoading();
                        }

                        // Only clears the indicators; the footer state and page stay as they were.
                        @Override
                        protected void onStopRefresh() {
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        } else {
            RequestUtils.get()
                    .url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String msg) {
                            error(msg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            // Same handling as the POST branch, except that the refresh listener
                            // runs before setNewData, the fill-data listener runs after it, and
                            // the not-full-page check applies only when load-more is enabled.
                            List<T> list = parseListDataAndFillTotal(data);
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize += 1;
                            }
                            if (isRefresh) {
                                page = 1;
                                if (onMyRefreshListener!=null){
                                    onMyRefreshListener.OnMyRefresh();
                                }
                                adapter.setNewData(list);
                                if (onFillDataFinishListener!=null){
                                    onFillDataFinishListener.OnFillDataFinish();
                                }
                            } else {
                                adapter.addData(list);
                            }
                            if (list.size() <= 0) {
                                if (isShowEmptyView()) {
                                    adapter.setEmptyView(fillEmptyView());
                                }
                            }
                            if (totalCount < minSize()) {
                                if (enableLoadMore) {
                                    adapter.disableLoadMoreIfNotFullPage();
                                }
                            } else {
                                adapter.loadMoreComplete();
                            }
                            page++;
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable throwable) {
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);
                            activity.showMsg(throwable);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            swipeRefresh.setRefreshing(false);
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    /**
     * Called only from the GET branch, after a refresh reply has replaced the data.
     */
    private OnFillDataFinishListener onFillDataFinishListener;
    public OnFillDataFinishListener getOnFillDataFinishListener() {
        return onFillDataFinishListener;
    }

    public void setOnFillDataFinishListener(OnFillDataFinishListener onFillDataFinishListener) {
        this.onFillDataFinishListener = onFillDataFinishListener;
    }

    /**
     * Called on every successful refresh reply in both request branches; null means no callback.
     */
    private OnMyRefreshListener onMyRefreshListener;

    public OnMyRefreshListener getOnMyRefreshListener() {
        return onMyRefreshListener;
    }

    public void setOnMyRefreshListener(OnMyRefreshListener onMyRefreshListener) {
        this.onMyRefreshListener = onMyRefreshListener;
    }

    /**
     * Handles server-reported errors with the same cleanup as a transport failure, but shows the
     * message as a toast; page is left unchanged.
     */
    private void error(String msg) {
        adapter.loadMoreFail();
        activity.showToast(msg);
        swipeRefresh.setRefreshing(false);
        DialogUtils.dismissDialogLoading();
    }

    /**
     * 初始化列表的adapter
     */
    private void initAdapter() {
        // Routes pull gestures to onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        adapter = createAdapter();
        //设置列表Item的动画
        adapter.openLoadAnimation(fillAnimationType());
        //设置动画不再执行的临界值
        adapter.setNotDoAnimationCount(4);
        //设置列表的layoutManger
        recyclerView.setLayoutManager(fillLayoutManger());
        //设置如果数据不够那么是否自动加载下一页数据
        if (enableLoadMore) {
            // Passing recyclerView lets the adapter call onLoadMoreRequested as the end of the
            // list is reached.
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
        }
        if (isShowEmptyView()) {
            adapter.setEmptyView(fillEmptyView());
        }
        //设置列表的adapter
        recyclerView.setAdapter(adapter);
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    /**
     * 决定列表的EmptyView
     */
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_view_no_data, null);
    }


    /**
     * 设置列表的LayoutManger
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // Adds the divider to recyclerView as a side effect, so an override that does not call
        // super also gets no divider; it runs once, from initAdapter.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(decoration);
        return manager;
    }

    private CommonAdapter<T> createAdapter() {
        // The adapter starts on dataList and forwards row binding to convertItem and recycling to
        // onViewRecycledMy, so subclasses customise rows without subclassing the adapter.
        return new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                convertItem(holder, item);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                AbsPullToRefreshRecycleView.this.onViewRecycledMy(holder);
            }
        };
    }

    /**
     * 当ViewRecycled的时候被回调
     */
    protected void onViewRecycledMy(BaseViewHolder holder) {

    }

    /**
     * 填写每一个列表Item的布局
     */
    protected abstract int fillItemLayout();


    /**
     * 对列表Item
     */
    protected abstract void convertItem(BaseViewHolder holder, T item);


    /**
     * 对每一页的数量的填充
     */
    public abstract int fillPageSize();


    /**
     * 对数据列表的填充
     */
    public abstract List<T> parseListDataAndFillTotal(String data);


    /**
     * 添加每一页需要的参数
     */
    public abstract Map<String, String> fillParams();

    /**
     * 填充请求的链接
     */
    public abstract String fillUrl();

    /**
     * 是否是Post请求
     */
    public abstract boolean isPost();

    @Override
    public void onLoadMoreRequested() {
        // Prevents a load-more from starting while a pull-refresh request is pending.
        if (swipeRefresh.isRefreshing()) {
            // The footer stays loading; the refresh reply's setNewData resets it.
            return;
        }
        // Every page is already loaded, e.g. totalPageSize 3 and page 4 after three replies;
        // passing false keeps the end view visible instead of hiding the footer.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
            return;
        }
        refresh(false);
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    /**
     * Shared entry for reloading (true) and for fetching the next page (false); a reload also
     * re-reads fillPageSize, so a subclass can change the page size between reloads.
     */
    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            pageSize = fillPageSize();
        }
        getDataList();
    }

    /**
     * 当数据量小于此数量时不继续加载数据
     */
    public int minSize() {
        // Compared against totalCount from the reply, not against the size of the current page.
        return 10;
    }


    /**
     * Read once, when initAdapter opens the load animation.
     */
    protected int fillAnimationType() {
        return BaseQuickAdapter.SLIDEIN_BOTTOM;
    }

    /**
     * Checked both during setup and after every empty reply.
     */
    protected boolean isShowEmptyView() {
        return true;
    }

    /**
     * Optional callbacks set through the public setters; both are null-checked before use.
     */
    public interface OnMyRefreshListener{
        void OnMyRefresh();
    }
    public interface OnFillDataFinishListener{
        void OnFillDataFinish();
    }
}
