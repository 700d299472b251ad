/*
 * Shows a paged list of the user's orders and binds each row's text, image and action buttons
 * according to the order's status and refund status. The request goes to the order list endpoint,
 * not as a POST. fillParams builds the query from the base class's page and pageSize plus a status
 * filter fixed at construction. parseListDataAndFillTotal turns each response into records and
 * stores the total count, and convertItem binds one record to a row. Row buttons open other
 * screens by route, start the payment screen, open a cancel-reason popup that needs setCloseData
 * called first, or post a receipt confirmation that reloads the list and broadcasts an event.
 */
package mall.ex.order.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.order.PayOrderActivity;
import mall.ex.order.bean.OrderBean;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.TakeGoodsSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;
import mall.ex.tools.SelectReasonPopView;

import org.greenrobot.eventbus.EventBus;

public class OrderTabList extends AbsPullToRefreshRecycleView<OrderDetailBean> {

    /**
     * Filter sent with each list request: a negative value sends no filter, 5 sends isService=true
     * instead of a status, and any other value is sent as status.
     */
    int status;
    /**
     * Reason strings for the cancel popup; stays null until setCloseData is called, and
     * showReasonPop then shows a toast instead of the popup.
     */
    private String[] closeData;

    public void setCloseData(String[] data) {
        this.closeData = data;
    }

    /**
     * Leaves status at its default 0, so every request from this instance filters with status=0.
     */
    public OrderTabList(BaseAppCompatActivity activity) {
        super(activity);
    }

    /**
     * The status given here picks the list filter used by fillParams for every page.
     */
    public OrderTabList(BaseAppCompatActivity activity, int status) {
        super(activity, true, false);
        this.status = status;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_order;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public boolean isPost() {
        // Returning false keeps the list request from being sent as a POST.
        return false;
    }

    @Override
    public String fillUrl() {
        return "/api/order/list";
    }

    @Override
    public List parseListDataAndFillTotal(String responseBody) {
        // Parses the whole body as an OrderBean; totalCount is overwritten with the server's total
        // on every page, not summed.
        OrderBean orderBean = RequestUtils.getGson().fromJson(responseBody, OrderBean.class);
        totalCount = orderBean.getTotal();
        return orderBean.getRecords();
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // Numbers are sent as strings, so page 2 with a page size of 10 gives currentPage="2" and
        // pageSize="10".
        map.put("currentPage", "" + page);
        map.put("pageSize", "" + pageSize);
        // Worked cases: status -1 sends only the paging pair, status 5 adds isService=true and no
        // status key, and status 2 adds status=2.
        if (status >= 0) {
            if (status == 5) {
                map.put("isService", "true");
            } else
                map.put("status", "" + status);
        }
        return map;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The 15dp spacing is converted to pixels for the current screen density; the other
        // arguments are passed as they stand.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 15), 5734));
        return manager;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, OrderDetailBean item) {
        holder.setText(R.id.tv_title_seller, item.getSellerName());
        // Tapping the seller name opens the merchant route with the seller id and a null merchant
        // object.
        holder.getView(R.id.tv_title_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.baseStartActivityWith("/mall/MerchantDetailActivity")
                        .withInt("sellerId", item.getSellerId())
                        .withParcelable("merchant", null)
                        .navigation();
            }
        });
        holder.setText(R.id.tv_content, item.getProductName());
        holder.setText(R.id.tv_specification, item.getProductSpecs());
        // Prefixing with an empty string turns a number into text, so setText shows it instead of
        // treating it as a string resource id.
        holder.setText(R.id.tv_money, "" + item.getPerPrice());
        holder.setText(R.id.tv_num, "x" + item.getProductNum());
        holder.setText(R.id.tv_total_money, "¥" + item.getTotalMoney());
        holder.setText(R.id.tv_num_info, "共计" + item.getProductNum() + "件商品 合计: ");
        holder.setText(R.id.tv_ship_money, "(含运费¥" + item.getShippingMoney() + "）");
        ImageView photo = holder.getView(R.id.iv_pic);
        ImageView tag = holder.getView(R.id.iv_big_tag);

        // Product type 0 hides the corner tag; any other type shows it.
        tag.setVisibility(item.getProductType() == 0 ? View.GONE : View.VISIBLE);

        try {
            // Image paths that do not start with "http" are treated as relative and get the fixed
            // host prefix. Any exception, such as a null path, is logged and the image is
            // cleared.
            if (item.getProductImg().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getProductImg(), photo);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.shop.example" + item.getProductImg(), photo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            photo.setImageDrawable(null);
        }
        // The same four views serve every status, so each case below sets visibility and listeners
        // for the views it uses.
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvGoToPay = holder.getView(R.id.tv_go_to_pay);
        TextView tvLogistics = holder.getView(R.id.tv_logistic);
        // Each status case picks the label, its colour and which of cancel, pay and logistics
        // buttons appear; cases 1, 2 and 4 further branch on refund status.
        switch (item.getStatus()) {
            case 0:// 待付款
                tvStatus.setText("待付款");
                tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                tvCancel.setText("取消订单");
                // For an unpaid order, cancel asks for a reason in a popup and pay opens the
                // payment screen for this one order.
                tvCancel.setVisibility(View.VISIBLE);
                tvGoToPay.setText("去支付");
                tvGoToPay.setVisibility(View.VISIBLE);
                tvLogistics.setVisibility(View.GONE);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReasonPop(item.getId());
                    }
                });
                tvGoToPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<OrderDetailBean> list = new ArrayList<>();
                        list.add(item);
                        jumpPayOrder(list, item.isFaceToFace());
                    }
                });
                break;

            case 1:// 待发货
                // Refund status 0 offers a refund request, shown only when the item allows
                // after-sale service; the button is made visible first and then hidden if not.
                if (item.getRefundStatus() == 0) {
                    tvStatus.setText("待发货");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                    tvCancel.setText("申请退款");
                    tvCancel.setVisibility(View.VISIBLE);
                    if (!item.isService()) {//是否有售后
                        tvCancel.setVisibility(View.GONE);
                    }
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpRefund(1, item);
                        }
                    });
                    tvLogistics.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                } else if (item.getRefundStatus() == 2) {
                    tvStatus.setText("退款中");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                    tvLogistics.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                }
                break;

            case 2:// 待收货
                if (item.getRefundStatus() == 0) {
                    tvStatus.setText("待收货");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("申请退款");
                    if (!item.isService()) {//是否有售后
                        tvCancel.setVisibility(View.GONE);
                    }
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpRefund(2, item);
                        }
                    });
                    tvGoToPay.setVisibility(View.VISIBLE);
                    tvGoToPay.setText("确认收货");
                    // Confirming receipt first shows a dialog; the confirm request is sent only
                    // from its positive button.
                    tvGoToPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertUtils.dialog(activity, "温馨提示", "确认收货后商品如有质量问题可享受7天换货服务", new AlertUtils.OnPositiveClick() {
                                @Override
                                public void onClick() {
                                    confirmTakeGoods(item.getId());
                                }
                            });
                        }
                    });
                    tvLogistics.setVisibility(View.VISIBLE);
                    tvLogistics.setText("查看物流");
                    // Logistics is hidden when the shipping order number is null or empty, since
                    // there is nothing to track.
                    if (TextUtils.isEmpty(item.getShippingOrderNum())) {
                        tvLogistics.setVisibility(View.GONE);
                    }
                    tvLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            watchLogistic(item);
                        }
                    });
                    if (TextUtils.isEmpty(item.getShippingOrderNum()))
                        tvLogistics.setVisibility(View.GONE);
                } else if (item.getRefundStatus() == 1) {
                    tvStatus.setText("退货中");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                    tvLogistics.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("去退货");
                    if (!item.isService()) {//是否有售后
                        tvCancel.setVisibility(View.GONE);
                    }
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToReturnGood(item.getId());
                        }
                    });
                } else if (item.getRefundStatus() == 2) {
                    tvLogistics.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvStatus.setText("退款中");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_price));
                }
                break;

            case 3://订单完成
                tvStatus.setText("已完成");
                tvStatus.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                tvLogistics.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                // The pay button is reused as a buy-again button pointing to this product.
                jumpProductDetail(item, tvGoToPay);
                break;

            case 4://取消订单
                tvCancel.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.GONE);
                // A cancelled order shows buy-again both when plainly cancelled (refund status 0)
                // and when refunded (refund status 3), with different labels and colours.
                if (item.getRefundStatus() == 0) {
                    tvStatus.setText("订单取消");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.black999));
                    jumpProductDetail(item, tvGoToPay);
                } else if (item.getRefundStatus() == 3) {
                    tvStatus.setText("退款成功");
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    jumpProductDetail(item, tvGoToPay);
                }
                break;

            default:
                break;
        }
    }

    private void jumpPayOrder(List<OrderDetailBean> list, boolean isFace) {
        // Only the first element's id is sent, formatted as bracketed text: an order id 42 gives
        // orderIds "[42]"; the caller always passes a one-element list.
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("isFace", isFace);
        intent.putExtra("orderIds", "[" + list.get(0).getId() + "]");
        activity.startActivity(intent);
    }

    /**
     * 去退货
     */
    private void goToReturnGood(int id) {
        // Opens the return-goods route with the order id.
        activity.baseStartActivityWith("/mall/ReturnGoodsActivity").withInt("id", id).navigation();
    }


    /**
     * 查看物流
     */
    private void watchLogistic(OrderDetailBean item) {
        // Passes the product image path as stored, without the host prefix added for display in
        // convertItem.
        activity.baseStartActivityWith("/mall/LogisticsActivity")
                .withInt("id", item.getId())
                .withString("picUrl", item.getProductImg())
                .navigation();
    }

    /**
     * 确认收货
     */
    private void confirmTakeGoods(int id) {
        // No method is called on the Poster after it is built here; the request is configured by
        // the overridden methods below.
        new Poster(activity) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + id);
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                // After the base success handling, the list is refreshed and a
                // TakeGoodsSuccessEvent is posted on the default EventBus so that subscribers
                // elsewhere can update.
                super.disposeSuccess(json);
                OrderTabList.this.refresh(true);
                EventBus.getDefault().post(new TakeGoodsSuccessEvent());
            }

            @Override
            protected String fillUrl() {
                return "/api/order/confirm";
            }
        };
    }

    /**
     * Turns the given button into a buy-again button that opens the product detail route with the
     * product id and level 1.
     */
    private void jumpProductDetail(OrderDetailBean item, TextView view) {
        view.setText("再次购买");
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", item.getProductId())
                        .withInt("level", 1)
                        .navigation();
            }
        });
    }

    /**
     * type is 1 when the request comes from an order awaiting shipment and 2 from one awaiting
     * receipt; the whole item is passed as a parcelable.
     */
    private void jumpRefund(int type, OrderDetailBean item) {
        activity.baseStartActivityWith("/mall/RefundAppealActivity")
                .withInt("type", type)
                .withParcelable("recordsBean", item)
                .navigation();
    }

    /**
     * Guards against a popup with no reasons: if setCloseData was never called, only a toast is
     * shown.
     */
    private void showReasonPop(int id) {
        if (closeData == null) {
            activity.showToast("数据未初始化");
            return;
        }
        // The popup gets the root view, the order id, the reason list and this list as arguments.
        new SelectReasonPopView(activity, rootView, 0, id, closeData, this);
    }
}
