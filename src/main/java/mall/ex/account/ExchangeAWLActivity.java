/*
 * Converts between points and HLT in the direction chosen by the routed type extra: 0 turns points
 * into HLT, and any other value turns HLT back into replacement points. initView relabels the
 * shared layout for that direction and attaches a watcher that recomputes the estimate from
 * priceBig on every edit. initData fetches the price and balances, and the reply fills priceBig.
 * Confirm posts the entered amount to the endpoint for that direction, and on success it
 * broadcasts PointExchangeSuccessEvent and closes the screen.
 */
package mall.ex.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.personal.bean.PointExchangeSuccessEvent;
import mall.ex.personal.bean.PointPriceBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/ExchangeAWLActivity")
public class ExchangeAWLActivity extends BaseAppCompatActivity {


    @BindView(R.id_2.tv_awl_about)
    TextView tv_awl_about;
    @BindView(R.id_2.ll3)
    LinearLayout ll3;
    @BindView(R.id_2.tv_title_)
    TextView tv_title_;
    @BindView(R.id_2.et_points)
    EditText et_points;
    @BindView(R.id_2.tv_awl_price)
    TextView tv_awl_price;
    @BindView(R.id_2.tv_usable)
    TextView tv_usable;
    @BindView(R.id_2.tv_awl_total)
    TextView tv_awl_total;
    /**
     * Read by initView, the text watcher, the price reply and exchange. All four branch the same
     * way: 0 means points to HLT, and anything else means the reverse.
     */
    @Autowired
    int type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_awl;
    }

    @Override
    protected void initView() {
        //标题
        if (type == 0) {
            setTitle("兑换HLT");
        } else {
            setTitle("兑换置换工分");
            et_points.setHint("请输入HLT数量");
            tv_awl_about.setText("≈ 0.0置换工分");
            tv_title_.setText("可用HLT：");
            ll3.setVisibility(View.GONE);
        }
        et_points.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Empty, non-numeric or partial input such as "." makes parseDouble throw. The
                    // catch then shows the zero estimate for the current direction.
                    double input = Double.parseDouble(editable.toString().trim());
                    if (type == 0) {
                        // With priceBig 2.5, an input of 10 gives 4.0. Before the price arrives,
                        // priceBig is 0.0, so the result is Infinity (or NaN for an input of 0).
                        // new BigDecimal rejects that value with NumberFormatException, and the
                        // catch shows the zero text.
                        double result = input / priceBig;
                        tv_awl_about.setText("≈ " + MoneyUtils.decimal2ByUp(new BigDecimal(result)) + "HLT");
                    } else {
                        // The reverse direction multiplies instead: 10 HLT at a price of 2.5 gives
                        // 25.0. Before the price loads, any input gives 0.0.
                        double result = input * priceBig;
                        tv_awl_about.setText("≈ " + MoneyUtils.decimal2ByUp(new BigDecimal(result)) + "置换工分");
                    }
                } catch (Exception e) {
                    if (type == 0)
                        tv_awl_about.setText("≈ 0.00HLT");
                    else
                        tv_awl_about.setText("≈ 0.00置换工分");
                }
            }
        });
    }

    @Override
    protected void initData() {
        getDataPrice();
    }

    /**
     * Price of one HLT in points. It stays 0.0 until the getExchangeParam reply arrives, and it is
     * shared between that reply handler and the text watcher.
     */
    double priceBig;

    private void getDataPrice() {
        // The text is captured when the request is built, so the request sends whatever the field
        // holds at initData time, not later edits.
        String amount = et_points.getText().toString().trim();
        new Geter(this) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("amount", amount);
                return params;
            }

            @Override
            protected void disposeSuccess(String retData) {
                super.disposeSuccess(retData);
                PointPriceBean pointPriceBean = RequestUtils.getGson().fromJson(retData, PointPriceBean.class);
                // The price is stored for the watcher. An estimate that is already shown is not
                // recomputed until the input changes again.
                priceBig = pointPriceBean.getPrice();
                tv_awl_price.setText("1HLT=" + pointPriceBean.getPrice() + "工分");
                // Only the forward direction shows both balances. The reverse direction puts the
                // getAwl value in the usable field, under the HLT label that initView set.
                if (type == 0) {
                    tv_awl_total.setText(pointPriceBean.getAwl() + "");
                    tv_usable.setText(pointPriceBean.getPoints() + "");
                } else {
                    tv_usable.setText(pointPriceBean.getAwl() + "");
                }

            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/getExchangeParam";
            }
        };
    }

    @OnClick(R.id_2.bt_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id_2.bt_confirm:
                exchange();
                break;
        }
    }

    private void exchange() {
        // Only an empty field is rejected here. Any other trimmed text, numeric or not, is sent
        // unchanged as the amount.
        String amount = et_points.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入数量");
            return;
        }
        new Poster(this) {
            @Override
            protected String fillUrl() {
                // The endpoint follows the same type split as the labels, and both directions post
                // the same single amount parameter.
                return type==0?"/api/wallet/exchange" : "/api/wallet/exchangeBack";
            }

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
                // Listeners on the default EventBus are told that an exchange succeeded, and then
                // finish closes this screen.
                EventBus.getDefault().post(new PointExchangeSuccessEvent());
                finish();
            }
        };
    }
}
