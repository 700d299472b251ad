/*
 * Shows one paginated list of the user's OTC orders in a RecyclerView with load-more paging,
 * filtered by the type string sent as mark. initData builds the adapter and fires the first
 * refresh. refresh resets paging, and getDataList fetches a page; its callback derives the page
 * count, replaces or appends rows and advances page. onLoadMoreRequested either ends paging or
 * fetches the next page, and setUserVisibleHint reloads from page 1 each time the tab becomes
 * visible after initData has run. Tapping a row's child view posts a cancel request for that
 * order, and isRefresh, page and totalPageSize are shared between these calls and the network
 * callbacks.
 */
package mall.ex.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.my.adapter.OrderListAdapter;
import mall.ex.my.bean.OrderListBean;
import mall.ex.my.event.RefreshOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class OrderListTabFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    /**
     * Set by refresh and read by the list callback when the response arrives, so it tells that
     * callback whether to replace the rows or append them.
     */
    private boolean isRefresh = false;
    /**
     * Next page to request, starting at 1; the success callback increments it after each page, so
     * after the first load it is 2.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    /**
     * Page count derived from totalCount in the success callback; it stays 0 until the first
     * response.
     */
    private int totalPageSize;
    private OrderListAdapter otcCoinAdapter;
    /**
     * Cleared and refilled on refresh, appended to on load-more, and shrunk when an order is
     * cancelled.
     */
    private List<OrderListBean.DataBean> dataList;
    String type;
    /**
     * True between initData and onDestroyView; visibility changes outside that window do nothing.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    /**
     * 创建实例
     */
    public static OrderListTabFragment getInstance(String type) {
        OrderListTabFragment fragment = new OrderListTabFragment();
        // type is sent as the "mark" parameter of every list request. If it is null it goes out as
        // the text "null". The arguments keep it when the screen is recreated.
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Reads type back from the arguments so that a fragment recreated by the system, which did
        // not go through getInstance, still has it.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        dataList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        otcCoinAdapter = new OrderListAdapter(R.layout.item_order_list, dataList);
        // Load-more is attached to rv_recycle so the adapter can call onLoadMoreRequested as the
        // end of the list is reached.
        otcCoinAdapter.setOnLoadMoreListener(this, rv_recycle);
        rv_recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(mContext,10), 5734));
        rv_recycle.setLayoutManager(mLayoutManager);
        rv_recycle.setAdapter(otcCoinAdapter);
        otcCoinAdapter.disableLoadMoreIfNotFullPage();
        otcCoinAdapter.setEmptyView(R.layout.empty_view_no_data);
        rv_recycle.setAdapter(otcCoinAdapter);
        // Child views of a row trigger the cancel request, while a tap on the row itself opens the
        // detail screen.
        otcCoinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除
                OrderListBean.DataBean item = (OrderListBean.DataBean) adapter.getItem(position);
                destroy(item,position);

            }
        });
        otcCoinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.DataBean item = (OrderListBean.DataBean) adapter.getItem(position);
                jumpDetail(item);
            }
        });

        // Marks the view ready before the first load, so from now on every change to visible runs
        // refresh(true) again.
        isInit = true;
        refresh(true);
    }

    /**
     * Opens the screen registered under this route path, passing the row's order id as orderId.
     */
    private void jumpDetail(OrderListBean.DataBean item) {


        baseStartActivityWith("/order/MyOrderDetailActivity")
                .withString("orderId", item.getOrderId())
                .navigation();
    }

    /**
     * Posts a cancel request for the tapped order with mark fixed to 1, under a loading dialog. On
     * success the server's message is shown, and the order is taken out of dataList before the
     * adapter is told to redraw. On failure only the error is shown and the list is unchanged.
     * bindUntilEvent(DESTROY) drops the response if the fragment is destroyed first.
     */
    private void destroy(OrderListBean.DataBean mItem, int mPosition) {
        showToast(mItem.getShortName());
        DialogUtils.showDialogLoading(mContext);
        RequestUtils.post()
                .url("/api/order/cancelPaymentOtcOrderLog")
                .addParams("id", mItem.getOrderId())
                .addParams("mark", "1")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean commonBean) {
                        showToast(commonBean.getMsg());
                        DialogUtils.dismissDialogLoading();
                        dataList.remove(mItem);
                        otcCoinAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }
    /**
     * Runs only after initData; a tab that becomes visible reloads from page 1 and is marked
     * loaded.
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
    @Override
    public void onLoadMoreRequested() {
        // page already points at the next page to fetch. With 25 orders and pageSize 10,
        // totalPageSize is 3; after pages 1 to 3, page is 4, 4 > 3 holds, and the footer is ended
        // without a request.
        if (page > totalPageSize) {
            otcCoinAdapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts at page 1 with 10 rows per page; a load-more keeps the page that the
        // last response advanced to.
        if (isRefresh) {
            page = 1;
            pageSize = 10;
        }
        getDataList();
    }

    public void getDataList() {
        RequestUtils.get()
                .url("/api/order/myDealOtcList")
                .addParams("page", page + "")
                .addParams("pageSize", pageSize + "")
                .addParams("mark", type + "")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<OrderListBean>() {
                    @Override
                    public void onCallBackNext(OrderListBean orderListBean) throws JSONException {

                        totalCount = orderListBean.getTotalCount();
                        // Ceiling division: 25 orders give 25 / 10 = 2 with remainder 5, so
                        // totalPageSize becomes 3; 0 orders give 0.
                        totalPageSize = totalCount / pageSize;
                        if (totalCount % pageSize > 0) {
                            totalPageSize++;
                        }
                        // page is still the page just fetched, so load-more stays on until the
                        // page past the last one. With totalCount 0, 1 > 0 holds and load-more is
                        // turned off.
                        if (page > totalPageSize) {
                            otcCoinAdapter.setEnableLoadMore(false);
                        } else {
                            otcCoinAdapter.setEnableLoadMore(true);
                        }
                        List<OrderListBean.DataBean> datas = orderListBean.getData();
                        // On refresh the adapter gets the new page as its whole list and dataList
                        // is rebuilt from it; otherwise the page is appended to both.
                        if (isRefresh) {
                            page = 1;
                            otcCoinAdapter.setNewData(datas);
                            dataList.clear();
                        } else {
                            otcCoinAdapter.addData(datas);
                        }
                        dataList.addAll(datas);
                        // An empty page shows the no-data view inside the recycler's parent.
                        if (datas.size() <= 0) {
                            otcCoinAdapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) rv_recycle.getParent());
                        }
                        // Fewer than 10 orders in total fit on one page, so load-more is turned
                        // off when the rows don't fill the screen; otherwise the footer is reset
                        // for the next load-more.
                        if (totalCount < 10) {
                            otcCoinAdapter.disableLoadMoreIfNotFullPage();
                        } else {
                            otcCoinAdapter.loadMoreComplete();
                        }
                        // page advances only after a successful response, so a failed load-more
                        // asks for the same page again.
                        page++;
                        DialogUtils.dismissDialogLoading();
                        // On success only a refresh posts RefreshOrderActivity, while the error
                        // path posts it in every case.
                        if (isRefresh){
                            EventBus.getDefault().post(new RefreshOrderActivity());
                        }

                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        // A failed refresh keeps the current rows; only a failed load-more marks
                        // the footer as failed.
                        if (!isRefresh) {
                            otcCoinAdapter.loadMoreFail();
                        }
                        DialogUtils.dismissDialogLoading();
                        EventBus.getDefault().post(new RefreshOrderActivity());
                    }
                });

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared along with the view so that setUserVisibleHint does not start a load while
        // rv_recycle is gone; initData sets isInit again for the next view.
        isInit = false;
        isLoad = false;
    }
}
