/*
 * Hosts one OrderTabList for a status from the arguments and keeps it current. onCreate reads the
 * status and registers for events once. initView builds the list, loads it, opens the order detail
 * on item clicks, and then fetches the cancel reasons, which are handed to the list. Five success
 * events all lead to refreshMy, which reloads from the first page, and onDestroy unregisters.
 */
package mall.ex.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.order.bean.CancelSuccessEvent;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.PaySuccessEvent;
import mall.ex.order.bean.RefundSuccessEvent;
import mall.ex.order.bean.ReturnGoodsSuccessEvent;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.order.list.OrderTabList;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表的一页：status 为 -1 全部，0~3 各状态，5 可售后。点击订单进入订单详情；取消原因取自服务器后交给列表；
 * 订单有变动（取消、付款、收货、退款、退货）时重新加载。
 */
public class OrderTabFragment extends BaseFragment {
    LinearLayout ll_main;

    OrderTabList orderList;
    private int status;

    public static OrderTabFragment newInstance(int status) {
        OrderTabFragment fragment = new OrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing argument bundle is tolerated here, and status then stays 0.
        if (bundle != null) {
            status = bundle.getInt("status");
        }
        // The isRegistered check keeps a repeated onCreate on this instance from registering
        // twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        orderList = new OrderTabList((BaseAppCompatActivity) mContext, status);
        View rootView = orderList.getRootView();
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ll_main.addView(rootView);
        orderList.refresh(true);
        orderList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailBean item = (OrderDetailBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/MyOrderDetailActivity").withInt("id", item.getId()).navigation();
            }
        });
        // Fetched after orderList exists, because the answer is passed straight to it.
        getCloseData();
    }

    /**
     * 取消原因，列表的“取消订单”弹窗要用。
     */
    private void getCloseData() {
        new Geter((BaseAppCompatActivity) mContext, false) {
            @Override
            protected String fillUrl() {
                return "/api/order/getCancelReason";
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                // The answer is parsed as a JSON string array, e.g. ["a","b"] gives two reasons;
                // it may arrive before or after the list's own data.
                orderList.setCloseData(RequestUtils.getGson().fromJson(json, String[].class));
            }
        };
    }

    /**
     * Shared by all five subscribers; the null check covers events that arrive after registration
     * in onCreate but before initView builds the list.
     */
    private void refreshMy() {
        if (orderList != null) {
            orderList.refresh(true);
        }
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
        // Pairs with the registration in onCreate, so a destroyed fragment no longer reloads.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelSuccessEvent(CancelSuccessEvent event) {
        refreshMy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent event) {
        refreshMy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeGoodsSuccessEvent(TakeGoodsSuccessEvent event) {
        refreshMy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccessEvent(RefundSuccessEvent event) {
        refreshMy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void returnGoodsSuccessEvent(ReturnGoodsSuccessEvent event) {
        refreshMy();
    }
}
