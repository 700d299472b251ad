/*
 * One screen serves four modes chosen by the autowired type: modes 0, 1 and 3 move an amount to
 * another user id, and mode 2 exchanges balance without a recipient. initView adapts titles, hints
 * and visible rows to the mode. initData loads the transferable amount and the minimum for every
 * mode except 2. The confirm button validates the input and posts to a URL picked by type. A
 * successful post sends CommonSuccessEvent(300), which RemainingActivity uses to reload its
 * balance, and then closes the screen.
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
import mall.ex.account.bean.PointsBean;
import mall.ex.account.bean.TransferParamBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/TransferActivity")
public class TransferActivity extends BaseAppCompatActivity {

    /**
     * Filled by the ARouter injector from the type extra. Values outside 0 to 3 get no
     * mode-specific setup in initView.
     */
    @Autowired
    int type;
    @Autowired
    PointsBean pointsBean;

    @BindView(R.id_2.tv_remain)
    TextView tv_remain;
    @BindView(R.id_2.tv_min)
    TextView tv_min;
    @BindView(R.id_2.et_user_id)
    EditText et_user_id;
    @BindView(R.id_2.et_points)
    EditText et_points;
    @BindView(R.id_2.tv_usable)
    TextView tv_usable;
    @BindView(R.id_2.bt_confirm)
    TextView bt_confirm;
    @BindView(R.id_2.ll5)
    LinearLayout ll5;
    @BindView(R.id_2.ll1)
    LinearLayout ll1;
    @BindView(R.id_2.ll2)
    LinearLayout ll2;
    @BindView(R.id_2.tv_info_title1)
    TextView tv_info_title1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_point_awl;
    }

    @Override
    protected void initView() {
        // The mode branches only adjust views; tv_usable and tv_min are filled by getPointData in
        // every mode except 2.
        if (type == 0) {
            setTitle("工分转移");
            setMenu("转移记录");
        }else if (type == 1) {
            setTitle("余额转移");
        }else if (type == 2) {
            // Mode 2 hides the recipient field and the rows ll1 and ll2, shows ll5 instead and
            // relabels the confirm button.
            setTitle("兑换置换工分");
            bt_confirm.setText("确认兑换");
            et_user_id.setVisibility(View.GONE);
            et_points.setHint("请输入余额数量");
            ll5.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            // When no pointsBean is passed, tv_remain keeps its layout text.
            if (pointsBean != null) {
                tv_remain.setText(MoneyUtils.format(new BigDecimal(""+pointsBean.getUsable())));
            }
        }else if (type == 3){
            setTitle("惠心劵转移");
            setMenu("转移记录");
            tv_info_title1.setText("可以转移的惠心劵数量：");
        }
        et_points.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void setMenuOnClickListener() {
        super.setMenuOnClickListener();
        // Only modes 0 and 3 set a menu in initView, and each opens AssetDetailActivity with its
        // own record type, 6 or 7.
        if (type == 0) {
            baseStartActivityWith("/mall/AssetDetailActivity")
                    .withInt("type",6)
                    .navigation();
        }
        if (type == 3) {
            baseStartActivityWith("/mall/AssetDetailActivity")
                    .withInt("type",7)
                    .navigation();
        }
    }

    @Override
    protected void initData() {
        // Mode 2 skips the request, so tv_usable and tv_min keep their layout text there.
        if (type != 2) {
            getPointData();
        }
    }

    private void getPointData() {
        new Geter(this, false) {
            @Override
            protected String fillUrl() {
                // Any type other than 0 or 1 falls through to the coupon endpoint; in practice
                // only 3 reaches it, since mode 2 never calls this method.
                if (type == 0) {
                    return "/api/wallet/getTransferParam";
                } else if (type == 1) {
                    return  "/api/wallet/getTransferMoneyParam";
                } else {
                    return "/api/user-coupon-log/getTransferParam";
                }

            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                TransferParamBean transferParamBean = RequestUtils.getGson().fromJson(data, TransferParamBean.class);
                // Appending an empty string turns the getter values into their text form before
                // they are shown.
                tv_usable.setText(transferParamBean.getPoints() + "");
                tv_min.setText(transferParamBean.getMin()+ "");
            }
        };
    }

    @OnClick({R.id_2.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id_2.bt_confirm:
                exchange();
                break;
        }
    }

    private void exchange() {
        // Both values are read and trimmed once here, and the anonymous Poster captures these
        // locals, so later edits to the fields do not change the request.
        String amount = et_points.getText().toString().trim();
        String userId = et_user_id.getText().toString().trim();
        // Only blank input is rejected; an entry of " 12 " is trimmed and sent as "12".
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入数量");
            return;
        }
        // A recipient id is required in every mode except 2, which matches the fields the request
        // sends.
        if(type != 2) {
            if (TextUtils.isEmpty(userId)) {
                showToast("请输入用户ID");
                return;
            }
        }
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", amount);
                // Mode 2 sends only amount.
                if(type != 2){
                    map.put("userId", userId);
                }
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                showToast(getResources().getString(R.string.op_success));
                // Posted before finish so that a subscriber such as RemainingActivity can reload;
                // 300 is the type it checks for.
                EventBus.getDefault().post(new CommonSuccessEvent(300));
                finish();
            }

            @Override
            protected String fillUrl() {
                // The endpoint follows the mode set in initView; any type other than 0, 1 or 2
                // uses the coupon transfer endpoint.
                if (type == 0) {
                    return "/api/wallet/transfer";
                } else if (type == 1) {
                    return "/api/wallet/transferMoney";
                } else if (type == 2) {
                    return "/api/wallet/exchangeMoney";
                } else {
                    return "/api/user-coupon-log/transfer";
                }
            }
        };
    }
}
