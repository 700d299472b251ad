/*
 * Shows a ProductTabList inside a lazily loaded fragment. newInstance puts id and type into the
 * arguments and onCreate reads them back. initView builds the list, adds its root view to the
 * ll_main container and routes item clicks to the product detail page. onLazyLoad does the actual
 * load. Unlike ProductListTabFragment, nothing is fetched in initView, so data appears only once
 * onLazyLoad is called.
 */
package mall.ex.home.fragment.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.BaseLazyFragment;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.list.ProductTabList;

public class LazyProductListTabFragment extends BaseLazyFragment {
    LinearLayout ll_main;

    ProductTabList carList;
    private String id;
    private int type;
    private CommonAdapter adapter;

    public static LazyProductListTabFragment newInstance(String id, int type) {
        LazyProductListTabFragment productList2Fragment = new LazyProductListTabFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        productList2Fragment.setArguments(args);
        return productList2Fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read in onCreate, before initView, so the list is built with them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getInt("type");
        }
    }

    @Override
    public void onLazyLoad() {
        // If onLazyLoad runs before initView, carList is still null and no request is made.
        if (carList != null) carList.refresh(true);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_common;
    }

    @Override
    public void initView(View view) {
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        // getActivity() must be a BaseAppCompatActivity.
        carList = new ProductTabList((BaseAppCompatActivity) getActivity(), id, type);
        View rootView = carList.getRootView();
        // The list's root view gets the gray main background before it is attached.
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ll_main.addView(rootView);
        adapter = carList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean item = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                // The detail page receives the product id plus level 1.
                ARouter.getInstance().build("/mall/ProductDetailActivity").withString("id", item.getId()).withInt("level", 1).navigation();
            }
        });
    }


    @Override
    public void initListener() {

    }


}
