/*
 * Shows one page of products for a single category id, used as a tab inside SortThirdTabActivity.
 * newInstance stores the id in the arguments, and onCreate reads it back before initView gives it
 * to ThirdProductList. Tapping a product opens its detail screen.
 */
package mall.ex.sort;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.sort.list.ThirdProductList;

public class SortThirdTabFragment extends BaseFragment {
    private String id;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    private CommonAdapter adapter;

    ThirdProductList carList;

    public static SortThirdTabFragment newInstance(String id) {
        SortThirdTabFragment fragment = new SortThirdTabFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the id comes back when the fragment is recreated.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, id stays null and that null is what ThirdProductList receives.
            id = bundle.getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        carList = new ThirdProductList((BaseAppCompatActivity) mContext, id);
        View rootView = carList.getRootView();
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ll_main.addView(rootView);
        // Starts the first load as soon as the list's view is attached.
        carList.refresh(true);
        adapter = carList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is read as a ProductHomeBean.RecordsBean. Its id is passed to
                // "/mall/ProductDetailActivity" together with level 1.
                ProductHomeBean.RecordsBean recordsBean = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", recordsBean.getId())
                        .withInt("level", 1)
                        .navigation();
            }
        });
    }

}
