/*
 * Converts speed-up points into locked points. initView hides the estimate and the ll3 row, and
 * initData fetches the transfer parameters. That reply fills the usable balance and the rate text,
 * and it is kept in speed2LockParamBean. tv_all copies that balance into the input. Confirm posts
 * the trimmed amount to /api/wallet/speedTransfer, then broadcasts PointExchangeSuccessEvent and
 * finishes.
 */
package mall.ex.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.Speed2LockParamBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.personal.bean.PointExchangeSuccessEvent;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：兑换锁仓工分
 */
@Route(path = "/mall/ExchangeLockActivity")
public class ExchangeLockActivity extends BaseAppCompatActivity {


    @BindView(R.id_2.tv_awl_about)
    TextView tv_awl_about;
    @BindView(R.id_2.tv_rate_str)
    TextView tv_rate_str;
    @BindView(R.id_2.et_points)
    EditText et_points;
    @BindView(R.id_2.ll1)
    LinearLayout ll1;
    @BindView(R.id_2.ll2)
    LinearLayout ll2;
    @BindView(R.id_2.ll3)
    LinearLayout ll3;
    @BindView(R.id_2.tv_awl_price)
    TextView tv_awl_price;
    @BindView(R.id_2.tv_usable)
    TextView tv_usable;
    @BindView(R.id_2.tv_awl_total)
    TextView tv_awl_total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_lock;
    }

    @Override
    protected void initView() {
        //标题
        setTitle("兑换锁仓工分");
        tv_awl_about.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getParam();
    }


    BigDecimal priceBig;
    /**
     * This stays null until the parameter reply arrives, and onClick checks for that, so a tap on
     * tv_all before loading does nothing.
     */
    private Speed2LockParamBean speed2LockParamBean;

    /**
     * 查询参数
     */
    private void getParam() {
        new Geter(this, false) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected void disposeSuccess(String retData) {
                super.disposeSuccess(retData);
                speed2LockParamBean = RequestUtils.getGson().fromJson(retData, Speed2LockParamBean.class);
                tv_usable.setText(speed2LockParamBean.getSpeedPoints() + "");
                // The rate is only displayed. This screen computes no estimate from it while
                // typing.
                tv_rate_str.setText("1老用户加速工分=" + speed2LockParamBean.getRate() +"锁仓工分");
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/speedTransferParams";
            }
        };
    }


    @OnClick({R.id_2.bt_confirm, R.id_2.tv_all})
    public void onClick(View view) {
        // Dispatches by view id. The binder attaches this method to bt_confirm and tv_all.
        switch (view.getId()) {
            case R.id_2.bt_confirm:
                exchange();
                break;
            case R.id_2.bt_to_awl:
                break;
            case R.id_2.tv_all:
                if (speed2LockParamBean != null) {
                    // Fills the input with the usable balance from the last parameter reply. It
                    // does not make a fresh query, so the value can be stale.
                    et_points.setText(speed2LockParamBean.getSpeedPoints());
                }
                break;
        }
    }

    /**
     * 兑换
     */
    private void exchange() {
        // Only empty input is rejected, and any other trimmed text is posted as the amount.
        String amount = et_points.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入数量");
            return;
        }
        new Poster(this) {


            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("amount", amount);
                return params;
            }

            @Override
            protected void disposeSuccess(String resultInfo) {
                // The base handling runs first. Then the toast, the EventBus broadcast to
                // listening screens, and finish follow in that order.
                super.disposeSuccess(resultInfo);
                showToast(getResources().getString(R.string.op_success));
                EventBus.getDefault().post(new PointExchangeSuccessEvent());
                finish();
            }

            @Override
            protected String fillUrl() {
                // The single transfer endpoint. It takes only the amount built in fillParams.
                return "/api/wallet/speedTransfer";
            }
        };
    }
}
