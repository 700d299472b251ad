/*
 * Shows a paged, pull-to-refresh list of group-buy records. Each request goes to
 * "/api/pt-master-log/list" and may be filtered by a status code. The base class owns page,
 * pageSize, totalCount, recyclerView and activity; this subclass supplies the request parameters,
 * parses each response page into OrderDetailBean records and binds one record per row in
 * convertItem. Rows with status 0 run a CountDownTimer, which is stored as the tag of the
 * remaining-time view so that a recycled row can cancel it before rebinding. Taps on the seller,
 * image, avatars or share button open other screens, a participant dialog or the host activity's
 * share flow.
 */
package mall.ex.order.list;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.PtLogBean;
import mall.ex.order.FtOrderTabListActivity;
import mall.ex.order.bean.OrderBean;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

public class FtOrderTabList extends AbsPullToRefreshRecycleView<OrderDetailBean> {
    /**
     * Status filter sent to the server; a negative value leaves the "status" parameter out of the
     * request entirely.
     */
    int status;

    public FtOrderTabList(BaseAppCompatActivity activity, int status) {
        super(activity, true, false);
        this.status = status;
    }

    @Override
    public List parseListDataAndFillTotal(String result) {
        // The whole response is parsed as an OrderBean. Its total is stored in the base class's
        // totalCount, while only this page's records are returned for display.
        OrderBean bean = RequestUtils.getGson().fromJson(result, OrderBean.class);
        totalCount = bean.getTotal();
        return bean.getRecords();
    }


    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        // Values are concatenated into strings because the parameter map is String to String; page
        // and pageSize come from the base class.
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        if (status >= 0)
            params.put("status", status + "");
        return params;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The vertical spacing decoration is added to recyclerView here, using 15 dp converted to
        // pixels for this device.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 15.0F), 5734));
        return manager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_order_ft;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, OrderDetailBean item) {
        holder.setText(R.id.tv_title_seller, item.getSellerName());
        holder.getView(R.id.tv_title_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.baseStartActivityWith("/mall/MerchantDetailActivity")
                        .withInt("sellerId", item.getSellerId())
                        .withParcelable("merchant", null)
                        .navigation();
            }
        });
        holder.setText(R.id.tv_content, item.getProductName());
        holder.setText(R.id.tv_specification, item.getSpecs());
        // Unit price is shown without the currency sign, while the total below gets a "¥" prefix.
        holder.setText(R.id.tv_money, "" + item.getPerPrice());
        holder.setText(R.id.tv_num, "x" + item.getProductNum());
        holder.setText(R.id.tv_total_money, "¥" + item.getTotalMoney());
        holder.setText(R.id.tv_num_info, "共计" + item.getProductNum() + "件商品 合计: ");
        holder.setText(R.id.tv_ship_money, "(含运费¥" + item.getShippingMoney() + "）");
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        // Rows in this list always hide the total and button rows; convertItem never shows them
        // again.
        holder.getView(R.id.ll_total).setVisibility(View.GONE);
        holder.getView(R.id.ll_buttons).setVisibility(View.GONE);
        // A null product image makes startsWith throw, which the catch turns into an empty image.
        // Paths not starting with "http" are treated as relative and get the CDN base URL
        // prepended.
        try {
            if (item.getProductImg().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getProductImg(), ivPic);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getProductImg(), ivPic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the drawable stops a recycled row from keeping the previous product's
            // picture.
            ivPic.setImageDrawable(null);
        }
        TextView tvJf = holder.getView(R.id.tv_jf);
        TextView tvRemainPt = holder.getView(R.id.tv_remain_pt);
        TextView tv_remain_pt_time = holder.getView(R.id.tv_remain_pt_time);
        TextView tvShare = holder.getView(R.id.tv_share);
        LinearLayout llOp = holder.getView(R.id.rl_op);
        LinearLayout llAvatars = holder.getView(R.id.ll_avatars);
        // Recycled rows still hold the avatars of their last item, and showUserAvatar only
        // appends, so they must be removed first or avatars would pile up.
        if (llAvatars != null && llAvatars.getChildCount() > 0) {
            llAvatars.removeAllViews();
        }
        // The operation row with avatars appears only when at least one participant log exists.
        // getPtSlaveLogs is assumed non-null here.
        if (item.getPtSlaveLogs().size() > 0) {
            llOp.setVisibility(View.VISIBLE);
            showUserAvatar(item, llAvatars);
            llAvatars.setOnClickListener(v -> {
                showInfo(item.getPtSlaveLogs());
            });
        } else {
            llOp.setVisibility(View.GONE);
        }
        // These views are reset to hidden for every row, and only the status 0 branch turns them
        // back on.
        tvJf.setVisibility(View.GONE);
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvRemainPt.setVisibility(View.GONE);
        tv_remain_pt_time.setVisibility(View.GONE);
        // cancel the countdown left on a recycled view
        Object tag = tv_remain_pt_time.getTag();
        if (tag != null) {
            ((CountDownTimer) tag).cancel();
        }
        // 0 is shown as in progress with a live countdown and share button, 1 as succeeded, and 2
        // as failed.
        switch (item.getStatus()) {
            case 0:
                //拼团中
                tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                tvStatus.setText("拼团中");
                tvJf.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                tvRemainPt.setVisibility(View.VISIBLE);
                tv_remain_pt_time.setVisibility(View.VISIBLE);
                tvRemainPt.setText("还差" + item.getUnAttendNum() + "人接团成功");
                // This overwrites the plain text set just above with a coloured version. For
                // example, an unattended count of "3" gives "还差3人接团成功", and the span 2 to 3
                // colours only the "3". The span end uses the string length, so multi-digit counts
                // are fully coloured.
                fillWithSpannable("还差" + item.getUnAttendNum() + "人接团成功", tvRemainPt,
                        "#0293EB", 2, 2 + item.getUnAttendNum().length());
                // The remaining time must be a numeric string in milliseconds, or parseLong
                // throws. The timer ticks once a second, is started immediately, and is kept as
                // the view's tag so the cancel above can stop it on the next bind.
                holder.setTag(R.id.tv_remain_pt_time, new CountDownTimer(Long.parseLong(item.getRemainTime()), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Once the activity is finishing the timer cancels itself instead of
                        // updating detached views.
                        if (activity.isFinishing()) {
                            cancel();
                            return;
                        }
                        String time = "剩余：" + DateUtil.getDiffDDHHMMSS(millisUntilFinished + "");
                        SpannableString spannableString = new SpannableString(time);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0293EB"));
                        // Colouring starts at index 3, right after the three-character "剩余："
                        // prefix, so only the formatted time is blue.
                        spannableString.setSpan(colorSpan, 3, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tv_remain_pt_time.setText(spannableString);
                    }

                    @Override
                    public void onFinish() {
                        tv_remain_pt_time.setText("已过期");
                    }
                }.start());

                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(item);
                    }
                });
                break;
            case 1:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.fontColor));
                tvStatus.setText("已成功");
                tvJf.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.fontColor));
                tvStatus.setText("已失败");
                tvShare.setVisibility(View.GONE);
                // This second colour call overrides the fontColor set two lines earlier, so failed
                // rows end up in the black999 colour.
                tvStatus.setTextColor(activity.getResources().getColor(R.color.black999));
                break;
        }
        // The points text is set for every status, but it is visible only where a branch made tvJf
        // visible (statuses 0 and 1).
        tvJf.setText("消耗发团积分：" + item.getCommanderAward());
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", item.getProductId())
                        .withInt("level", 1)
                        .navigation();
            }
        });
    }

    /**
     * Appends one 30 by 30 dp circular avatar per participant log, each with a 10 dp left margin.
     * The caller must clear llAvatars first.
     */
    private void showUserAvatar(OrderDetailBean bean, LinearLayout llAvatars) {
        for (PtLogBean ptLog : bean.getPtSlaveLogs()) {
            ImageView imageView = new ImageView(activity);
            GlideUtils.getInstance().displayCircleImage(activity, "https://cdn.mall.example" + ptLog.getHeadImg(), imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtil.dip2px(activity, 10);
            layoutParams.height = DensityUtil.dip2px(activity, 30);
            layoutParams.width = DensityUtil.dip2px(activity, 30);
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER;
            llAvatars.addView(imageView, layoutParams);
        }
    }

    /**
     * Builds and shows a dialog with one 50 dp row per participant, showing avatar, user ID and
     * nickname. An empty head image falls back to the launcher icon, and an empty nickname hides
     * that line. The transparent window background lets the custom layout's own background show.
     */
    private void showInfo(List<PtLogBean> logs) {
        View view = View.inflate(activity, R.layout.pt_alter_ft_order_info, null);// 自定义的弹出框布局
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        LinearLayout llContent = view.findViewById(R.id.ll_main);
        if (llContent != null) {
            llContent.removeAllViews();
        }
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        for (PtLogBean log : logs) {
            View item = View.inflate(activity, R.layout.item_jt_order_info, null);
            ImageView ivLogo = item.findViewById(R.id.iv_avatar);
            TextView tvId = item.findViewById(R.id.tv_id);
            TextView tvNick = item.findViewById(R.id.tv_nick);
            if (!TextUtils.isEmpty(log.getHeadImg()))
                GlideUtils.getInstance().displayCircleImage(activity, "https://cdn.mall.example" + log.getHeadImg(), ivLogo);
            else
                GlideUtils.getInstance().loadCircleImageLocal(activity, R.mipmap.ic_launcher, ivLogo);
            if (!TextUtils.isEmpty(log.getNickName())) {
                tvNick.setText("昵称：" + log.getNickName());
                tvNick.setVisibility(View.VISIBLE);
            } else tvNick.setVisibility(View.GONE);
            tvId.setText("接团人ID：" + log.getUserId());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = DensityUtil.dip2px(activity, 50);
            llContent.addView(item, layoutParams);
        }
        dialog.show();
    }

    /**
     * The span covers start inclusive to end exclusive, following SpannableString rules. The
     * result is set on textView and also returned.
     */
    private SpannableString fillWithSpannable(String content, TextView textView, String color, int start, int end) {
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
        return spannableString;
    }

    /**
     * Requires the hosting activity to be a FtOrderTabListActivity; any other host makes this cast
     * throw ClassCastException.
     */
    private void share(OrderDetailBean bean) {
        ((FtOrderTabListActivity) activity).initUMShare(bean);
    }

    /**
     * Builds a Poster that sends the order id to "/api/order/confirm". On success it reloads this
     * list and posts a TakeGoodsSuccessEvent so EventBus subscribers elsewhere can refresh.
     */
    private void confirmTakeGoods(int id) {
        new Poster(activity) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", "" + id);
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                FtOrderTabList.this.refresh(true);
                EventBus.getDefault().post(new TakeGoodsSuccessEvent());
            }

            @Override
            protected String fillUrl() {
                return "/api/order/confirm";
            }
        };
    }

    /**
     * Opens the logistics screen with the order id and product image path; no "type" extra is
     * passed.
     */
    private void watchLogistic(OrderDetailBean bean) {
        activity.baseStartActivityWith("/mall/LogisticsActivity")
                .withInt("id", bean.getId())
                .withString("picUrl", bean.getProductImg())
                .navigation();
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public String fillUrl() {
        return "/api/pt-master-log/list";
    }
}
