/*
 * Lists the open group-buy logs for one product, paged ten at a time from /api/pt-master-log/get.
 * Each row shows how many people are still missing, the initiator's ID, and a live countdown.
 * Every row's countdown is a CountDownTimer kept in two places: the shared timers list and the tag
 * of the row's time TextView. A rebind cancels the row's old timer, and detaching the RecyclerView
 * from its window cancels all of them. Tapping a row's join button posts that log on the default
 * EventBus and closes the activity.
 */
package mall.ex.home.list;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.PtListBean;
import mall.ex.home.bean.PtLogBean;

import org.greenrobot.eventbus.EventBus;

//拼团中 详情
public class PtIngList extends AbsPullToRefreshRecycleView<PtLogBean> {
    private String productId;
    private ProductHomeBean.RecordsBean product;
    /**
     * Holds every timer that has started and not yet finished, so cancelTimers can stop them all.
     * Finished or replaced timers remove themselves from it.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();

    public PtIngList(BaseAppCompatActivity activity, String productId) {
        super(activity, true, false);
        this.productId = productId;
    }

    @Override
    public List<PtLogBean> parseListDataAndFillTotal(String json) {
        PtListBean productListBean = RequestUtils.getGson().fromJson(json, PtListBean.class);
        totalCount = productListBean.getTotal();
        return productListBean.getRecords();
    }

    @Override
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_view_no_data, null);
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(decoration);
        // When the list leaves the window, every running countdown is stopped so none keeps
        // ticking and writing to views that are gone.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancelTimers();
            }
        });
        return manager;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        // productId is concatenated without a null check. A null id is therefore sent as the text
        // "null".
        params.put("productId", "" + productId);
        return params;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, PtLogBean item) {
        try {
            // The listener is replaced on every bind, so the lambda always captures the item
            // currently shown in this row.
            helper.getView(R.id.tv_go_to_pt).setOnClickListener(v -> {
                //直接拼团
                jumpToPrepay(item);
            });
            // The span covers only the count. For example, unAttendNum "3" gives "差3人接团成功" with
            // characters 1 to 2 coloured. For "12" the span runs from 1 to 3, covering both
            // digits.
            SpannableString spanString = new SpannableString("差" + item.getUnAttendNum() + "人接团成功");
            ForegroundColorSpan  span = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
            spanString.setSpan(span,1, item.getUnAttendNum().length()+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_pt_remain_person, spanString);
            helper.setText(R.id.tv_user_id, "发团人ID：" + item.getUserId());
            // 获取ViewHolder中的TextView,设置倒计时
            TextView tv_time_pt = (TextView) helper.getView(R.id.tv_time_pt);
            // A recycled row may still carry the timer from its previous item. That timer is
            // cancelled and dropped from the list so two timers never write into the same
            // TextView.
            Object tag = tv_time_pt.getTag();
            if (tag != null) {
                CountDownTimer countDownTimer = (CountDownTimer) tag;
                countDownTimer.cancel();
                timers.remove(countDownTimer);
            }
            // remainTime is read as milliseconds, and the timer ticks once per 1000 ms. A null or
            // non-numeric value throws here, and the outer catch prints it and skips the rest of
            // the bind.
            CountDownTimer countDownTimer = new CountDownTimer(Long.parseLong(item.getRemainTime()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新TextView显示
                    tv_time_pt.setText(""+ DateUtil.getDiffDDHHMMSS(millisUntilFinished + ""));
                }

                @Override
                public void onFinish() {
                    // The timer removes itself from the list once it finishes, so cancelTimers
                    // only ever walks live timers.
                    timers.remove(this);
                    tv_time_pt.setText("已过期");
                }
            }.start();
            timers.add(countDownTimer);
            // The timer is saved as the TextView's tag, which the check above reads back the next
            // time this view is bound.
            helper.setTag(R.id.tv_time_pt, countDownTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every tracked timer and then empties the list. This runs when the RecyclerView is
     * detached from the window.
     */
    private void cancelTimers() {
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }

    private void countDown(long millisInFuture, TextView textView) {
        new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(""+ DateUtil.getDiffDDHHMMSS(millisUntilFinished + ""));
            }

            @Override
            public void onFinish() {
                textView.setText("已过期");
            }
        }.start();
    }

    /**
     * The log bean is posted on the default EventBus before the activity finishes. Whichever
     * subscriber handles PtLogBean then takes over the join flow.
     */
    private void jumpToPrepay(PtLogBean ptLogBean) {
        EventBus.getDefault().post(ptLogBean);
        activity.finish();
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_pt_view_in_product;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/pt-master-log/get";
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
