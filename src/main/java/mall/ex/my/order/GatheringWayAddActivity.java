/*
 * Screen for adding a payment-receipt method, split into three tabs that each host a
 * GatheringAddFragment. initData fills mTitles and mFragments in matching order and builds tab
 * entries from the titles and the icon arrays. It then keeps tl_1 and vp_2 in step: selecting a
 * tab moves the pager, and swiping the pager moves the tab highlight. Any EventBus event it
 * receives is only cleared from the sticky cache.
 */
package mall.ex.my.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.my.bean.TabEntity;
import mall.ex.my.fragment.GatheringAddFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/GatheringWayAddActivity")
public class GatheringWayAddActivity extends BaseAppCompatActivity {


    @BindView(R.id.vp_2)
    ViewPager vp_2;
    @BindView(R.id.tl_1)
    CommonTabLayout tl_1;
    /**
     * These three lists and the two icon arrays are read by the same index, so they must keep the
     * same length and order.
     */
    private ArrayList<GatheringAddFragment> mFragments = new ArrayList<GatheringAddFragment>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private List<String> mTitles = new ArrayList<String>();
    private int[] mIconUnselectIds = new int[]{R.mipmap.bank_icon,
            R.mipmap.wechat, R.mipmap.alipay};
    private int[] mIconSelectIds = new int[]{R.mipmap.bank_icon,
            R.mipmap.wechat, R.mipmap.alipay};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gathering_add;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.add));
    }

    @Override
    protected void initData() {
        mTitles.add(getResources().getString(R.string.bank));
        mTitles.add(getResources().getString(R.string.wechat));
        mTitles.add(getResources().getString(R.string.alipay));
        // Fragment arguments are not in tab order: the second tab gets "2" and the third gets "1",
        // so a tab's position and its fragment's argument differ.
        mFragments.add(GatheringAddFragment.getInstance("0"));
        mFragments.add(GatheringAddFragment.getInstance("2"));
        mFragments.add(GatheringAddFragment.getInstance("1"));
        for (int j = 0; j < mTitles.size(); j++) {
            // Icons are read by the title index, so each icon array needs at least as many entries
            // as mTitles, which is three here.
            mTabEntities.add(new TabEntity(mTitles.get(j), mIconSelectIds[j], mIconUnselectIds[j]));
        }
        tl_1.setTabData(mTabEntities);
        initListener();
        // Same behaviour as the listener set in initListener: selecting a tab moves the pager to
        // that index.
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // MyPagerAdapter reads mFragments and mTitles directly, so both must be filled before this
        // call.
        vp_2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    private void initListener() {
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp_2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step when the user swipes between pages.
                tl_1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Requests the page at index 1, the second tab, as the starting position.
        vp_2.setCurrentItem(1);
    }


    /**
     * Takes its count and titles from the activity's lists; getItem returns the instances already
     * built instead of creating new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * Subscribes to every event type posted on the main thread and only removes each one from the
     * sticky cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object bean) {
        EventBus.getDefault().removeStickyEvent(bean);
    }


}
