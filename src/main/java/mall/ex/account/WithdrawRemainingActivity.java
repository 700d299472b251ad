/*
 * Drives a screen that withdraws wallet balance to a bank card. initView shows the balance passed
 * in the intent, then requests the withdrawal parameters (minimum and fee) and the bound card;
 * each request fills its own views in its success callback. Clicks arrive through onViewClicked:
 * "all" copies the usable balance into the amount box, the card row opens card management, and
 * submit posts the amount and safe word. Subscriber methods reload the card on
 * BindBankSuccessEvent and refetch the balance on WithdrawEvent, removing each event from the
 * sticky cache.
 */
package mall.ex.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.BankBean;
import mall.ex.account.bean.ParamWithdrawBean;
import mall.ex.account.bean.PointsBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.event.BindBankSuccessEvent;
import mall.ex.order.bean.WithdrawEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额提现
 */
@Route(path = "/order/WithdrawRemainingActivity")
public class WithdrawRemainingActivity extends BaseAppCompatActivity {


    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_available)
    TextView tv_available;
    @BindView(R.id.tv_miner_money)
    TextView tv_miner_money;

    private ParamWithdrawBean paramWithdrawBean;

    /**
     * Set by the ARouter injector from the intent extra, and later replaced by the
     * /api/wallet/money response in getDataUsable. It is null until one of those happens, and the
     * guards in initView and onViewClicked allow for that.
     */
    @Autowired
    PointsBean pointsBean;

    /**
     * Holds the last card that was fetched. It is null when no card is bound or none has loaded
     * yet, and it is passed unchanged to the card management screen.
     */
    private BankBean bankBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_remaining;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        setTitle("提现");
        setMenu("提现记录");

        // The intent may carry no balance. In that case the label keeps its layout text until a
        // balance refresh.
        if(pointsBean!=null){
            // The usable value is turned into a string before it becomes a BigDecimal; for
            // example, 12.5 becomes "12.5" and is then handed to MoneyUtils.format.
            tv_available.setText("可用余额：" + MoneyUtils.format(new BigDecimal("" + pointsBean.getUsable())));
        }

        // getData passes true as its show flag, while getBankData passes false in the same
        // position of the Geter constructor.
        getData(true);

        getBankData();
    }

    private void getBankData() {
        new Geter(this, false,true) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map=new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                bankBean=RequestUtils.getGson().fromJson(result,BankBean.class);
                // A null parse result, for example from an empty body, is treated as "no card":
                // the add-card prompt is shown in the lighter color.
                if(bankBean!=null){
                    String number=bankBean.getNumber();
                    // Only the last four digits are shown; "123456789" becomes "**** **** ****
                    // 6789". An empty number, or one shorter than four characters, gets a fixed
                    // 0000 suffix instead.
                    if (!TextUtils.isEmpty(number) && number.length()>=4){
                        tv_bank_info.setText("**** **** **** "+number.substring(number.length()-4));
                    }else {
                        tv_bank_info.setText("**** **** **** "+"0000");
                    }
                    tv_bank_info.setTextColor(getResources().getColor(R.color.black333));
                }else {
                    tv_bank_info.setText("+ 请添加银行卡信息");
                    tv_bank_info.setTextColor(getResources().getColor(R.color.black999));
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/user-bank/get";
            }
        };
    }


    private void getData(final boolean show) {
        new Geter(this, show, true) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // The parsed parameters are kept in paramWithdrawBean as well as shown on screen.
                paramWithdrawBean = RequestUtils.getGson().fromJson(result, ParamWithdrawBean.class);
                fillData(paramWithdrawBean);
            }

            @Override
            protected String fillUrl() {
                return "/api/withdraw-log/params";
            }
        };
    }

    /**
     * Refetches the usable balance and overwrites pointsBean, so a later "all" tap copies the
     * fresh value.
     */
    private void getDataUsable(final boolean show) {
        new Geter(this, show, true) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                pointsBean = RequestUtils.getGson().fromJson(result, PointsBean.class);
                tv_available.setText("可用余额：" + MoneyUtils.format(new BigDecimal("" + pointsBean.getUsable())));
            }

            @Override
            protected String fillUrl() {
                return "/api/wallet/money";
            }
        };
    }


    @Override
    public void setMenuOnClickListener() {
        // Tapping the menu item opens the withdrawal record list, the same target that a
        // successful submit opens.
        super.setMenuOnClickListener();
        jumpRecord();
    }

    private void fillData(ParamWithdrawBean paramWithdrawBean) {
        // The minimum goes into the hint as it is. The fee is formatted, and any exception while
        // parsing it falls back to 0.00; a null fee, for instance, becomes the string "null",
        // which makes the BigDecimal constructor throw.
        et_amount.setHint("最少提现" + paramWithdrawBean.getMin());
        try {
            tv_miner_money.setText("提现手续费：" + MoneyUtils.format(new BigDecimal("" + paramWithdrawBean.getFee())));
        } catch (Exception e) {
            e.printStackTrace();
            tv_miner_money.setText("提现手续费：" + "0.00");
        }

    }

    private void jumpRecord() {
        baseStartActivityWith("/mall/WithdrawRecordListActivity").navigation();
    }

    @OnClick({R.id.ll_bank, R.id.btn_submit,R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Copies the raw, unformatted usable value into the amount box. If no balance is
                // loaded, the tap does nothing.
                if (pointsBean != null) {
                    et_amount.setText("" + pointsBean.getUsable());
                }
                break;
            case R.id.ll_bank:
                // bankBean may be null here, and it is passed along as the extra either way.
                baseStartActivityWith("/mall/BankManageActivity").withParcelable("bankBean",bankBean).navigation();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Both values are trimmed and sent whether or not they are empty. Checks are left to the
        // server response, which disposeError handles.
        final String amount = et_amount.getText().toString().trim();
        final String safeWord = et_pass.getText().toString().trim();
        new Poster(this) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("amount", amount);
                map.put("safeWord", safeWord);

                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);

                // On success, the record list is opened and a WithdrawEvent of type 0 is posted so
                // that balance views can refresh. Then this screen closes.
                jumpRecord();
                EventBus.getDefault().post(new WithdrawEvent(0));
                finish();

            }

            @Override
            protected void disposeError(String errorCode) {
                super.disposeError(errorCode);
                // Error codes are matched by suffix. One suffix opens a dialog that offers
                // identity verification and the other opens one for setting the funds password.
                // Any other code gets only the base handling.
                if (TextUtils.isEmpty(errorCode))
                    return;
                if (errorCode.endsWith("frgrhfahf")) {
                    AlertUtils.dialog(WithdrawRemainingActivity.this, "温馨提示", "您还未进行身份认证，是否现在去认证？", new AlertUtils.OnPositiveClick() {
                        @Override
                        public void onClick() {
                            baseStartActivity("/safe/LowAuthActivity");
                        }
                    });

                } else if (errorCode.endsWith("-2jfajf")) {
                    AlertUtils.dialog(WithdrawRemainingActivity.this, "温馨提示", "您未设置资金安全密码，是否现在去设置？", new AlertUtils.OnPositiveClick() {
                        @Override
                        public void onClick() {
                            baseStartActivity("/confirm/SetPayPwdActivity");
                        }
                    });

                }
            }

            @Override
            protected String fillUrl() {
                return "/api/withdraw-log/submitWithBank";//提交提现申请
            }
        };

    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindBankSuccess(BindBankSuccessEvent event) {
        // Either event type reloads the card in the same way.
        if (event.getType() == 0) {
            getBankData();
        } else {
            getBankData();
        }
        // The event is removed from EventBus's sticky cache so it is not delivered again to
        // subscribers that register later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void withdrawEvent(WithdrawEvent event){
        // The balance is refetched with the show flag set to false.
        getDataUsable(false);
        EventBus.getDefault().removeStickyEvent(event);
    }

}
