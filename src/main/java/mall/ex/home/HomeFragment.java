/*
 * Builds the mall's home screen: a banner carousel, a header with shortcut tiles, a video strip,
 * four featured merchants, a scrolling announcement line, a new-product strip and a two-column
 * recommended product grid with paging. initView first creates the views and the adapter, then
 * fires separate network requests whose callbacks each fill one part; refresh repeats most of
 * them. Paging state lives in page, pageSize, totalPageSize and isRefresh. fillProductData sets
 * these from each response, and onLoadMoreRequested reads them to decide whether to fetch more. On
 * a network failure, each request's callback stops the refresh spinner, fails load-more and
 * dismisses the loading dialog.
 */
package mall.ex.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.solution.longvideo.activity.AlivcHomeActivity;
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

import mall.ex.MainActivity;
import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.home.adapter.HomeMulAdapter;
import mall.ex.home.bean.BannerBean;
import mall.ex.home.bean.BannerHolder;
import mall.ex.home.bean.MerchantBean;
import mall.ex.home.bean.NewsBean;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.VideoProductBean;
import mall.ex.tools.Geter;

/*首页*/

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_SIZE = 6;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rlv_fill)
    RecyclerView recyclerView;
    @BindView(R.id.bn_home_banner)
    Banner bnHomeBanner;
    /**
     * Looked up from the inflated header rather than bound, so it stays null until initHeadViewMy
     * runs.
     */
    private MarqueeView marqueeView;
    HomeMulAdapter adapter;
    HomeNewProductAreaTools newProductArea;
    NewsBean.RecordsBean newsInPage;
    @BindView(R.id.ll_hots)
    LinearLayout ll_hots;
    /**
     * Null until the first merchant response arrives; the tile click listeners check for that and
     * for list length before indexing.
     */
    private List<MerchantBean.RecordsBean> merchants;


    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

        // Order matters here. The adapter must exist before any request runs, because every
        // failure callback calls adapter.loadMoreFail. The header must be built before the
        // requests, so that ll_hot1 to ll_hot4 and homeVideoUtils are set when the responses
        // arrive.
        initSwipeRefresh();
        initAdapter();
        initHeadViewMy();
        // Added after the header, so the new-product strip sits below it inside ll_hots.
        initNewProductArea();


        getBanner();
        getHotMerchant();
        getNewAreaProduct();
        getProductList();
        getNewsList();
        getVideoData();
    }

    private void getVideoData() {
        // Sends the product grid's own page and pageSize fields as its paging parameters, and
        // passes the parsed response straight to homeVideoUtils.
        Geter http = new Geter((BaseAppCompatActivity) mContext, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("currentPage", page + "");
                mapParams.put("pageSize", pageSize + "");
                return mapParams;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                VideoProductBean videoProductBean = RequestUtils.getGson().fromJson(result, VideoProductBean.class);
                homeVideoUtils.fillData(videoProductBean);
            }

            @Override
            protected String fillUrl() {
                return "/api/product-video/list";
            }
        };
    }

    /**
     * Created in initHeadViewMy from the header's video views; getVideoData's success callback
     * depends on it.
     */
    private HomeVideoUtils homeVideoUtils;

    private void initNewProductArea() {
        // The cast requires the hosting context to be a MainActivity.
        newProductArea = new HomeNewProductAreaTools((MainActivity) mContext);
        ll_hots.addView(newProductArea.getRootView());
    }

    private void getNewAreaProduct() {
        // Always asks for the first page of four new products, independent of the grid's paging.
        Geter http = new Geter((BaseAppCompatActivity) mContext, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                // A raw map, so the isNew flag can be stored as a Boolean beside the string
                // values.
                Map mapParams = new HashMap<>();
                mapParams.put("isNew", true);
                mapParams.put("currentPage", "1");
                mapParams.put("pageSize", "4");
                return mapParams;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                ProductHomeBean productHomeBean = RequestUtils.getGson().fromJson(result, ProductHomeBean.class);
                newProductArea.fillDate(productHomeBean.getRecords());
            }

            @Override
            protected String fillUrl() {
                return "/api/product/list";
            }
        };
    }

    private void getHotMerchant() {
        // Asks for ten sellers, but the callback shows at most the first four, one per header
        // tile.
        RequestUtils.get()
                .url("/api/seller/list")
                .addParams("currentPage", "1")
                .addParams("pageSize", "10")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onSuccess(String result) {
                        MerchantBean merchantBean = RequestUtils.getGson().fromJson(result, MerchantBean.class);
                        merchants = merchantBean.getRecords();
                        // Each slot is filled only if the list reaches it; with two records, tiles
                        // three and four keep whatever they showed before.
                        if (merchants.size() > 0) {
                            fillMerchant(ll_hot1, merchants.get(0));
                        }
                        if (merchants.size() > 1) {
                            fillMerchant(ll_hot2, merchants.get(1));
                        }
                        if (merchants.size() > 2) {
                            fillMerchant(ll_hot3, merchants.get(2));
                        }
                        if (merchants.size() > 3) {
                            fillMerchant(ll_hot4, merchants.get(3));
                        }
                    }

                    @Override
                    protected void onError(String result) {

                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        // A failure of this request also fails the grid's load-more and stops the
                        // spinner, even though it does not feed the grid.
                        adapter.loadMoreFail();
                        swipeRefresh.setRefreshing(false);
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });


    }

    /**
     * Assumes the tile's first child is an ImageView and its second a TextView. The head image
     * path is appended to a fixed host and shown as a circle.
     */
    private void fillMerchant(LinearLayout layout, MerchantBean.RecordsBean recordsBean) {
        ImageView imageView = (ImageView) layout.getChildAt(0);
        GlideUtils.getInstance().displayCircleImage(mContext, "https://cdn.shop.example" + recordsBean.getHeadImg(), imageView);
        TextView textView = (TextView) layout.getChildAt(1);
        textView.setText(recordsBean.getName());
    }

    private void getBanner() {
        // Opens the loading dialog; dismissDialogLoading is called from the callbacks of this
        // request and of the news and product requests.
        DialogUtils.showDialogLoading(mContext);
        RequestUtils.get()
                .url("/api/banner/list")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String result) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        BannerBean bannerBean = RequestUtils.getGson().fromJson(result, BannerBean.class);
                        fillBannerData(bannerBean);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        adapter.loadMoreFail();
                        swipeRefresh.setRefreshing(false);
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * This uses the same pageSize field as the product list, but always requests the first
     * announcement page.
     */
    private void getNewsList() {
        RequestUtils.get()
                .url("/api/announce/list")
                .addParams("currentPage", "1")
                .addParams("pageSize", pageSize + "")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String result) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        NewsBean newsBean = RequestUtils.getGson().fromJson(result, NewsBean.class);
                        listMarqueeData = newsBean.getRecords();
                        initMarqueeView();
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        adapter.loadMoreFail();
                        swipeRefresh.setRefreshing(false);
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Requests the recommended products for the current page. page only advances in
     * fillProductData, so a failed request leaves it unchanged and the next load-more asks for the
     * same page.
     */
    private void getProductList() {
        RequestUtils.get()
                .url("/api/product/list")
                .addParams("currentPage", page + "")
                .addParams("pageSize", pageSize + "")
                .addParams("isRecommend", "true")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String result) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        ProductHomeBean productHomeBean = RequestUtils.getGson().fromJson(result, ProductHomeBean.class);
                        fillProductData(productHomeBean);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        adapter.loadMoreFail();
                        swipeRefresh.setRefreshing(false);
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    private void fillProductData(ProductHomeBean productHomeBean) {
        totalCount = productHomeBean.getTotal();
        // Ceiling division: a total of 13 with pageSize 6 gives 2 full pages plus a remainder of
        // 1, so totalPageSize becomes 3.
        totalPageSize = totalCount / pageSize;
        if (totalCount % pageSize > 0) {
            totalPageSize += 1;
        }
        List<ProductHomeBean.RecordsBean> productListData = productHomeBean.getRecords();
        // A refresh replaces the grid's data and resets page to 1; a load-more appends to it.
        if (isRefresh) {
            page = 1;
            adapter.setNewData(productListData);
        } else {
            adapter.addData(productListData);
        }
        // Shown against the RecyclerView's parent whenever this response is empty, even on a
        // load-more.
        if (productListData.size() <= 0) {
            adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) recyclerView.getParent());
        }
        // With fewer than four products in total, load-more is turned off if the grid does not
        // fill the screen; otherwise the current load-more round is marked finished.
        if (totalCount < 4) {
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.loadMoreComplete();
        }
        // Now points at the next page to fetch, so after a refresh it is 2.
        ++page;
        swipeRefresh.setRefreshing(false);
        DialogUtils.dismissDialogLoading();
    }

    private int totalCount, totalPageSize;
    private List<ProductHomeBean.RecordsBean> dataList = new ArrayList<>();
    /**
     * page is the next page to request and starts at 1; refresh(true) resets both values.
     */
    private int page = 1, pageSize = 6;
    /**
     * True for the first load and for pull-to-refresh, false while a load-more page is being
     * appended; fillProductData reads it.
     */
    private boolean isRefresh = true;

    private void initAdapter() {
        adapter = new HomeMulAdapter(R.layout.item_home_product, dataList);

        adapter.openLoadAnimation(5);//打开加载动画
        adapter.setNotDoAnimationCount(2);
        // Load-more events from this grid arrive in onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Two columns, matching the span count passed to the item decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(R.layout.empty_view_no_data);// 设置空布局。
        // The 10dp spacing is converted to pixels for the device.
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, DensityUtils.dp2px(mContext, 10), 17476));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter passed to the listener, so the item matches what the grid
                // currently shows.
                ProductHomeBean.RecordsBean item = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", item.getId())
                        .navigation();
            }
        });
    }

    /**
     * Header tiles found in initHeadViewMy; getHotMerchant's callback fills ll_hot1 to ll_hot4
     * later.
     */
    private LinearLayout ll_hot1, ll_hot2, ll_hot3, ll_hot4, ll_new_products, ll_point_cost, ll_contribute_rank, ll_source, ll_heart_do;

    private void initHeadViewMy() {
        // Inflated without a parent, then appended to ll_hots at the end of this method.
        View headView = View.inflate(mContext, R.layout.home_head_item, null);

        ImageView iv_1 = headView.findViewById(R.id.iv_1);
        ImageView iv_2 = headView.findViewById(R.id.iv_2);
        TextView tv_video_title1 = headView.findViewById(R.id.tv_video_title1);
        TextView tv_video_title2 = headView.findViewById(R.id.tv_video_title2);
        LinearLayout ll_video = headView.findViewById(R.id.ll_video);
        // Built from the header's two image and title slots; getVideoData later pushes its data
        // into it.
        homeVideoUtils = new HomeVideoUtils(iv_1, iv_2, tv_video_title1, tv_video_title2, mContext, ll_video);
        headView.findViewById(R.id.tv_more_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivityWith("/mall/VideoListActivity")
                        .navigation();
            }
        });

        ll_hot1 = headView.findViewById(R.id.ll_hot1);
        ll_hot2 = headView.findViewById(R.id.ll_hot2);
        ll_hot3 = headView.findViewById(R.id.ll_hot3);
        ll_hot4 = headView.findViewById(R.id.ll_hot4);
        ll_new_products = headView.findViewById(R.id.ll_new_products);
        ll_point_cost = headView.findViewById(R.id.ll_point_cost);
        ll_contribute_rank = headView.findViewById(R.id.ll_contribute_rank);
        ll_source = headView.findViewById(R.id.ll_source);
        ll_heart_do = headView.findViewById(R.id.ll_heart_do);

        // Three tiles and the exchange icon open the same list screen, told apart by the type
        // extra: 1 here, 0 from ll_point_cost and iv_exchange, 2 from ll_contribute_rank.
        ll_new_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseStartActivityWith("/mall/ExchangeProductListActivity")
                        .withInt("type", 1)
                        .navigation();
            }
        });
        ll_point_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseStartActivityWith("/mall/ExchangeProductListActivity")
                        .withInt("type", 0)
                        .navigation();
            }
        });
        ll_contribute_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseStartActivityWith("/mall/ExchangeProductListActivity")
                        .withInt("type", 2)
                        .navigation();
            }
        });
        // These two tiles only show a toast.
        ll_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("敬请期待");
            }
        });
        ll_heart_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("敬请期待");
            }
        });

        marqueeView = headView.findViewById(R.id.marqueeView);
        View iv_exchange = headView.findViewById(R.id.iv_exchange);
        iv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivityWith("/mall/ExchangeProductListActivity")
                        .withInt("type", 0)
                        .navigation();
            }
        });
        TextView tv_more_announcement = headView.findViewById(R.id.tv_more_announcement);
        TextView tv_more_mer = headView.findViewById(R.id.tv_more_mer);
        View tv_hot = headView.findViewById(R.id.tv_hot);
        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the video home screen with a plain Intent rather than through the route
                // helper the other tiles use.
                Intent intent = new Intent(mContext, AlivcHomeActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Each merchant tile checks that the list is loaded and long enough for its index, since a
        // click can come before the response or after a shorter one.
        ll_hot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchants != null && merchants.size() > 0)
                    jumpMerchantDetail(0);
            }
        });
        ll_hot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchants != null && merchants.size() > 1)
                    jumpMerchantDetail(1);
            }
        });
        ll_hot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchants != null && merchants.size() > 2)
                    jumpMerchantDetail(2);
            }
        });
        ll_hot4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchants != null && merchants.size() > 3)
                    jumpMerchantDetail(3);
            }
        });
        tv_more_mer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity("/mall/MerchantActivity");
            }
        });
        tv_more_announcement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity("/mall/NewsListActivity");
            }
        });
        ll_hots.addView(headView);
    }

    /**
     * 跳转商家
     */
    private void jumpMerchantDetail(int index) {
        // Passes both the numeric id and the whole record; the record goes through withParcelable,
        // so it must be Parcelable.
        baseStartActivityWith("/mall/MerchantDetailActivity")
                .withInt("sellerId", merchants.get(index).getId())
                .withParcelable("merchant", merchants.get(index))
                .navigation();
    }

    List<NewsBean.RecordsBean> listMarqueeData = new ArrayList<>();

    /**
     * Runs on every announcement response. startWithList is given the new list, and the click
     * listener is set again each time.
     */
    private void initMarqueeView() {
        marqueeView.startWithList(listMarqueeData);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

                // Takes the record from the marquee's own messages, then builds the article
                // address by appending its id to RetrofitConfig.newsUrl.
                NewsBean.RecordsBean dataBean = (NewsBean.RecordsBean) marqueeView.getMessages().get(position);
                baseStartActivityWith("/common/WebPageLoading")
                        .withString("url", RetrofitConfig.newsUrl + dataBean.getId())
                        .withString("title", "文章详情")
                        .navigation();
            }
        });
    }

    private void fillBannerData(BannerBean map) {
        initBanner(map);
    }

    private void initSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setProgressViewOffset(true, -20, 100);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded; once it
                // starts collapsing, the offset is negative and refresh is disabled.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
    }

    private void initBanner(BannerBean map) {
        bnHomeBanner.setAutoPlay(true)
                .setPages(map.getRecords(), new BannerHolder())
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Scale)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List datas, int position) {
                        // A jumpUrl containing http opens the in-app web page, titled with the
                        // banner's remark. Any other value is parsed as a product id: 123 opens
                        // product 123, while abc throws NumberFormatException and ends in the
                        // toast.
                        BannerBean.RecordsBean bannerBean = (BannerBean.RecordsBean) datas.get(position);
                        String jumpUrl = bannerBean.getJumpUrl();
                        // Banners with no target do nothing when tapped.
                        if (TextUtils.isEmpty(jumpUrl))
                            return;
                        try {
                            if (jumpUrl.contains("http")) {
                                baseStartActivityWith("/common/WebPageLoading")
                                        .withString("url", jumpUrl + "")
                                        .withString("title", bannerBean.getRemark())
                                        .navigation();
                            } else {
                                baseStartActivityWith("/mall/ProductDetailActivity")
                                        .withInt("id", Integer.parseInt(jumpUrl))
                                        .navigation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("jumpUrl不合法");
                        }
                    }
                })
                .start();
        bnHomeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置轮播时间
        bnHomeBanner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        bnHomeBanner.setIndicatorGravity(6);
    }

    @OnClick({R.id.rl_search})
    public void onClick(View view) {
        // Only the search row is routed here, through the bound click listener.
        if (view.getId() == R.id.rl_search) {
            baseStartActivity("/mall/SearchActivity");
        }
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, 13 products give totalPageSize 3. After page 3 loads, page is 4, so the
        // next request ends load-more instead of fetching.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            // Load-more goes through refresh(false), which keeps page but also re-requests the
            // banner, merchants, new products and announcements.
            refresh(false);
        }
    }

    /**
     * A full refresh resets paging before getProductList reads it. getVideoData is not called
     * here, so the video strip keeps the data from its first load.
     */
    public void refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            pageSize = 6;
        }
        getProductList();
        getBanner();
        getHotMerchant();
        getNewAreaProduct();
        getNewsList();
    }

    private void initNewArea() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void jumpNewsDetail(NewsBean.RecordsBean item) {
        if (item == null) return;
    }

}
