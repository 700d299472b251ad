package mall.ex.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import mall.ex.sort.SortThirdTabFragment;
import mall.ex.sort.bean.CategoryBean01;

/**
 * One product-list page per third-level category: page i is a SortThirdTabFragment for the id of
 * category i, titled titles[i]. SortThirdTabActivity keeps both lists the same length.
 */
public class SortThirdTabPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private List<CategoryBean01> mCategoryList;

    public SortThirdTabPagerAdapter(FragmentManager fm, String[] titles, List<CategoryBean01> categoryList) {
        super(fm);
        this.mTitles = titles;
        this.mCategoryList = categoryList;
    }

    /**
     * Called once per page; FragmentPagerAdapter keeps the fragment after that.
     */
    @Override
    public Fragment getItem(int position) {
        return SortThirdTabFragment.newInstance(mCategoryList.get(position).getId());
    }

    @Override
    public int getCount() {
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles == null || position >= mTitles.length || mTitles[position] == null) {
            return "";
        }
        return mTitles[position];
    }
}
