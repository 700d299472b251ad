/*
 * Hosts a product list inside the ll_main container. The newInstance factories put type, sellerId
 * and optionally isAsc into the arguments, and initView copies them into fields. onStart then
 * builds a ProductList from those fields, attaches its root view, opens the product detail route
 * when an item is tapped and loads the first page. Both refresh methods forward to that list, so
 * they need onStart to have run, because productList is null until then.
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
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.list.ProductList;

public class ProductFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    public static ProductFragment newInstance(int type, int sellerId) {
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("sellerId", sellerId);
        ProductFragment rightFragment = new ProductFragment();
        rightFragment.setArguments(data);
        return rightFragment;
    }

    /**
     * Also fixes the sort direction; the two-argument factory leaves isAsc at its default of true.
     */
    public static ProductFragment newInstance(int type, int sellerId, boolean isAsc) {
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("sellerId", sellerId);
        data.putBoolean("isAsc", isAsc);
        ProductFragment rightFragment = new ProductFragment();
        rightFragment.setArguments(data);
        return rightFragment;
    }

    @Override
    protected void initData() {
    }

    ProductList productList;
    int type;
    int sellerId;
    boolean isAsc = true;

    public ProductList getProductList() {
        return productList;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        if (args != null) {
            type = args.getInt("type");
            sellerId = args.getInt("sellerId");
            // The default argument is the field's current value, so a bundle without isAsc gives
            // ascending order.
            isAsc = args.getBoolean("isAsc", isAsc);
        }
    }

    BaseQuickAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        // When the existing list's root is still a child of the current ll_main, a later start
        // neither rebuilds nor reloads the list. Otherwise a new list is built and added.
        if (productList != null && productList.getRootView().getParent() == ll_main) {
            return;
        }
        productList = new ProductList((BaseAppCompatActivity) mContext, type, sellerId, isAsc);
        ll_main.addView(productList.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = productList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean dataBean = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", dataBean.getId())
                        .withInt("level", 1)
                        .navigation();
            }
        });
        refresh();
    }

    public void refresh() {
        productList.refresh(true);
    }

    public void refresh(String sort) {
        productList.refresh(true, sort);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }


}
