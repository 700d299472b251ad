/*
 * Lets the user withdraw coin to an address. On start it fetches the withdrawal parameters (usable
 * balance, minimum and fee) and shows them. The "all" label copies the usable balance into the
 * amount field. The send button requests a verification code and, on success, starts a countdown
 * on itself from 60. Submit posts the amount, address, code and safe word; on success it opens the
 * withdraw record list and closes this screen. The menu opens the same list. myCoinParamBean is
 * the state shared between the fetch and the "all" action.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.personal.bean.MyCoinParamBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

/**
 * 提币界面
 */

@Route(path = "/order/WithdrawCoinActivity")
public class WithdrawCoinActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_address)
    EditText et_address;


    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_available)
    TextView tv_available;
    @BindView(R.id.tv_miner_money)
    TextView tv_miner_money;
    @BindView(R.id.bt_send)
    TextView bt_send;

    /**
     * Null until the parameter fetch succeeds; the "all" action checks for this.
     */
    private MyCoinParamBean myCoinParamBean;


    @Override
    protected void initView() {
        setTitle(getString(R.string.withdraw_coin));
        setMenu(getString(R.string.withdraw_coin_record));

        getData();

    }

    private void getData() {

        // The Geter object is not kept or called again, so constructing it is what runs the
        // request here.
        new Geter(WithdrawCoinActivity.this) {
            @Override
            protected Map<String, String> fillParams() {
                // The parameter request sends no query values.
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                myCoinParamBean = RequestUtils.getGson().fromJson(data, MyCoinParamBean.class);

                fillData(myCoinParamBean);
            }

            @Override
            protected String fillUrl() {
                return "/api/coin/withdrawParams";
            }
        };

    }

    private void fillData(MyCoinParamBean myCoinParamBean) {

        // toPlainString keeps large or small values out of exponent form, so 1E+3 prints as 1000.
        tv_available.setText(getResources().getString(R.string.usable_amount)+ myCoinParamBean.getUsable().toPlainString()+getResources().getString(R.string.unit));
        et_amount.setHint(getResources().getString(R.string.withdraw_coin_num_min)+ myCoinParamBean.getMin().toPlainString()+getResources().getString(R.string.unit));
        try{

            // A rate of 0.005 formats as "0.50%".
            DecimalFormat df = new DecimalFormat("0.00%");//格式化小数

            // The fee is read as "rate+fixed". For example, "0.005+2" splits into "0.005" and "2"
            // and shows as "0.50%+2".
            String[] split = myCoinParamBean.getFee().split("\\+");

            String format = df.format(Double.parseDouble(split[0]));

            tv_miner_money.setText(getResources().getString(R.string.miner_fee)+ format+"+"+split[1]+getResources().getString(R.string.unit));

        }catch (Exception e){
            // A null fee, a fee without "+" or a non-numeric rate ends up here, and a default of
            // 0.00% plus 2 is shown instead.
            e.printStackTrace();
            tv_miner_money.setText(getResources().getString(R.string.miner_fee)+ "0.00%+2"+getResources().getString(R.string.unit));
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    public void setMenuOnClickListener() {
        jumpRecord();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_coin;
    }
    private void jumpRecord() {
        // Passes type 1 to the record screen; the menu opens the same screen.
        baseStartActivityWith("/order/RechargeWithdrawCoinRecordActivity").withInt("type",1).navigation();
    }

    @OnClick({R.id.tv_all, R.id.bt_send, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_all:

                // A tap before the parameters arrive does nothing.
                if(null != myCoinParamBean){

                    et_amount.setText(myCoinParamBean.getUsable().toPlainString());
                }

                break;
            case R.id.bt_send:
                sendCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {


        // Values are read and trimmed once, then captured as finals for the anonymous request.
        final String amount = et_amount.getText().toString().trim();
        final String address = et_address.getText().toString().trim();
        final String pwd = et_pwd.getText().toString().trim();
        final String code = et_code.getText().toString().trim();

        new Poster(this, true, true, true){
            @Override
            protected String fillUrl() {
                return "/api/coin/withdraw";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("address", address);
                paramsMap.put("amount", amount);
                paramsMap.put("code", code);
                // The password field is sent under the name safeWord.
                paramsMap.put("safeWord", pwd);
                return paramsMap;
            }



            @Override
            protected void disposeError(String msgError) {
                super.disposeError(msgError);

                // An error message ending in one of two marker suffixes is shown again with the
                // suffix cut off. The first suffix is 7 characters long and the second 9, so "Bad
                // code-2jfajf" becomes "Bad code". The base handler runs first in every case.
                if(msgError.endsWith("-2jfajf")){

                    showToast(msgError.substring(0,msgError.length()-7));

                }

                if(msgError.endsWith("frgrhfahf")){

                    showToast(msgError.substring(0,msgError.length()-9));

                }

            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The record list is opened before this screen finishes, so the user lands on it.
                jumpRecord();
                finish();

            }

        };

    }

    public void sendCode() {

        new Poster(this){
            @Override
            protected String fillUrl() {
                return "/api/user/sendInnerCode";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> paramsMap = new HashMap<>();
                return paramsMap;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The countdown starts only after the server accepts the code request.
                TimerUtils.getInitialise().startTimer(bt_send, 60, getString(R.string.login_resend_code));
            }

        };

    }

}
