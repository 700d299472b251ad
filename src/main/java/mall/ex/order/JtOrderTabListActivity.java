/*
 * Shows an order list as six tabs, each a JtOrderTabFragment built with its own status code, and
 * opens on the tab given by which. initView runs the parent setup, starts loading an interstitial
 * ad, hides rl_select, sets the title and selects the starting tab. An ad is requested on every
 * start, but it is shown after loading only when isShowAd is true. A CartClickedEvent closes the
 * screen.
 */
package mall.ex.order;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import mall.ex.common.base.BaseFragment;
import mall.ex.event.CartClickedEvent;
import mall.ex.order.fragment.JtOrderTabFragment;
import mall.ex.tools.AbsViewPagerNoHeadActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*接团订单列表*/
@Route(path = "/mall/JtOrderTabListActivity")
public class JtOrderTabListActivity extends AbsViewPagerNoHeadActivity {
    /**
     * Created in initAds and used by the load callback and by startGame; it stays null until
     * initView runs.
     */
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Starting tab index, injected from the intent extra of the same name; it stays 0, the first
     * tab, when the extra is absent.
     */
    @Autowired
    int which;
    /**
     * Decides whether a loaded interstitial is actually shown; false unless the extra sets it.
     */
    @Autowired
    boolean isShowAd;
    @Override
    protected void initView() {
        super.initView();

        // The ad load runs asynchronously, so starting it before the tab is selected does not hold
        // up the tab setup.
        initAds();
        rl_select.setVisibility(View.GONE);
        setTitle("接团订单");
        // which indexes the titles from fillTabTitle; for example, 2 opens the third tab, whose
        // fragment was built with code 1.
        viewPager.setCurrentItem(which);
    }
    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is always requested, so this flag alone decides whether it appears once
                // loading finishes.
                if (isShowAd)
                    interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {

            }
        });
        // A load begins as soon as the activity builds its view.
        startGame();
    }

    private void startGame() {
        // Skips the request while one is already in flight or a loaded ad is waiting, so repeated
        // calls never stack loads.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startGame();
        }
    }


    /**
     * Titles pair by index with the fragments added in fillFragment, so both lists must keep the
     * same length and order.
     */
    @Override
    protected String[] fillTabTitle() {
        return new String[]{"全部", "待中标", "待发货", "待收货", "已完成", "已失败"};
    }

    @Override
    protected void fillFragment(ArrayList<BaseFragment> fragments) {
        // Each code selects what that tab's fragment lists: index 0 gets -1, index 1 gets 6, and
        // so on in title order.
        fragments.add(JtOrderTabFragment.newInstance(-1));
        fragments.add(JtOrderTabFragment.newInstance(6));
        fragments.add(JtOrderTabFragment.newInstance(1));
        fragments.add(JtOrderTabFragment.newInstance(2));
        fragments.add(JtOrderTabFragment.newInstance(3));
        fragments.add(JtOrderTabFragment.newInstance(4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent messageEvent) {
        // After closing the screen, removing the sticky event keeps it from being delivered again
        // to subscribers that register later.
        finish();
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }
}
