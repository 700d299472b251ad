/*
 * Drives a screen that withdraws HLT. It loads the withdrawal parameters once at start, shows
 * them, and uses the fee to preview amounts as the user types. The send button requests a code and
 * then starts a timer on itself. Confirm checks that the amount, code and safe word are filled in
 * before posting them, and a successful post closes the screen. wlParamBean is shared by fillData
 * and the amount watcher; until it loads, the watcher leaves its previews unchanged for non-empty
 * input.
 */
package mall.ex.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.home.bean.WlParamBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

/**
 * 提文联通
 */
@Route(path = "/mall/WithdrawWlActivity")
public class WithdrawWlActivity extends BaseAppCompatActivity{

    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_send)
    Button bt_send;
    @BindView(R.id.tv_miner_money)
    TextView tv_miner_money;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_available)
    TextView tv_available;
    @BindView(R.id.tv_total_deduct)
    TextView tv_total_deduct;
    @BindView(R.id.tv_total_into_account)
    TextView tv_total_into_account;

    /**
     * Null until the parameter request succeeds. fillData reads it without a null check, so it
     * runs only from that success callback.
     */
    private WlParamBean wlParamBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wl_withdraw;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("提文联通");
        setMenu("提文联通记录");

        // The watcher added below handles the case where the parameters have not loaded yet.
        getDataParam();


        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the deducted and received-amount previews on every edit.
                String src=editable.toString().trim();
                // Clearing the box resets both previews to 0HLT, even before the parameters have
                // loaded.
                if (TextUtils.isEmpty(src)){
                    tv_total_into_account.setText("0HLT");
                    tv_total_deduct.setText("0HLT");
                }else {
                    if (wlParamBean!=null){
                        // amount*(1-fee)
                        double amountD;
                        try {
                            // Example: an amount of 100 with fee "0.02" gives 100*(1-0.02)=98
                            // received, while the deducted preview shows the 100 that was typed.
                            // The fee is therefore a fraction, not a percent.
                            amountD=(Double.parseDouble(src)*(1-Double.parseDouble(wlParamBean.getFee())));
                        } catch (NumberFormatException e) {
                            // Input that cannot be parsed, such as "1.2.3", or a fee that is not
                            // numeric, leaves both previews as they were.
                            return;
                        }
                        tv_total_into_account.setText(MoneyUtils.format2(new BigDecimal(amountD))+"HLT");
                        tv_total_deduct.setText(MoneyUtils.format2(new BigDecimal(src))+"HLT");
                    }
                }
            }
        });

    }

    @Override
    public void setMenuOnClickListener() {
        super.setMenuOnClickListener();

        baseStartActivity("/mall/WithdrawWlRecordListActivity");
    }

    private void fillData() {
        et_amount.setHint("最少提HLT数量" + wlParamBean.getMin()+"HLT");

        // The fee is parsed here without a guard, so a fee that is not numeric throws. It is shown
        // as a percentage through toPercentNoZero.
        tv_miner_money.setText("手续费：" + MoneyUtils.toPercentNoZero(Double.parseDouble(wlParamBean.getFee())));
        tv_min.setText("最小提币数量：" +wlParamBean.getMin()+"HLT");
        tv_max.setText("每日最大提币数量为：" +wlParamBean.getMax()+"HLT");
        tv_available.setText("可用余额："+wlParamBean.getUsable());

    }

    private void getDataParam() {
        new Geter(this, true, true) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                wlParamBean = GsonUtil.GsonToBean(result, WlParamBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/coin-handle-log/withdrawParams";
            }
        };

    }

    private void sendCode(){
        // The code request sends no parameters and uses a different constructor flag set from the
        // withdraw Poster.
        new Poster(this,true,false,true) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // The timer on bt_send starts only in the success callback, with 60 and the resend
                // string; a failed request leaves the button as it was.
                TimerUtils.getInitialise().startTimer(bt_send, 60, getString(R.string.login_resend_code));
            }

            @Override
            protected String fillUrl() {
                return "/api/user/sendInnerCode";//发送内部提币短信
            }
        };


    }




    @OnClick({
            R.id.bt_send,
            R.id.bt_confirm
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:
                sendCode();
                break;
            case R.id.bt_confirm:
                withdraw();
                break;
        }

    }



    private void withdraw(){
        // Values are read without trimming. The checks below reject only empty strings and stop at
        // the first empty field, showing that field's own toast.
        final String amount=et_amount.getText().toString();
        final String code=et_code.getText().toString();
        final String safeWord=et_pass.getText().toString();
        if (TextUtils.isEmpty(amount)){
            showToast("数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)){
            showToast("短信验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(safeWord)){
            showToast("安全密码不能为空");
            return;
        }


         new Poster(this,true,true,true) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("amount",amount);
                map.put("code",code);
                map.put("safeWord",safeWord);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Only success closes the screen. On failure the screen stays open with the typed
                // input still in place.
                finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/coin-handle-log/withdraw";//提交提币申请
            }


        };
    }

}
