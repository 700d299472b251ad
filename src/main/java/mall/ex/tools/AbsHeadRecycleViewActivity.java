/*
 * Base screen for a paged list shown below a custom header inside an app bar, with pull-to-refresh
 * and load-more. Subclasses supply the header view, the row layout and binding, the request URL,
 * method and parameters, the page size, and a parser that also sets totalCount. initView adds the
 * header, builds the adapter and issues the first request. onRefresh and onLoadMoreRequested both
 * go through refresh, which sets page and isRefresh before calling getDataList. The response
 * callbacks and onLoadMoreRequested share page, totalCount and totalPageSize to decide when paging
 * ends.
 */
package mall.ex.tools;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.builder.PostBuilder;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;

public abstract class AbsHeadRecycleViewActivity<T> extends BaseAppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Fields marked with BindView are filled by AbsHeadRecycleViewActivity$$ViewBinder when the
     * layout is bound, so they are null before binding and after unbind.
     */
    @BindView(R.id.recycle)
    protected RecyclerView recyclerView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * Created in initAdapter, wrapping dataList.
     */
    protected CommonAdapter adapter;

    /**
     * Next page to request, starting at 1. Each successful response advances it by one.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * Set by the subclass parser from the server total. totalPageSize is derived from it after
     * each response.
     */
    protected int totalCount;
    protected int totalPageSize;

    protected List<T> dataList = new ArrayList<>();
    protected boolean enableRefresh = true;
    /**
     * Tells the response callbacks whether to replace the list (true) or append to it (false).
     * refresh sets it before each request.
     */
    protected boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_head_recycle;
    }

    @Override
    protected void initView() {
        // The header is added before init so it is already in place when the first request starts.
        ll_head.addView(fillHeadView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    protected abstract View fillHeadView();

    private void init() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.green_1, R.color.red_btn_bg_color, R.color.black999);
        // When refresh is disabled, the swipe gesture starts off, and the app bar listener below
        // keeps it off.
        if (!enableRefresh) {
            swipeRefresh.setEnabled(false);
        }

        // The adapter must exist before refresh(true) because the response callbacks write into
        // it.
        initAdapter();

        pageSize = fillPageSize();

        refresh(true);
    }

    private void initAdapter() {
        adapter = createAdapter();
        adapter.openLoadAnimation(fillAnimationType());
        // The first two items skip the load animation.
        adapter.setNotDoAnimationCount(2);
        recyclerView.setLayoutManager(fillLayoutManger());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Keeps load-more from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(fillEmptyView());
        recyclerView.setAdapter(adapter);

        swipeRefresh.setProgressViewOffset(true, -20, 100);
        swipeRefresh.setOnRefreshListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Pull-to-refresh is enabled only while the app bar offset is 0 or more, meaning
                // fully expanded, and enableRefresh is true.
                if (i >= 0 && enableRefresh) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
    }

    private CommonAdapter<T> createAdapter() {
        // The anonymous adapter forwards each row bind to convertItem, so subclasses only
        // implement the binding.
        CommonAdapter adapter = new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertItem(helper, item);
            }
        };

        return adapter;
    }

    protected abstract void convertItem(BaseViewHolder baseViewHolder, T t);

    protected abstract int fillItemLayout();

    /**
     * Default load animation type. Subclasses may override it to choose another.
     */
    protected int fillAnimationType() {
        return 3;
    }

    /**
     * Besides returning the manager, this adds a divider decoration to recyclerView, so an
     * override that builds its own manager also drops the divider.
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(AbsHeadRecycleViewActivity.this, R.drawable.custom_divider));
        recyclerView.addItemDecoration(decoration);

        return linearLayoutManager;
    }

    protected View fillEmptyView() {
        return View.inflate(this, R.layout.empty_view_no_data, null);
    }

    /**
     * Reloads from page 1, then lets the subclass refresh its header or nested content.
     */
    @Override
    public void onRefresh() {
        refresh(true);
        refreshFragmentOrHead();
    }

    protected abstract void refreshFragmentOrHead();

    /**
     * Threshold on totalCount below which load-more is disabled instead of being marked complete.
     */
    public int minSize() {
        return 10;
    }

    private void getDataList() {
        if (isPost()) {
            // The GET and POST branches differ only in the builder. In both, the subscription ends
            // on the DESTROY event, so no callback touches the views after the activity is
            // destroyed.
            PostBuilder builder = RequestUtils.post().url(fillUrl());

            //NOTE 为了绑定业务逻辑时生命周期
            builder.params(fillParams())
                    .build()
                    .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String message) {
                            AbsHeadRecycleViewActivity.this.error(message);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            // parseListDataAndFillTotal must set totalCount and return a non-null
                            // list, because both are read below.
                            List<T> records = parseListDataAndFillTotal(data);

                            // Ceiling division: totalCount 23 with pageSize 10 gives 2, plus 1 for
                            // the remainder of 3, so 3 pages.
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize++;
                            }
                            // A refresh resets page to 1 and replaces the items. A load-more
                            // appends the records to the current items.
                            if (!isRefresh) {
                                adapter.addData(records);
                            } else {
                                page = 1;
                                adapter.setNewData(records);
                            }

                            if (records.size() <= 0) {
                                adapter.setEmptyView(fillEmptyView());
                            }

                            // With fewer than minSize() items in total (10 by default), one page
                            // holds everything, so load-more is turned off instead of being
                            // completed.
                            if (totalCount < AbsHeadRecycleViewActivity.this.minSize()) {

                                adapter.disableLoadMoreIfNotFullPage();
                            } else {

                                adapter.loadMoreComplete();
                            }
                            // Advances after every success, so page is 2 after the first page.
                            // After loading page 3 of 3 it becomes 4, which onLoadMoreRequested
                            // treats as past the end.
                            page++;
                            swipeRefresh.setRefreshing(false);

                            // 取消显示加载动画
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            // Marks the load-more footer as failed and stops the refresh indicator
                            // before reporting the throwable.
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);

                            showMsg(e);

                            // 取消显示加载动画
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            // Only stops the loading indicators and leaves the list as it is.
                            swipeRefresh.setRefreshing(false);

                            // 取消显示加载动画
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        } else {
            // Uses the same callbacks as the POST branch, so a change to one branch needs the same
            // change in the other.
            GetBuilder builder = RequestUtils.get().url(fillUrl());

            //NOTE 为了绑定业务逻辑时生命周期
            builder.params(fillParams())
                    .build()
                    .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String message) {
                            AbsHeadRecycleViewActivity.this.error(message);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            List<T> records = parseListDataAndFillTotal(data);

                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize++;
                            }
                            if (!isRefresh) {
                                adapter.addData(records);
                            } else {
                                page = 1;
                                adapter.setNewData(records);
                            }

                            if (records.size() <= 0) {
                                adapter.setEmptyView(fillEmptyView());
                            }

                            if (totalCount < AbsHeadRecycleViewActivity.this.minSize()) {

                                adapter.disableLoadMoreIfNotFullPage();
                            } else {

                                adapter.loadMoreComplete();
                            }
                            page++;
                            swipeRefresh.setRefreshing(false);

                            // 取消显示加载动画
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            adapter.loadMoreFail();
                            swipeRefresh.setRefreshing(false);

                            showMsg(e);

                            // 取消显示加载动画
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            swipeRefresh.setRefreshing(false);

                            // 取消显示加载动画
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    /**
     * Called from the onError callbacks. It marks load-more as failed, shows the message as a
     * toast and stops both loading indicators.
     */
    private void error(String message) {
        adapter.loadMoreFail();
        showToast(message);
        swipeRefresh.setRefreshing(false);
        DialogUtils.dismissDialogLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPageSize 3, page is 4 after the third page, so the footer switches to
        // its end state instead of requesting. Passing false keeps the end view visible.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    /**
     * Must set totalCount and return only the current page's items.
     */
    public abstract List<T> parseListDataAndFillTotal(String json);

    public abstract Map<String, String> fillParams();

    public abstract String fillUrl();

    public abstract boolean isPost();

    public abstract int fillPageSize();

    /**
     * A refresh restarts from page 1 and reads the page size again. A load-more keeps page as the
     * last success left it.
     */
    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.page = 1;
            this.pageSize = fillPageSize();
        }
        getDataList();
    }

    @Override
    protected void initData() {
    }

}
