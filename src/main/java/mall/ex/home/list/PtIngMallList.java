/*
 * Lists open group-buy logs across the whole mall, paged ten at a time from
 * /api/pt-master-log/get. Results can be narrowed by productId or keyword and ordered by the
 * public isAsc and sort fields. Each row shows the product's name, price, image and contribution,
 * the initiator's avatar and ID, whether the group has started, and a live countdown. The
 * countdown timers are kept only in the TextView tags: a rebind cancels the old timer, and each
 * tick stops its own timer once the activity is finishing or destroyed. Tapping join builds a
 * one-item order and opens FillOrderActivity3.
 */
package mall.ex.home.list;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.PtListBean;
import mall.ex.home.bean.PtLogBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.order.FillOrderActivity3;

//拼团中 商城
public class PtIngMallList extends AbsPullToRefreshRecycleView<PtLogBean> {
    private String productId;
    /**
     * The keyword starts empty, so no keyword filter is sent until refreshSelf supplies one.
     */
    private String keyword = "";
    /**
     * isAsc and sort are set by callers and read on the next request. They go out as "true" or
     * "false" and as a decimal integer.
     */
    public boolean isAsc;
    public int sort;

    public PtIngMallList(BaseAppCompatActivity activity) {
        super(activity, true, false);
    }

    /**
     * This constructor scopes the list to one product. The no-id constructor leaves productId
     * null, so the productId parameter is then left out of the request.
     */
    public PtIngMallList(BaseAppCompatActivity activity, String productId) {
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
        return manager;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("isAsc", "" + isAsc);
        params.put("sort", "" + sort);
        // TextUtils.isEmpty is true for both null and "", so the keyword and productId keys are
        // only added when they hold text.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", "" + keyword);
        }
        if (!TextUtils.isEmpty(productId)) {
            params.put("productId", "" + productId);
        }
        return params;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, PtLogBean item) {
        try {
            helper.getView(R.id.tv_go_to_pt).setOnClickListener(v -> {
                //直接拼团
                jumpPrepayOrder(item);
            });
            SpannableString spanString = new SpannableString("差" + item.getUnAttendNum() + "人接团成功");
            ForegroundColorSpan  span = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
            spanString.setSpan(span,1, item.getUnAttendNum().length()+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_pt_remain_person, spanString);
            helper.setText(R.id.tv_user_id, "发团人ID：" + item.getUserId());
            // 获取ViewHolder中的TextView,设置倒计时
            TextView tv_time_pt = (TextView) helper.getView(R.id.tv_time_pt);
            // There is no shared timer list here. The old timer is found only through the view's
            // tag and cancelled before a new one replaces it.
            Object tag = tv_time_pt.getTag();
            if (tag != null) {
                CountDownTimer countDownTimer = (CountDownTimer) tag;
                countDownTimer.cancel();
            }
            CountDownTimer countDownTimer = new CountDownTimer(Long.parseLong(item.getRemainTime()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This check is what stops timers once the screen closes, because nothing else
                    // cancels them all. A tick after the activity is finishing or destroyed
                    // cancels the timer instead of updating the view.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        cancel();
                        return;
                    }
                    // 更新TextView显示
                    tv_time_pt.setText(""+ DateUtil.getDiffDDHHMMSS(millisUntilFinished + ""));
                }

                @Override
                public void onFinish() {
                    tv_time_pt.setText("已过期");
                }
            }.start();
            helper.setTag(R.id.tv_time_pt, countDownTimer);

            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvMoney = helper.getView(R.id.tv_money);
            tvContent.setText(item.getProductName());
            tvMoney.setText("¥" + item.getSellPrice());

            // The contribution string is parsed into a BigDecimal. A null or non-numeric value
            // throws, and the outer catch then skips the rest of this bind, including the images.
            helper.setText(R.id.tv_contribution, "预得" + MoneyUtils.format(new BigDecimal(item.getContribution())) + "团购券");
            TextView tvSaleVolume = helper.getView(R.id.tv_sale_volume);
            // attendNum "0" shows "未发团" in grey, and any count above zero shows "已发团" in the
            // primary colour. A non-numeric count throws to the outer catch.
            if (Integer.parseInt(item.getAttendNum()) > 0) {//已加入拼团人数
                tvSaleVolume.setText("已发团");
                tvSaleVolume.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                tvSaleVolume.setText("未发团");
                tvSaleVolume.setTextColor(activity.getResources().getColor(R.color.black999));
            }
            ImageView imgHead = helper.getView(R.id.iv_img);
            ImageView imgAvatar = helper.getView(R.id.iv_avatar);
            // Image errors are caught separately so they only clear the product image and leave
            // the rest of the row bound.
            try {
                // A path starting with "http", which also matches "https", is used as is. Any
                // other path is joined onto the CDN base. A null product image throws here and the
                // product image is cleared.
                if (item.getProductImg().startsWith("http")) {
                    GlideUtils.getInstance().displayCurrencyImage(activity, item.getProductImg(), imgHead, 800, 800);
                } else {
                    GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getProductImg(), imgHead, 800, 800);
                }
                // A null or empty head image falls back to the bundled default avatar.
                String headImg = item.getHeadImg();
                if (!TextUtils.isEmpty(headImg)) {
                    if (headImg.startsWith("http")) {
                        GlideUtils.getInstance().displayCircleImage(activity, headImg, imgAvatar);
                    } else {
                        GlideUtils.getInstance().displayCircleImage(activity, "https://cdn.mall.example" + headImg, imgAvatar);
                    }
                } else {
                    imgAvatar.setImageResource(R.mipmap.avatar);
                }
            } catch (Exception e) {
                e.printStackTrace();
                imgHead.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-product order from the log and opens FillOrderActivity3 with it. The product
     * goes under "products" and the log's order number under "orderNum". Any failure, such as a
     * null or non-numeric price, shows the exception text as a toast and does not start the
     * screen.
     */
    private void jumpPrepayOrder(PtLogBean bean) {
        try {
            String specs = bean.getSpecs();
            ProductHomeBean.RecordsBean product = new ProductHomeBean.RecordsBean();
            product.setId(bean.getProductId());

            Intent intent = new Intent(activity, FillOrderActivity3.class);
            ArrayList<ProductHomeBean.RecordsBean> products = new ArrayList<>();
            // The order request is stored on the product twice, once as an object and once as its
            // Gson JSON string. Its count of 1 matches the goodsNum set below.
            RequestParamAddOrder addOrderRequestParam = new RequestParamAddOrder(product.getId(), specs, 1);
            product.setRequestParamAddOrder(addOrderRequestParam);
            product.setAddOrderRequestParam(RequestUtils.getGson().toJson(addOrderRequestParam));
            product.setPrice(Double.parseDouble(bean.getSellPrice()));
            product.setSellerName(bean.getSellerName());
            product.setSpecs(specs);
            product.setGoodsNum("1");
            product.setMasterPicUrl(bean.getProductImg());
            // Logistics price is parsed from text like the sell price, so a missing value aborts
            // the jump through the catch below.
            product.setLogisticsPrice(Double.parseDouble(bean.getLogisticsPrice()));

            products.add(product);
            intent.putParcelableArrayListExtra("products", products);
            intent.putExtra("orderNum", bean.getOrderNum());
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showToast(e.toString());
            e.printStackTrace();
        }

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
     * Replaces the keyword and reloads. Passing an empty or null keyword removes the keyword
     * filter.
     */
    public void refreshSelf(String keyword) {
        this.keyword = keyword;
        refresh(true);
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_pt_view_in_hall;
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
