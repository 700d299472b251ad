/*
 * Shows a product detail page with a square banner pager above a tabbed content pager. initView
 * fills the tab fragments, attaches the tab strip, starts the detail request, styles the status
 * bar and schedules two one-time layout adjustments. When the request succeeds, the banner pager
 * gets its adapter and the banner fragment gets the product's master picture URL. Subclasses can
 * override fillFragment and fillTabTitle to supply other tabs. The two must stay aligned, with one
 * title per fragment.
 */
package mall.ex.home.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.ScreenUtils;
import mall.ex.home.adapter.MyPagerAdapter;
import mall.ex.home.bean.ProductDetailBean;
import mall.ex.home.fragment.ProductInfoFragment;
import mall.ex.home.fragment.tab.BannerFragment;
import mall.ex.tools.Geter;

@Route(path = "/mall/BigHouseAreaActivity")
public class BigHouseAreaActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.tl_2)
    public SlidingTabLayout tabLayout_2;
    @BindView(R.id.viewPagerBanner)
    protected ViewPager viewPagerBanner;
    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    protected MyPagerAdapter pagerAdapter;
    public MyPagerAdapter pagerAdapterBanner;

    /**
     * Banner pages. initHeadBannerFragments appends to this list each time it runs.
     */
    public ArrayList<BaseFragment> mFragmentListBanner = new ArrayList<>();
    public ArrayList<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Null until a detail response has been handled.
     */
    BannerFragment bannerFragment;

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The list is filled before the adapter is built, because the adapter takes the fragments
        // and titles together.
        fillFragment(mFragmentList);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, fillTabTitle());
        viewPager.setAdapter(pagerAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set
        // before this call.
        tabLayout_2.setViewPager(viewPager);

        getData(true);
        initImmersionMy();
        fillViewPagerHeight();
        fillTopSuspend();
    }

    private void initImmersionMy() {
        ImmersionBar.setTitleBar(this, new View[]{findViewById(R.id.toolbar)});

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);

        BigHouseAreaActivity contextA = this;
        // Posting defers the measurement until after layout. Before then the collapsing layout's
        // height can still be zero.
        collapsingToolbarLayout.post(() -> {

            // This is the collapse threshold. For example, a 600px header with a 60px status bar
            // gives 540. Once the app bar has scrolled 540px or more, dark status bar text is
            // used.
            int scrollRangeA = collapsingToolbarLayout.getHeight() - ImmersionBar.getStatusBarHeight(contextA);

            contextA.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffsetA) -> {
                // The offset is 0 when fully expanded and grows more negative as the bar
                // collapses, hence the absolute value.
                if (Math.abs(verticalOffsetA) >= scrollRangeA) {
                    // Collapsed
                    ImmersionBar.with(contextA)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                } else {
                    // Not collapsed
                    ImmersionBar.with(contextA)
                            .statusBarDarkFont(false, 0.2f)
                            .init();
                }
            });
        });

        // This initial styling applies right away, before the posted offset listener exists.
        ImmersionBar.with(this)
                .statusBarView(R.id.view)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 固定标签
     */
    private void fillTopSuspend() {
        // Read once here and captured by the listener below.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ll_detail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the adjustment run only on the first draw.
                ll_detail.getViewTreeObserver().removeOnPreDrawListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_detail.getLayoutParams();
                // Puts the detail panel 60dp above the bottom of a screen-wide square, so it
                // overlaps the banner's lower edge. For example, a 1080px width at density 3 gives
                // 1080 − 180 = 900px.
                layoutParams.topMargin = screenWidth - DensityUtils.dip2px(BigHouseAreaActivity.this, 60.0f);
                layoutParams.bottomMargin = DensityUtil.dip2px(BigHouseAreaActivity.this, 10.0f);
                ll_detail.setLayoutParams(layoutParams);
                return true;
            }
        });

    }

    /**
     * viewpager高度设为其宽度
     */
    private void fillViewPagerHeight() {
        rl_vp.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rl_vp.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = rl_vp.getLayoutParams();
                // Setting the height to the current width makes the banner container square. This
                // matches the top margin in fillTopSuspend when the container spans the screen
                // width.
                layoutParams.height = rl_vp.getWidth();
                rl_vp.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    protected void fillFragment(ArrayList<BaseFragment> list) {
        list.add(ProductInfoFragment.newInstance(""));
    }

    protected String[] fillTabTitle() {
        // One title for the single fragment added in fillFragment.
        String[] mTitles = new String[]{"房屋介绍"};
        return mTitles;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_house_detail;
    }

    @Override
    protected void initData() {

    }


    /**
     * The response is parsed with Gson into ProductDetailBean. A parse failure or a missing
     * product is logged, and the banner stays unfilled.
     */
    private void getData(boolean isDialog) {
        new Geter(this, isDialog, false) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("id", "71837");
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                try {
                    ProductDetailBean productBean = RequestUtils.getGson().fromJson(data, ProductDetailBean.class);
                    //轮播图
                    initHeadBannerFragments();
                    if (bannerFragment != null) {
                        bannerFragment.fillBanner(productBean.getProduct().getMasterPicUrl());
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void disposeError(String message) {
                super.disposeError(message);
            }

            @Override
            protected String fillUrl() {
                return "/api/product/get";
            }
        };
    }

    /**
     * Banner
     * 头部轮播
     */
    private void initHeadBannerFragments() {
        // Each call makes a new BannerFragment, appends it to mFragmentListBanner and sets a fresh
        // adapter over the whole list.
        bannerFragment = new BannerFragment();
        mFragmentListBanner.add(bannerFragment);
        // A single empty title, since no tab strip is attached to the banner pager.
        pagerAdapterBanner = new MyPagerAdapter(getSupportFragmentManager(), mFragmentListBanner, new String[]{""});
        viewPagerBanner.setAdapter(pagerAdapterBanner);
    }
}
