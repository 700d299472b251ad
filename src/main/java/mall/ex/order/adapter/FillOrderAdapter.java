/*
 * Binds one order row per FillOrderBean on the fill-order screen: product picture, name, price,
 * quantity, freight and totals, plus two optional deduction panels, one for points and one for
 * consumption points. Each panel is toggled by its checkbox or its row and opens or closes with a
 * height animation. Each panel's EditText gets a TextWatcher that checks the typed amount against
 * the row's maximum, stores it in the product's request params and asks the host FillOrderActivity
 * to recompute the order total. The activity later reads totalOffsetPoints and getFinalOrderData;
 * the second of these zeroes the amounts of unchecked panels. The adapter's context must be a
 * FillOrderActivity, because both the bind and the watchers cast it.
 */
package mall.ex.order.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.order.FillOrderActivity;
import mall.ex.order.bean.FillOrderBean;

/**
 * 填写订单的适配器
 */
public class FillOrderAdapter extends BaseQuickAdapter<FillOrderBean, BaseViewHolder> {

    /**
     * Height in dp that an opened panel is animated to; it is converted to pixels on each open, so
     * the panel gets this fixed height rather than its measured content height.
     */
    private final int dpValuePointHeight = 110;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it at 0.
     */
    private int type;

    public FillOrderAdapter(int layoutResId, @Nullable List<FillOrderBean> data) {
        super(layoutResId, data);
    }

    public FillOrderAdapter(int layoutResId, @Nullable List<FillOrderBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, FillOrderBean fillOrderBean) {
        // Throws ClassCastException if the adapter was built with any context other than a
        // FillOrderActivity.
        FillOrderActivity mActivity = (FillOrderActivity) mContext;
        LinearLayout ll_point_fill = holder.getView(R.id.ll_point_fill);
        RelativeLayout rl_points = holder.getView(R.id.rl_points);
        CheckBox cb_points = holder.getView(R.id.cb_points);
        // Checkbox and panel visibility are restored from the bean on every bind, because recycled
        // views may still show a previous row's state.
        cb_points.setChecked(fillOrderBean.isCheckPoint());
        ll_point_fill.setVisibility(fillOrderBean.isCheckPoint() ? View.VISIBLE : View.GONE);
        cb_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows the panel's visibility, not the checkbox, so checkbox and
                // panel are brought back in step even if they had diverged. A tap has already
                // toggled the checkbox itself, so only the closing branch forces it to false.
                if (ll_point_fill.getVisibility() == View.GONE) {
                    fillOrderBean.setCheckPoint(true);
                    openFillPoint(ll_point_fill);
                } else {
                    cb_points.setChecked(false);
                    fillOrderBean.setCheckPoint(false);
                    closeFillPoint(ll_point_fill);
                }
                // The total is recomputed after every toggle because totalOffsetPoints counts only
                // the panels that are checked.
                mActivity.changeTotalWithOffset();
            }
        });
        rl_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap does not toggle the checkbox, so unlike the checkbox listener this
                // branch sets it explicitly in both directions.
                if (ll_point_fill.getVisibility() == View.GONE) {
                    cb_points.setChecked(true);
                    fillOrderBean.setCheckPoint(true);
                    openFillPoint(ll_point_fill);
                } else {
                    cb_points.setChecked(false);
                    fillOrderBean.setCheckPoint(false);
                    closeFillPoint(ll_point_fill);
                }
                mActivity.changeTotalWithOffset();
            }
        });
        // The same checkbox, row and panel wiring, this time for consumption points, with the flag
        // kept in isCheckPointCost.
        LinearLayout ll_point_fill_cost = holder.getView(R.id.ll_point_fill_cost);
        RelativeLayout rl_points_cost = holder.getView(R.id.rl_points_cost);
        CheckBox cb_points_cost = holder.getView(R.id.cb_points_cost);
        cb_points_cost.setChecked(fillOrderBean.isCheckPointCost());
        ll_point_fill_cost.setVisibility(fillOrderBean.isCheckPointCost() ? View.VISIBLE : View.GONE);
        cb_points_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_point_fill_cost.getVisibility() == View.GONE) {
                    fillOrderBean.setCheckPointCost(true);
                    openFillPoint(ll_point_fill_cost);
                } else {
                    cb_points_cost.setChecked(false);
                    fillOrderBean.setCheckPointCost(false);
                    closeFillPoint(ll_point_fill_cost);
                }
                mActivity.changeTotalWithOffset();
            }
        });
        rl_points_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_point_fill_cost.getVisibility() == View.GONE) {
                    cb_points_cost.setChecked(true);
                    fillOrderBean.setCheckPointCost(true);
                    openFillPoint(ll_point_fill_cost);
                } else {
                    cb_points_cost.setChecked(false);
                    fillOrderBean.setCheckPointCost(false);
                    closeFillPoint(ll_point_fill_cost);
                }
                mActivity.changeTotalWithOffset();
            }
        });
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        try {
            // Only the first of the comma-separated picture URLs is shown, and relative paths get
            // the CDN host prefixed. A null URL lands in the catch and the image is cleared.
            String s = fillOrderBean.getProduct().getMasterPicUrl().split(",")[0];
            if (s.startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(mContext, s, iv_pic);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(mContext, "https://cdn.shop.example" + s, iv_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv_pic.setImageDrawable(null);
        }
        holder.setText(R.id.tv_total_contribute, "" + fillOrderBean.getProduct().getTotalContribute());
        holder.setText(R.id.tv_content, "" + fillOrderBean.getProduct().getName());
        holder.setText(R.id.tv_money, "¥ " + fillOrderBean.getMoneyActual());
        holder.setText(R.id.tv_num, "x" + fillOrderBean.getProduct().getRequestParamAddOrder().getProductNum());
        holder.setText(R.id.tv_num_order, "共" + fillOrderBean.getProduct().getRequestParamAddOrder().getProductNum() +"件");
        // Freight comes from the ship money bean when one is present; its string is parsed, so a
        // non-numeric value throws out of convert. Otherwise the product's logistics price is
        // used.
        holder.setText(R.id.tv_ship_money,"¥ "+(fillOrderBean.getShipMoneyBean() == null ? fillOrderBean.getProduct().getLogisticsPrice():Double.parseDouble(  fillOrderBean.getShipMoneyBean().getFreight())));
        double totalMoneyActual = fillOrderBean.getTotalMoneyActual();
        holder.setText(R.id.tv_total_money_order, "¥ " + MoneyUtils.decimal2ByUp(new BigDecimal(totalMoneyActual)).toPlainString());
        // The line subtotal is unit price times quantity in double, turned into a string before
        // BigDecimal so the decimal form is used rather than the exact binary value. For example,
        // 12.5 × 2 gives "25.0".
        String plainString = "" + (fillOrderBean.getMoneyActual() * fillOrderBean.getProduct().getRequestParamAddOrder().getProductNum());
        holder.setText(R.id.tv_total_money, "¥ " + MoneyUtils.decimal2ByUp(new BigDecimal(plainString)));
        holder.setText(R.id.tv_point_remain, "¥ " + fillOrderBean.getPointsBean().getUsable().toPlainString());
        // Quantity times the per-item maximum score, for example 3 × 5.0 = 15.0. The same figure
        // is shown as the maximum in both panels, and it also decides below whether either panel
        // row is visible.
        double score = fillOrderBean.getProduct().getRequestParamAddOrder().getProductNum() * fillOrderBean.getProduct().getMaxScore();
        holder.setText(R.id.tv_point_most_offset, "¥ " + score);
        holder.setText(R.id.tv_point_remain_cost, "¥ " + fillOrderBean.getPointsBean().getLimitUsable().toPlainString());
        holder.setText(R.id.tv_point_most_offset_cost, "¥ " + score);
        holder.setText(R.id.tv_specification, "" + fillOrderBean.getProduct().getRequestParamAddOrder().getProductSpecs().replaceAll("_", ";"));
        EditText et_point = holder.getView(R.id.et_point);
        // The previous watcher must come off before the setText calls below, or a recycled view
        // would fire a watcher bound to another bean and write into that bean's request params.
        removeWatcher(et_point);
        TextView tv_offset_cash = holder.getView(R.id.tv_offset_cash);
        // The watcher is added before the text is set, so every bind stores the shown maximum in
        // the request params, as later edits do. When there is no positive maximum, no watcher is
        // attached and edits are not tracked.
        if (fillOrderBean.getMostOffset() > 0) {
            et_point.setFocusable(true);
            calc(et_point, fillOrderBean, tv_offset_cash);
            et_point.setText("" + fillOrderBean.getMostOffset());
        } else {
            et_point.setFocusable(true);
            // No watcher is attached in this branch, so this setText leaves the request params
            // untouched and the cash label is reset by hand.
            et_point.setText("0");
            tv_offset_cash.setText("抵扣：¥0.00");
        }

        // The same setup for the consumption-points box, checked against getMostOffsetCost and
        // stored as limit points.
        EditText et_point_cost = holder.getView(R.id.et_point_cost);
        removeWatcher(et_point_cost);
        TextView tv_offset_cash_cost = holder.getView(R.id.tv_offset_cash_cost);
        if (fillOrderBean.getMostOffsetCost() > 0) {
            et_point_cost.setFocusable(true);
            calc(et_point_cost, fillOrderBean, tv_offset_cash_cost);
            et_point_cost.setText("" + fillOrderBean.getMostOffsetCost());
        } else {
            et_point_cost.setFocusable(true);
            et_point_cost.setText("0");
            tv_offset_cash_cost.setText("抵扣：¥0.00");
        }
        //可用工分为0 不展示
        rl_points.setVisibility(score > 0 ? View.VISIBLE : View.GONE);
        //是否开启了 消费工分区 并且某个有消费工分 则显示
        rl_points_cost.setVisibility(fillOrderBean.getProduct().isPointsCostArea() && score > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 改变输入框展示的内容
     */
    public void fillEditTextZero() {
        // Every row's stored amounts are zeroed; the boxes of rows currently attached are set to
        // "0", which fires their watchers, which store 0 points and recalculate the total.
        for (FillOrderBean fillOrderBean : getData()) {
            // Bean values are cleared for every row, including rows not currently attached. When
            // those rows are bound again, convert refills their boxes with the maximum, and the
            // watcher stores that value.
            fillOrderBean.getProduct().getRequestParamAddOrder().setPoints(0.0);
            fillOrderBean.getProduct().getRequestParamAddOrder().setLimitPoints(0.0);
        }
        RecyclerView recyclerView = getRecyclerView();
        // Only views currently attached to the RecyclerView are reached here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            EditText tvPoint = childAt.findViewById(R.id.et_point);
            EditText tvPointCost = childAt.findViewById(R.id.et_point_cost);
            // findViewById returns null when a child lacks the view, hence the checks.
            if (tvPoint != null) {
                tvPoint.setText("0");
            }
            if (tvPointCost != null) {
                tvPointCost.setText("0");
            }
        }
    }

    /**
     * Builds one watcher for either box, captures the row's bean and cash label, and records the
     * watcher in a tag so removeWatcher can detach it on the next bind.
     */
    private void calc(EditText et_point, FillOrderBean fillOrderBean, TextView tv_offset_cash) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                FillOrderActivity mActivity = (FillOrderActivity) mContext;
                try {
                    // Empty or non-numeric text throws here, and the catch below stores 0 for the
                    // box and still recomputes the total.
                    Double p = Double.parseDouble(s.toString().trim());
                    // The view id decides which maximum applies and which request field is
                    // written: points for et_point, limit points for et_point_cost.
                    if (et_point.getId() == R.id.et_point) {
                        // Example with a maximum of 15.0: typing 10 shows "抵扣：¥ 10.0" and stores
                        // 10.0. Typing 20 shows a toast and resets the box to "15.0". That setText
                        // re-enters this watcher, which then accepts and stores 15.0.
                        if (p <= fillOrderBean.getMostOffset()) {
                            tv_offset_cash.setText("抵扣：¥ " + p);
                            fillOrderBean.getProduct().getRequestParamAddOrder().setPoints(p);
                        } else {
                            tv_offset_cash.setText("抵扣：¥0.00");
                            mActivity.showToast("不能超过最多可抵扣工分：" + fillOrderBean.getMostOffset());
                            et_point.setText("" + fillOrderBean.getMostOffset());
                        }
                    } else {
                        if (p <= fillOrderBean.getMostOffsetCost()) {
                            tv_offset_cash.setText("抵扣：¥ " + p);
                            fillOrderBean.getProduct().getRequestParamAddOrder().setLimitPoints(p);
                        } else {
                            tv_offset_cash.setText("抵扣：¥0.00");
                            mActivity.showToast("不能超过最多可抵扣消费工分：" + fillOrderBean.getMostOffsetCost());
                            et_point.setText("" + fillOrderBean.getMostOffsetCost());
                        }
                    }
                    // Runs after both branches. In the over-limit case the nested call from
                    // setText has already stored the maximum and recomputed once.
                    mActivity.changeTotalWithOffset();
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_offset_cash.setText("抵扣：¥0.00");
                    if (et_point.getId() == R.id.et_point) {
                        fillOrderBean.getProduct().getRequestParamAddOrder().setPoints(0.0);
                    } else {
                        fillOrderBean.getProduct().getRequestParamAddOrder().setLimitPoints(0.0);
                    }
                    mActivity.changeTotalWithOffset();
                }
            }
        };
        // Both boxes use R.id.et_point as the tag key, and removeWatcher reads the same key, so
        // one lookup serves either box.
        et_point.setTag(R.id.et_point, watcher);
        et_point.addTextChangedListener(watcher);
    }

    private void removeWatcher(EditText et) {
        Object old = et.getTag(R.id.et_point);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * 获取工分抵扣最终使用的工分
     */
    public double totalOffsetPoints() {
        // Only checked panels count, so amounts left stored for an unchecked panel need no
        // clearing here. For example, a row with 10 points checked and 4 limit points unchecked
        // adds 10.
        List<FillOrderBean> fillOrderBeans = getData();
        double totalPoints = 0;
        for (FillOrderBean fillOrderBean : fillOrderBeans) {
            ProductHomeBean.RecordsBean product = fillOrderBean.getProduct();
            if (fillOrderBean.isCheckPoint()) {
                totalPoints += product.getRequestParamAddOrder().getPoints();
            }
            if (fillOrderBean.isCheckPointCost()) {
                totalPoints += product.getRequestParamAddOrder().getLimitPoints();
            }
        }
        return totalPoints;
    }

    /**
     * 打开
     */
    public void openFillPoint(LinearLayout ll_point_fill) {
        // Made visible before the animation starts, so the height growing from 0 is seen.
        ll_point_fill.setVisibility(View.VISIBLE);
        ValueAnimator dropAnimator = createDropAnimator(ll_point_fill, 0, DensityUtils.dip2px(mContext, dpValuePointHeight));
        dropAnimator.start();
    }

    /**
     * 关闭
     */
    public void closeFillPoint(LinearLayout ll_point_fill) {
        // Animates from the current pixel height down to 0. GONE is set only when the animation
        // ends, so during the collapse the click handlers still treat the panel as open.
        ValueAnimator dropAnimator = createDropAnimator(ll_point_fill, ll_point_fill.getHeight(), 0);
        dropAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ll_point_fill.setVisibility(View.GONE);
            }
        });
        dropAnimator.start();
    }

    /**
     * 属性动画
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        // Each frame writes the animated int into the view's layout height and reapplies the
        // params to trigger relayout. The duration is ValueAnimator's default.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int intValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = intValue;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 获取 最终的订单的list数据 处理消费工分抵扣问题
     */
    public ArrayList<ProductHomeBean.RecordsBean> getFinalOrderData() {
        // This mutates the beans: amounts of unchecked panels are set to 0 in the request params,
        // so they are not sent with the order. The returned list holds the same product objects
        // that the adapter's rows hold.
        List<FillOrderBean> fillOrderBeans = getData();
        ArrayList<ProductHomeBean.RecordsBean> beans = new ArrayList<>();
        for (FillOrderBean fillOrderBean : fillOrderBeans) {
            ProductHomeBean.RecordsBean product = fillOrderBean.getProduct();
            if (!fillOrderBean.isCheckPoint()) {
                product.getRequestParamAddOrder().setPoints(0.0);
            }
            if (!fillOrderBean.isCheckPointCost()) {
                product.getRequestParamAddOrder().setLimitPoints(0.0);
            }
            beans.add(product);
        }

        return beans;
    }

    /**
     * 获取适配器的 订单list数据
     */
    public ArrayList<ProductHomeBean.RecordsBean> getOrderData() {
        // Unlike getFinalOrderData, this leaves the stored point amounts as they are, including
        // those of unchecked panels.
        List<FillOrderBean> fillOrderBeans = getData();
        ArrayList<ProductHomeBean.RecordsBean> beans = new ArrayList<>();
        for (FillOrderBean fillOrderBean : fillOrderBeans) {
            ProductHomeBean.RecordsBean product = fillOrderBean.getProduct();
            beans.add(product);
        }
        return beans;
    }
}
