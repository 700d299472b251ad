/*
 * A fragment that loads no data and sets up no views; it only inflates the shared common layout
 * and tells the base class to hide the toolbar.
 */
package mall.ex.home.fragment;

import android.os.Bundle;
import android.view.View;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    // 是否显示ToolBar
    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
