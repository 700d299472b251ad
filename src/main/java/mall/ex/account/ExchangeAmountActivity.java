/*
 * Exchanges points into balance on the layout shared with the HLT exchange screen. initView hides
 * the estimate text and the ll1 and ll3 rows. initData loads the usable points from
 * /api/wallet/points into tv_usable. Confirm posts the trimmed amount to
 * /api/wallet/exchangePoints, then broadcasts PointExchangeSuccessEvent on the default EventBus
 * and finishes.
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
import mall.ex.account.bean.PointsBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.personal.bean.PointExchangeSuccessEvent;
import mall.ex.personal.bean.PointPriceBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/ExchangeAmountActivity")
public class ExchangeAmountActivity extends BaseAppCompatActivity {


    @BindView(R.id_2.tv_awl_about)
    TextView tv_awl_about;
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
        return R.layout.activity_exchange_awl;
    }

    @Override
    protected void initView() {
        //标题
        setTitle("兑换余额");
        // No text watcher is attached on this screen, so with this view hidden no estimate appears
        // while typing.
        tv_awl_about.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getPointData();
    }


    /**
     * Requests the exchange parameters with a fixed amount of 1, keeps the returned price as a
     * BigDecimal and shows it as the HLT rate.
     */
    private void getDataPrice() {
        new Geter(this) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("amount", "1");
                return params;
            }

            @Override
            protected void disposeSuccess(String retData) {
                super.disposeSuccess(retData);
                PointPriceBean pointPriceBean = RequestUtils.getGson().fromJson(retData, PointPriceBean.class);
                // new BigDecimal(double) keeps the exact binary value of the double, so a price of
                // 0.1 becomes a long decimal expansion rather than exactly 0.1.
                priceBig = new BigDecimal(pointPriceBean.getPrice());
                tv_awl_price.setText("1HLT=" + pointPriceBean.getPrice() + "工分");
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/getExchangeParam";
            }
        };
    }

    /**
     * Unlike the double price in ExchangeAWLActivity, this price is a BigDecimal. Only
     * getDataPrice's reply assigns it, so it stays null until then.
     */
    BigDecimal priceBig;

    /**
     * 工分余额查询
     */
    private void getPointData() {
        new Geter(this, false) {

            @Override
            protected Map<String, String> fillParams() {
                // The balance query takes no parameters, so an empty map is returned.
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected void disposeSuccess(String retData) {
                super.disposeSuccess(retData);
                PointsBean pointsBean = RequestUtils.getGson().fromJson(retData, PointsBean.class);
                // Appending "" converts the value from getUsable to text for setText.
                tv_usable.setText(pointsBean.getUsable() + "");
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/points";
            }
        };
    }

    /**
     * 置换工分余额查询
     */
    private void getAwlData() {
        new Geter(this, false) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected void disposeSuccess(String retData) {
                super.disposeSuccess(retData);
                PointsBean pointsBean = RequestUtils.getGson().fromJson(retData, PointsBean.class);
                // This reply is parsed as the same PointsBean shape as the points query, but its
                // usable value goes to tv_awl_total instead.
                tv_awl_total.setText(pointsBean.getUsable() + "");
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/coin";
            }
        };
    }

    @OnClick(R.id_2.bt_confirm)
    public void onClick(View view) {
        // The binder attaches this method only to bt_confirm, so the single case covers every
        // click that arrives here.
        switch (view.getId()) {
            case R.id_2.bt_confirm:
                exchange();
                break;
        }
    }

    private void exchange() {
        // Only an empty field is refused. Whatever else was typed is sent as the amount.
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
                super.disposeSuccess(resultInfo);
                showToast(getResources().getString(R.string.op_success));
                EventBus.getDefault().post(new PointExchangeSuccessEvent());
                finish();
            }

            @Override
            protected String fillUrl() {
                // The endpoint is fixed, unlike ExchangeAWLActivity, where it depends on type.
                return "/api/wallet/exchangePoints";
            }
        };
    }
}
