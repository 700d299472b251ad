/*
 * Shows a paged list of invite records of one type, loaded from "/api/user/getRelationShare" and
 * drawn under a header row whose labels depend on the type. initData builds the list and header,
 * then calls refresh(true) to load page 1. Reaching the list end calls onLoadMoreRequested, which
 * fetches the next page while one remains. refresh, getDataList and the response callback share
 * page, isRefresh and totalPageSize. After each successful response, page is advanced so it names
 * the next page to request. Becoming visible after initData also triggers a refresh.
 */
package mall.ex.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.my.adapter.ShareRecordAdapter;
import mall.ex.my.bean.ShareRecordBean;
import mall.ex.my.event.RefreshOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 邀请记录
 */
public class ShareRecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled from the arguments in initData.
     */
    private ShareRecordAdapter shareRecordAdapter;
    private List<ShareRecordBean.DataBean> dataList;
    /**
     * Records whether the current request reloads from page 1 or appends a page. The callback
     * reads it to choose between replacing and appending.
     */
    private boolean isRefresh = false;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Server-reported record count and the page count derived from it in the callback. Both start
     * at 0 until the first response arrives.
     */
    private int totalCount;
    private int totalPageSize;
    //邀请记录的类型 0邀请注册，其余已返佣
    String type;

    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;

    /**
     * The type is stored both on the field and in the arguments Bundle. The platform restores
     * arguments when it recreates a fragment, and initData reads type back from there.
     */
    public static ShareRecordFragment getInstance(String type) {
        ShareRecordFragment shareRecordFragment = new ShareRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        shareRecordFragment.setArguments(args);
        shareRecordFragment.type = type;
        return shareRecordFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Resets both flags so a visibility change cannot trigger a refresh before initData has
     * rebuilt the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    protected boolean isInit = false;
    protected boolean isLoad = false;

    /**
     * Does nothing until initData has set isInit. After that, each time the fragment is reported
     * visible it reloads from page 1.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            refresh(true);
            isLoad = true;
        } else {
            if (isLoad) {
            }
        }
    }

    /**
     * Ordering matters here: type must be read before the adapter and header use it, and isInit is
     * set only once the views are wired, so isCanLoadData cannot refresh earlier.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shareRecordAdapter = new ShareRecordAdapter(R.layout.item_share_record_list, dataList, type);
        shareRecordAdapter.setOnLoadMoreListener(this, rv_recycle);
        //设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_divider));
        rv_recycle.addItemDecoration(decoration);
        rv_recycle.setLayoutManager(manager);
        rv_recycle.setAdapter(shareRecordAdapter);
        shareRecordAdapter.disableLoadMoreIfNotFullPage();
        shareRecordAdapter.setEmptyView(R.layout.empty_view_no_data);
        rv_recycle.setAdapter(shareRecordAdapter);
        headView();
        isInit = true;
        refresh(true);
    }

    /**
     * Inflates the row layout itself as a header, so the column titles line up with the records.
     * Type "0" gets registration-time and status titles; any other type, including null, gets
     * commission-time and commission titles.
     */
    public void headView() {
        View headView = View.inflate(mContext, R.layout.item_share_record_list, null);
        TextView tv1 = headView.findViewById(R.id.tv1);
        TextView tv2 = headView.findViewById(R.id.tv2);
        TextView tv3 = headView.findViewById(R.id.tv3);
        if ("0".equals(type)) {
            tv1.setText("好友ID");
            tv2.setText("注册时间");
            tv3.setText("状态");
        } else {
            tv1.setText("好友ID");
            tv2.setText("返佣时间");
            tv3.setText("返佣");
        }
        shareRecordAdapter.addHeaderView(headView);
    }

    /**
     * page already points at the next unfetched page. With 3 total pages, once page 3 has loaded,
     * page is 4, and 4 > 3 ends paging instead of issuing a request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (page > totalPageSize) {
            shareRecordAdapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    /**
     * A refresh restarts at page 1. A load-more keeps the current page, which the last response
     * already advanced.
     */
    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            pageSize = 10;
        }
        getDataList();
    }

    public void getDataList() {
        RequestUtils.get()
                .url("/api/user/getRelationShare")
                .addParams("type", type + "")
                .addParams("page", page + "")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<ShareRecordBean>() {
                    @Override
                    public void onCallBackNext(ShareRecordBean shareRecordBean) throws JSONException {
                        totalCount = shareRecordBean.getTotalCount();
                        // Rounds the page count up. With totalCount 23 and pageSize 10: 23 / 10 =
                        // 2, and the remainder 3 adds one page, giving 3.
                        totalPageSize = totalCount / pageSize;
                        if (totalCount % pageSize > 0) {
                            totalPageSize = totalPageSize + 1;
                        }
                        // Compares against the page just fetched, before it is advanced below.
                        // Fetching page 3 of 3 leaves load-more enabled; the next request then
                        // ends it in onLoadMoreRequested.
                        if (page > totalPageSize) {
                            shareRecordAdapter.setEnableLoadMore(false);
                        } else {
                            shareRecordAdapter.setEnableLoadMore(true);
                        }
                        List<ShareRecordBean.DataBean> records = shareRecordBean.getData();
                        // On refresh the adapter data is replaced, and dataList is cleared so that
                        // the addAll below leaves it holding only this first page. Otherwise the
                        // page is appended to both.
                        if (isRefresh) {
                            page = 1;
                            shareRecordAdapter.setNewData(records);
                            dataList.clear();
                        } else {
                            shareRecordAdapter.addData(records);
                        }
                        dataList.addAll(records);
                        // An empty page puts the empty view into the RecyclerView's parent.
                        if (records.size() <= 0) {
                            shareRecordAdapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) rv_recycle.getParent());
                        }
                        // Fewer records than one page in total means there is nothing more to
                        // page. Otherwise the load-more indicator is reset so the next page can be
                        // requested.
                        if (totalCount < pageSize) {
                            shareRecordAdapter.disableLoadMoreIfNotFullPage();
                        } else {
                            shareRecordAdapter.loadMoreComplete();
                        }
                        page++;
                        DialogUtils.dismissDialogLoading();
                        // The event is posted only after a successful refresh. The error path
                        // below posts it for any failure.
                        if (isRefresh) {
                            EventBus.getDefault().post(new RefreshOrderActivity());
                        }
                    }
                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        // Only a failed load-more is reported to the adapter, so its load-more
                        // footer shows the failure. A failed refresh only shows the message.
                        if (!isRefresh) {
                            shareRecordAdapter.loadMoreFail();
                        }
                        DialogUtils.dismissDialogLoading();
                        EventBus.getDefault().post(new RefreshOrderActivity());
                    }
                });
    }
}
