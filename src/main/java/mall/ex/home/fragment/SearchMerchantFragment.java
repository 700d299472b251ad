/*
 * Shows merchant search results for a keyword in ll_main. newInstance stores the keyword in the
 * arguments, and initView reads it and builds a SearchMerchantList with it. initView then attaches
 * the list's root view, opens the merchant detail route on item tap and loads results. search
 * either reloads the existing list with a new keyword or, before initView has run, records the
 * keyword for initView to pick up.
 */
package mall.ex.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.bean.MerchantBean;
import mall.ex.home.list.SearchMerchantList;

public class SearchMerchantFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    public static SearchMerchantFragment newInstance(String searchKey) {
        Bundle data = new Bundle();
        SearchMerchantFragment rightFragment = new SearchMerchantFragment();
        data.putString("searchKey", searchKey);
        rightFragment.setArguments(data);
        return rightFragment;
    }

    @Override
    protected void initData() {
    }

    String keywords = "";
    SearchMerchantList merchantList;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        if (args != null) {
            // Bundle.getString returns null when the key is absent from a non-null bundle, which
            // replaces the empty-string default.
            keywords = args.getString("searchKey");
        }
        merchantList = new SearchMerchantList((BaseAppCompatActivity) mContext, keywords);

        ll_main.addView(merchantList.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        merchantList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record's id is passed as sellerId, and then the hosting activity is
                // finished, which removes the search screen from the back stack.
                MerchantBean.RecordsBean dataBean = (MerchantBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/MerchantDetailActivity")
                        .withInt("sellerId", dataBean.getId()).navigation();
                ((BaseAppCompatActivity) mContext).finish();
            }
        });
        // Uses keywords, which may hold a value that search stored before the view existed.
        merchantList.refreshSelf(keywords);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * 搜索
     */
    public void search(String keyword) {
        // Until initView has built the list, the keyword is stored in keywords and the arguments.
        if (merchantList != null) {
            merchantList.refreshSelf(keyword);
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
