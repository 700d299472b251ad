/*
 * Lets the user buy a coin by entering a money amount. The amount is divided by the selected
 * coin's latest price to show how many coins it buys, and the order is then posted and its detail
 * page opened. Prices arrive by two paths: update reads SocketUtils' current list when a coin is
 * chosen, and updatePushData receives EventBus list events while the fragment is registered
 * between onCreate and onDestroy. selectedCoinBean is the shared state both paths use to find the
 * matching price by id. Until update sets it, no price is found and buying is refused.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.math.BigDecimal;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买币界面
 */
public class BuyFragment extends BaseFragment {
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.tv_coin_type)
    TextView tv_coin_type;
    @BindView(R.id.tv_coin_rmb)
    TextView tv_coin_rmb;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.iv_coin)
    ImageView iv_coin;
    @BindView(R.id.tv_coin_type_input)
    TextView tv_coin_type_input;

    /**
     * Single shared instance returned by getBuyFragment. It is created on the first call and
     * reused afterwards.
     */
    private static BuyFragment mBuyFragment = null;
    /**
     * Set only by update. findBeanById compares its id with the entries of a price list, and buy
     * refuses to submit while it is null.
     */
    CoinListBean selectedCoinBean;//当前选中的币种

    public static BuyFragment getBuyFragment() {
        if (mBuyFragment == null) {
            mBuyFragment = new BuyFragment();
        }
        return mBuyFragment;
    }

    /**
     * Passed to ScrollingDigitalAnimation.setDuration by numRoll each time the shown price
     * changes.
     */
    private int duration = 1300;//滚动时间

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        initListener();
    }

    @Override
    protected void initData() {
    }

    private void initListener() {
        // Every edit of the amount field recalculates the coin count, so et_number tracks the
        // typed money divided by the current price.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calc(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Converts the typed money into a coin quantity using the price looked up from SocketUtils'
     * current list. For example, amount "100" at price 4 gives 100 / 4 = 25 after
     * MoneyUtils.divide6ByUp and decimal6ByUpFloor, and 25 is written to et_number. Input that
     * Double.parseDouble rejects, such as "1.2.3" or a lone ".", throws inside the try and is
     * swallowed, so et_number keeps its previous value. An empty field resets it to "0.00".
     */
    private void calc(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            try {
                // BigDecimal.valueOf uses the shortest decimal form of the double, so "0.1" enters
                // the division as exactly 0.1.
                BigDecimal radix = BigDecimal.valueOf(Double.parseDouble(amount));
                BigDecimal price = getPriceByItemId();
                if (price == null) {
                    showToast(getString(R.string.init_price));
                } else {
                    et_number.setText(MoneyUtils.decimal6ByUpFloor(MoneyUtils.divide6ByUp(radix, price)).toPlainString());
                }
            } catch (Exception e) {

            }
        } else {
            et_number.setText("0.00");
        }
    }

    /**
     * Same conversion as calc(String), but the caller supplies the price. It is used when a pushed
     * list arrives, so the new price applies without rereading SocketUtils.
     */
    private void calc(String amount, BigDecimal price) {
        if (!TextUtils.isEmpty(amount)) {
            try {
                BigDecimal radix = BigDecimal.valueOf(Double.parseDouble(amount));
                if (price == null) {
                    showToast(getString(R.string.init_price));
                } else {
                    et_number.setText(MoneyUtils.decimal6ByUpFloor(MoneyUtils.divide6ByUp(radix, price)).toPlainString());
                }
            } catch (Exception e) {

            }
        } else {
            et_number.setText("0.00");
        }
    }

    /**
     * 根据选中币种的id获取推送列表里对应的价格
     */
    private BigDecimal getPriceByItemId() {
        // Returns null when no coin is selected or the selected id is absent from SocketUtils'
        // list. Callers treat null as a price that is not yet available and show the init_price
        // toast.
        CoinListBean originalOne = selectedCoinBean;
        List<CoinListBean> dataList = obtainPushedBeanData();
        CoinListBean targetBean = findBeanById(originalOne, dataList);
        if (targetBean == null) {
            return null;
        }
        BigDecimal targetBeanPrice = targetBean.getPrice();
        return targetBeanPrice;
    }

    /**
     * Reads the price list that SocketUtils currently holds; the no-argument getPriceByItemId goes
     * through this method.
     */
    public List<CoinListBean> obtainPushedBeanData() {
        return SocketUtils.instance().getPrices();
    }

    /**
     * 根据选中币种的id获取给定列表里对应的价格
     */
    private BigDecimal getPriceByItemId(List<CoinListBean> dataList) {
        // Returns null when nothing is selected or the supplied list lacks the selected id.
        CoinListBean originalOne = selectedCoinBean;
        CoinListBean targetBean = findBeanById(originalOne, dataList);
        if (targetBean == null) {
            return null;
        }
        BigDecimal targetBeanPrice = targetBean.getPrice();
        return targetBeanPrice;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @OnClick({R.id.btn_login})
    public void onViewClicked(View view) {
        // Only btn_login is bound to this handler, so any other id passes through without effect.
        switch (view.getId()) {
            case R.id.btn_login:
                buy();
                break;
        }
    }

    /**
     * Checks in order that the quantity, the amount and a selected coin are present, and stops at
     * the first missing one with its toast. The request posts only coinId and the typed money; the
     * quantity is checked for emptiness but not sent. On success both inputs are cleared and the
     * order detail screen opens with the id the server returned in data.
     */
    private void buy() {
        String number = et_number.getText().toString().trim();
        String amount = et_amount.getText().toString().trim();

        if (TextUtils.isEmpty(number)) {
            showToast(getString(R.string.count_empty));
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            showToast(getString(R.string.amount_empty));
            return;
        }
        if (selectedCoinBean == null) {
            showToast(getString(R.string.please_select_coin));
            return;
        }
        RequestUtils.post()
                .url("/api/order/quickToBuy")
                .addParams("coinId", selectedCoinBean.getId() + "")//币种ID
                .addParams("money", amount + "")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<BuySuccessBean>() {
                    @Override
                    public void onCallBackNext(BuySuccessBean data) {
                        showToast(data.getMsg());
                        DialogUtils.dismissDialogLoading();
                        // Clearing et_amount also fires the text watcher, whose empty branch sets
                        // et_number to "0.00" before the next line blanks it.
                        et_amount.setText("");
                        et_number.setText("");
                        baseStartActivityWith("/order/MyOrderDetailActivity")
                                .withString("orderId", data.getData())
                                .navigation();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Selects a coin: stores it as selectedCoinBean, fills in its name, symbol and icon, and shows
     * its current SocketUtils price, rounded by MoneyUtils.decimal2ByUp, in the rolling view. A
     * null argument is ignored, so the previous selection stays. An exception is printed and
     * swallowed, which can leave the views only partly updated.
     */
    public void update(CoinListBean coinListBean) {
        if (coinListBean != null) {
            try {
                this.selectedCoinBean = coinListBean;
                tv_coin_name.setText(coinListBean.getDescription());
                tv_coin_type_input.setText(coinListBean.getShortName());
                tv_coin_type.setText(coinListBean.getShortName() + " ≈ ");
                GlideUtils.getInstance().displayCurrencyImage(mContext,
                        coinListBean.getUrl(),
                        iv_coin,
                        DensityUtils.dp2px(mContext, 40),
                        DensityUtils.dip2px(mContext, 40));
                BigDecimal price = getPriceByItemId();
                String targetString;
                if (price != null) {
                    targetString = MoneyUtils.decimal2ByUp(price).toPlainString();
                    // tv_coin_rmb is declared as a TextView, so this cast requires the layout's
                    // view to be a ScrollingDigitalAnimation; any other view type throws
                    // ClassCastException.
                    numRoll((ScrollingDigitalAnimation) tv_coin_rmb, targetString);
                } else {
                    tv_coin_rmb.setText("0.00");
                    showToast(getString(R.string.init_price));
                }
                // Clearing the amount triggers the watcher, which resets et_number to "0.00", so
                // no quantity from the previous coin remains.
                et_amount.setText("");//切换币种后输入框清空
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void numRoll(ScrollingDigitalAnimation numberView, String targetString) {
        numberView.setNumberString(targetString);
        numberView.setDuration(duration);
    }

    /**
     * 根据itemid查找bean
     *
     * @return 返回结果列表中的一个bean
     */
    private CoinListBean findBeanById(CoinListBean originalOne, List<CoinListBean> dataList) {
        // A null selection returns null before dataList is touched. Otherwise the scan returns the
        // first entry with the same id and ignores any later duplicates.
        CoinListBean target = null;
        if (originalOne == null) {
            return null;
        }
        for (CoinListBean bean : dataList) {
            if (bean.getId() == originalOne.getId()) {//如果相同的id
                target = bean;
                break;
            }
        }
        return target;
    }

    /**
     * Receives a pushed price list on the main thread. If the list holds a price for the selected
     * coin, the rolling display is updated and the quantity is recomputed for the amount already
     * typed. Otherwise "0.00" is shown with the init_price toast. The list is then removed as a
     * sticky event, so a later registration does not receive this same list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePushData(List<CoinListBean> dataLists) {
        BigDecimal price = getPriceByItemId(dataLists);
        String targetString;
        if (price != null) {
            targetString = MoneyUtils.decimal2ByUp(price).toPlainString();
            numRoll((ScrollingDigitalAnimation) tv_coin_rmb, targetString);
            calc(et_amount.getText().toString(), price);
        } else {
            tv_coin_rmb.setText("0.00");
            showToast(getString(R.string.init_price));
        }
        EventBus.getDefault().removeStickyEvent(dataLists);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; updatePushData receives pushes only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
