/*
 * Shows group-launch orders in four tabs, one FtOrderTabFragment per status, opening on the tab
 * passed as which. It also loads an interstitial ad and shows it only when isShowAd is true.
 * initUMShare offers a share board for one order's group, and a cart-click event closes the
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import mall.ex.common.base.BaseFragment;
import mall.ex.event.CartClickedEvent;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.fragment.FtOrderTabFragment;
import mall.ex.tools.AbsViewPagerNoHeadActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*发团订单列表*/
@Route(path = "/mall/FtOrderTabListActivity")
public class FtOrderTabListActivity extends AbsViewPagerNoHeadActivity {
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Autowired
    int which;
    @Autowired
    boolean isShowAd;

    @Override
    protected void initView() {
        super.initView();
        initAds();
        rl_select.setVisibility(View.GONE);
        setTitle("发团订单");
        // which indexes the fillTabTitle array, so 0 opens the all tab, 1 in progress, 2 succeeded
        // and 3 failed.
        viewPager.setCurrentItem(which);
    }

    private void initAds() {
        MobileAds.initialize(this, status -> {
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is always requested, but shown only when isShowAd is true.
                if (isShowAd)
                    interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected String[] fillTabTitle() {
        return new String[]{"全部", "拼团中", "已成功", "已失败"};
    }

    @Override
    protected void fillFragment(ArrayList<BaseFragment> fragments) {
        // 参数是 FtOrderTabList 的 status，-1 为全部
        fragments.add(FtOrderTabFragment.newInstance(-1));
        // Tab order must match fillTabTitle: statuses 0, 1 and 2 follow -1, giving in progress,
        // succeeded and failed.
        fragments.add(FtOrderTabFragment.newInstance(0));
        fragments.add(FtOrderTabFragment.newInstance(1));
        fragments.add(FtOrderTabFragment.newInstance(2));
    }

    /**
     * 分享拼团中的团：链接与发团成功后分享的一样，带团的订单号。
     */
    public void initUMShare(OrderDetailBean bean) {
        // The link carries only the order number, so every share of one group points to the same
        // page.
        String link = "https://shop.example/share/pt.html?orderNum=" + bean.getOrderNum();
        // A null image passes through unchanged, a full http or https URL is kept, and a relative
        // path such as "/img/a.png" gets the image host put in front.
        String img = bean.getProductImg() == null || bean.getProductImg().startsWith("http") ? bean.getProductImg() : "https://cdn.example" + bean.getProductImg();
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.ALIPAY)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Copy is matched by the button's show word; every other entry shares to its
                    // platform.
                    if (snsPlatform.mShowWord.equals("复制链接")) {
                        copeClipSuccess(link);
                    } else {
                        UMWeb web = new UMWeb(link);
                        web.setTitle("惠链接，恋上生活");
                        web.setDescription(bean.getProductName());
                        web.setThumb(new UMImage(this, img));
                        // No callback is set here, so share results give no feedback on this
                        // screen.
                        new ShareAction(this).withMedia(web).setPlatform(share_media).share();
                    }
                })
                .open();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent messageEvent) {
        // Closes this screen, then removes the sticky event so it is not delivered again to later
        // subscribers.
        finish();
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }
}
