/*
 * Shows a two-pane category browser, with top-level categories from CategoryList01 on the left and
 * their children from CategoryList02 on the right, each placed in a bound container. Tapping a
 * left item checks it, clears the check on the others and refreshes the right pane with its
 * children. When the left list finishes loading, the right pane shows the first category's
 * children. Tapping a right item asks the server for its third-level categories and opens
 * SortThirdTabActivity with them, and the search bar opens the search screen.
 */
package mall.ex.sort;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.sort.bean.CategoryBean01;
import mall.ex.sort.list.CategoryList01;
import mall.ex.sort.list.CategoryList02;
import mall.ex.tools.Geter;

public class SortFragment extends BaseFragment {
    @BindView(R.id.ll_category1)
    LinearLayout ll_category1;
    @BindView(R.id.ll_category2)
    LinearLayout ll_category2;

    CategoryList01 categoryList01;
    CategoryList02 categoryList02;
    BaseQuickAdapter adapter01, adapter02;

    @Override
    protected int getLayoutId() {
        return R.layout.sort_fragment;
    }

    @Override
    public boolean isShowToolBar() {
        return true;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("分类搜索");
        categoryList01 = new CategoryList01((BaseAppCompatActivity) mContext);
        // Starts loading the top-level categories; the finished list comes back through the
        // listener registered at the end of this method.
        categoryList01.getDataList();

        categoryList02 = new CategoryList02((BaseAppCompatActivity) mContext);
        adapter01 = categoryList01.getAdapter();
        adapter02 = categoryList02.getAdapter();

        // Each list's root view fills its container in both directions.
        ll_category1.addView(categoryList01.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        categoryList02.getRootView().setBackgroundColor(mContext.getResources().getColor(R.color.colorWhiteMain));
        ll_category2.addView(categoryList02.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        adapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The list is read as CategoryBean01 items. Any exception here, such as an
                    // index out of range, is printed and the tap is ignored.
                    List<CategoryBean01> data = adapter.getData();
                    CategoryBean01 categoryBean01 = data.get(position);
                    // The tapped item is checked first, and changeOtherBg then skips it by id, so
                    // exactly this item keeps its check.
                    categoryBean01.setCheck(true);
                    changeOtherBg(adapter, data, categoryBean01);
                    // The right pane is replaced with the tapped category's children.
                    categoryList02.refreshSelf(categoryBean01.getChild());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<CategoryBean01> data = adapter.getData();
                    CategoryBean01 categoryBean01 = data.get(position);
                    jumpThird(categoryBean01);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        categoryList01.setOnLoadFinishListenner(new CategoryList01.OnLoadFinishListener() {
            @Override
            public void onLoadFinish(List<CategoryBean01> categoryBean01s) {
                // A null or empty result leaves the right pane unchanged; otherwise the first
                // category's children are shown, e.g. loading [A, B] shows A's children.
                if (categoryBean01s != null && categoryBean01s.size() > 0) {
                    categoryList02.refreshSelf(categoryBean01s.get(0).getChild());
                }
            }
        });

    }

    /**
     * The anonymous Geter supplies the endpoint and the levelTwoId parameter. Its success callback
     * parses the JSON array into CategoryBean01 items and opens SortThirdTabActivity with them as
     * the "tabList" extra and the second-level name as "title".
     */
    private void jumpThird(CategoryBean01 categoryBean01) {
        new Geter((BaseAppCompatActivity) mContext) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                // Appending "" turns the id into a string; a null id becomes the text "null".
                map.put("levelTwoId", categoryBean01.getId() + "");
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                // The base class handling runs before the result is parsed here.
                super.disposeSuccess(result);
                List<CategoryBean01> tabList = RequestUtils.getGson().fromJson(result, new TypeToken<List<CategoryBean01>>() {
                }.getType());
                Intent intent = new Intent(mContext, SortThirdTabActivity.class);

                // The raw cast depends on Gson returning an ArrayList for a List type.
                intent.putParcelableArrayListExtra("tabList", (ArrayList) tabList);
                intent.putExtra("title", categoryBean01.getName());

                mContext.startActivity(intent);
            }

            @Override
            protected String fillUrl() {
                return "/api/product-category/getLevelThree";
            }
        };
    }

    /**
     * 改变其他分类背
     */
    private void changeOtherBg(BaseQuickAdapter adapter, List<CategoryBean01> data, CategoryBean01 categoryBean011) {
        // Clears the check on every item whose getId() is != the selected item's getId(), then
        // redraws the whole list so the highlight matches the flags.
        for (int i = 0; i < data.size(); i++) {
            CategoryBean01 categoryBean01 = data.get(i);
            if (categoryBean011.getId() != categoryBean01.getId()) {
                categoryBean01.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_search})
    public void onClick(View view) {
        // Only the search area is handled; it routes to "/mall/SearchActivity".
        switch (view.getId()) {
            case R.id.ll_search:
                baseStartActivity("/mall/SearchActivity");
                break;
            default:
                break;
        }
    }
}
