/*
 * Shows product search results for a keyword in ll_main. The keyword travels in the arguments, and
 * initView builds a SearchProductList with it and attaches its root view. initView also opens the
 * product detail route with the tapped record's id and level 1, and then loads results. search
 * reloads the built list with a new keyword or, before initView runs, saves the keyword for
 * initView.
 */
package mall.ex.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.list.SearchProductList;

public class SearchProductFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    public static SearchProductFragment newInstance(String searchKey) {
        Bundle data = new Bundle();
        SearchProductFragment rightFragment = new SearchProductFragment();
        data.putString("searchKey", searchKey);
        rightFragment.setArguments(data);
        return rightFragment;
    }

    @Override
    protected void initData() {
    }

    String keywords = "";
    SearchProductList productList;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        if (args != null) {
            keywords = args.getString("searchKey");
        }
        productList = new SearchProductList((BaseAppCompatActivity) mContext, keywords);
        // Added without layout params, so the size comes from the root view's own params or from
        // ll_main's defaults, not the match-parent params the merchant list gets.
        ll_main.addView(productList.getRootView());

        productList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean dataBean = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", dataBean.getId())
                        .withInt("level", 1)
                        .navigation();
            }
        });
        // keywords is null here if the arguments exist but lack searchKey, because getString
        // replaced the empty default.
        productList.refreshSelf(keywords);
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
        }
    }

    /**
     * 搜索
     */
    public void search(String keyword) {
        // Until initView has built the list, the keyword is stored in keywords and the arguments.
        if (productList != null) {
            productList.refreshSelf(keyword);
        } else {
            keywords = keyword;
            Bundle args = getArguments();
            if (args != null) {
                args.putString("searchKey", keyword);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

}
