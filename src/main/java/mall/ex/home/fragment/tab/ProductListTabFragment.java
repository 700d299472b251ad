/*
 * Shows a ProductTabList in a fragment that loads right away. onCreate reads the id and type that
 * newInstance placed in the arguments. initView builds the list, attaches its root view to the
 * bound ll_main container, loads the first page at once and routes item clicks to the product
 * detail page. refreshMy lets a caller reload from page one later.
 */
package mall.ex.home.fragment.tab;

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
import mall.ex.home.list.ProductTabList;

public class ProductListTabFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Public so callers can reach the list. It is null until initView runs.
     */
    public ProductTabList carList;
    private String id;
    private int type;
    private CommonAdapter adapter;

    public static ProductListTabFragment newInstance(String id, int type) {
        ProductListTabFragment productList2Fragment = new ProductListTabFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        productList2Fragment.setArguments(args);
        return productList2Fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // mContext must be a BaseAppCompatActivity for this cast to succeed.
        carList = new ProductTabList((BaseAppCompatActivity) mContext, id, type);
        View rootView = carList.getRootView();
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ll_main.addView(rootView);
        // The load starts before the click listener is set. Clicks only reach the listener once
        // rows exist.
        carList.refresh(true);
        adapter = carList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean item = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                // Passes the product id and level 1 to the detail route.
                baseStartActivityWith("/mall/ProductDetailActivity").withString("id", item.getId()).withInt("level", 1).navigation();
            }
        });
    }

    public void refreshMy() {
        // Before initView runs, carList is null and the call does nothing.
        if (carList != null) {
            carList.refresh(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
