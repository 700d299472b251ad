/*
 * Exchanges the user's coupon balance for one of two kinds of points, chosen by the routed type
 * extra: 1 picks consumption work points, and any other value picks group points. initView sets
 * the matching title, hides tv_awl_about and loads the exchange parameters. The parameters
 * callback shows the rate for the chosen kind and the usable coupon amount. The "all" text copies
 * that usable amount into the input, and confirm posts the entered amount; on success the screen
 * shows a toast, broadcasts PointExchangeSuccessEvent and closes.
 */
package mall.ex.account;

import android.text.TextUtils;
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
import mall.ex.account.bean.ChangeCouponParam;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.personal.bean.PointExchangeSuccessEvent;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

/**
 * 券兑换消费工分或发团积分
 */
@Route(path = "/mall/CouponToPoOrIntActivity")
public class CouponToPoOrIntActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_awl_about)
    TextView tv_awl_about;
    @BindView(R.id.et_points)
    EditText et_points;
    @BindView(R.id.tv_awl_price)
    TextView tv_awl_price;
    @BindView(R.id.tv_usable)
    TextView tv_usable;
    @BindView(R.id.tv_awl_total)
    TextView tv_awl_total;
    @BindView(R.id.tv_unit_amount)
    TextView tv_unit_amount;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;

    /**
     * Filled from the intent by ARouter injection before initView reads it; only 1 is tested, so
     * every other value takes the else branch.
     */
    @Autowired
    int type;
    BigDecimal priceBig;

    private ChangeCouponParam changeCouponParam;


    @Override
    protected void initView() {
        if (type == 1) {
            setTitle("兑换消费工分");
        } else {
            setTitle("兑换发团积分");
        }
        tv_awl_about.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        new Geter(this, true, true) {

            @Override
            protected String fillUrl() {
                return "/api/pt-user-asset/getTicketsExchangeParams";
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // Kept in a field so a later "all" click can reuse getTicketsUsable.
                changeCouponParam = RequestUtils.getGson().fromJson(response, ChangeCouponParam.class);
                if (type == 1) {
                    // For type 1 the unit label shows getLimitRate, otherwise getPointsRate, each
                    // followed by the matching point name.
                    tv_unit_amount.setText(changeCouponParam.getLimitRate() + "消费工分");
                } else {
                    tv_unit_amount.setText(changeCouponParam.getPointsRate() + "发团积分");
                }
                tv_awl_price.setText(changeCouponParam.getTicketsUsable());
            }

        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_point_or_inte;
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_confirm, R.id.tv_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                exchange();
                break;
            case R.id.tv_all:
                // Before the parameters arrive this field is null, so the click does nothing.
                if (changeCouponParam != null) {
                    et_points.setText(changeCouponParam.getTicketsUsable());
                }
                break;
        }
    }

    private void exchange() {
        String amount = et_points.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast and sends no request; any other
        // text is sent as typed.
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入数量");
            return;
        }
        new Poster(this) {
            @Override
            protected String fillUrl() {
                return "/api/pt-user-asset/exchangePoints";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("amount", amount);
                // The server code is the reverse of the screen type: type 1 sends "2" and any
                // other type sends "1", e.g. routing with type 0 posts type "1".
                if (type == 1) {
                    map.put("type", "2");
                } else {
                    map.put("type", "1");
                }
                return map;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                showToast(getResources().getString(R.string.op_success));
                // Subscribers on the default EventBus learn that an exchange went through before
                // this screen finishes.
                EventBus.getDefault().post(new PointExchangeSuccessEvent());
                finish();
            }
        };


    }
}
