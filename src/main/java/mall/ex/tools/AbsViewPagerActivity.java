/*
 * Base screen with a collapsible header, a sliding tab strip over a pager of fragments, and
 * pull-to-refresh. Subclasses supply the fragments, tab titles, header view and refresh action,
 * and initView wires them together after the views are bound. The app bar's scroll offset allows
 * refresh only while the header is fully expanded. Returning false from isCanRefresh switches
 * refresh off entirely.
 */
package mall.ex.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.adapter.MyPagerAdapter;

public abstract class AbsViewPagerActivity extends BaseAppCompatActivity   implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id_2.viewPager)
    ViewPager viewPager;
    @BindView(R.id_2.tl_2)
    protected SlidingTabLayout tabLayout_2;
    @BindView(R.id_2.ll_head)
    LinearLayout ll_head;
    @BindView(R.id_2.sw_refresh)
    public SwipeRefreshLayout swRrefresh;

    @BindView(R.id_2.appbar_layout)
    AppBarLayout appBarLayout;
    protected ArrayList<BaseFragment>  mFragmentList = new ArrayList<>();

    protected MyPagerAdapter pagerAdapter;

    protected abstract  void fillFragment( ArrayList<BaseFragment>  mFragmentList);
    protected  abstract  String[] fillTabTitle();
    protected abstract  View fillHeadView();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_viewpager;
    }

    @Override
    protected void initData() {

    }

    public  SlidingTabLayout getTabLayout_2(){
        return tabLayout_2;
    }


    protected   boolean isCanRefresh(){
        return true;
    }
    @Override
    protected void initView() {

        // The list must be filled before the adapter is built, because the adapter receives this
        // list together with the title array.
        fillFragment(mFragmentList);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList,fillTabTitle());
        viewPager.setAdapter(pagerAdapter);
        tabLayout_2.setViewPager(viewPager);
        ll_head.addView(fillHeadView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The progress circle scales in and moves from 20 px above the top down to 100 px.
        swRrefresh.setProgressViewOffset(true, -20, 100);
        swRrefresh.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (isCanRefresh()){
                    // An offset of 0 means the bar is fully expanded; once it is scrolled, for
                    // example to -40, refresh is disabled, so a pull can start a refresh only at
                    // the top. When isCanRefresh is false this listener changes nothing, and the
                    // disabled state set below stays in place.
                    if (i>=0){
                        swRrefresh.setEnabled(true);
                       }
                    else{
                        swRrefresh.setEnabled(false);
                    }
                }
            }
        });
        swRrefresh.setEnabled(isCanRefresh());

    }

    @Override
    public void onRefresh() {
        refreshFragmentOrHead();
    }

    protected abstract  void refreshFragmentOrHead();
}
