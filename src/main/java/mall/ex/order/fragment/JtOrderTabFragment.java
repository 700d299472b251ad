/*
 * Hosts one JtOrderTabList for the status kept in the fragment's arguments. onCreate reads the
 * status and registers for events. initView builds the list, adds it to ll_main, loads the first
 * page and attaches the item click, which opens the detail screen. A TakeGoodsSuccessEvent reloads
 * the list until onDestroy unregisters.
 */
package mall.ex.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.order.list.JtOrderTabList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接团订单列表的一页：status 为 -1 全部，6 待中标，1~4 各状态。点击订单进入接团订单详情；确认收货后重新加载。
 */
public class JtOrderTabFragment extends BaseFragment {
    JtOrderTabList orderList;
    private int status;

    public static JtOrderTabFragment newInstance(int status) {
        JtOrderTabFragment fragment = new JtOrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the arguments that newInstance sets; without them, getArguments returns null.
        status = getArguments().getInt("status");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // mContext is cast to BaseAppCompatActivity, so this fragment has to live inside such an
        // activity.
        orderList = new JtOrderTabList((BaseAppCompatActivity) mContext, status);
        View rootView = orderList.getRootView();
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ((LinearLayout) view.findViewById(R.id.ll_main)).addView(rootView);
        orderList.refresh(true);
        // The click listener is attached after the first refresh; the tapped order is looked up in
        // the adapter's data by position.
        orderList.getAdapter().setOnItemClickListener((adapter, v, position) -> {
            OrderDetailBean item = (OrderDetailBean) adapter.getData().get(position);
            // The detail screen receives both the id and the whole order as a Parcelable.
            baseStartActivityWith("/mall/JtOrderDetailActivity")
                    .withInt("id", item.getId())
                    .withParcelable("recordsBean", item)
                    .navigation();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeGoodsSuccessEvent(TakeGoodsSuccessEvent event) {
        if (orderList != null) {
            orderList.refresh(true);
        }
    }
}
