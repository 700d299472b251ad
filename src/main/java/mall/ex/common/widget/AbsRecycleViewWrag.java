/*
 * Adds paging to a RecyclerView supplied by the caller, with no refresh gesture: it installs a
 * CommonAdapter whose row binding and reply parsing come from subclass hooks, and loads pages over
 * GET or POST when the adapter's load-more footer asks for them. refresh(true) reloads from page 1
 * and refresh(false) fetches the next page. Each reply replaces or appends data, recomputes
 * totalPageSize from totalCount and advances page. The hooks run from the constructor, before
 * subclass field initialisers, so they cannot depend on subclass instance state.
 */
package mall.ex.common.widget;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public abstract class AbsRecycleViewWrag<T> implements BaseQuickAdapter.RequestLoadMoreListener {

    protected BaseAppCompatActivity activity;
    /**
     * Belongs to the caller's layout and also serves as rootView.
     */
    protected RecyclerView recyclerView;
    protected View rootView;

    public View getRootView() {
        return rootView;
    }

    protected CommonAdapter adapter;
    /**
     * Next page to request; reset to 1 on refresh and incremented after each successful reply.
     */
    protected int page = 1;
    /**
     * Divisor for totalPageSize, so fillPageSize has to return a positive value.
     */
    protected int pageSize = 0;
    protected List<T> dataList = new ArrayList<>();
    /**
     * Set by refresh; each request copies it at send time.
     */
    protected boolean isRefresh = false;
    //默认启用默认加载
    protected boolean enableLoadFirst = true;
    //默认启用加载更多
    protected boolean enableLoadMore = true;

    /**
     * Has to be filled by parseListDataAndFillTotal, since onSuccess reads it right after that
     * call.
     */
    protected int totalCount;

    /**
     * Number of pages implied by totalCount; onLoadMoreRequested compares page against it.
     */
    protected int totalPageSize;


    /**
     * enableLoadMore keeps its default of true here; the flags are assigned before init because
     * init reads them.
     */
    public AbsRecycleViewWrag(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean enableLoadFirst) {
        this.activity = activity;
        this.enableLoadFirst = enableLoadFirst;
        this.recyclerView = recyclerView;
        init();
    }

    public AbsRecycleViewWrag(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean
            enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }

    private void init() {
        // getRootView therefore returns the RecyclerView itself rather than an inflated container.
        rootView = recyclerView;
        initAdapter();

        pageSize = fillPageSize();

        //启用加载第一页
        if (enableLoadFirst) {
            getDataList();
        }
    }

    /**
     * Sends one request for the current page; page and pageSize reach the server only through
     * fillParams, which is called on every request.
     */
    private void getDataList() {
        // Held in a final local so the anonymous callbacks can read the value as it was at send
        // time.
        final boolean refreshing = isRefresh;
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
                            List<T> list = parseListDataAndFillTotal(data);
                            // Ceiling of totalCount / pageSize: 45 items at 20 per page gives 2
                            // with remainder 5, so 3 pages.
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }
                            // The refresh flag is captured when the request is made, so it matches
                            // this request.
                            if (refreshing) {
                                page = 1;
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // The empty view is set on any empty reply; this class has no switch
                            // to turn it off.
                            if (list.size() <= 0) {
                                adapter.setEmptyView(AbsRecycleViewWrag.this.fillEmptyView());
                            }
                            // Below minSize total items, the footer is disabled if the rows do not
                            // fill the screen; this check is not gated on enableLoadMore.
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Advanced after every successful reply, so page names the next page
                            // to request.
                            page++;
                            DialogUtils.dismissDialogLoading();
                        }

                        // Leaves page unchanged, so the footer's retry asks for the same page
                        // again.
                        @Override
                        protected void onCallBackError(Throwable throwable) {
                            adapter.loadMoreFail();
                            activity.showMsg(throwable);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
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
                        // Same handling as the POST branch.
                        @Override
                        protected void onError(String msg) {
                            error(msg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            List<T> list = parseListDataAndFillTotal(data);
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }
                            if (refreshing) {
                                page = 1;
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            if (list.size() <= 0) {
                                adapter.setEmptyView(fillEmptyView());
                            }
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            page++;
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable throwable) {
                            adapter.loadMoreFail();
                            activity.showMsg(throwable);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    /**
     * Shows server-reported errors as a toast; this class has no refresh spinner to stop.
     */
    private void error(String msg) {
        adapter.loadMoreFail();
        activity.showToast(msg);
        DialogUtils.dismissDialogLoading();
    }

    /**
     * 初始化列表的adapter
     */
    private void initAdapter() {
        adapter = createAdapter();
        //设置动画不再执行的临界值
        adapter.setNotDoAnimationCount(2);
        //设置列表的layoutManger
        recyclerView.setLayoutManager(fillLayoutManger());
        //设置如果数据不够那么是否自动加载下一页数据
        if (enableLoadMore) {
            // Passing recyclerView lets the adapter call onLoadMoreRequested as the end of the
            // list is reached.
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setEnableLoadMore(enableLoadMore);
        }
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(fillEmptyView());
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
        // Adds the divider to the caller's RecyclerView as a side effect, so a second wrapper
        // built on the same view adds a second divider.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(decoration);
        return manager;
    }

    private CommonAdapter<T> createAdapter() {
        // The adapter starts on dataList and forwards row binding to convertItem.
        return new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                convertItem(holder, item);
            }
        };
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
        // Once every page is loaded, e.g. page 4 with totalPageSize 3, the footer shows its end
        // state; passing false keeps that end view visible.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
            return;
        }
        refresh(false);
    }


    /**
     * Nothing in this class calls this with true; callers reload explicitly, and a reload re-reads
     * fillPageSize.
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
        // Compared with totalCount from the reply to decide whether the footer is disabled.
        return 10;
    }


    protected int fillAnimationType() {
        return BaseQuickAdapter.SLIDEIN_BOTTOM;
    }
}
