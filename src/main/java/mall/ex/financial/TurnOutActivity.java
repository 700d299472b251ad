/*
 * Screen that moves an entered amount out. Confirm rejects blank input, asks for confirmation in a
 * dialog, and on the positive choice posts the amount to /api/finance-demand/out. A successful
 * post sends CommonSuccessEvent(200) on the default EventBus and closes the screen. The "all" text
 * copies pointsBean's usable value into the input, but only after pointsBean is set by getData's
 * GET to /api/wallet/coin.
 */
package mall.ex.financial;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

@Route(path = "/financial/TurnOutActivity")
public class TurnOutActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.et_amount)
    EditText et_amount;
    @Autowired
    String id;
    @Autowired
    String amount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_in;
    }

    @Override
    protected void initView() {
        setTitle("转出");

        StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhiteMain);

        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black2_24dp);

        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
        mTvTitle.setTextColor(getResources().getColor(R.color.black333));
    }

    @Override
    protected void initData() {
    }
    /**
     * Stays null until getData succeeds, and onClick checks for that.
     */
    private PointsBean pointsBean;
    private void getData() {
      // The anonymous Geter supplies an empty parameter map and the URL through its overrides, and
      // its success handler parses the response as PointsBean.
      new Geter(this){
          @Override
          protected Map<String, String> fillParams() {
              return new HashMap<>();
          }

          @Override
          protected void disposeSuccess(String returnData) {
              super.disposeSuccess(returnData);
              pointsBean = RequestUtils.getGson().fromJson(returnData,PointsBean.class);
              // usable is turned into text and then into a BigDecimal before
              // MoneyUtils.decimal2ByUp2 formats it for the hint.
              et_amount.setHint("最多可转入"+ MoneyUtils.decimal2ByUp2(new BigDecimal(""+pointsBean.getUsable())));
          }

          @Override
          protected String fillUrl() {
              return "/api/wallet/coin";
          }
      };
    }

    @OnClick({R.id_2.bt_confirm,R.id_2.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id_2.bt_confirm:
                turnOut();
                break;
            case R.id_2.tv_all://全部转入
                // Before pointsBean is loaded, a tap on "all" does nothing.
                if (pointsBean!=null)
                et_amount.setText(""+pointsBean.getUsable());
                break;
                default:
                break;
        }
    }

    private void turnOut() {
        // This local amount hides the injected amount field, so the request sends what the user
        // typed and not the Intent extra. trim means input that is only spaces counts as empty.
        String amount = et_amount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("转入数量不能为空");
            return;
        }
        AlertUtils.dialog(this, "温馨提示", "您确定转出吗？", new AlertUtils.OnPositiveClick() {
            @Override
            public void onClick() {
                // amount was read when confirm was tapped, so edits made while the dialog is open
                // are not sent.
                turn(amount);
            }
        });
    }

    private void turn(String amount) {
       new Poster(this,true,true) {
           @Override
           protected Map<String, String> fillParams() {
               HashMap<String, String> map = new HashMap<>();
               map.put("amount",amount);
               return map;
           }

           @Override
           protected String fillUrl() {
               return "/api/finance-demand/out";
           }

           @Override
           protected void disposeSuccess(String returnData) {
               super.disposeSuccess(returnData);
               // The event is posted before finish, so listeners learn of the transfer while this
               // screen is closing.
               EventBus.getDefault().post(new CommonSuccessEvent(200));
               TurnOutActivity.this.finish();
           }

       };
    }

}
