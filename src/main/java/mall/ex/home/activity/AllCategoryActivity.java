/*
 * Builds the all-categories screen in two steps. initView sets the title and creates a Geter
 * subclass that supplies empty parameters and the category path. Its disposeSuccess parses the
 * reply into CategoryBean01 items, and fillTabs turns them into pager tabs. Each tab holds a lazy
 * product list for one category, and the pager and tab strip are only wired once that reply is
 * handled.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.home.adapter.MyPagerAdapter;
import mall.ex.home.fragment.tab.LazyProductListTabFragment;
import mall.ex.sort.bean.CategoryBean01;
import mall.ex.tools.Geter;

import com.google.gson.reflect.TypeToken;

/**
 * 全部分类：每个一级分类一个标签页，看到时才加载该分类的商品。
 */
@Route(path = "/mall/AllCategoryActivity")
public class AllCategoryActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_viewpager2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("全部分类");
        new Geter(this) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected String fillUrl() {
                return "/api/product-category/getLevel";
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The data is a JSON array, so Gson needs a TypeToken to keep CategoryBean01 as
                // the element type of the List.
                List<CategoryBean01> categories = RequestUtils.getGson().fromJson(data,
                        new TypeToken<List<CategoryBean01>>() {
                        }.getType());
                fillTabs(categories);
            }
        };
    }

    private void fillTabs(List<CategoryBean01> categories) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // titles is sized to the list so that page i and titles[i] always match; for categories A
        // and B, page 0 is A's list titled A.
        String[] titles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            // 类型 2：按一级分类
            fragments.add(LazyProductListTabFragment.newInstance(categories.get(i).getId(), 2));
            titles[i] = categories.get(i).getName();
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        XTabLayout tabLayout = findViewById(R.id.tabLayout);
        // Scrollable mode lets many category tabs run past the strip's width instead of squeezing
        // them to fit.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Called after setAdapter so the tabs can be built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
