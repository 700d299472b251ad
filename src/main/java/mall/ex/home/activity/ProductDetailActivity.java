/*
 * Product detail screen reached through the "/mall/ProductDetailActivity" route. initView sets up
 * a one-tab pager, the cart badge and the success popup, then getData loads the detail, either by
 * product id when type is 0 or by group order number otherwise. A successful load fills
 * detailBean, which all button actions except back depend on, and redraws the banner, the info tab
 * and the bottom bars. Starting a group runs getPtNeedPoints, then a points confirmation, then
 * startFt, whose result becomes the share link offered in the success popup. Sharing builds a
 * share board in initUMShare from either the fetched ShareProductBean (shareType 0) or that group
 * link (shareType 1).
 */
package mall.ex.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.CustomPopupWindow;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.LogUtlis;
import mall.ex.event.CartClickedEvent;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.adapter.MyPagerAdapter;
import mall.ex.home.bean.ProductDetailBean;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.PtLogBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.home.bean.ShareProductBean;
import mall.ex.home.bean.SwitchCarEvent;
import mall.ex.home.fragment.ProductInfoFragment;
import mall.ex.home.fragment.tab.BannerFragment;
import mall.ex.home.fragment.tab.VideoFragment;
import mall.ex.login.register.PopularizeActivity;
import mall.ex.order.FillOrderActivity3;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.BuyProductPopView;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The fields marked Autowired are filled from the launching Intent's extras of the same names by
 * the generated injector.
 */
@Route(path = "/mall/ProductDetailActivity")
public class ProductDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id_2.tl_2)
    public SlidingTabLayout tabLayout_2;
    @BindView(R.id_2.tv_add)
    TextView tv_add;
    @BindView(R.id_2.tv_buy)
    TextView tv_buy;
    @BindView(R.id_2.tv_start_pt)
    TextView tv_start_pt;
    @BindView(R.id_2.tv_start_jt)
    TextView tv_start_jt;

    @BindView(R.id_2.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id_2.ll_jt)
    LinearLayout ll_jt;
    @BindView(R.id_2.tv_empty_msg)
    TextView tv_empty_msg;
    @BindView(R.id_2.iv_car)
    ImageView iv_car;
    @BindView(R.id_2.iv_share)
    ImageView iv_share;
    @BindView(R.id_2.iv_global)
    ImageView iv_global;
    @BindView(R.id_2.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id_2.ll_bottom_big)
    public LinearLayout ll_bottom_big;
    VideoFragment videoFragment;
    BannerFragment bannerFragment;
    @BindView(R.id_2.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id_2.viewPagerBanner)
    protected ViewPager viewPagerBanner;

    protected MyPagerAdapter pagerAdapter;
    public MyPagerAdapter pagerAdapterBanner;
    public ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    public ArrayList<BaseFragment> mFragmentListBanner = new ArrayList<>();
    /**
     * Every value other than 0 is handled like 1: getData then queries by ftId and the join bar
     * replaces the normal bottom bar.
     */
    @Autowired
    public int type;//0普通商品，1拼团商品
    /**
     * Product id, used by the type 0 detail query, the info fragment and the share link request.
     */
    @Autowired
    String id;
    /**
     * Group order number, sent as orderNum when type is not 0.
     */
    @Autowired
    String ftId;
    /**
     * When true, confirming the go-to-join popup also posts CommonSuccessEvent(700) before this
     * screen finishes.
     */
    @Autowired
    boolean isFromPtGame;
    /**
     * Above 0, the cart button also posts CartClickedEvent before SwitchCarEvent.
     */
    @Autowired
    int level;
    /**
     * Stays null until the first successful getData, and onClick ignores every bound button other
     * than back until then.
     */
    public ProductDetailBean detailBean;
    @BindView(R.id_2.rl_vp)
    RelativeLayout rl_vp;
    public String specs;
    public int goodsNum;
    IWXAPI api;
    /**
     * Holds the raw response of a successful startFt. While it is empty, initUMShare(1) returns
     * without opening a share board.
     */
    String sharePtLink = "";
    private Badge badge;
    /**
     * Built once in initPopPt; showStartPtSuccess does nothing while it is null.
     */
    private CustomPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail2;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initData() {

    }

    /**
     * fillFragment must run before the adapter is built, because the adapter takes the list and
     * fillTabTitle must give one title per fragment. initPopPt runs last, so the success popup
     * exists by the time any startFt succeeds.
     */
    @Override
    protected void initView() {
        fillFragment(mFragmentList);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, fillTabTitle());
        viewPager.setAdapter(pagerAdapter);
        tabLayout_2.setViewPager(viewPager);
        // The badge starts at carNum, which is 0 until freshCarNumView raises it.
        badge = new QBadgeView(this).bindTarget(iv_car).setBadgeNumber(carNum).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgePadding(1, true).setGravityOffset(0, 6, true);
        getData(true);
        initImmersionMy();
        fillViewPagerHeight();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        initPopPt();
    }

    /**
     * Fetches the share link for this product id. On success it stores the parsed ShareProductBean
     * and opens the product share board through initUMShare(0).
     */
    private void getShareData() {
        new Geter(this, false, true) {
            @Override
            protected String fillUrl() {
                return "/api/spread-log/getSpreadProductLink";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                shareProductBean = GsonUtil.GsonToBean(json, ShareProductBean.class);
                initUMShare(0);
            }
        };
    }

    //轮播区域高度设为与宽度相同
    private void fillViewPagerHeight() {
        ViewTreeObserver vto = rl_vp.getViewTreeObserver();
        // The listener removes itself on its first call, so the height is set once, as soon as the
        // width is known. For example, a width of 1080 px gives a height of 1080 px. Returning
        // true lets that frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                rl_vp.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = rl_vp.getLayoutParams();
                layoutParams.height = rl_vp.getWidth();
                rl_vp.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    private void initImmersionMy() {
        ImmersionBar.setTitleBar(this, findViewById(R.id_2.toolbar));
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id_2.toolbar_layout);
        ProductDetailActivity activity = this;
        collapsingToolbarLayout.post(() -> {
            // Measured inside post because the layout has no height before its first layout pass.
            // For example, a 600 px toolbar layout with a 60 px status bar gives 540, and the
            // status bar font turns dark once the bar has scrolled 540 px.
            int allLinearH = collapsingToolbarLayout.getHeight() - ImmersionBar.getStatusBarHeight(activity);
            //折叠到标题栏后状态栏改用深色字体
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (view, verticalOffset) -> {
                // The app bar reports 0 when expanded and negative offsets as it collapses, so the
                // absolute value is compared.
                verticalOffset = Math.abs(verticalOffset);
                ImmersionBar.with(activity).statusBarDarkFont(verticalOffset >= allLinearH, 0.2f).init();
            });
        });
        ImmersionBar.with(this)
                .statusBarView(R.id_2.view)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * With a video id, the video page comes first and the banner second; otherwise only the banner
     * is shown. The title array length must equal the fragment count. Each call rebuilds
     * mFragmentListBanner and installs a new adapter.
     */
    private void initHeadBannerFragments(String videoId) {
        // The old fragments are dropped before the new adapter is set, so reloads do not stack
        // pages.
        mFragmentListBanner.clear();
        if (TextUtils.isEmpty(videoId)) {
            bannerFragment = new BannerFragment();
            mFragmentListBanner.add(bannerFragment);
            pagerAdapterBanner = new MyPagerAdapter(getSupportFragmentManager(), mFragmentListBanner, new String[]{""});
            viewPagerBanner.setAdapter(pagerAdapterBanner);
        } else {
            // bannerFragment is created in both branches, so it is never null after this call.
            videoFragment = VideoFragment.newInstance(videoId);
            mFragmentListBanner.add(videoFragment);
            bannerFragment = new BannerFragment();
            mFragmentListBanner.add(bannerFragment);
            pagerAdapterBanner = new MyPagerAdapter(getSupportFragmentManager(), mFragmentListBanner, new String[]{"", ""});
            viewPagerBanner.setAdapter(pagerAdapterBanner);
        }
    }

    /**
     * Bound to nine views. A toast is shown instead of any action other than back while detailBean
     * is null.
     */
    @OnClick({R.id_2.iv_back, R.id_2.tv_buy, R.id_2.tv_add, R.id_2.tv_start_pt, R.id_2.tv_start_jt, R.id_2.iv_car, R.id_2.iv_share, R.id_2.tv_consult, R.id_2.tv_upload})
    public void onClick(View view) {
        if (view.getId() == R.id_2.iv_back) {
            finish();
            return;
        }
        if (detailBean == null) {
            showToast("数据初始化中...");
            return;
        }
        ProductHomeBean.RecordsBean product = detailBean.getProduct();
        switch (view.getId()) {
            case R.id_2.iv_back:
                finish();
                break;
            case R.id_2.iv_car:
                // SwitchCarEvent is posted and the screen finishes in every case; only the extra
                // CartClickedEvent depends on level.
                if (level > 0) {
                    EventBus.getDefault().post(new CartClickedEvent());
                }
                EventBus.getDefault().post(new SwitchCarEvent());
                finish();
                break;
            case R.id_2.iv_share:
                getShareData();
                break;
            case R.id_2.tv_add:
                // detailBean was already checked above, so only the product null check can act
                // here. This opens the popup anchored on tv_add with mode 0.
                if (detailBean != null) {
                    if (product == null) {
                        showToast("商品为空，未初始化，尝试刷新看看");
                        return;
                    }
                    new BuyProductPopView(this, tv_add, 0, product);
                } else {
                    showToast("商品为空，未初始化，尝试刷新看看");
                }
                break;
            case R.id_2.tv_consult:
                baseStartActivityWith("/mall/BigConsultActivity")
                        .withString("sellerName", detailBean.getSeller().getName())
                        .withString("sellerAddress", detailBean.getSeller().getDetailAddress())
                        .withParcelable("product", detailBean.getProduct())
                        .navigation();
                break;
            case R.id_2.tv_buy:
                if (detailBean != null) {
                    if (product == null) {
                        showToast("商品为空，未初始化，尝试刷新看看");
                        return;
                    }
                    // Buy also anchors its popup on tv_add, using mode 1 and adding the seller
                    // name, so getSeller() must be non-null here, as it must be for consult.
                    new BuyProductPopView(this, tv_add, 1, product, detailBean.getSeller().getName());
                } else {
                    showToast("商品为空，未初始化，尝试刷新看看");
                }
                break;
            case R.id_2.tv_start_pt:
                ft(product);
                break;
            case R.id_2.tv_start_jt:
                // Join uses the group log from the last load and does nothing if it is missing,
                // apart from the toast raised inside jumpPrepayOrder.
                jumpPrepayOrder(detailBean.getPtMasterLog());
                break;
            case R.id_2.tv_upload:
                baseStartActivityWith("/mall/UploadProofActivity")
                        .withParcelable("product", detailBean.getProduct())
                        .navigation();
                break;
        }
    }

    /**
     * Opens the purchase popup anchored on tv_start_pt with mode 3, after the same product null
     * check that add and buy use.
     */
    private void ft(ProductHomeBean.RecordsBean product) {
        if (detailBean != null) {
            if (product == null) {
                showToast("商品为空，未初始化，尝试刷新看看");
                return;
            }
            new BuyProductPopView(this, tv_start_pt, 3, product);
        } else {
            showToast("商品为空，未初始化，尝试刷新看看");
        }
    }

    /**
     * Asks for the points that starting a group costs for this product and spec set. Success
     * passes the raw response to the confirmation dialog as the point text, and failure shows the
     * go-to-join popup with the error message. detailBean must be loaded, because fillParams reads
     * its product id.
     */
    public void getPtNeedPoints(String specs) {
        new Geter(this, false, false) {
            @Override
            protected String fillUrl() {
                return "/api/pt-master-log/getPtNeedPoints";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", detailBean.getProduct().getId());
                map.put("specs", specs);
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                showPtTips(json, specs);
            }

            @Override
            protected void disposeError(String error) {
                super.disposeError(error);
                showTipGoToJt(error);
            }
        };
    }

    /**
     * A new popup is built on every call. Cancel only dismisses it. Confirm opens the group game
     * screen and finishes this one, so any product state here is lost.
     */
    private void showTipGoToJt(String error) {
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pt_go_to_jt)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(false)
                .setOutSideCancel(false)
                .builder();
        ImageView iv_cancel = (ImageView) customPopupWindow.getItemView(R.id_2.iv_cancel);
        TextView tv_content = (TextView) customPopupWindow.getItemView(R.id_2.tv_content);
        tv_content.setText(error);
        Button bt_confirm = (Button) customPopupWindow.getItemView(R.id_2.bt_confirm);
        iv_cancel.setOnClickListener(v -> {
            customPopupWindow.dismiss();
            backgroundAlpha(1.0f);
        });
        bt_confirm.setOnClickListener(v -> {
            customPopupWindow.dismiss();
            backgroundAlpha(1.0f);
            baseStartActivity("/mall/PtGameActivity");
            if (isFromPtGame) {
                EventBus.getDefault().post(new CommonSuccessEvent(700));
            }
            finish();
        });
        customPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showPtTips(String points, String specs) {
        String pts = "本次发团将消耗发团积分：" + points;
        SpannableString spannableString = new SpannableString(pts);
        // The span covers the last points.length() characters, that is, only the number. For
        // example, with points "20" the text is 14 characters and characters 12 to 14 are colored.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3093EC")), pts.length() - points.length(), pts.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Only the positive button calls startFt, so cancelling the dialog sends no request.
        AlertUtils.dialog(this, "温馨提示", spannableString, new AlertUtils.OnPositiveClick() {
            @Override
            public void onClick() {
                startFt(specs);
            }
        });
    }

    /**
     * The listeners are set again on each call, on the single popup built in initPopPt. Sharing
     * calls initUMShare(1), which sets shareType 1, so a successful share later jumps to the group
     * order list. Cancel jumps there directly.
     */
    private void showStartPtSuccess() {
        if (popupWindow != null) {
            popupWindow.getItemView(R.id_2.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initUMShare(1);
                    popupWindow.dismiss();
                    backgroundAlpha(1.0f);
                }
            });
            popupWindow.getItemView(R.id_2.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    backgroundAlpha(1.0f);
                    jumpFtOrderList();
                }
            });
            // Dims the window behind the popup; both buttons restore alpha 1.0 when they dismiss
            // it.
            backgroundAlpha(0.4f);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    private void jumpFtOrderList() {
        baseStartActivityWith("/mall/FtOrderTabListActivity").navigation();
        finish();
    }

    /**
     * Built once per activity and reused by every showStartPtSuccess call.
     */
    private void initPopPt() {
        popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pt_success)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(false)
                .setOutSideCancel(false)
                .builder();
        TextView tv_content = (TextView) popupWindow.getItemView(R.id_2.tv_content);
        SpannableString spannableString = new SpannableString("此团自发团起3日内需要满足3人预付款，赶紧分享给您的亲朋好友们吧");
        // The two spans color the single characters at indices 6 and 13, which are the two digits
        // in the text; changing the text means moving these indices.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3093EC")), 6, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3093EC")), 13, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
    }

    /**
     * Posts the product id and specs to start a group. Success saves the response as sharePtLink,
     * reloads the detail without a loading indicator, posts CommonSuccessEvent(400) and then shows
     * the success popup.
     */
    private void startFt(String specs) {
        new Poster(this, true, false) {
            @Override
            protected String fillUrl() {
                return "/api/pt-master-log/post";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", detailBean.getProduct().getId());
                map.put("specs", specs);
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                sharePtLink = json;
                getData(false);
                EventBus.getDefault().post(new CommonSuccessEvent(400));
                showStartPtSuccess();
            }
        };
    }

    /**
     * Must return as many titles as fillFragment adds fragments, since both go into the same
     * adapter.
     */
    protected String[] fillTabTitle() {
        return new String[]{"商品介绍"};
    }

    protected void fillFragment(ArrayList<BaseFragment> mFragmentList) {
        ProductInfoFragment productInfoFragment = ProductInfoFragment.newInstance(id);
        mFragmentList.add(productInfoFragment);
    }

    /**
     * Assumes index 0 is a ProductInfoFragment. A subclass that changes fillFragment must keep it
     * there or also override this method.
     */
    protected void refreshFragment(ProductDetailBean detailBean) {
        ((ProductInfoFragment) mFragmentList.get(0)).refresh(detailBean);
    }

    /**
     * type 0 queries the product by id, and any other type queries the group log by ftId. The same
     * request serves the first load with a loading indicator and the silent reloads after startFt
     * and event 500.
     */
    private void getData(boolean isShowLoading) {
        new Geter(this, isShowLoading, false) {
            @Override
            protected String fillUrl() {
                return type == 0 ? "/api/product/get" : "/api/pt-master-log/getByOrderNum";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap map = new HashMap();
                if (type == 0) {
                    map.put("id", "" + id);
                } else {
                    map.put("orderNum", "" + ftId);
                }
                return map;
            }

            @Override
            protected void disposeSuccess(String json) {
                // Any exception here is only printed. detailBean is assigned first, so a response
                // without a product leaves detailBean set while later views stay as they were,
                // which is why the click handlers also check the product for null.
                try {
                    detailBean = RequestUtils.getGson().fromJson(json, ProductDetailBean.class);
                    if (detailBean.getProduct().isPt()) {
                        tv_start_pt.setVisibility(View.VISIBLE);
                    } else {
                        tv_start_pt.setVisibility(View.GONE);
                    }
                    refreshFragment(detailBean);
                    if (detailBean.getProduct().isPointsCollectArea()) {
                        iv_global.setVisibility(View.VISIBLE);
                    } else {
                        iv_global.setVisibility(View.GONE);
                    }
                    // Rebuilds the banner pages on every successful load, then fills the banner
                    // with the master picture list.
                    initHeadBannerFragments(detailBean.getProduct().getVideoId());
                    if (bannerFragment != null) {
                        bannerFragment.fillBanner(detailBean.getProduct().getMasterPicUrl());
                    }
                    // For type 1 this hides ll_bottom, and the productType check below keeps it
                    // hidden.
                    if (type == 1) {
                        showPtRelatedView();
                    }
                    // Product type 2 swaps in the large bottom bar; every other type uses the
                    // normal bar unless the join bar is shown.
                    if (detailBean.getProduct().getProductType() == 2) {
                        ll_bottom_big.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        ll_bottom_big.setVisibility(View.GONE);
                        ll_bottom.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void disposeError(String error) {
                super.disposeError(error);
                // A failed load shows the empty layout with the server message, and detailBean
                // keeps its previous value.
                tv_empty_msg.setText(error);
                ll_empty.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Hides the normal bottom bar and shows the join bar labelled for joining. When the log
     * reports it is over, the button is relabelled, greyed and made unclickable.
     */
    private void showPtRelatedView() {
        ll_bottom.setVisibility(View.GONE);
        ll_jt.setVisibility(View.VISIBLE);
        tv_start_jt.setText("去接团");
        if (detailBean.isOver()) {
            tv_start_jt.setClickable(false);
            tv_start_jt.setText("接团已结束");
            tv_start_jt.setBackgroundColor(getResources().getColor(R.color.gray_font2));
        }
    }

    /**
     * Builds a one-item order from the loaded product, overwritten in place with the group log's
     * spec, price, seller and logistics price and a quantity of 1, then opens FillOrderActivity3
     * with that list and the group order number. A null log or a price that cannot be parsed
     * throws, and the exception text is shown as a toast.
     */
    private void jumpPrepayOrder(PtLogBean ptMasterLog) {
        if (detailBean == null) {
            return;
        }
        try {
            String specs = ptMasterLog.getSpecs();
            ProductHomeBean.RecordsBean product = detailBean.getProduct();
            Intent intents = new Intent(this, FillOrderActivity3.class);
            ArrayList<ProductHomeBean.RecordsBean> products = new ArrayList<>();
            RequestParamAddOrder requestParamAddOrder = new RequestParamAddOrder(product.getId(), specs, 1);
            product.setRequestParamAddOrder(requestParamAddOrder);
            product.setAddOrderRequestParam(RequestUtils.getGson().toJson(requestParamAddOrder));
            // Prices arrive as strings; for example "59.90" becomes 59.9.
            product.setPrice(Double.parseDouble(ptMasterLog.getSellPrice()));
            product.setSellerName(ptMasterLog.getSellerName());
            product.setSpecs(specs);
            product.setGoodsNum("1");
            product.setLogisticsPrice(Double.parseDouble(ptMasterLog.getLogisticsPrice()));
            products.add(product);
            intents.putParcelableArrayListExtra("products", products);
            intents.putExtra("orderNum", ptMasterLog.getOrderNum());
            startActivity(intents);
        } catch (Exception e) {
            showToast(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * freshCarNumView increments before showing, so the first call from 0 displays 1.
     */
    int carNum;

    public void freshCarNumView() {
        badge.setBadgeNumber(++carNum);
    }

    /**
     * Callbacks toast through the outer activity instance. The success branch may call
     * jumpFtOrderList, which finishes this screen.
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<PopularizeActivity> mActivity;

        private CustomShareListener(ProductDetailActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The WeChat favorites target is matched by enum name and always gets its own toast,
            // with no jump.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toasty.normal(ProductDetailActivity.this, "微信 收藏成功啦").show();
            } else {
                // The listed platforms get no success toast. For the others a toast is shown, and
                // if the share came from the group success popup (shareType 1) the user is taken
                // to the group order list.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toasty.normal(ProductDetailActivity.this, " 分享成功啦").show();
                    if (shareType == 1) {
                        jumpFtOrderList();
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toasty.normal(ProductDetailActivity.this, platform + " 分享失败啦").show();
                LogUtlis.e(t.toString());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and error, cancel toasts for every platform.
            Toasty.normal(ProductDetailActivity.this, platform + " 分享取消了").show();
        }
    }

    /**
     * Replaced on each initUMShare call and closed when the configuration changes.
     */
    private ShareAction mShareAction;

    /**
     * Does nothing until initUMShare has built a share action.
     */
    private void share() {
        if (mShareAction == null)
            return;
        mShareAction.open();
    }

    private UMShareListener mShareListener;
    ShareProductBean shareProductBean;
    String masterPicUrl = "";
    int shareType;//0商品分享，1发团成功后分享

    /**
     * Parameter type 0 shares the product from shareProductBean and 1 shares the new group link.
     * shareType is set before the early returns, so it changes even when no board opens. The share
     * board callback reads this parameter, not the field, to pick link, title, text and image.
     */
    private void initUMShare(int type) {
        if (type == 0) {
            shareType = 0;
            if (shareProductBean == null) {
                return;
            }
            // Relative links and image paths get the fixed shop and image host prepended; for
            // example "/p/1" becomes the shop host followed by "/p/1".
            if (!shareProductBean.getLink().startsWith("http")) {
                shareProductBean.setLink("https://shop.example" + shareProductBean.getLink());
            }
            if (!shareProductBean.getImgUrl().startsWith("http")) {
                shareProductBean.setImgUrl("https://cdn.example" + shareProductBean.getImgUrl());
            }
        } else {
            shareType = 1;
            if (TextUtils.isEmpty(sharePtLink)) {
                return;
            }
            try {
                // Takes the first entry of the comma-separated picture list, for example "a.jpg"
                // from "a.jpg,b.jpg". Any failure, such as no loaded product, abandons the share
                // without opening the board.
                String url = detailBean.getProduct().getMasterPicUrl().split(",")[0];
                if (!url.startsWith("http")) {
                    masterPicUrl = "https://cdn.example" + url;
                } else {
                    masterPicUrl = url;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        mShareListener = new ProductDetailActivity.CustomShareListener(this);
        // The board shows WeChat, WeChat moments and Alipay plus a copy-link button. Tapping a
        // platform builds a new ShareAction for that single platform, with the same listener.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.ALIPAY)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("复制邀请码")) {
                            copeClipSuccess("");
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            // The copy button copies the product link or the group link, depending
                            // on type.
                            copeClipSuccess(type == 0 ? shareProductBean.getLink() : sharePtLink);
                        } else {
                            // Despite its name, title holds the URL the shared web card opens.
                            String title = type == 0 ? shareProductBean.getLink() : sharePtLink;
                            String imgUrl;

                            UMWeb web = new UMWeb(title);
                            web.setTitle(type == 0 ? shareProductBean.getTitle() : "惠链接，恋上生活");
                            web.setDescription(type == 0 ? shareProductBean.getContent() : detailBean.getProduct().getName());
                            imgUrl = type == 0 ? shareProductBean.getImgUrl() : masterPicUrl;
                            UMImage imagelocal = new UMImage(ProductDetailActivity.this, imgUrl);
                            web.setThumb(imagelocal);
                            new ShareAction(ProductDetailActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
        share();
    }

    /**
     * Returns the current time in milliseconds, with type in front when it is non-null, for
     * example "img" followed by the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it gets the outcome of the platform screens it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the configuration changes.
        if (mShareAction != null)
            mShareAction.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JtSuccess(CommonSuccessEvent event) {
        // Only type 500 triggers a silent reload. Other types pass through without a refresh.
        if (event.getType() == 500) {
            getData(false);
        }
        // The sticky copy is removed for every event type, so the same event is not delivered
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
