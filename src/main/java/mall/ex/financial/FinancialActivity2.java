/*
 * Shows finance records as a paged list under a header of totals, filling the hooks of
 * AbsHeadRecycleViewActivity for item layout, page size, URL, parameters, parsing and row binding.
 * fillHeadView inflates the header and requests totals through getTotal. That response is stored
 * in totalAmount and written to the header by fillTotal. Each row can open its return report or,
 * after confirmation, be turned out with a request whose success reloads both the list and the
 * totals. A main-thread subscriber does the same reload for type 200 events.
 */
package mall.ex.financial;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.financial.bean.FinancialBean2;
import mall.ex.financial.bean.TotalAmount;
import mall.ex.tools.AbsHeadRecycleViewActivity;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/FinancialActivity2")
public class FinancialActivity2 extends AbsHeadRecycleViewActivity<FinancialBean2.RecordsBean> {

    TextView tv_total_assert;
    TextView tv_turn_in;
    TextView tv_yesterday_return;
    TextView tv_yesterday_return_total;

    /**
     * Holds the latest totals response and is null until the first one arrives, which the rule
     * link checks.
     */
    private TotalAmount totalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_head_recycle;
    }

    @Override
    protected void initView() {
        // super.initView() runs first, and the lines after it restyle the status bar, toolbar,
        // list and title with the white and dark colours.
        super.initView();
        setTitle("惠链宝");
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhiteMain);
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black2_24dp);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
        mTvTitle.setTextColor(getResources().getColor(R.color.black333));
    }

    /**
     * Called only after totalAmount is set from a response. tv_turn_in is not filled here because
     * it acts as the turn-in button.
     */
    private void fillTotal() {
        tv_total_assert.setText(MoneyUtils.decimal2ByUp(new BigDecimal(totalAmount.getMoney())).toString());
        tv_yesterday_return.setText(MoneyUtils.decimal2ByUp(new BigDecimal(totalAmount.getAward())).toString());
        tv_yesterday_return_total.setText(MoneyUtils.decimal2ByUp(new BigDecimal(totalAmount.getTotalAward())).toString());
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_financial_turn_out;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/finance-demand/list";
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> map = new HashMap<>();
        // page and pageSize are inherited fields, read each time the request parameters are built.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public List<FinancialBean2.RecordsBean> parseListDataAndFillTotal(String response) {
        FinancialBean2 data = RequestUtils.getGson().fromJson(response, FinancialBean2.class);
        totalCount = data.getTotal();
        return data.getRecords();
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    protected void refreshFragmentOrHead() {

    }

    /**
     * Reloads only the list from page one. The header totals are refetched only when the head is
     * built, after a turn-out succeeds, or on a type 200 event.
     */
    @Override
    public void onRefresh() {
        refresh(true);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, FinancialBean2.RecordsBean item) {
        helper.setText(R.id.tv_count, item.getAmount() + "");
        helper.setText(R.id.tv_day, item.getDay() + "天");
        // The BigDecimal is built from the value's text form, which keeps the digits as printed.
        // For a double, new BigDecimal(double) would carry its full binary expansion.
        helper.setText(R.id.tv_rate, MoneyUtils.toPercent(new BigDecimal(item.getRate() + "")));
        helper.setText(R.id.tv_time, DateUtil.format(DateUtil.getDate(item.getCreateTime())));
        helper.setText(R.id.tv_return, item.getTotalGainAmount() + "");
        TextView tv_return_detail = helper.getView(R.id.tv_return_detail);
        TextView tv_turn_out = helper.getView(R.id.tv_turn_out);
        tv_return_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the return report, passing the record id as the string extra financeId.
                baseStartActivityWith("/financial/ReturnReportDetailActivity")
                        .withString("financeId", item.getId())
                        .navigation();
            }
        });
        tv_turn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // turnOut runs only from the dialog's positive-button callback.
                AlertUtils.dialog(FinancialActivity2.this, "温馨提示", "您确认转出吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        turnOut(item);
                    }
                });
            }
        });
    }

    /**
     * Posts the record id to the turn-out endpoint. A successful turn-out changes both the list
     * and the header totals, so both are reloaded.
     */
    private void turnOut(FinancialBean2.RecordsBean item) {
        new Poster(this, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", item.getId());
                return params;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                refresh(true);
                getTotal();
            }

            @Override
            protected String fillUrl() {
                return "/api/finance-demand/out";
            }
        };
    }

    @Override
    protected View fillHeadView() {
        // Inflates the header, keeps its text views for fillTotal and starts the totals request,
        // so the header values appear once that response returns.
        View view = View.inflate(this, R.layout.head_activity_financial, null);
        tv_total_assert = view.findViewById(R.id.tv_total_assert);
        tv_turn_in = view.findViewById(R.id.tv_turn_in);
        tv_yesterday_return = view.findViewById(R.id.tv_yesterday_return);
        tv_yesterday_return_total = view.findViewById(R.id.tv_yesterday_return_total);
        view.findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page needs the article id from totalAmount, so clicks before the totals
                // load are ignored.
                if (totalAmount == null) {
                    return;
                }
                baseStartActivityWith("/common/WebPageLoading")
                        .withString("url", "https://shop.example/article.html?id=" + totalAmount.getArticleId())
                        .withString("title", "规则")
                        .navigation();
            }
        });
        tv_turn_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivityWith("/financial/TurnInActivity")
                        .navigation();
            }
        });
        getTotal();
        return view;
    }

    private void getTotal() {
        new Geter(this, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                totalAmount = RequestUtils.getGson().fromJson(response, TotalAmount.class);
                fillTotal();
            }

            @Override
            protected String fillUrl() {
                return "/api/finance-demand/get";
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each call adds another spacing decoration to the list.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 1), 6280));
        return linearLayoutManager;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(CommonSuccessEvent event) {
        // Only type 200 reloads totals and list, but the sticky event is removed for any type, so
        // it is not delivered again.
        if (event.getType() == 200) {
            getTotal();
            refresh(true);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void initData() {

    }
}
