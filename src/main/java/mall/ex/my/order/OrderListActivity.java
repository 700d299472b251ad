/*
 * Shows orders in eight tabs, one OrderListTabFragment per status, inside a pager with
 * pull-to-refresh. initData builds the tab names and fragments in matching order and connects them
 * to the pager and tab strip. initAdapter allows pull-to-refresh only while the app bar is fully
 * expanded. A pull or an OrderUpdateEvent reloads only the visible tab's fragment, and a
 * RefreshOrderActivity event stops the spinner.
 */
package mall.ex.my.order;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.adapter.TabLayoutAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.my.event.OrderUpdateEvent;
import mall.ex.my.event.RefreshOrderActivity;
import mall.ex.my.fragment.OrderListTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/OrderListActivity")
public class OrderListActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRrefresh;
    @BindView(R.id.tl_home_tab)
    TabLayout tlHomeTab;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp_main)
    ViewPager vp_main;
    String type;
    private int appBarOffset;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabNameList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.order_list));

    }

    @Override
    protected void initData() {
        // This order is the tab order; the adapter pairs names and fragments by position, so it
        // must stay aligned with the fragment indices created below.
        mTabNameList.add(getString(R.string.o_wait_pay));
        mTabNameList.add(getString(R.string.o_wait_release_coin));
        mTabNameList.add(getString(R.string.o_wait_confirm));
        mTabNameList.add(getString(R.string.o_appealing));
        mTabNameList.add(getString(R.string.o_no_deal));
        mTabNameList.add(getString(R.string.o_have_been_deal));
        mTabNameList.add(getString(R.string.o_finished));
        mTabNameList.add(getString(R.string.o_have_backout));

        // Fragment i gets i as a string, "0" to "7", one for each tab name above; changing the
        // number of names without this bound leaves the two lists mismatched.
        for (int i = 0; i < 8; i++) {
            mFragmentList.add(OrderListTabFragment.getInstance(i + ""));
        }
        TabLayoutAdapter adapter = new TabLayoutAdapter(this, getSupportFragmentManager(), mFragmentList, mTabNameList);
        vp_main.setAdapter(adapter);
        // Many tabs scroll; few tabs are laid out fixed
        if (mFragmentList.size() >= 5) {
            tlHomeTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tlHomeTab.setTabMode(TabLayout.MODE_FIXED);
        }
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tlHomeTab.setupWithViewPager(vp_main);
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        swRrefresh.setColorSchemeResources(R.color.colorAccent);
        // Moves the spinner's start and end positions; true makes it scale as it appears.
        swRrefresh.setProgressViewOffset(true, -20, 100);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The stored offset is reused by update. An offset of 0 means the app bar is fully
                // expanded; a negative offset means part of it is scrolled away, and refresh is
                // then disabled so a downward drag brings the bar back instead of triggering a
                // reload.
                appBarOffset = verticalOffset;
                if (verticalOffset >= 0) {
                    swRrefresh.setEnabled(true);
                } else {
                    swRrefresh.setEnabled(false);
                }
            }
        });
        swRrefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The cast holds because initData is the only place mFragmentList is filled, and every
        // entry it adds is an OrderListTabFragment.
        int pos = vp_main.getCurrentItem();
        ((OrderListTabFragment) mFragmentList.get(pos)).refresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(RefreshOrderActivity type) {
        // Stops the spinner, then applies the same enable rule as the offset listener using the
        // last stored offset.
        swRrefresh.setRefreshing(false);
        swRrefresh.setEnabled(appBarOffset >= 0);
        EventBus.getDefault().removeStickyEvent(type);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderList(OrderUpdateEvent orderUpdateEvent) {
        // Only the tab on screen reloads; the other tabs keep their data until they are refreshed.
        int pos = vp_main.getCurrentItem();
        ((OrderListTabFragment) mFragmentList.get(pos)).refresh(true);
        EventBus.getDefault().removeStickyEvent(orderUpdateEvent);

    }

}
