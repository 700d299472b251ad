/*
 * Shows a paged, pull-to-refresh list of order records from "/api/pt-slave-log/list", built on the
 * same base class and parameter scheme as FtOrderTabList. It has no countdowns or avatars; each
 * row shows the product, price and a status label. Only rows with status 2 and refundStatus 0 get
 * buttons: "确认收货" asks for confirmation and then posts the id to "/api/pt-slave-log/confirm", and
 * "查看物流" opens the logistics screen. A successful confirmation reloads the list and broadcasts a
 * TakeGoodsSuccessEvent.
 */
package mall.ex.order.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.order.bean.OrderBean;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

public class JtOrderTabList extends AbsPullToRefreshRecycleView<OrderDetailBean> {
    /**
     * Status filter for requests; a negative value omits the "status" parameter.
     */
    int status;

    public JtOrderTabList(BaseAppCompatActivity activity, int status) {
        super(activity, true, false);
        this.status = status;
    }

    @Override
    public List parseListDataAndFillTotal(String result) {
        // The total goes to the base class's totalCount; only this page's records are returned.
        OrderBean bean = RequestUtils.getGson().fromJson(result, OrderBean.class);
        totalCount = bean.getTotal();
        return bean.getRecords();
    }


    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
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
        // Adds the 15 dp vertical spacing decoration to recyclerView.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 15.0F), 5734));
        return manager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_order;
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
        // This list reads getProductSpecs, whereas FtOrderTabList reads getSpecs for the same
        // view.
        holder.setText(R.id.tv_specification, item.getProductSpecs());
        holder.setText(R.id.tv_money, "" + item.getPerPrice());
        holder.setText(R.id.tv_num, "x" + item.getProductNum());
        holder.setText(R.id.tv_total_money, "¥" + item.getTotalMoney());
        holder.setText(R.id.tv_num_info, "共计" + item.getProductNum() + "件商品 合计: ");
        holder.setText(R.id.tv_ship_money, "(含运费¥" + item.getShippingMoney() + "）");
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        // Totals, buttons and the money row start hidden on every bind. Only the status 2 branch
        // can reveal the buttons row again.
        holder.getView(R.id.ll_total).setVisibility(View.GONE);
        holder.getView(R.id.ll_buttons).setVisibility(View.GONE);
        holder.getView(R.id.rl_money).setVisibility(View.GONE);
        try {
            if (item.getProductImg().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getProductImg(), ivPic);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getProductImg(), ivPic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ivPic.setImageDrawable(null);
        }
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvGoToPay = holder.getView(R.id.tv_go_to_pay);
        TextView tvLogistic = holder.getView(R.id.tv_logistic);
        // Codes 1, 2, 3, 4 and 6 map to awaiting shipment, awaiting receipt, completed, failed and
        // awaiting award. Other codes set no status text.
        switch (item.getStatus()) {
            case 1:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.fontColor));
                tvStatus.setText("待发货");
                break;
            case 2:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.fontColor));
                tvStatus.setText("待收货");
                // The buttons row is shown only when no refund is in progress (refundStatus 0).
                // The block below fills it in under the same condition.
                holder.getView(R.id.ll_buttons).setVisibility(item.getRefundStatus() == 0 ? View.VISIBLE : View.GONE);
                if (item.getRefundStatus() == 0) {
                    tvStatus.setText("待收货");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                    // The cancel button is hidden, and the pay button is reused as the
                    // confirm-receipt action.
                    tvCancel.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    tvGoToPay.setText("确认收货");
                    tvGoToPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A yes/no dialog runs first, so the confirm request is sent only
                            // after the positive click.
                            AlertUtils.dialog(activity, "温馨提示", "确认收货？", new AlertUtils.OnPositiveClick() {
                                @Override
                                public void onClick() {
                                    confirmTakeGoods(item.getId());
                                }
                            });
                        }
                    });
                    tvLogistic.setVisibility(View.VISIBLE);
                    tvLogistic.setText("查看物流");
                    tvLogistic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            watchLogistic(item);
                        }
                    });
                }
                break;
            case 3:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.fontColor));
                tvStatus.setText("已完成");
                break;
            case 4:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.black999));
                tvStatus.setText("已失败");
                break;
            case 6:
                tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                tvStatus.setText("待中标");
                break;
        }
    }

    /**
     * On success the Poster reloads this list and posts a TakeGoodsSuccessEvent so other EventBus
     * subscribers can update.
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
                JtOrderTabList.this.refresh(true);
                EventBus.getDefault().post(new TakeGoodsSuccessEvent());
            }

            @Override
            protected String fillUrl() {
                return "/api/pt-slave-log/confirm";
            }
        };
    }

    /**
     * Passes "type" 1 along with the id and image, which FtOrderTabList's version does not send.
     */
    private void watchLogistic(OrderDetailBean bean) {
        activity.baseStartActivityWith("/mall/LogisticsActivity")
                .withInt("id", bean.getId())
                .withInt("type", 1)
                .withString("picUrl", bean.getProductImg())
                .navigation();
    }

    @Override
    public int fillPageSize() {
        // Page size reported to the base class: 10 records per request.
        return 10;
    }

    @Override
    public boolean isPost() {
        // Returns false from isPost for this list endpoint.
        return false;
    }

    @Override
    public String fillUrl() {
        return "/api/pt-slave-log/list";
    }
}
