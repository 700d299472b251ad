/*
 * Moves an amount from the wallet into the product. initView styles the toolbar and fetches
 * "/api/wallet/coin"; the response is kept as pointsBean and its usable amount is shown as the
 * input hint. The "all" button copies that usable amount into the input once it has loaded.
 * Confirm checks for a non-empty amount, asks for confirmation in a dialog, and only after a
 * positive click posts it to "/api/finance-demand/in"; success broadcasts a CommonSuccessEvent and
 * closes the screen.
 */
package mall.ex.financial;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/financial/TurnInActivity")
public class TurnInActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_amount)
    EditText et_amount;
    /**
     * Null until the wallet response arrives; tv_all does nothing before then.
     */
    private PointsBean pointsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_in;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("转入");
        StatusBarUtil.setStatusBarMode(TurnInActivity.this, true, R.color.colorWhiteMain);
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black2_24dp);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
        mTvTitle.setTextColor(getResources().getColor(R.color.black333));
        getData();
    }

    private void getData() {
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                // The wallet request sends no parameters.
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                pointsBean = RequestUtils.getGson().fromJson(response, PointsBean.class);
                //最多可转入
                et_amount.setHint("最多可转入" + MoneyUtils.decimal2ByUp2(new BigDecimal(pointsBean.getUsable() + "")));
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/coin";
            }
        };
    }

    @OnClick({R.id.bt_confirm, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                turnIn();
                break;
            case R.id.tv_all:
                if (pointsBean == null)
                    break;
                // Copies the raw usable value, not the formatted hint text, into the input.
                et_amount.setText(pointsBean.getUsable() + "");
                break;
        }
    }

    private void turnIn() {
        // Trimming first means input made only of spaces counts as empty and is rejected below.
        String amount = et_amount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("转入数量不能为空");
            return;
        }
        // Nothing is sent unless the positive button is pressed; cancelling leaves the input as it
        // is.
        AlertUtils.dialog(this, "温馨提示", "您确定转入吗？", new AlertUtils.OnPositiveClick() {
            @Override
            public void onClick() {
                turn(amount);
            }
        });
    }

    private void turn(String amount) {
        new Poster(this, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> maps = new HashMap<>();
                maps.put("amount", amount);
                return maps;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // The event carrying 200 is posted before finish so that subscribers can refresh
                // while this screen closes.
                EventBus.getDefault().post(new CommonSuccessEvent(200));
                TurnInActivity.this.finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/finance-demand/in";
            }
        };
    }
}
