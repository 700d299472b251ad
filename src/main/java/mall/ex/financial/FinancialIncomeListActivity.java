/*
 * Screen that hosts a FinancialIncomeList. initView adds the list's root view into ll_main and
 * takes its adapter, and refreshSelf reloads the list by calling refresh(true) on it.
 */
package mall.ex.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.financial.list.FinancialIncomeList;

@Route(path = "/mall/FinancialIncomeListActivity")
public class FinancialIncomeListActivity extends BaseAppCompatActivity {

    FinancialIncomeList financialIncomeList;
    BaseQuickAdapter adapter;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView() {
        setTitle("产品收益");
        financialIncomeList = new FinancialIncomeList(this);
        ll_main.addView(financialIncomeList.getRootView());
        adapter = financialIncomeList.getAdapter();
        // The click listener set here has an empty body, so row taps trigger nothing from this
        // screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshSelf() {
        financialIncomeList.refresh(true);
    }
}
