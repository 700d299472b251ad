/*
 * Builds the shop's home screen from several independent GET requests and wires its navigation.
 * initView starts requests for hot search keywords, the banner, announcements, hot products,
 * merchants and videos, then creates two paged product lists. Each response is parsed with Gson
 * and turned into child views in its container, and a section whose record list comes back empty
 * is hidden. Pull to refresh repeats only the hot search, banner and announcement requests and the
 * two product lists. Taps on products, merchants, videos, banners, marquee items and the fixed
 * entry views open other screens by route path, passing ids or records as extras.
 */
package mall.ex.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.home.bean.BannerBean;
import mall.ex.home.bean.BannerHolder;
import mall.ex.home.bean.HotSearchBean;
import mall.ex.home.bean.MerchantBean;
import mall.ex.home.bean.NewsBean;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.VideoProductBean;
import mall.ex.home.list.CommonProductList;
import mall.ex.tools.Geter;

public class HomeFragmentNew extends BaseFragment {
    @BindView(R.id.nestedView)
    NestedScrollView nestedView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * Created in initRecommendProductArea and used by the scroll listener and by refresh, so it
     * stays null until initView has run.
     */
    CommonProductList productListRecommend;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.bn_home_banner)
    Banner bnHomeBanner;
    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.ll_explode)
    LinearLayout ll_explode;
    @BindView(R.id.explode_root)
    View explode_root;
    @BindView(R.id.merchant_root)
    View merchant_root;
    @BindView(R.id.video_root)
    View video_root;
    @BindView(R.id.new_product_root)
    View new_product_root;
    @BindView(R.id.ll_merchants)
    LinearLayout ll_merchants;
    @BindView(R.id.ll_videos)
    LinearLayout ll_videos;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    /**
     * Starts empty and is replaced wholesale by each announcement response before the marquee is
     * restarted with it.
     */
    List<NewsBean.RecordsBean> listMarqueeData = new ArrayList<>();
    @BindView(R.id.ll_main_new_product)
    RecyclerView ll_main_new_product;
    /**
     * Like productListRecommend, this is assigned in initView and required by refresh.
     */
    CommonProductList productListNew;
    @BindView(R.id.ll_main_recommend_product)
    RecyclerView ll_main_recommend_product;

    /**
     * Wires pull to refresh first, then fires the network requests, whose callbacks fill the
     * sections later in whatever order the responses arrive. The two product lists are built last,
     * but both are assigned before this method returns, so a later pull to refresh always finds
     * them set.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initSwipeRefresh();
        getHotSearchKeys();
        getBanner();
        getNewsList();
        getExplodeArea();
        getHotMerchant();
        getVideoData();
        initNewProductArea();
        initRecommendProductArea();
    }

    private void initRecommendProductArea() {
        // Wraps the recommended RecyclerView with 1 as the third argument, where the new-product
        // list passes 0. The click handler reads the tapped record back from the adapter data and
        // opens product detail with its id as a string.
        productListRecommend = new CommonProductList((BaseAppCompatActivity) mContext, ll_main_recommend_product, 1);
        productListRecommend.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean recordsBean = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", recordsBean.getId())
                        .navigation();
            }
        });
        // Requests content as soon as the list exists, in parallel with the other sections.
        productListRecommend.refresh(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        // Drives paging for the recommend list from the outer scroll view rather than from the
        // RecyclerView itself.
        nestedView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // offset is how far the content can scroll. For example, content 3000 px tall in a
                // 1200 px viewport gives 1800, so onLoadMoreRequested is called once scrollY
                // reaches 1450 and again on every scroll change beyond that point.
                int offset = contentView.getMeasuredHeight() - v.getMeasuredHeight();
                // Load the next page when scrolled close to the bottom
                if (scrollY >= offset - 350) {
                    productListRecommend.onLoadMoreRequested();
                }
            }
        });
    }

    private void initNewProductArea() {
        // Same item-click wiring as the recommend list, but with 0 as the third argument and
        // without the scroll-driven load-more call.
        productListNew = new CommonProductList((BaseAppCompatActivity) mContext, ll_main_new_product, 0);
        productListNew.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean recordsBean = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", recordsBean.getId())
                        .navigation();
            }
        });
        productListNew.refresh(true);
    }

    /**
     * Asks for page 1 with two records. The Geter overrides supply the parameters and path, and
     * the success hook turns the body into a VideoProductBean whose records become tiles.
     */
    private void getVideoData() {
        new Geter((BaseAppCompatActivity) mContext, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("currentPage", "1");
                params.put("pageSize", "2");
                return params;
            }

            @Override
            protected void disposeSuccess(String s) {
                // The base success handling runs before the body is parsed here.
                super.disposeSuccess(s);
                VideoProductBean videoProductBean = RequestUtils.getGson().fromJson(s, VideoProductBean.class);
                fillVideo(videoProductBean.getRecords());
            }

            @Override
            protected String fillUrl() {
                return "/api/product-video/list";
            }
        };
    }

    /**
     * Appends one tile per record without clearing ll_videos first. That works only because this
     * runs from initView and refresh never calls getVideoData. An empty list hides the whole video
     * section, and the loop then adds nothing.
     */
    private void fillVideo(List<VideoProductBean.RecordsBean> records) {
        if (records.size() == 0) {
            video_root.setVisibility(View.GONE);
        }
        for (VideoProductBean.RecordsBean recordsBean : records) {
            // Inflated with no parent, so the tile carries no layout params of its own. The params
            // built next give each tile weight 1, centred, with 10 dp converted to px on each
            // side, so two tiles split the row evenly.
            LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.item_home_ll_video, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10);
            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView ivImage = linearLayout.findViewById(R.id.iv_1);
            TextView tvMerchanName = linearLayout.findViewById(R.id.tv_video_title1);
            // The cover field is treated as a path and appended to a fixed host prefix.
            GlideUtils.getInstance().displayImage(mContext, "https://cdn.mall.example" + recordsBean.getVideoCoverUrl(), ivImage);
            tvMerchanName.setText(recordsBean.getSellerName());
            // Opens the player route with the video id, the numeric id and the whole record as a
            // Parcelable extra, so the record class has to stay Parcelable.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseAppCompatActivity) mContext).baseStartActivityWith("/mall/AlivcPlayerActivityMy")
                            .withString("videoId", recordsBean.getVideoId())
                            .withInt("id", recordsBean.getId())
                            .withParcelable("videoBean", recordsBean)
                            .navigation();
                }
            });
            ll_videos.addView(linearLayout, layoutParams);
        }
    }

    /**
     * Requests the first page of sellers with three records and passes the parsed records to
     * fillMerchant.
     */
    private void getHotMerchant() {
        new Geter((BaseAppCompatActivity) mContext, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("currentPage", "1");
                params.put("pageSize", "3");
                return params;
            }

            @Override
            protected void disposeSuccess(String s) {
                super.disposeSuccess(s);
                MerchantBean merchantBean = RequestUtils.getGson().fromJson(s, MerchantBean.class);
                fillMerchant(merchantBean.getRecords());
            }

            @Override
            protected String fillUrl() {
                return "/api/seller/list";
            }
        };
    }

    /**
     * Appends one equal-weight cell per seller to ll_merchants. Like fillVideo, it never clears
     * the container, and an empty result hides merchant_root.
     */
    private void fillMerchant(List<MerchantBean.RecordsBean> records) {
        if (records.size() == 0) {
            merchant_root.setVisibility(View.GONE);
        }
        for (MerchantBean.RecordsBean recordsBean : records) {
            LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.home_item_ll_merchant, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // The item layout is read by child position, not by id. Child 0 must be the ImageView
            // and child 1 the TextView, or these casts fail.
            ImageView ivImage = (ImageView) linearLayout.getChildAt(0);
            TextView tvMerchanName = (TextView) linearLayout.getChildAt(1);
            // The head image goes through the circle-cropping helper, with its path prefixed by
            // the same host as the video covers.
            GlideUtils.getInstance().displayCircleImage(mContext, "https://cdn.mall.example" + recordsBean.getHeadImg(), ivImage);
            tvMerchanName.setText(recordsBean.getName());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens merchant detail with the seller id as an int plus the full record.
                    baseStartActivityWith("/mall/MerchantDetailActivity")
                            .withInt("sellerId", recordsBean.getId())
                            .withParcelable("merchant", recordsBean)
                            .navigation();
                }
            });
            ll_merchants.addView(linearLayout, layoutParams);
        }
    }

    /**
     * Uses the same product list endpoint as the home product sections, narrowed by isHot=true to
     * the first three records.
     */
    private void getExplodeArea() {
        new Geter((BaseAppCompatActivity) mContext, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("currentPage", "1");
                params.put("pageSize", "3");
                params.put("isHot", "true");
                return params;
            }

            @Override
            protected void disposeSuccess(String s) {
                super.disposeSuccess(s);
                ProductHomeBean bean = RequestUtils.getGson().fromJson(s, ProductHomeBean.class);
                fillExplode(bean.getRecords());
            }

            @Override
            protected String fillUrl() {
                return "/api/product/list";
            }
        };
    }

    /**
     * Adds one 90 dp square image per product to ll_explode, each with weight 1. Nothing is
     * cleared first, since only initView requests this section.
     */
    private void fillExplode(List<ProductHomeBean.RecordsBean> records) {
        if (records.size() == 0) {
            //说明没有爆款商品，
            explode_root.setVisibility(View.GONE);
        }
        for (ProductHomeBean.RecordsBean recordsBean : records) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.height = DensityUtil.dip2px(mContext, 90);
            layoutParams.width = DensityUtil.dip2px(mContext, 90);

            // Absolute URLs are used as given. Anything not starting with http, such as a path
            // beginning with a slash, gets the host prefix.
            if (recordsBean.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(mContext, recordsBean.getCoverUrl(), imageView);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(mContext, "https://cdn.mall.example" + recordsBean.getCoverUrl(), imageView);
            }
            // Opens product detail with the product id as a string, the same route the product
            // lists use.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseStartActivityWith("/mall/ProductDetailActivity")
                            .withString("id", recordsBean.getId())
                            .navigation();
                }
            });
            ll_explode.addView(imageView, layoutParams);
        }
    }

    /**
     * Fetches the first three hot keywords. Unlike the other view-building sections, this one is
     * requested again on refresh.
     */
    private void getHotSearchKeys() {
        new Geter((BaseAppCompatActivity) mContext, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("currentPage", "1");
                params.put("pageSize", "3");
                return params;
            }

            @Override
            protected void disposeSuccess(String s) {
                super.disposeSuccess(s);
                HotSearchBean hotSearchBean = RequestUtils.getGson().fromJson(s, HotSearchBean.class);
                fillHotSearch(hotSearchBean);
            }

            @Override
            protected String fillUrl() {
                return "/api/hot-search/list";
            }
        };
    }

    private void fillHotSearch(HotSearchBean hotSearchBean) {
        List<HotSearchBean.RecordsBean> records = hotSearchBean.getRecords();
        // Visibility is set both ways because a refresh can turn an empty result into a full one,
        // or the reverse.
        if (records.size() == 0) {
            ll_hot_search.setVisibility(View.GONE);
        } else {
            ll_hot_search.setVisibility(View.VISIBLE);
        }
        // Old chips are removed before new ones are added, so a refresh replaces the keywords
        // instead of appending a second set.
        if (ll_hot_search.getChildCount() > 0)
            ll_hot_search.removeAllViews();
        for (HotSearchBean.RecordsBean recordsBean : records) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each chip gets a 10 dp left gap, 15 dp horizontal and 5 dp vertical padding, white
            // 12 sp text and the bubble background. The dp values are converted with DensityUtil.
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10);
            textView.setPadding(DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 5),
                    DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 5));
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhiteMain));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_buble_circle));
            textView.setText(recordsBean.getKeywords());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip opens search with its keyword passed as hotSearchKey.
                    baseStartActivityWith("/mall/SearchActivity")
                            .withString("hotSearchKey", recordsBean.getKeywords())
                            .navigation();
                }
            });
            ll_hot_search.addView(textView, layoutParams);
        }
    }

    /**
     * Shows a toast and stops if the banner view is null. Otherwise it configures auto-play pages
     * from the response records through BannerHolder and starts the banner. The delay and
     * indicator gravity are set only after start().
     */
    private void initBanner(BannerBean bannerBean) {
        if (bnHomeBanner == null) {
            showToast("视图未初始化");
            return;
        }
        bnHomeBanner.setAutoPlay(true)
                .setPages(bannerBean.getRecords(), new BannerHolder())
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Scale)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        BannerBean.RecordsBean recordsBean = (BannerBean.RecordsBean) list.get(position);
                        String jumpUrl = recordsBean.getJumpUrl();
                        // A record with no jump target does nothing when tapped.
                        if (TextUtils.isEmpty(jumpUrl))
                            return;
                        try {
                            // A value containing http opens the web page route, titled with the
                            // record's remark. Anything else, such as 12345, is passed as a
                            // product id string to product detail.
                            if (jumpUrl.contains("http")) {
                                //跳转链接
                                baseStartActivityWith("/common/WebPageLoading")
                                        .withString("url", "" + jumpUrl)
                                        .withString("title", recordsBean.getRemark())
                                        .navigation();
                            } else {
                                //跳转商品id
                                baseStartActivityWith("/mall/ProductDetailActivity")
                                        .withString("id", "" + jumpUrl)
                                        .navigation();
                            }
                        } catch (Exception e) {
                            // A failure while building or starting either navigation is caught, so
                            // a bad jumpUrl produces a toast instead of escaping the click
                            // handler.
                            e.printStackTrace();
                            showToast("jumpUrl不合法");
                        }
                    }
                })
                .start();
        bnHomeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bnHomeBanner.setDelayTime(5000);
        bnHomeBanner.setIndicatorGravity(6);
    }

    /**
     * Shows the loading dialog, then requests the banner list. bindUntilEvent(DESTROY) ends the
     * subscription when the fragment is destroyed, so later callbacks do not reach its views. All
     * three callbacks dismiss the dialog.
     */
    private void getBanner() {
        DialogUtils.showDialogLoading(mContext);
        GetBuilder getBuilder = RequestUtils.get();
        getBuilder
                .url("/api/banner/list")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String s) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        BannerBean bannerBean = RequestUtils.getGson().fromJson(s, BannerBean.class);
                        initBanner(bannerBean);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        // On a thrown error, the refresh spinner is stopped and the error shown
                        // before the dialog is dismissed.
                        swipeRefresh.setRefreshing(false);
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Fetches the first ten announcements for the marquee. Like the banner request, it is tied to
     * the fragment's DESTROY event.
     */
    private void getNewsList() {
        GetBuilder getBuilder = RequestUtils.get();
        getBuilder
                .url("/api/announce/list")
                .addParams("currentPage", "1")
                .addParams("pageSize", "10")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String s) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        NewsBean newsBean = RequestUtils.getGson().fromJson(s, NewsBean.class);
                        // Replaces the list and restarts the marquee with it, so a refresh shows
                        // only the latest announcements.
                        listMarqueeData = newsBean.getRecords();
                        initMarqueeView();
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        swipeRefresh.setRefreshing(false);
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    private void initMarqueeView() {
        marqueeView.startWithList(listMarqueeData);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The tapped item is read back from the marquee's own messages and cast to an
                // announcement record. Its id is appended to RetrofitConfig.newsUrl to form the
                // article page address.
                NewsBean.RecordsBean newsBean = (NewsBean.RecordsBean) marqueeView.getMessages().get(position);
                baseStartActivityWith("/common/WebPageLoading")
                        .withString("url", RetrofitConfig.newsUrl + newsBean.getId())
                        .withString("title", "文章详情")
                        .navigation();
            }
        });
    }

    /**
     * One handler for every id bound in the view binder, routed by view id. An id listed here
     * without a case below would do nothing.
     */
    @OnClick({R.id.rl_search, R.id.ll_new_products, R.id.ll_point_cost, R.id.ll_contribute_rank, R.id.ll_source, R.id.ll_heart_do, R.id.ll_limit1,
            R.id.ll_limit2, R.id.ll_limit3, R.id.ll_limit4, R.id.ll_tuan1, R.id.ll_tuan2, R.id.ll_tuan3, R.id.iv_zhe1, R.id.iv_zhe2,
            R.id.iv_zhe3, R.id.iv_zhe4, R.id.iv_exchange, R.id.tv_more_announcement, R.id.tv_more_explode,
            R.id.ll_points_area_again, R.id.ll_daily_area, R.id.iv_merchant, R.id.tv_more_video,R.id.tv_more_new_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                baseStartActivity("/mall/SearchActivity");
                break;
            // Both views open the typed list screen with type 1. Across the cases below,
            // jumpListWithType receives 0 to 5, one distinct value per entry.
            case R.id.tv_more_new_product:
            case R.id.ll_new_products:
                //新品专区
                jumpListWithType(1);
                break;
            case R.id.ll_point_cost:
                //积分兑换专区
                jumpListWithType(0);
                break;
            case R.id.ll_contribute_rank:
                //贡献榜
                jumpListWithType(2);
                break;
            // These fourteen ids fall through to a single toast and open nothing.
            case R.id.ll_source:
            case R.id.ll_heart_do:
            case R.id.ll_limit1:
            case R.id.ll_limit2:
            case R.id.ll_limit3:
            case R.id.ll_limit4:
            case R.id.ll_tuan1:
            case R.id.ll_tuan2:
            case R.id.ll_tuan3:

            case R.id.iv_zhe1:
            case R.id.iv_zhe2:
            case R.id.iv_zhe3:
            case R.id.iv_zhe4:
            case R.id.iv_exchange:
                showToast("敬请期待");
                break;
            case R.id.ll_points_area_again:
                jumpListWithType(4);
                break;
            case R.id.tv_more_announcement:
                baseStartActivity("/mall/NewsListActivity");
                break;
            case R.id.tv_more_explode:
                //爆款推荐
                jumpListWithType(3);
                break;
            case R.id.ll_daily_area:
                //每日抢购
                jumpListWithType(5);
                break;
            case R.id.iv_merchant:
                baseStartActivity("/mall/MerchantActivity");
                break;
            // Builds the route and navigates in one chain, the same as baseStartActivity does for
            // the other plain screens.
            case R.id.tv_more_video:
                baseStartActivityWith("/mall/VideoListActivity")
                        .navigation();
                break;
        }
    }

    /**
     * Every typed list entry shares one route and differs only in the int extra named type.
     */
    private void jumpListWithType(int type) {
        baseStartActivityWith("/mall/ExchangeProductListActivity")
                .withInt("type", type)
                .navigation();
    }

    /**
     * 设置下拉刷新控件
     */
    private void initSwipeRefresh() {
        // Sets the spinner colour from the accent resource.
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Asks for the indicator to scale while it moves from -20 px to 100 px.
        swipeRefresh.setProgressViewOffset(true, -20, 100);//图标动画位置
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                refresh();
                // The spinner is hidden right after the requests are sent, not when they finish,
                // since every request is asynchronous.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Reloads only sections whose fill code replaces old content: hot search clears its chips,
        // the banner and marquee take new lists, and the product lists are asked to refresh. The
        // explode, merchant and video sections are left out because their fill methods append to
        // their containers.
        getHotSearchKeys();
        getBanner();
        getNewsList();
        productListNew.refresh(true);
        productListRecommend.refresh(true);
    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain every id that the view binder requires, or binding
        // fails.
        return R.layout.home_fragment_new;
    }

    @Override
    protected void initData() {

    }
}
