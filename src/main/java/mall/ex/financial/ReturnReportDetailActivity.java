/*
 * Lists the return records of one financial product page by page, filtered by an optional date
 * range. The base list activity drives loading: it asks for the URL, method, parameters and page
 * size, and hands each response to parseListDataAndFillTotal, which also sets totalCount for
 * paging. A header with start and end fields opens a date picker; choosing a date stores it in
 * begin or end and reloads the list with the new filter. Each record row shows amount, rate,
 * gained amount and creation time.
 */
package mall.ex.financial;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.financial.bean.ReturnReportRecordBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;

/**
 * 回报明细
 */
@Route(path = "/financial/ReturnReportDetailActivity")
public class ReturnReportDetailActivity extends AbsHeadRecycleViewActivity<ReturnReportRecordBean.RecordsBean> {
    /**
     * Created in fillHeadView, so they stay null until the header has been built.
     */
    TextView tv_start, tv_end;
    @Autowired
    String financeId;
    /**
     * Replaced with a new picker on every tap of a date field.
     */
    TimePickerView pvTime;
    /**
     * Empty until a date is chosen, and sent as an empty string in that case, so an unset bound
     * still goes out as a parameter.
     */
    private String begin = "";//开始时间
    private String end = "";//结束时间

    @Override
    protected void refreshFragmentOrHead() {

    }

    @Override
    protected void initView() {
        // The base initView runs first so mToolbar and mTvTitle exist before they are restyled
        // here.
        super.initView();
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhiteMain);
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black2_24dp);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
        mTvTitle.setTextColor(getResources().getColor(R.color.black333));
        setTitle("回报明细");
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ReturnReportRecordBean.RecordsBean item) {
        // Each numeric value is turned into a String before it becomes a BigDecimal, so the
        // BigDecimal is built from its decimal text.
        holder.setText(R.id.tv_amount, MoneyUtils.decimal2ByUp2(new BigDecimal(item.getAmount() + "")));
        holder.setText(R.id.tv_rate, MoneyUtils.toPercent(new BigDecimal(item.getRate() + "")));
        holder.setText(R.id.tv_gen_amount, MoneyUtils.decimal2ByUp2(new BigDecimal(item.getGainAmount() + "")));
        // The creation time is parsed to a Date and formatted again, so the list shows the same
        // format the pickers write into the header.
        holder.setText(R.id.tv_time, DateUtil.format(DateUtil.getDate(item.getCreateTime())));
    }

    @Override
    protected View fillHeadView() {
        View view = View.inflate(this, R.layout.head_return_report_detail, null);
        tv_start = view.findViewById(R.id.tv_start);
        tv_end = view.findViewById(R.id.tv_end);

        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end field passes 1 and the start field passes 0, matching the flag
                // selectTime checks.
                selectTime(1);
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(0);
            }
        });
        return view;
    }

    /**
     * @param i 0是开始，1是结束
     */
    private void selectTime(int i) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same formatted string is shown in the header and sent as the filter, so the
                // displayed date and the query stay in step.
                String time = DateUtil.format(date);
                if (i == 0) {
                    tv_start.setText(time);
                    begin = time;
                } else {
                    tv_end.setText(time);
                    end = time;
                }
                // Reloading after each pick makes a single changed bound take effect at once; the
                // other bound keeps its earlier value.
                refresh(true);
            }
        }).build();
        pvTime.show();
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_return_report;
    }

    @Override
    public String fillUrl() {
        return "/api/finance-demand-log/list";
    }

    @Override
    public boolean isPost() {
        // false makes the base class send these parameters with a GET request.
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // page and pageSize come from the base list activity, which advances page as more rows
        // load.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        map.put("begin", begin + "");
        map.put("end", end + "");
        // Passed as is; if the extra was missing this puts a null value into the map.
        map.put("financeId", financeId);
        return map;
    }

    @Override
    public List<ReturnReportRecordBean.RecordsBean> parseListDataAndFillTotal(String response) {
        ReturnReportRecordBean bean = RequestUtils.getGson().fromJson(response, ReturnReportRecordBean.class);
        // totalCount lets the base class tell when every page has been loaded.
        totalCount = bean.getTotal();
        return bean.getRecords();
    }


    @Override
    public int fillPageSize() {
        // Twenty records are requested per page.
        return 20;
    }
}
