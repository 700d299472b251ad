/*
 * Base screen with a pager of subclass-supplied fragments and an XTabLayout linked to it, with no
 * header or refresh. initView fills the list, builds the adapter with the titles and then makes
 * the tab layout follow the pager.
 */
package mall.ex.tools;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.adapter.MyPagerAdapter;

public abstract class AbsViewPagerNoHeadActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id_2.rl_select)
    protected RelativeLayout  rl_select;
    @BindView(R.id_2.tabLayout)
    protected XTabLayout  tabLayout;
    protected ArrayList<BaseFragment>  mFragmentList = new ArrayList<>();
    protected MyPagerAdapter pagerAdapter;

    protected abstract  void fillFragment( ArrayList<BaseFragment>  mFragmentList);
    protected  abstract  String[] fillTabTitle();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_viewpager2;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {

        fillFragment(mFragmentList);
        String[] tabTitle = fillTabTitle();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList,tabTitle);
        viewPager.setAdapter(pagerAdapter);
        // Five or more titles make the strip scroll horizontally; with four, for example, the tabs
        // share the width in fixed mode.
        if (tabTitle.length>=5){
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }else{
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        // Keeps up to three pages on each side of the current one alive, instead of the default of
        // one.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }
}
