/*
 * Variant of the headless pager screen whose pages come from category data instead of a fragment
 * list. Subclasses return titles and CategoryBean01 items, which initView passes to
 * SortThirdTabPagerAdapter. It uses the same layout as the fragment-list variant, binds iv_select
 * as well, and makes the tab layout follow the pager.
 */
package mall.ex.tools;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.home.adapter.SortThirdTabPagerAdapter;
import mall.ex.sort.bean.CategoryBean01;

public abstract class AbsViewPagerNoHeadActivity2  extends BaseAppCompatActivity {

    @BindView(R.id_2.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id_2.rl_select)
    protected RelativeLayout  rl_select;
    @BindView(R.id_2.tabLayout)
    protected XTabLayout  tabLayout;
    @BindView(R.id_2.iv_select)
    protected ImageView iv_select;
    protected SortThirdTabPagerAdapter pagerAdapter;

    protected abstract    List<CategoryBean01>     categoryDataList();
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
        // fillTabTitle runs before categoryDataList, and the title array also decides the tab mode
        // below.
        String[] tabTitle = fillTabTitle();
        pagerAdapter = new SortThirdTabPagerAdapter(getSupportFragmentManager(), tabTitle,categoryDataList());
        viewPager.setAdapter(pagerAdapter);
        // Five or more titles switch the strip to scrolling; fewer titles stay fixed.
        if (tabTitle.length>=5){
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }else{
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }
}
