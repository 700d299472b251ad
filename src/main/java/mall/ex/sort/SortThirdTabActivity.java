/*
 * Hosts a tabbed pager of third-level categories, passed in the intent as "tabList", with "title"
 * used as the fallback name. Extras are read before super.onCreate, so tabList and title are set
 * before the base class does its setup. A drop-down popup lists the same categories in a
 * three-column grid. Picking one there only records it; tapping rl_all closes the popup and moves
 * the pager to that category's tab. The toolbar title follows the selected page, and a
 * CartClickedEvent closes the screen.
 */
package mall.ex.sort;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.CustomPopupWindow;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.event.CartClickedEvent;
import mall.ex.sort.adapter.TopSelectTypeAdapter;
import mall.ex.sort.bean.CategoryBean01;
import mall.ex.tools.AbsViewPagerNoHeadActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:  商品列表
 */
@Route(path = "/mall/SortThirdTabActivity")
public class SortThirdTabActivity extends AbsViewPagerNoHeadActivity2 {
    /**
     * The same list feeds the popup adapter, the pager pages (via categoryDataList) and the tab
     * titles, so page index i and tabList index i refer to the same category.
     */
    ArrayList<CategoryBean01> tabList;
    String title;
    protected CustomPopupWindow popupWindow;

    /**
     * Set by taps in the popup and read by changeCategory; it keeps its value after the pager
     * moves.
     */
    CategoryBean01 currentSelectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            tabList = intent.getParcelableArrayListExtra("tabList");

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                title = bundle.getString("title");
            }
            if (tabList != null) {
                // The popup is built only when the intent carries a list; otherwise popupWindow
                // stays null and showTopSelectPop does nothing.
                initPop(tabList);

            }
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Uses the page index straight into tabList, because the tabs were built from this
                // list in the same order.
                if (tabList != null && tabList.size() > 0) {
                    setTitle(tabList.get(i).getName());
                } else {
                    setTitle(title);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopSelectPop();
            }
        });
    }

    /**
     * 显示顶部选择
     */
    private void showTopSelectPop() {
        if (popupWindow != null) {
            // Dims the screen to 40% before showing. Only the rl_all click sets it back to 1,
            // since the popup is built with outside-cancel turned off.
            backgroundAlpha(0.4f);
            // Drops the popup below the toolbar, 100 pixels lower.
            popupWindow.showAsDropDown(mToolbar, Gravity.TOP, 0, 100);
        }

    }


    /**
     * 顶部下拉选择
     */
    private void initPop(List<CategoryBean01> categoryBean01s) {

        popupWindow = new CustomPopupWindow.Builder().setContext(this)
                .setContentView(R.layout.pw_top_select_category)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)//控制宽度
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)//控制高度
                .setFouse(false)
                .setOutSideCancel(false)
                .builder();

        RecyclerView recyclerView = (RecyclerView) popupWindow.getItemView(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Uses three columns to match the grid, with spacing of 15dp converted to pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(3, DensityUtils.dp2px(this, 15), 784));
        TopSelectTypeAdapter adapter = new TopSelectTypeAdapter(R.layout.item_select_category_top, categoryBean01s);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<CategoryBean01> data = adapter.getData();
                    CategoryBean01 categoryBean01 = data.get(position);
                    categoryBean01.setCheck(true);
                    // Same selection pattern as in the fragment: the tapped item stays checked and
                    // every other one is cleared.
                    changeOtherBg(adapter, data, categoryBean01);
                    // Only remembers the choice; the pager moves later, when rl_all is tapped.
                    currentSelectedCategory = categoryBean01;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        RelativeLayout rl_all = (RelativeLayout) popupWindow.getItemView(R.id.rl_all);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup, undoes the dimming, then jumps to the chosen tab.
                popupWindow.dismiss();
                backgroundAlpha(1f);
                changeCategory();
            }
        });


    }

    /**
     * 切换目录
     */
    private void changeCategory() {
        // Does nothing if nothing was picked. Otherwise it moves to the first tab whose id equals
        // the picked one, animated; with no match the page stays put.
        if (currentSelectedCategory != null) {
            for (int i = 0; i < tabList.size(); i++) {
                CategoryBean01 categoryBean01 = tabList.get(i);
                if (currentSelectedCategory.getId().equals(categoryBean01.getId())) {
                    viewPager.setCurrentItem(i, true);
                    break;
                }
            }
        }
    }

    /**
     * 改变其他分类背
     */
    private void changeOtherBg(BaseQuickAdapter adapter, List<CategoryBean01> data, CategoryBean01 categoryBean011) {
        // Clears the check on every item whose getId() is != the selected item's getId(), then
        // refreshes the grid.
        for (int i = 0; i < data.size(); i++) {
            CategoryBean01 categoryBean01 = data.get(i);
            if (categoryBean011.getId() != categoryBean01.getId()) {
                categoryBean01.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected List<CategoryBean01> categoryDataList() {
        // Always returns a non-null, non-empty list. If no categories arrived, one placeholder
        // with id "-1" is added, so the pager has exactly one page.
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        if (tabList.size() == 0) {
            CategoryBean01 categoryBean01 = new CategoryBean01();
            categoryBean01.setId("-1");
            tabList.add(categoryBean01);
        }
        return tabList;
    }

    @Override
    protected String[] fillTabTitle() {
        String[] tableItem;
        // Gives one title per category and puts the first in the toolbar. For example, [Shoes,
        // Bags] gives tabs "Shoes" and "Bags" and the title "Shoes". Without categories there is a
        // single tab named after the "title" extra.
        if (tabList != null && tabList.size() > 0) {
            tableItem = new String[tabList.size()];
            for (int i = 0; i < tabList.size(); i++) {
                tableItem[i] = tabList.get(i).getName();
                if (i == 0) {
                    setTitle(tableItem[0]);
                }
            }

        } else {
            tableItem = new String[1];
            tableItem[0] = title;
            setTitle(tableItem[0]);
        }
        return tableItem;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }


}
