/*
 * Lists the user's payment-receipt methods and lets each one be deleted, toggled active, or added.
 * initData builds the adapter over dataList and starts the first load through getDataList. The
 * adapter's delete and activate callbacks each post the item's id to the server and change the row
 * locally only after a successful response. The add button opens the add screen by route, and
 * UpdateGatheringList or MyLoginMsgBean events clear dataList and reload it. Every request is
 * bound to the activity's DESTROY event, so responses that arrive after destruction are dropped.
 */
package mall.ex.my.order;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.bean.MyLoginMsgBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.slide.adapter.GatheringAdapter;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.SlideRecyclerView;
import mall.ex.my.bean.GatheringBean;
import mall.ex.my.event.UpdateGatheringList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款方式
 */
@Route(path = "/order/GatheringWayActivity")
public class GatheringWayActivity extends BaseAppCompatActivity {


    @BindView(R.id.rv_recycle)
    SlideRecyclerView rv_recycle;
    /**
     * The adapter receives this list at construction. getDataList appends to it and the event
     * handlers clear it, and each change is followed by a notify call.
     */
    private List<GatheringBean.DataBean> dataList;
    private GatheringAdapter gatheringAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gathering;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.gathering_way));
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        gatheringAdapter = new GatheringAdapter(this, dataList);
        // Spaces the rows using 10dp converted to pixels for the current screen density.
        rv_recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10), 5734));
        rv_recycle.setLayoutManager(layoutManager);
        rv_recycle.setAdapter(gatheringAdapter);
        gatheringAdapter.setOnDeleteClickListener(new GatheringAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int postion) {
                // The adapter reports a row index. The item is read from the adapter's data at
                // click time and passed along with the index, so the success callback can act on
                // that row.
                delete(gatheringAdapter.getData().get(postion), postion);
            }
        });

        gatheringAdapter.setOnActiviteClickListener(new GatheringAdapter.OnActiviteClickLister() {
            @Override
            public void onActiviteClick(View view, int postion) {
                activate(gatheringAdapter.getData().get(postion), postion);
            }
        });

        // dataList was created empty just above, so this condition holds and the first load starts
        // here.
        if (null != dataList && dataList.size() == 0) {
            getDataList();
        }

    }

    OnItemDragListener onItemDragListener;
    OnItemSwipeListener onItemSwipeListener;

    /**
     * 拖拽排序+侧滑删除
     */
    private void doDragAndSwipDelate() {
        // The drag callbacks are empty, so dragging sends nothing to the server; only a completed
        // swipe deletes.
        onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        };
        onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                showToast("继续滑动即可删除");
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // A finished swipe takes the same delete path as the delete button, so the row
                // leaves the list only after the server confirms.
                delete(gatheringAdapter.getData().get(pos), pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Fills the canvas with the delete colour while the row is being swiped.
                canvas.drawColor(ContextCompat.getColor(GatheringWayActivity.this, R.color.red_delete));
            }
        };
    }


    /**
     * 删除
     */
    private void delete(GatheringBean.DataBean item, int position) {
        // The row is removed by the index captured when the user acted, and only after the server
        // succeeds; notifyDataSetChanged then redraws every row.
        DialogUtils.showDialogLoading(GatheringWayActivity.this);
        RequestUtils.post().url("/api/payment/deletePayment")
                .addParams("id", item.getId())
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean result) {
                        gatheringAdapter.getData().remove(position);
                        gatheringAdapter.notifyDataSetChanged();
                        DialogUtils.dismissDialogLoading();
                        showToast(result.getMsg());
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * 切换激活状态
     */
    private void activate(GatheringBean.DataBean item, int position) {
        DialogUtils.showDialogLoading(GatheringWayActivity.this);
        RequestUtils.post().url("/api/payment/activatedPayment")
                .addParams("id", item.getId())
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean result) {
                        // The response is not read for the new state; the local flag is flipped
                        // instead. For example, 0 becomes 1, while 1 or any other value becomes 0.
                        // Only that row is then refreshed.
                        if (item.getIsActivated() == 0) {
                            item.setIsActivated(1);
                        } else {
                            item.setIsActivated(0);
                        }
                        gatheringAdapter.notifyItemChanged(position);
                        DialogUtils.dismissDialogLoading();
                        showToast(result.getMsg());
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @OnClick(R.id.btn_add_gathering)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_gathering:
                // Opens the add screen by its route path. The list reloads when an
                // UpdateGatheringList event arrives, not when this screen resumes.
                baseStartActivity("/order/GatheringWayAddActivity");
                break;
        }
    }

    /**
     * Appends the server's list to dataList instead of replacing it, so the event handlers clear
     * dataList before calling this. An empty result leaves the list and adapter untouched. A
     * failed load shows a generic network-error toast.
     */
    private void getDataList() {
        RequestUtils.get()
                .url("/api/payment/getPaymentList")
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<GatheringBean>() {
                    @Override
                    public void onCallBackNext(GatheringBean result) {
                        List<GatheringBean.DataBean> data = result.getData();
                        if (data.size() > 0) {
                            dataList.addAll(data);
                            gatheringAdapter.notifyDataSetChanged();
                        }
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showToast(getString(R.string.net_error));
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelf(UpdateGatheringList bean) {
        // Clearing and notifying before the reload empties the screen at once and keeps the
        // appended results from duplicating old rows. The sticky copy is then removed so a later
        // subscriber does not receive it again.
        dataList.clear();
        gatheringAdapter.notifyDataSetChanged();
        getDataList();
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MyLoginMsgBean bean) {
        // A login-message event triggers the same reset and reload, so the list is fetched again
        // for the current login state.
        dataList.clear();
        gatheringAdapter.notifyDataSetChanged();
        getDataList();
        EventBus.getDefault().removeStickyEvent(bean);
    }

}
