/*
 * Shows a horizontal gallery of coins above buy and sell pages in a tabbed ViewPager, and keeps
 * both pages on the selected coin. initView creates the two child fragments and tab titles, which
 * initData and initTab need to be present. initData sets up the gallery and adapter, requests the
 * coin list from "/api/order/getOtcList", and builds the tabs. When the list arrives, the third
 * coin is preselected. A later gallery selection of a different coin becomes selectCoinBean and is
 * pushed to both child fragments through update.
 */
package mall.ex.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.adapter.TabLayoutAdapter;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.widget.GalleryLayoutManager;
import mall.ex.my.adapter.CoinListAdapter;
import mall.ex.my.bean.CoinListBean;
import mall.ex.my.bean.CoinParent;
import mall.ex.my.transformer.ScaleTransformer;

import org.jetbrains.annotations.Nullable;

public class TradeFragment extends BaseFragment {

    private GalleryLayoutManager buyLayoutManager;

    CoinListAdapter coinListAdapter;

    private List<CoinListBean> coinList = new ArrayList<>();

    @BindView(R.id.recycle_coins)
    RecyclerView recycle_coins;

    @BindView(R.id.vp_trade)
    ViewPager vp_trade;

    @BindView(R.id.tl_trade_tab)
    TabLayout tl_trade_tab;

    private List<String> mTabNameList;//tablayout 标题集合
    private List<Fragment> mFragmentList;//Viewpager要显示的数据。。

    /**
     * Shared selection. It is set when the list loads and replaced in refreshChildPage;
     * coinListClickFresh reads it and needs it to be non-null.
     */
    CoinListBean selectCoinBean;
    BuyFragment mBuyFragment;
    SellFragment mSellFragment;

    /**
     * Public no-argument constructor for fragment creation and recreation.
     */
    public TradeFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTabNameList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mTabNameList.add(getString(R.string.buy));
        mTabNameList.add(getString(R.string.sell));
        mBuyFragment = new BuyFragment();
        mSellFragment = new SellFragment();

        mFragmentList.add(mBuyFragment);
        mFragmentList.add(mSellFragment);

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Opens the order list route; clicks from any other id are ignored.
     */
    @OnClick({R.id.tv_order_record})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_order_record) {
            baseStartActivity("/order/OrderListActivity");
        }
    }

    @Override
    protected void initData() {
        buyLayoutManager = new GalleryLayoutManager(0);
        recycle_coins.setLayoutManager(buyLayoutManager);
        buyLayoutManager.setItemTransformer(new ScaleTransformer());
        // Selecting an item refreshes the child pages when the coin changed and colors its name
        // white. The unselected listener below turns the name back to black.
        buyLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView parent, View item, int position) {
                BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
                coinListClickFresh(adapter, position);
                TextView tvName = item.findViewById(R.id.tv_name);
                tvName.setTextColor(mContext.getResources().getColor(R.color.colorWhiteMain));
            }
        });
        buyLayoutManager.setOnItemUnSelectedListener(new GalleryLayoutManager.OnItemUnSelectedListener() {
            @Override
            public void onItemUnSelected(RecyclerView parent, View itemView, int position) {
                TextView tvName = itemView.findViewById(R.id.tv_name);
                tvName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }
        });
        coinListAdapter = new CoinListAdapter(R.layout.item_main_coin_list, coinList);
        recycle_coins.setAdapter(coinListAdapter);
        coinListAdapter.bindToRecyclerView(recycle_coins);
        // Tapping a child view only scrolls the gallery to that position.
        coinListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                recycle_coins.smoothScrollToPosition(position);
            }
        });
        getDataList();
        initTab();
    }

    /**
     * The child pages are updated only when the newly selected coin's id differs from the current
     * one, and only while the fragment is still attached.
     */
    private void coinListClickFresh(BaseQuickAdapter adapter, int position) {
        CoinListBean newCoinBean = (CoinListBean) adapter.getItem(position);
        if (selectCoinBean.getId() != newCoinBean.getId()) {
            if (!hasExist()) return;
            refreshChildPage(newCoinBean);
        }
    }

    @Nullable
    private void changeCoinNameColor(BaseQuickAdapter adapter, int position) {
        CoinListBean upCoinBean = (CoinListBean) adapter.getItem(position);
        selectCoinBean.getId();
        upCoinBean.getId();
        for (CoinListBean coinListBean : (List<CoinListBean>) adapter.getData()) {
            if (coinListBean.getScaleAnim() == 1) {
                coinListBean.setScaleAnim(0);
            }
        }
        if (upCoinBean.getScaleAnim() == 0) {
            upCoinBean.setScaleAnim(1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Guards calls into the child fragments so they are made only while this fragment is added to
     * its host and not detached.
     */
    public boolean hasExist() {
        if (isAdded() && !isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Both child fragments always receive the same coin, so the buy and sell pages stay in step.
     */
    private void refreshChildPage(CoinListBean newCoinBean) {
        selectCoinBean = newCoinBean;
        mBuyFragment.update(selectCoinBean);
        mSellFragment.update(selectCoinBean);
    }

    private void getDataList() {
        RequestUtils.get().url("/api/order/getOtcList")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<CoinParent>() {
                    @Override
                    public void onCallBackNext(CoinParent coinParent) {
                        DialogUtils.dismissDialogLoading();
                        List<CoinListBean> list = coinParent.getData();
                        // With fewer than 3 coins nothing is shown and no selection is made. For a
                        // list of 5, index 2 (the third coin) is marked with scaleAnim 1, stored
                        // as the selection, and the gallery is attached starting at index 2.
                        if (list == null || list.size() < 3) {
                            return;
                        }
                        CoinListBean selectCoinBean = list.get(2);
                        selectCoinBean.setScaleAnim(1);
                        TradeFragment.this.selectCoinBean = selectCoinBean;
                        // The data is set before the gallery is attached at index 2, so that
                        // position exists in the adapter.
                        coinListAdapter.setNewData(list);
                        buyLayoutManager.attach(recycle_coins, 2);
                        if (hasExist()) {
                            refreshChildPage(selectCoinBean);
                        }
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        showMsg(e);
                    }
                });
    }

    /**
     * 初始化TabLayout
     */
    private void initTab() {
        // Tab titles and fragments share indexes: 0 is buy and 1 is sell, as filled in initView.
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(mContext, getChildFragmentManager(), mFragmentList, mTabNameList);
        vp_trade.setAdapter(tabLayoutAdapter);

        tl_trade_tab.setupWithViewPager(vp_trade);

        //设置预加载的页面数量
        vp_trade.setOffscreenPageLimit(2);
    }
}
