/*
 * Shows the type-1 product list from CommonProductListFragment under its own title.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.home.fragment.tab.CommonProductListFragment;

/**
 * 推荐商品列表。
 */
@Route(path = "/mall/BigCarAreaActivity")
public class BigCarAreaActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Unlike BigAreaActivity, which passes an empty string, this passes null as the first
        // argument; the fragment replaces whatever ll_main holds.
        setTitle("推荐商品");
        // 类型 1：推荐商品
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_main, CommonProductListFragment.newInstance(null, 1))
                .commit();
    }
}
