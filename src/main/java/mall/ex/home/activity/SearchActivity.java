/*
 * Search screen that switches between a history pager and a result pager with product and merchant
 * tabs. The routed "hotSearchKey" extra, when non-empty, fills the edit box and opens on results;
 * otherwise the screen opens on history. search sends a key to both result fragments and refreshes
 * the history fragment. It then puts the key at the front of a comma-joined "HISTORY" preference
 * string. Clearing the edit box returns to history, and a CartClickedEvent closes the screen.
 */
package mall.ex.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.adapter.MyPagerAdapter;
import mall.ex.home.fragment.SearchHistoryFragment;
import mall.ex.home.fragment.SearchMerchantFragment;
import mall.ex.home.fragment.SearchProductFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc : 搜索
 */
@Route(path = "/mall/SearchActivity")
public class SearchActivity extends BaseAppCompatActivity implements OnTabSelectListener {
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPagerHis)
    ViewPager viewPagerHis;
    @BindView(R.id.tl_2)
    SlidingTabLayout tabLayout_2;
    /**
     * adapter serves the result pager and adapterHis serves the history pager.
     */
    private MyPagerAdapter adapter, adapterHis;
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    private ArrayList<BaseFragment> mFragmentListHis = new ArrayList<>();

    /**
     * Filled from the launching Intent before initView reads it; it may be null.
     */
    @Autowired
    String hotSearchKey;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Order matters: search casts index 0 to SearchProductFragment and index 1 to
        // SearchMerchantFragment.
        mFragmentList.add(SearchProductFragment.newInstance(hotSearchKey));
        mFragmentList.add(SearchMerchantFragment.newInstance(hotSearchKey));
        // The history pager has one page, which search and the text watcher cast back to
        // SearchHistoryFragment to refresh it.
        mFragmentListHis.add(new SearchHistoryFragment());
        adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        adapterHis = new MyPagerAdapter(getSupportFragmentManager(), mFragmentListHis);
        viewPagerHis.setAdapter(adapterHis);
        // Only the result pager drives the tab strip, so switchHisOrSearch hides the strip
        // whenever history is shown.
        tabLayout_2.setViewPager(viewPager);
        tabLayout_2.setVisibility(View.GONE);
        viewPagerHis.setVisibility(View.INVISIBLE);
        // A non-empty key fills the box before the watcher is added in initEvent, so this setText
        // does not trigger the switch back to history.
        if (!TextUtils.isEmpty(hotSearchKey)) {
            search_edit.setText(hotSearchKey);
            switchHisOrSearch(false);
        } else {
            switchHisOrSearch(true);
        }
        initEvent();
    }

    @Override
    protected void initData() {

    }

    private void initEvent() {
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty or whitespace-only box switches to history; typing new text does
                // not show results until search runs.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    switchHisOrSearch(true);
                    ((SearchHistoryFragment) mFragmentListHis.get(0)).refresh();
                }
            }
        });
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed, so a box holding only spaces reaches search as "" and
                // produces the empty-search toast.
                String key = search_edit.getText().toString().trim();
                search(key, false);
                break;
        }
    }

    /**
     * 切换搜索历史显示 或者 搜索结果显示
     */
    public void switchHisOrSearch(boolean isSwitch2Hiz) {
        if (isSwitch2Hiz) {
            viewPagerHis.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
            tabLayout_2.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            viewPagerHis.setVisibility(View.INVISIBLE);
            tabLayout_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isHistoryType marks a key chosen from history; the box is filled first, and an empty key
     * then also fires the watcher, which shows history before the toast.
     */
    public void search(String key, boolean isHistoryType) {
        if (isHistoryType) {
            search_edit.setText(key);
        }
        if (TextUtils.isEmpty(key)) {
            showToast(getString(R.string.search_empty));
            return;
        }
        ((SearchHistoryFragment) mFragmentListHis.get(0)).refresh();
        switchHisOrSearch(false);
        ((SearchProductFragment) mFragmentList.get(0)).search(key);
        ((SearchMerchantFragment) mFragmentList.get(1)).search(key);
        //保存历史记录
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
        // Entries are stored newest first as one comma-joined string under "HISTORY", with "" as
        // the default when nothing is saved.
        String history = (String) sharedPreferencesUtils.getData("HISTORY", "");
        // split drops trailing empty strings, so "x,key," splits into ["x", "key"] and "" splits
        // into [""].
        String[] split = history.split(",");
        // Past 100 entries the string stops growing. Only the newest entry, at the start of the
        // string, is swapped for the key.
        if (split.length > 100) {
            // Keeps everything from the first comma onward, e.g. key "z" with "a,b,…" gives
            // "z,b,…", so the count stays the same.
            history = key + history.substring(split[0].length());
        } else if (!key.equals(split[0])) {
            // A key equal to the newest entry is not added again, but older duplicates are. With
            // empty history, key "k" gives "k,"; then "b" with "a,b" gives "b,a,b".
            history = key + "," + history;
        }
        sharedPreferencesUtils.saveData("HISTORY", history);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Delivered on the main thread; removing the sticky event keeps a later subscriber from
     * receiving the same cart click again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        this.finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
