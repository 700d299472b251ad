/*
 * Hosts a ProxyRecomList inside ll_main of R.layout.activity_common. initView creates the list,
 * attaches its root view, calls refresh(true) and keeps the list's adapter; initData is empty.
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
import mall.ex.personal.list.ProxyRecomList;

public class ProxyRecomFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    ProxyRecomList proxyPubList;
    private CommonAdapter adapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The cast requires the host to be a BaseAppCompatActivity; any other host throws
        // ClassCastException.
        proxyPubList = new ProxyRecomList((BaseAppCompatActivity) mContext);
        ll_main.addView(proxyPubList.getRootView());
        // refresh is called only once the root view is attached.
        proxyPubList.refresh(true);
        adapter = proxyPubList.getAdapter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;

    }
}
