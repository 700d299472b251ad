/*
 * Shows one financial product and lets the user buy it. initView configures the circular progress
 * view and then requests "/api/finance/detail" with the routed id; the response fills
 * financialBean and the displayed balance, and fillData renders amounts, remaining quota and a
 * percentage. Clicking confirm requires the agreement checkbox and then posts amount, password and
 * id to "/api/finance/buy"; success broadcasts a BuySuccessEvent and shows a dialog whose confirm
 * opens the income list and finishes this screen. The protocol link opens a web page for the
 * product's article and does nothing until the detail has loaded.
 */
package mall.ex.financial;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.view.circleprogressview.CircleProgressView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.financial.bean.BuySuccessEvent;
import mall.ex.financial.bean.FinancialBean;
import mall.ex.financial.bean.FinancialDetailBean;
import mall.ex.tools.Geter;
import mall.ex.tools.PayDialog;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品详情
 */
@Route(path = "/order/FinancialProductDetailActivity")
public class FinancialProductDetailActivity extends BaseAppCompatActivity {
    /**
     * These view fields are assigned by the generated view binder and must keep their names and
     * package-private access for it.
     */
    @BindView(R.id.cpv)
    CircleProgressView cpv;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_remain)
    TextView tv_remain;
    @BindView(R.id.tv_lock_up_limit)
    TextView tv_lock_up_limit;
    @BindView(R.id.tv_buy_min_num)
    TextView tv_buy_min_num;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_awl_total)
    TextView tv_awl_total;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.cb_select)
    CheckBox cb_select;
    /**
     * Assigned by the ARouter injector from the "id" extra and sent with both the detail and the
     * buy request.
     */
    @Autowired
    int id;

    /**
     * Stays null until the detail response arrives; fillData and protocol return early while it is
     * null.
     */
    private FinancialBean financialBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * 填充数据
     */
    private void fillData() {
        if (financialBean == null)
            return;
        tv_total.setText(financialBean.getTotalAmount() + "HLT");
        tv_lock_up_limit.setText(financialBean.getMaxAmount() + "HLT");
        tv_buy_min_num.setText(financialBean.getMinAmount() + "HLT");
        // Works in BigDecimal so the subtraction and the percentage below avoid binary
        // floating-point drift in the displayed amounts.
        BigDecimal total = new BigDecimal(financialBean.getTotalAmount());
        BigDecimal success = new BigDecimal(financialBean.getSuccessAmount());
        BigDecimal mock = new BigDecimal(financialBean.getMockAmount());
        // Remaining quota is total minus sold minus mock amount, e.g. total 1000, success 300,
        // mock 200 gives 500.
        BigDecimal remain = total.subtract(success).subtract(mock);
        remain = MoneyUtils.decimal4ByUp(remain);
        tv_remain.setText((remain.toPlainString() + "HLT"));
        tv_times.setText(financialBean.getMockTimes() + "");
        tv_day.setText(financialBean.getDay() + "");
        tv_rate.setText(financialBean.getYearRate() + "");
        //设置进度条
        if (financialBean.getTotalAmount() == 0) {//防止除数为0
            // Returning here leaves the progress view untouched, but the text fields above are
            // already filled.
            return;
        }
        // Filled share is (success + mock) / total, kept to 4 decimal places with HALF_EVEN and
        // then scaled to a percentage, e.g. (300 + 200) / 1000 = 0.5000, times 100 gives 50.
        double percent = success.add(mock).divide(total, 4, RoundingMode.HALF_EVEN).multiply(new BigDecimal(100)).doubleValue();
        // The int cast truncates, so 33.33 shows as 33; 3000 is passed along with it to the
        // animation.
        cpv.showAnimation((int) percent, 3000);
    }

    @OnClick({R.id.bt_confirm, R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The agreement box must be ticked before a purchase; otherwise only a toast is
                // shown and buy is never reached.
                if (!cb_select.isChecked()) {
                    showToast("请勾选协议");
                    break;
                }
                buy();
                break;
            case R.id.tv_protocol:
                protocol();
                break;
        }
    }

    //跳转到新闻
    private void protocol() {
        // The link does nothing until the detail request has set financialBean.
        if (financialBean == null)
            return;
        // The page URL is newsUrl followed by the article id and a lang parameter read from
        // preferences, which falls back to "cn".
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", RetrofitConfig.newsUrl + financialBean.getArticleId() + "&lang=" + SharedPreferencesUtils.getInstance().getString("lang", "cn"))
                .withString("title", "相关协议").navigation();
    }

    //购买产品
    private void buy() {
        // Both inputs are read here, before the request object is built, and sent as typed with no
        // local validation.
        String amount = et_amount.getText().toString();
        String safeWord = et_pwd.getText().toString();
        // Creating the Poster is the only step taken here; it supplies the parameters, the URL and
        // the success handling as overrides.
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("id", id + "");
                map.put("amount", amount + "");
                map.put("safeWord", safeWord + "");
                return map;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // The event goes out before the dialog so that subscribers can refresh even if the
                // user never confirms the dialog.
                EventBus.getDefault().post(new BuySuccessEvent());
                new PayDialog(FinancialProductDetailActivity.this, true, "买入成功！", "") {
                    @Override
                    protected void onConfirmClick() {
                        super.onConfirmClick();
                        // The income list is opened before this activity finishes, so the user
                        // lands there rather than on the previous screen.
                        jumpList();
                        FinancialProductDetailActivity.this.finish();
                    }
                }.show();
            }

            @Override
            protected String fillUrl() {
                return "/api/finance/buy";
            }
        };
    }

    private void jumpList() {
        baseStartActivity("/mall/FinancialIncomeListActivity");
    }

    @Override
    protected void initView() {
        setTitle("产品详情");
        // The progress view is configured before the request starts, so the animation run by
        // fillData uses these colours and settings.
        initProgressView();
        getData();
    }

    //设置circleProgressView属性
    private void initProgressView() {
        cpv.setShowTick(false);
        cpv.setTurn(false);
        cpv.setProgressColor(Color.parseColor("#0293EB"));
        cpv.setNormalColor(Color.parseColor("#D9EFFC"));
        cpv.setLabelTextSize(12f);
    }

    //获取理财详情
    private void getData() {
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> maps = new HashMap<>();
                maps.put("id", id + "");
                return maps;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                FinancialDetailBean bean = RequestUtils.getGson().fromJson(response, FinancialDetailBean.class);
                // The product and the user's balance come from the same response; the balance text
                // is set even if getFinance returns null, in which case fillData returns at once.
                financialBean = bean.getFinance();
                tv_awl_total.setText(bean.getMoney() + " HLT");
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/finance/detail";
            }
        };
    }

}
