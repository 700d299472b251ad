/*
 * Hosts a ProxyIncomeList inside ll_main of R.layout.activity_common. initView builds the list,
 * adds its root view, calls refresh(true) and keeps the list's adapter; initData does nothing.
 */
package mall.ex.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.personal.list.ProxyIncomeList;

public class ProxyIncomeFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    ProxyIncomeList proxyPubList;
    private CommonAdapter adapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The cast requires the hosting context to be a BaseAppCompatActivity; any other host
        // throws ClassCastException.
        proxyPubList = new ProxyIncomeList((BaseAppCompatActivity) mContext);
        ll_main.addView(proxyPubList.getRootView());
        // refresh runs only after the root view has been attached to ll_main.
        proxyPubList.refresh(true);
        adapter = proxyPubList.getAdapter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;

    }
}
