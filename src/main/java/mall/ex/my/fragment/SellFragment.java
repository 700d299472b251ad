/*
 * Lets the user sell a chosen coin: they enter a count, the total is computed from the coin's live
 * price, and a sale order is posted with a trade password. update selects the coin and fills in
 * its labels, price and usable balance. Prices come from SocketUtils or from price lists posted on
 * EventBus to updatePushData, and every change to the count recomputes the total through calc.
 * getBalances loads wallet balances on start, after a sale, after login and on pull-to-refresh,
 * then re-runs update for the selected coin. The fragment is registered with EventBus from
 * onCreate to onDestroy.
 */
package mall.ex.my.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SocketUtils;
import mall.ex.common.widget.ScrollingDigitalAnimation;
import mall.ex.my.bean.BuySuccessBean;
import mall.ex.my.bean.CoinListBean;
import mall.ex.my.bean.WalletBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 卖出
 */

public class SellFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by getSellFragment; once it is created, the same instance is returned to every
     * caller.
     */
    private static SellFragment mSellFragment;
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.tv_coin_type)
    TextView tv_coin_type;
    @BindView(R.id.tv_coin_rmb)
    TextView tv_coin_rmb;
    @BindView(R.id.iv_coin)
    ImageView iv_coin;
    @BindView(R.id.tv_coin_type_input)
    TextView tv_coin_type_input;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Coin chosen through update; while it is null, sell refuses to run and price lookups return
     * null.
     */
    CoinListBean selectedCoinBean;
    /**
     * Latest wallet balances from getBalances, searched by coin id in update; emptied on login
     * until the reload arrives.
     */
    private List<WalletBean.DataBean> balances = new ArrayList<>();

    public static SellFragment getSellFragment() {
        if (mSellFragment == null) {
            mSellFragment = new SellFragment();
        }
        return mSellFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sell;
    }

    @Override
    protected void initData() {

    }

    /**
     * The count listener is attached first, balances are requested right away, and pull-to-refresh
     * is set up last.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        initListener();
        getBalances();
        initRefresh();
    }

    private void initListener() {
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit recomputes the total, including clearing the field. After a sale,
                // et_amount is first emptied and then set to 0.00 when et_number is cleared.
                calc(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Empty input shows "0.00". Input that cannot be parsed, such as ".", is swallowed by the
     * catch and leaves the amount as it was. The product goes through BigDecimal.valueOf, so it
     * is rounded from its shortest decimal form: 0.01 × 1.5 gives 0.02.
     */
    private void calc(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(data));
                BigDecimal price = getPriceByItemId();
                if (price == null) {
                    showToast(getString(R.string.init_price));
                } else {
                    BigDecimal bigDecimal2 = BigDecimal.valueOf(MoneyUtils.mul(bigDecimal.doubleValue(), price.doubleValue()));
                    et_amount.setText(MoneyUtils.decimal2ByUp2(bigDecimal2));
                }

            } catch (Exception e) {
            }
        } else {
            et_amount.setText("0.00");
        }
    }

    /**
     * Same as calc(String), but the caller supplies the price, so a newly pushed price is applied
     * without a lookup in SocketUtils.
     */
    private void calc(String data,BigDecimal price) {
        if (!TextUtils.isEmpty(data)) {
            try {
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(data));
                if (price == null) {
                    showToast(getString(R.string.init_price));
                } else {
                    BigDecimal bigDecimal2 = BigDecimal.valueOf(MoneyUtils.mul(bigDecimal.doubleValue(), price.doubleValue()));
                    et_amount.setText(MoneyUtils.decimal2ByUp2(bigDecimal2));
                }

            } catch (Exception e) {
            }
        } else {
            et_amount.setText("0.00");
        }
    }

    /**
     * Price of the selected coin in the list SocketUtils holds; null when no coin is selected, no
     * list is held or the coin is not in the list.
     */
    private BigDecimal getPriceByItemId() {
        List<CoinListBean> pushData = obtainPushedBeanData();
        CoinListBean bean = findBeanById(selectedCoinBean, pushData);
        if (bean == null) {
            return null;
        }
        return bean.getPrice();
    }

    /**
     * Same lookup, run against a list the caller passes in.
     */
    private BigDecimal getPriceByItemId(List<CoinListBean> pushData) {
        CoinListBean bean = findBeanById(selectedCoinBean, pushData);
        if (bean == null) {
            return null;
        }
        return bean.getPrice();
    }



    @OnClick({R.id.btn_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sell:
                sell();
                break;
        }
    }

    /**
     * 卖出
     */
    private void sell() {
        // Checks run in the order count, amount, trade password, then coin; the first failure
        // shows its message and stops.
        String count = et_number.getText().toString().trim();
        String amount = et_amount.getText().toString().trim();
        String tradePassword = et_pass.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            showToast(getString(R.string.count_empty));
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            showToast(getString(R.string.amount_empty));
            return;
        }
        if (TextUtils.isEmpty(tradePassword)) {
            showToast(getString(R.string.trade_pass_empty));
            return;
        }
        if (selectedCoinBean == null) {
            showToast(getString(R.string.please_select_coin));
            return;
        }

        // The request sends the coin id, the entered count under the name amount, and the trade
        // password; the computed total in et_amount is only checked for being non-empty.
        RequestUtils.post()
                .url("/api/order/saveOtcOrder")
                .addParams("coinId", selectedCoinBean.getId() + "")
                .addParams("amount", count + "")
                .addParams("tradePassword", tradePassword + "")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<BuySuccessBean>() {
                    @Override
                    public void onCallBackNext(BuySuccessBean buySuccessBean) {
                        // On success the three inputs are cleared and balances are reloaded, which
                        // re-runs update and shows the new usable amount.
                        showToast(buySuccessBean.getMsg());
                        DialogUtils.dismissDialogLoading();
                        et_amount.setText("");
                        et_number.setText("");
                        et_pass.setText("");
                        getBalances();
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Makes mCoinListBean the selected coin and refreshes everything shown for it; null leaves the
     * current selection as it is. An exception in any step is printed, and the remaining steps are
     * skipped.
     */
    public void update(CoinListBean mCoinListBean) {
        if (mCoinListBean ==null) {
            return ;
        }
        try {
            selectedCoinBean = mCoinListBean;
            tv_coin_name.setText(mCoinListBean.getDescription());
            tv_coin_type_input.setText(mCoinListBean.getShortName());
            tv_coin_type.setText(mCoinListBean.getShortName() + " ≈ ");
            GlideUtils.getInstance().displayCurrencyImage(mContext, mCoinListBean.getUrl(), iv_coin, DensityUtils.dp2px(mContext, 40), DensityUtils.dip2px(mContext, 40));
            BigDecimal price = getPriceByItemId();
            if (price != null) {
                // tv_coin_rmb must be a ScrollingDigitalAnimation in the layout; the price rolls
                // to its new value instead of being set directly.
                numRoll((ScrollingDigitalAnimation) tv_coin_rmb,MoneyUtils.decimal2ByUp(price).toPlainString());
            } else {
                tv_coin_rmb.setText("0.00");
                showToast(getString(R.string.init_price));
            }
            // Clearing the count also runs calc with empty text, so the total resets to 0.00 for
            // the new coin.
            et_number.setText("");
            // The first balance whose id equals the coin's id supplies the usable amount; with no
            // match, the previous text stays.
            for ( WalletBean.DataBean bean : balances) {
                if (selectedCoinBean.getId() == bean.getId()) {
                    tv_balance.setText(mContext.getResources().getString(R.string.usable_amount) + bean.getUsable());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int duration = 1300;
    private void numRoll(ScrollingDigitalAnimation scrollingDigitalAnimation,String  price) {
        scrollingDigitalAnimation.setNumberString(price);
        scrollingDigitalAnimation.setDuration(duration);
    }
    /**
     * Returns the first pushed entry with the same id as len, so its current price can be read.
     */
    private CoinListBean findBeanById(CoinListBean len, List<CoinListBean> pushData) {
        // no pushed prices yet, or no coin selected
        if (pushData == null || len == null) {
            return null;
        }
        for (CoinListBean bean : pushData) {
            if (bean.getId() == len.getId()) {
                return bean;
            }
        }
        return null;
    }
    /**
     * 接收到分发到事件
     *
     * @param coinListBeans
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void updatePushData(List<CoinListBean> coinListBeans) {
        // A new price list rolls the shown price and recomputes the total for whatever count is
        // already entered.
        BigDecimal price = getPriceByItemId(coinListBeans);
        if (price != null) {
            numRoll((ScrollingDigitalAnimation) tv_coin_rmb, MoneyUtils.decimal2ByUp(price).toPlainString());
            calc(et_number.getText().toString(),price);
        } else {
            tv_coin_rmb.setText("0.00");
            showToast(getString(R.string.init_price));
        }
        // Removes the list if it was posted as sticky, so it is not delivered again later.
        EventBus.getDefault().removeStickyEvent(coinListBeans);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment instance rather than its view, lasting from onCreate
        // to onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getBalances() {
        RequestUtils.get()
                .url("/api/asset/balances")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<WalletBean>() {
                    @Override
                    public void onCallBackNext(WalletBean walletBean) throws JSONException {
                        // update is called even when no coin is selected; in that case it returns
                        // at once.
                        balances = walletBean.getData();
                        update(selectedCoinBean);
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void initRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setProgressViewOffset(true, -20, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void loginSuccess(SessionBean sessionBean) {
        // Old balances are dropped so they are not matched while the post-login list loads.
        balances.clear();
        getBalances();
        EventBus.getDefault().removeStickyEvent(sessionBean);
    }

    @Override
    public void onRefresh() {
        // The indicator is hidden at once here, and again when the balance response or error
        // arrives.
        getBalances();
        swipeRefresh.setRefreshing(false);
    }
    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * findBeanById treats a null list here as meaning no price is available.
     */
    public List<CoinListBean> obtainPushedBeanData() {
        return SocketUtils.instance().getPrices();
    }
}
