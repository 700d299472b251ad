/*
 * Base screen like the sliding-tab variant, but the Material TabLayout's tabs are built by hand
 * from custom views instead of being attached to the pager, so two listeners keep tab and page in
 * step. Selecting a tab moves the pager, and swiping the pager selects the tab and recolors every
 * tab. selectTab and unSelectTab set the text color and, for the tab at index 3, its up and down
 * arrow images. Subclasses supply the fragments, titles, header and refresh action, and can react
 * to index 3 through onTabSelectedMy and onTabReSelectedMy. currentPos records the last page the
 * pager reported as selected.
 */
package mall.ex.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.adapter.MyPagerAdapter;

public abstract class AbsViewPagerCustomTabActivity extends BaseAppCompatActivity   implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id_2.viewPager)
    ViewPager viewPager;
    @BindView(R.id_2.tl_2)
    protected TabLayout tabLayout;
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
        return R.layout.activity_common_viewpager_tab_cus;
    }

    @Override
    protected void initData() {

    }

    protected   boolean isCanRefresh(){
        return true;
    }
    @Override
    protected void initView() {

        fillFragment(mFragmentList);
        String[] tabTitle = fillTabTitle();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, tabTitle);
        viewPager.setAdapter(pagerAdapter);

        // Creates one tab per title, so the tab count follows the title array, not the fragment
        // list.
        for (int i = 0; i < tabTitle.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = null;
            // Index 3 gets the layout with the arrow images that selectTab and unSelectTab look
            // up; the other tabs have only text.
            if (i == 3) {
                view = View.inflate(this, R.layout.item_tab_text_pic, null);
            } else {
                view = View.inflate(this, R.layout.item_tab_text, null);
            }

            TextView tv_text = view.findViewById(R.id_2.tv_text);
            tv_text.setText(tabTitle[i]);
            // Colored by hand because the tab listeners are registered later in initEvent, so
            // selectTab never runs for the tab that starts selected.
            if (i == 0) {//第一个position默认选中
                tv_text.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        // A zero-height indicator hides the underline, so selection shows only through the text
        // color and arrow changes.
        tabLayout.setSelectedTabIndicatorHeight(0);


        ll_head.addView(fillHeadView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        swRrefresh.setProgressViewOffset(true, -20, 100);
        swRrefresh.setOnRefreshListener(this);
        // Listeners are added after the tabs exist, so building the tabs neither triggers
        // selectTab nor moves the pager.
        initEvent();
        swRrefresh.setEnabled(isCanRefresh());

    }

    private void initEvent() {

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (isCanRefresh()){
                    if (i>=0){
                        swRrefresh.setEnabled(true);
                    }
                    else{
                        swRrefresh.setEnabled(false);
                    }
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                selectTab(tab, position);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unSelectTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only a repeat tap on index 3 reaches the subclass hook; repeat taps on the other
                // tabs are ignored.
                if (tab.getPosition() == 3) {//按钮
                 onTabReSelectedMy(tab);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Syncs the strip after a swipe. Selecting the tab here also runs onTabSelected,
                // and the loop below resets every other tab, so only page i keeps the highlight
                // color.
                tabLayout.setScrollPosition(i, 0f, true);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (!tab.isSelected()) {
                    tab.select();
                }
                selectTab(tab,i);
                int tabCount = tabLayout.getTabCount();
                for (int a=0;a<tabCount;a++){
                    if (a!=i){
                        TabLayout.Tab tab1 = tabLayout.getTabAt(a);
                        unSelectTab(tab1);
                    }
                }
                currentPos=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    private  void selectTab(TabLayout.Tab tab,int position){
        View customView = tab.getCustomView();
        TextView tv_text = customView.findViewById(R.id_2.tv_text);
        // For index 3 the arrow views are handed to onTabSelectedMy, which leaves them unchanged
        // unless a subclass overrides it.
        if (position ==3 ){
            ImageView iv_up = customView.findViewById(R.id_2.iv_up);
            ImageView iv_down = customView.findViewById(R.id_2.iv_down);
          onTabSelectedMy(iv_up,iv_down);
        }
        tv_text.setTextColor(getResources().getColor(R.color.colorPrimary));
    }
    private  void unSelectTab(TabLayout.Tab tab){
        View customView = tab.getCustomView();
        // Restores the default arrow images on index 3 when that tab loses selection.
        if (tab.getPosition() == 3) {
            ImageView iv_up = customView.findViewById(R.id_2.iv_up);
            ImageView iv_down = customView.findViewById(R.id_2.iv_down);
            iv_up.setImageResource(R.mipmap.sort_upper_def);
            iv_down.setImageResource(R.mipmap.sort_lower_def);
        }

        TextView tv_text = customView.findViewById(R.id_2.tv_text);
        tv_text.setTextColor(getResources().getColor(R.color.black666));
    }

    protected  void onTabSelectedMy(ImageView iv_up ,ImageView iv_down){

    }

    protected   void onTabReSelectedMy(TabLayout.Tab tab){

    }
    @Override
    public void onRefresh() {
        refreshFragmentOrHead();
    }

    protected abstract  void refreshFragmentOrHead();
    /**
     * Index of the page last selected in the pager; it starts at 0 and is written only in
     * onPageSelected.
     */
    public  int currentPos;

}
