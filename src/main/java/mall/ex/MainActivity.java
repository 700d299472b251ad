/*
 * Main screen with five bottom tabs backed by a ViewPager. Pages and titles are built in initData
 * and bound in initView. EventBus events switch the current page, run an interstitial ad on
 * request and start a background download of an update package. Selecting the live tab also opens
 * a separate web live page.
 */
package mall.ex;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mall.ex.cart.CartFragment2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.WebUpDateUrlBackMsgBean;
import mall.ex.common.service.DownloadFileService;
import mall.ex.event.AdEvent;
import mall.ex.home.HomeFragmentNew;
import mall.ex.home.bean.SwitchCarEvent;
import mall.ex.home.bean.SwitchTabEvent;
import mall.ex.live.LiveFragment;
import mall.ex.personal.PersonalFragment;
import mall.ex.sort.SortFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部标签切换首页、分类、直播、购物车和我的。
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseAppCompatActivity {
    /**
     * One ad unit id shared by the interstitial in showAd and the banner in getAdBannerID.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String LIVE_URL = "https://live.example/livedetail-100000";
    private static final String TAB_LIVE = "直播";
    private static final String TAB_CART = "购物车";

    /**
     * 开启时，我的好友页要先看广告才显示补仓值。
     */
    public boolean isShowAdEnable = true;

    /**
     * Parallel lists: index i gives tab i's title and page, so both must always be appended
     * together through addTab.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The call order fixes tab positions: home 0, category 1, live 2, cart 3, mine 4;
        // SwitchTabEvent positions refer to this order.
        addTab("首页", new HomeFragmentNew());
        addTab("分类", new SortFragment());
        addTab(TAB_LIVE, new LiveFragment());
        addTab(TAB_CART, new CartFragment2());
        addTab("我的", new PersonalFragment());
    }

    private void addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_main);
        TabLayout tabLayout = findViewById(R.id.tab_main);
        // A limit equal to the page count keeps all five pages alive once created, so moving
        // between tabs does not destroy their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        // getItem returns the instances created in initData rather than new ones, so each tab
        // keeps one fragment object.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Builds the tabs from getPageTitle, so tab labels come from titles.
        tabLayout.setupWithViewPager(viewPager);
        // 直播标签打开直播页；离开直播页时它发 SwitchTabEvent(0) 回到首页。
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matched by title rather than a fixed index, so reordering addTab calls keeps
                // this working; the pager still moves to the live page underneath the opened
                // activity.
                if (TAB_LIVE.equals(titles.get(tab.getPosition()))) {
                    baseStartActivityWith("/mall/WebLiveActivity")
                            .withString("url", LIVE_URL)
                            .withString("title", TAB_LIVE)
                            .withInt("type", 1)
                            .navigation();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(SwitchTabEvent event) {
        // ViewPager clamps the position to the page range, so an out-of-range index lands on the
        // first or last tab.
        viewPager.setCurrentItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchCar(SwitchCarEvent event) {
        // indexOf gives -1 when no tab has the cart title, and the switch is then skipped; with
        // the current tabs it is 3.
        int cart = titles.indexOf(TAB_CART);
        if (cart >= 0) {
            viewPager.setCurrentItem(cart);
        }
    }

    /**
     * 我的好友页要看广告（AdEvent 0）：广告看完或没有可看的广告时，回 AdEvent 1。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(AdEvent event) {
        // Only type 0 is a request; this subscriber also receives the type 1 replies it posts
        // itself, and returning here keeps it from loading another ad for each reply.
        if (event.getType() != 0) {
            return;
        }
        // A new interstitial is built per request and captured by the listener so it can be shown
        // once loaded.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown as soon as loading finishes, with no further check.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still answers with type 1, so the waiting page continues even when
                // no ad was seen.
                EventBus.getDefault().post(new AdEvent(1));
            }

            @Override
            public void onAdClosed() {
                // Closing the ad gives the same type 1 reply as a failed load.
                EventBus.getDefault().post(new AdEvent(1));
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * 我的页底部的横幅广告。
     */
    public void getAdBannerID(AdView adView, FrameLayout frameLayout) {
        // A banner is created only when the caller passes none; a given AdView is reused as is.
        if (adView == null) {
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
        }
        adView.setAdUnitId(AD_UNIT_ID);
        // Clears the container first so it holds only this banner after repeated calls.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * 版本更新页找到安装包链接时发来：后台下载安装包。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadUpdate(WebUpDateUrlBackMsgBean bean) {
        // Only the url reaches DownloadFileService, under the extra key "url"; the bean's main
        // flag is not read here.
        startService(new Intent(this, DownloadFileService.class).putExtra("url", bean.getUrl()));
    }
}
