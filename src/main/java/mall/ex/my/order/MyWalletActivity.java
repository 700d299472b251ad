/*
 * Shows the user's asset balances in a list and adds a converted amount for coins whose price came
 * with the launching intent. initData reads those prices, builds the adapter and calls
 * getDateList. getDateList fetches the balances, lets fillRmb write each matched item's converted
 * value, and hands the list to the adapter. Paging is switched off, so the list is a single page.
 */
package mall.ex.my.order;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.my.adapter.WalletAdapter;
import mall.ex.my.bean.CoinPrice;
import mall.ex.my.bean.WalletBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

@Route(path = "/order/MyWalletActivity")
public class MyWalletActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private WalletAdapter walletAdapter;
    private List<WalletBean.DataBean> dataList;
    /**
     * Parcelable list read from the "prices" extra; it stays null when the intent has no extras or
     * no such entry, and fillRmb then skips conversion.
     */
    ArrayList<CoinPrice> prices;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.my_wallet));
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            prices = b.getParcelableArrayList("prices");
        }
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        walletAdapter = new WalletAdapter(R.layout.item_my_wallet, dataList);
        // onLoadMoreRequested below ends loading at once, so this listener never fetches another
        // page.
        walletAdapter.setOnLoadMoreListener(this, recycle);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recycle.addItemDecoration(dividerItemDecoration);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(walletAdapter);
        // Keeps the load-more footer from appearing while the items do not fill the screen.
        walletAdapter.disableLoadMoreIfNotFullPage();
        walletAdapter.setEmptyView(R.layout.empty_view_no_data);
        recycle.setAdapter(walletAdapter);
        getDateList();
    }

    private void getDateList() {
        DialogUtils.showDialogLoading(this);
        RequestUtils.get().url("/api/asset/balances").build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<WalletBean>() {
                    @Override
                    public void onCallBackNext(WalletBean walletBean) throws JSONException {
                        List<WalletBean.DataBean> data = walletBean.getData();
                        // An empty result shows the empty view, attached to the RecyclerView's
                        // parent. A non-empty one replaces the adapter data and turns load-more
                        // off.
                        if (data.size() <= 0) {
                            walletAdapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) recycle.getParent());
                        } else {
                            fillRmb(data);
                            walletAdapter.setNewData(data);
                            walletAdapter.setEnableLoadMore(false);
                        }
                        // Called on both branches so the adapter leaves its loading state either
                        // way.
                        walletAdapter.loadMoreComplete();
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Compares every price with every balance by id, so the work grows with the product of the two
     * list sizes, and a balance with no matching price keeps whatever rmb it had. The value is
     * usable parsed as a double, combined with the price through MoneyUtils.mul, wrapped in
     * BigDecimal and passed to decimal2ByUp.
     */
    private void fillRmb(List<WalletBean.DataBean> list) {
        if (prices == null) return;
        for (CoinPrice coinPrice : prices) {
            for (WalletBean.DataBean dataBean : list) {
                if (dataBean.getId() == coinPrice.getId()) {
                    try {
                        dataBean.setRmb(MoneyUtils.decimal2ByUp((BigDecimal.valueOf(MoneyUtils.mul(Double.parseDouble(dataBean.getUsable()), coinPrice.getPrice())))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Takes Object, so it matches every delivered event and only clears that event from the sticky
     * cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object type) {
        EventBus.getDefault().removeStickyEvent(type);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends loading at once; false keeps the end-of-list footer visible instead of hiding it.
        walletAdapter.loadMoreEnd(false);
    }
}
