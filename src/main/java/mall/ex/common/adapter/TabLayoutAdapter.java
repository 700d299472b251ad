package mall.ex.common.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for a TabLayout + ViewPager pair: page i shows fragment i under title i, so
 * TabLayout.setupWithViewPager builds its tabs from these titles.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> mFragmentList;
    private List<String> mTabNameList;

    public TabLayoutAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> tabNameList) {
        super(fm);
        this.mContext = context;
        this.mFragmentList = fragmentList;
        this.mTabNameList = tabNameList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * A position without a name gets an empty title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTabNameList == null || position >= mTabNameList.size()) {
            return "";
        }
        return mTabNameList.get(position);
    }
}
