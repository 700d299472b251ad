/*
 * Shows a DirectSpeedList inside ll_main, choosing its variant from the int "type" argument.
 * Create it through newInstance: initView reads getArguments(), and a fragment built without
 * arguments would throw a NullPointerException there.
 */
package mall.ex.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.personal.list.DirectSpeedList;

public class DirectSpeedFragment extends BaseFragment {
    DirectSpeedList directSpeedList;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * For example, newInstance(2) stores 2 under "type", and initView later passes that 2 to
     * DirectSpeedList.
     */
    public static DirectSpeedFragment newInstance(int  type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DirectSpeedFragment fragment = new DirectSpeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        int  type = getArguments().getInt("type");
        // mContext is cast to BaseAppCompatActivity, so a host of any other type makes this throw
        // ClassCastException.
        directSpeedList=new DirectSpeedList((BaseAppCompatActivity) mContext,type);
        ll_main.addView(directSpeedList.getRootView());
        // refresh is called only after the list's root view has been added to ll_main.
        directSpeedList.refresh(true);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;

    }
}
