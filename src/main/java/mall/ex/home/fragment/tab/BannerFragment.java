/*
 * Shows a banner of images built from a comma-separated string of URLs, with autoplay and looping
 * turned off. A caller passes that string to fillBanner after the banner view is bound. fillBanner
 * turns each entry into a BannerProductBean and hands the list to the banner together with a
 * BannerProductHolder.
 */
package mall.ex.home.fragment.tab;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.bean.BannerProductBean;
import mall.ex.home.bean.BannerProductHolder;

public class BannerFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.banner_fragment;
    }


    @Override
    protected void initData() {
    }

    private void initBanner(List<BannerProductBean> beans) {
        // Autoplay and looping are switched off before start(), so the banner does not cycle
        // through the pages on its own.
        banner.setAutoPlay(false).setPages(beans, new BannerProductHolder()).setBannerStyle(2).setLoop(false).start();
    }

    public void fillBanner(String urls) {
        // urls must not be null. Each comma-separated entry becomes one page, in the given order.
        String[] strings = urls.split(",");
        List<BannerProductBean> beans = new ArrayList();
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].startsWith("http")) {
                beans.add(new BannerProductBean(strings[i]));
            } else {
                // relative paths are served from the image CDN
                beans.add(new BannerProductBean("https://cdn.shop.example" + strings[i]));
            }

        }
        initBanner(beans);
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    private void selectVideoFragment() {

    }


}
