/*
 * Shows one product list of type 3 under the title set in initView.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.home.fragment.tab.ProductListTabFragment;

/**
 * 大宗专区：大宗商品列表。
 */
@Route(path = "/mall/BigAreaActivity")
public class BigAreaActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The list goes into ll_main, replacing any fragment already there, with an empty category
        // id passed alongside type 3.
        setTitle("大宗专区");
        // 类型 3：大宗商品
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_main, ProductListTabFragment.newInstance("", 3))
                .commit();
    }
}
