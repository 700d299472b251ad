/*
 * Hosts a CommonProductList in a fragment with no toolbar. newInstance stores categoryId and type
 * in the arguments. initView reads them back, builds the list on the bound RecyclerView, routes
 * item clicks to the product detail page and loads the first page. The public commonProductList
 * field lets a caller reach the list once initView has run.
 */
package mall.ex.home.fragment.tab;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.list.CommonProductList;

public class CommonProductListFragment extends BaseFragment {
    @BindView(R.id.ll_main_recommend_product)
    RecyclerView ll_main_recommend_product;

    int type;
    public CommonProductList commonProductList;
    String categoryId;

    public static CommonProductListFragment newInstance(String categoryId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putInt("type", type);
        CommonProductListFragment productListFragment = new CommonProductListFragment();
        productListFragment.setArguments(bundle);
        return productListFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, categoryId stays null and type stays 0, so the list runs the type 0
        // query.
        if (arguments != null) {
            categoryId = arguments.getString("categoryId");
            type = arguments.getInt("type");
        }
        initProductArea();
    }

    private void initProductArea() {
        // mContext must be a BaseAppCompatActivity or the cast throws. The last argument is the
        // auto-refresh flag of the list.
        commonProductList = new CommonProductList((BaseAppCompatActivity) mContext, ll_main_recommend_product, type, categoryId, true);
        commonProductList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is passed to the detail route under the key id.
                ProductHomeBean.RecordsBean item = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity").withString("id", item.getId()).navigation();
            }
        });
        commonProductList.refresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycle;
    }


    @Override
    protected void initData() {
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

}
