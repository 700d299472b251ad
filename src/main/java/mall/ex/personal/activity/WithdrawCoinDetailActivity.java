/*
 * Shows one withdrawal record passed in by the caller: its amount, transaction hash, address,
 * time, fee and status label. ARouter injection fills item from the intent, the views are bound
 * from the layout, and initView then fills them. Tapping a copy label passes the hash or address
 * view to the base-class helper copeClipSuccess.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.personal.bean.CoinRecordBean;

/**
 * 提币详情
 */
@Route(path = "/order/WithdrawCoinDetailActivity")
public class WithdrawCoinDetailActivity extends BaseAppCompatActivity {
    /**
     * Null when the caller passes no "item" extra.
     */
    @Autowired
    CoinRecordBean.RecordsBean item;

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_hash)
    TextView tv_hash;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @Override
    protected void initView() {

        setTitle(getString(R.string.withdraw_coin_detail));
        fillData();
    }

    @Override
    protected void initData() {

    }


    private void fillData() {

        // Without an item, the views keep the layout's own text.
        if(null!=item){

            // The amount goes through BigDecimal so that toPlainString prints it without exponent
            // notation.
            tv_amount.setText(new BigDecimal(item.getAmount()).toPlainString());
            tv_hash.setText(item.getHash());
            tv_address.setText(item.getAddress());
            tv_time.setText(item.getCreateTime());
            // The fee is concatenated with an empty string to turn it into text.
            tv_fee.setText(item.getFees() + "");

            // Status codes 0 to 4 map to waiting, processing, success, cancelled by user and
            // cancelled by system. Any other code leaves the status view unchanged.
            switch (item.getStatus()) {
                case 0:
                    tv_status.setText(getResources().getString(R.string.wait_withdraw));
                    break;
                case 1:
                    tv_status.setText(getResources().getString(R.string.dispose_ing));
                    break;
                case 2:
                    tv_status.setText(getResources().getString(R.string.withdraw_success));
                    break;
                case 3:
                    tv_status.setText(getResources().getString(R.string.cancel_user));
                    break;
                case 4:
                    tv_status.setText(getResources().getString(R.string.cancel_sys));
                    break;

            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_coin_detail;
    }

    @OnClick({R.id.tv_copy_hash, R.id.tv_copy_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_hash:
                // The hash view is passed to the base-class copy helper.
                copeClipSuccess(tv_hash);
                //复制成功
                break;
            case R.id.tv_copy_address:

                // The address view is passed to the same helper.
                copeClipSuccess(tv_address);
                //复制成功
                break;
        }
    }
}
