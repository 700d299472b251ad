/*
 * Hosts one FtOrderTabList for the status the fragment was created with. newInstance stores the
 * status in the arguments, and onCreate reads it back and registers for events. initView then
 * builds the list, adds its root view to ll_main and loads the first page. A TakeGoodsSuccessEvent
 * reloads the list, and onDestroy drops the registration.
 */
package mall.ex.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.order.list.FtOrderTabList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发团订单列表的一页：status 为 -1 全部，0 拼团中，1 已成功，2 已失败。
 */
public class FtOrderTabFragment extends BaseFragment {
    FtOrderTabList orderList;
    private int status;

    public static FtOrderTabFragment newInstance(int status) {
        FtOrderTabFragment fragment = new FtOrderTabFragment();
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
        // Registration happens before the view exists, so an early event finds orderList null,
        // which the subscriber checks.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // mContext is cast to BaseAppCompatActivity, so this fragment has to live inside such an
        // activity.
        orderList = new FtOrderTabList((BaseAppCompatActivity) mContext, status);
        View rootView = orderList.getRootView();
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ((LinearLayout) view.findViewById(R.id.ll_main)).addView(rootView);
        orderList.refresh(true);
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
