/*
 * Shows one product inside a ProductDetailActivity: refresh takes a ProductDetailBean and fills
 * price, contribution and ticket lines, the merchant block, either a list of open group-buy logs
 * or the current group-buy detail, and appended detail images. Countdown timers started by
 * fillPtDetail and countDown share the timers list, which refresh and onDestroy cancel and clear.
 * Clicks lead through onClick or per-row listeners to a merchant page, a group list, the dialer or
 * the order-filling screen. That screen can also be reached through a PtLogBean posted on
 * EventBus.
 */
package mall.ex.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.bean.MerchantBean;
import mall.ex.home.bean.ProductDetailBean;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.PtLogBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.order.FillOrderActivity3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductInfoFragment extends BaseFragment {

    /**
     * The last bean passed to refresh, null until then. fillPtDetail and jumpPrepayOrder check it,
     * and jumpPtIngList relies on its try block when it is null.
     */
    ProductDetailBean detailBean;
    @BindView(R.id.tv_jt_info)
    TextView tv_jt_info;
    @BindView(R.id.tv_sale_volume)
    TextView tv_sale_volume;
    @BindView(R.id.tv_contribution)
    TextView tv_contribution;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_name_merchant)
    TextView tv_name_merchant;
    @BindView(R.id.tv_name_merchant_detail)
    TextView tv_name_merchant_detail;
    @BindView(R.id.iv_pic_merchant)
    ImageView iv_pic_merchant;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    /**
     * Set from the "id" argument in initView. It stays null when there are no arguments.
     */
    String id;
    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_tickets)
    TextView tv_tickets;
    @BindView(R.id.rl_buy_explain)
    RelativeLayout rl_buy_explain;
    @BindView(R.id.v_buy_explain)
    View v_buy_explain;
    @BindView(R.id.ll_pt_logs_parent)
    LinearLayout ll_pt_logs_parent;
    @BindView(R.id.ll_pt_logs)
    LinearLayout ll_pt_logs;
    @BindView(R.id.ll_pt_detail)
    LinearLayout ll_pt_detail;
    @BindView(R.id.tv_pt_specs)
    TextView tv_pt_specs;
    @BindView(R.id.tv_pt_prepay)
    TextView tv_pt_prepay;
    @BindView(R.id.tv_pt_remain_success)
    TextView tv_pt_remain_success;
    @BindView(R.id.tv_pt_remain_time)
    TextView tv_pt_remain_time;
    @BindView(R.id.tv_pt_reward)
    TextView tv_pt_reward;
    @BindView(R.id.tv_pt_coupon)
    TextView tv_pt_coupon;

    private MerchantBean.RecordsBean seller;
    /**
     * Zero until refresh copies the seller id. onClick treats zero as having no merchant to open.
     */
    int sellerId;
    /**
     * Starts empty, so tapping tv_phone before refresh shows a toast instead of dialing. refresh
     * may store null here, which TextUtils.isEmpty also rejects.
     */
    String phone = "";
    /**
     * Every CountDownTimer started by this fragment, so they can all be cancelled before views are
     * refilled or the fragment is destroyed.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();
    /**
     * The images refreshPic appended to ll_root, tracked so the next call removes only those and
     * not the layout's own children.
     */
    private final List<ImageView> detailPics = new ArrayList<>();

    /**
     * The id travels in the fragment arguments, which Android keeps when it re-creates the
     * fragment, and initView reads it back.
     */
    public static ProductInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ProductInfoFragment fragment = new ProductInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // getArguments is null when the fragment was not built through newInstance.
        Bundle data = getArguments();
        if (data != null) {
            id = data.getString("id");
        }
    }

    /**
     * Waits for the first pre-draw pass, when rl_vp has a measured width, and then sets its height
     * equal to that width, giving a square area. The listener removes itself first, so this runs
     * only once per call.
     */
    private void fillViewPagerHeight() {
        rl_vp.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rl_vp.getViewTreeObserver().removeOnPreDrawListener(this);
                //设置viewpager的高度
                ViewGroup.LayoutParams layoutParams = rl_vp.getLayoutParams();
                layoutParams.height = rl_vp.getWidth();
                rl_vp.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    @OnClick({R.id.bt_confirm, R.id.tv_see_all, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Keeps the merchant page from opening with id 0, for example before refresh has
                // set sellerId.
                if (sellerId == 0) break;
                baseStartActivityWith("/mall/MerchantDetailActivity").withInt("sellerId", sellerId).navigation();
                break;
            case R.id.tv_see_all:
                jumpPtIngList();
                break;
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(phone)) {
                    dialPhone(phone);
                } else {
                    showToast("手机号码为空");
                }
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in. The user still has to start the
     * call.
     */
    public void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    public void refresh(ProductDetailBean productBean) {
        // Timers are cancelled first so that timers from a previous bean stop writing to reused
        // views. Everything runs in one try, so an exception such as a null seller or a
        // non-numeric contribution stops the update at that point and leaves the remaining views
        // showing earlier values.
        try {
            cancelTimers();
            this.detailBean = productBean;
            ProductHomeBean.RecordsBean product = detailBean.getProduct();
            seller = detailBean.getSeller();
            tv_product_name.setText(product.getName());
            tv_desc.setText(product.getIntroduction());
            tv_money.setText("¥" + product.getPrice());
            //不同商品类型，显示不同数据
            int productType = product.getProductType();
            if (productType == 0) {
                tv_sale_volume.setText("销量：" + product.getSalesVolume());
                tv_contribution.setText("下单预得" + MoneyUtils.format(new BigDecimal(product.getContribution())) + "贡献值（以实际规格为准）");
            } else if (productType == 1) {
                tv_sale_volume.setText("销量：" + product.getSalesVolume());
                tv_contribution.setText("下单预得" + MoneyUtils.format(new BigDecimal(product.getContribution()).multiply(new BigDecimal("7"))) + "应用工分（以实际规格为准）");
            } else if (productType == 2) {
                tv_sale_volume.setText("已咨询：" + product.getSalesVolume());
                tv_contribution.setText("交易后请及时上传交易凭证，一经审核预计可得" + MoneyUtils.format(new BigDecimal(product.getContribution()).multiply(new BigDecimal("7"))) + "应用工分");
            }
            int mode = product.getMode();
            // Visibility depends on mode, separately from the text set above. The activity-type
            // branch further down may hide the line again.
            if (mode == 0) {
                tv_contribution.setVisibility(View.VISIBLE);
            } else {
                tv_contribution.setVisibility(View.GONE);
            }
            if (!product.isPt()) {
                tv_tickets.setVisibility(View.GONE);
            } else {
                tv_tickets.setVisibility(View.VISIBLE);
                tv_tickets.setText("拼团预得" + MoneyUtils.format(new BigDecimal(product.getTickets())) + "团购券（以实际规格为准）");
            }
            tv_discount.setText("支持工分抵扣" + product.getMaxScore() + "元");
            if (product.isSupportRefund()) {
                tv_explain.setText("7天无理由退货");
            } else {
                tv_explain.setText("不支持退货");
            }

            // sellerId and phone feed the bt_confirm and tv_phone clicks.
            sellerId = seller.getId();
            phone = seller.getRefundPhone();
            // Values starting with "http" are used as they are. Any other value is treated as a
            // path and given a fixed host prefix.
            if (seller.getHeadImg().startsWith("http")) {
                GlideUtils.getInstance().displayCircleImage(mContext, seller.getHeadImg(), iv_pic_merchant);
            } else {
                GlideUtils.getInstance().displayCircleImage(mContext, "https://cdn.shop.example" + seller.getHeadImg(), iv_pic_merchant);
            }
            tv_name_merchant.setText(seller.getName());
            tv_name_merchant_detail.setText(seller.getBrief());

            int nation = product.getNation();
            if (nation != 0) {
                rl_buy_explain.setVisibility(View.VISIBLE);
                v_buy_explain.setVisibility(View.VISIBLE);
            } else {
                rl_buy_explain.setVisibility(View.GONE);
                v_buy_explain.setVisibility(View.GONE);
            }
            // The cast needs the host context to be a ProductDetailActivity, or it throws and the
            // catch ends the update here. Type 0 lists open group logs. Any other value shows the
            // single group detail and hides the contribution and ticket lines set above.
            if (((ProductDetailActivity) mContext).type == 0) {
                if (productBean.getMasterLogs().size() > 0) {
                    ll_pt_logs_parent.setVisibility(View.VISIBLE);
                    createPtLogs(productBean.getMasterLogs());
                } else {
                    ll_pt_logs_parent.setVisibility(View.GONE);
                }
                ll_pt_detail.setVisibility(View.GONE);
            } else {
                ll_pt_detail.setVisibility(View.VISIBLE);
                tv_contribution.setVisibility(View.GONE);
                tv_tickets.setVisibility(View.GONE);
                fillPtDetail();
            }
            //拼团，显示拼团详情
            tv_jt_info.setVisibility(product.isPt() ? View.VISIBLE : View.GONE);

            //动态刷新商品详情
            refreshPic(productBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示参团详情
     */
    private void fillPtDetail() {
        if (detailBean == null) return;
        String specs = "商品规格：" + detailBean.getSpecs();
        // The spec label is five characters long, so a span starting at index 5 colors only the
        // spec value.
        fillWithSpannable(specs, tv_pt_specs, getResources().getColor(R.color.black333), 5, specs.length());
        tv_pt_remain_success.setText("差" + detailBean.getUnAttendNum() + "人接团成功");
        // getTime is parsed as the remaining milliseconds, and a non-numeric value throws out to
        // refresh's catch, which skips the fields below. The timer is added to timers so that the
        // next refresh cancels it.
        timers.add(new CountDownTimer(Long.parseLong(detailBean.getTime()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String remainTime = "剩余时间：" + DateUtil.getDiffDDHHMMSS(millisUntilFinished + "");
                SpannableString formatRemainTime = new SpannableString(remainTime);
                // Index 5 is the end of the remaining-time label, so only the formatted duration
                // is dark.
                formatRemainTime.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, remainTime.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_pt_remain_time.setText(formatRemainTime);
            }

            @Override
            public void onFinish() {
                tv_pt_remain_time.setText("已过期");
            }
        }.start());
        String prePayString = "需要预付款：¥" + detailBean.getPayMoney();
        // Index 6 falls on the currency sign, so the sign and the amount are both colored.
        fillWithSpannable(prePayString, tv_pt_prepay, getResources().getColor(R.color.colorPrimary), 6, prePayString.length());
        String rewardString = "接团成功后3个接团人累计获得¥" + detailBean.getSuccessAwardMoney() + "奖励（未中标者仍有奖励）";
        SpannableString formatReward = new SpannableString(rewardString);
        // Index 14 is the currency sign. The end, 15 plus the amount's length, covers the sign and
        // the amount: for example, "12.5" gives 14 to 19. The next span greys the last ten
        // characters, which are the trailing parenthetical.
        formatReward.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 14, 15 + detailBean.getSuccessAwardMoney().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        formatReward.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), rewardString.length() - 10, rewardString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pt_reward.setText(formatReward);
        String rewardCouponString = "中标者将获得" + detailBean.getSuccessAwardTickets() + "购物券";
        // The label is six characters long, so only the ticket amount right after it is colored.
        fillWithSpannable(rewardCouponString, tv_pt_coupon, getResources().getColor(R.color.colorPrimary), 6, 6 + detailBean.getSuccessAwardTickets().length());
    }

    /**
     * 填充spannable
     */
    private SpannableString fillWithSpannable(String original, TextView tv, int color, int start, int end) {
        // Colors the range from start to end of original and shows it in tv. The indices must lie
        // within original, or setSpan throws.
        SpannableString ss = new SpannableString(original);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(ss);
        return ss;
    }

    /**
     * 创建拼团log
     */
    private void createPtLogs(List<PtLogBean> masterLogs) {
        // Clearing first keeps repeated refresh calls from stacking duplicate rows. refresh has
        // already cancelled the old rows' timers.
        if (ll_pt_logs.getChildCount() > 0) ll_pt_logs.removeAllViews();
        for (PtLogBean log : masterLogs) {
            View view = View.inflate(mContext, R.layout.item_pt_view_in_product, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_remain_person = view.findViewById(R.id.tv_pt_remain_person);
            TextView tv_remain_time = view.findViewById(R.id.tv_time_pt);
            TextView tv_go_to_pt = view.findViewById(R.id.tv_go_to_pt);
            TextView tv_user_id = view.findViewById(R.id.tv_user_id);
            tv_user_id.setText("发团人ID：" + log.getUserId());
            String text = "差" + log.getUnAttendNum() + "人接团成功";
            SpannableString ss1 = new SpannableString(text);
            // Colors the count after the one-character prefix. The end is 1 plus the length of the
            // count string, so "2" spans 1 to 2.
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 1, 1 + log.getUnAttendNum().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_remain_person.setText(ss1);
            // Each row's listener captures its own log, so the tapped row decides the specs and
            // price of the order.
            tv_go_to_pt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpPrepayOrder(log);
                }
            });
            // remainTime must be a numeric millisecond value. A parse failure ends the loop and
            // reaches refresh's catch, keeping only the rows already added.
            countDown(Long.parseLong(log.getRemainTime()), tv_remain_time);
            ll_pt_logs.addView(view, lp);
        }
    }

    private void jumpPtIngList() {
        try {
            // If detailBean is still null, the lookup throws and is caught, so the tap only prints
            // a trace. The specs are passed as an empty string.
            baseStartActivityWith("/mall/PtIngActivity")
                    .withString("productId", detailBean.getProduct().getId())
                    .withString("specs", "")
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 倒计时，每1000毫秒刷新一次
     */
    private void countDown(long time, TextView tv) {
        // Each call starts a timer that runs until it finishes or is cancelled by refresh or destroy.
        timers.add(new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText("" + DateUtil.getDiffDDHHMMSS(millisUntilFinished + ""));
            }

            @Override
            public void onFinish() {
                tv.setText("已过期");
            }
        }.start());
    }

    private void cancelTimers() {
        // A cancelled CountDownTimer delivers no further onTick or onFinish, so it never writes to
        // its view again.
        for (CountDownTimer timer : timers) timer.cancel();
        timers.clear();
    }

    public void refreshPic(ProductDetailBean productBean) {
        try {
            // Removes only the images added by the previous call.
            for (ImageView old : detailPics) ll_root.removeView(old);
            detailPics.clear();
            String detailPicUrl = productBean.getProduct().getDetailPicUrl();
            if (!TextUtils.isEmpty(detailPicUrl)) {
                // The list is comma-separated. Each entry becomes one full-width image appended
                // after the existing children of ll_root; images from an earlier call are removed first.
                String[] urls = detailPicUrl.split(",");
                for (int i = 0; i < urls.length; i++) {
                    ImageView iv = new ImageView(mContext);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each view is added before its image is requested, so the order in ll_root
                    // follows the URL order whatever order the loads finish in.
                    ll_root.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    detailPics.add(iv);
                    if (urls[i].startsWith("http")) {
                        GlideUtils.getInstance().displayImageFillWidth(mContext, urls[i], iv);
                    } else {
                        GlideUtils.getInstance().displayImageFillWidth(mContext, "https://cdn.shop.example" + urls[i], iv);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到填写订单页面
     */
    private void jumpPrepayOrder(PtLogBean ptLogBean) {
        // Builds a one-item order from the current product with quantity 1, using the log's specs,
        // price and logistics price.
        if (detailBean == null) return;
        try {
            //商品基本数据
            String ptSpecs = ptLogBean.getSpecs();
            ProductHomeBean.RecordsBean productItem = detailBean.getProduct();
            ArrayList<ProductHomeBean.RecordsBean> products = new ArrayList<>();
            Intent intent = new Intent(mContext, FillOrderActivity3.class);
            RequestParamAddOrder param = new RequestParamAddOrder(productItem.getId(), ptSpecs, 1);
            // The request is stored on the item twice: as an object and as its Gson JSON string.
            productItem.setRequestParamAddOrder(param);
            productItem.setAddOrderRequestParam(RequestUtils.getGson().toJson(param));
            // Both prices are parsed from the log's strings. A bad value throws, and the catch
            // shows the exception text in a toast.
            productItem.setPrice(Double.parseDouble(ptLogBean.getSellPrice()));
            productItem.setSellerName(ptLogBean.getSellerName());
            productItem.setSpecs(ptSpecs);
            productItem.setGoodsNum("1");
            productItem.setLogisticsPrice(Double.parseDouble(ptLogBean.getLogisticsPrice()));
            products.add(productItem);
            intent.putParcelableArrayListExtra("products", products);
            intent.putExtra("orderNum", ptLogBean.getOrderNum());
            startActivity(intent);
        } catch (Exception e) {
            showToast(e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life. EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered from onStart until destroy, so events still arrive while
        // it is stopped. Cancelling the timers here stops any tick from running against the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        cancelTimers();
    }

    /**
     * Runs on the main thread because it starts an activity. Afterwards it removes the event from
     * EventBus's sticky cache, so a later sticky lookup does not return the same log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void junpPrePayEvent(PtLogBean ptLogBean) {
        jumpPrepayOrder(ptLogBean);
        EventBus.getDefault().removeStickyEvent(ptLogBean);
    }
}
