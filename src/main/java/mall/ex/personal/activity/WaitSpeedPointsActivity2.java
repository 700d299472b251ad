/*
 * Shows the total wait-speed points in a header above two tabs, one for direct and one for
 * indirect speed-up, each backed by a DirectSpeedFragment. The three values come from
 * ARouter-injected intent extras. The base pager activity asks this class for the header, the tab
 * titles and the fragments.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.personal.fragment.DirectSpeedFragment;
import mall.ex.tools.AbsViewPagerActivity;

@Route(path = "/mall/WaitSpeedPointsActivity2")
public class WaitSpeedPointsActivity2 extends AbsViewPagerActivity {


    @Autowired
    double waitSpeedPoints;
    @Autowired
    double waitSpeedPointsSec;
    @Autowired
    double waitSpeedPointsTotal;



    @Override
    protected void initView() {
        super.initView();

        setTitle("我的待加速工分");
        // tabLayout_2 is configured only after super.initView has run.
        tabLayout_2.setDividerColor(getResources().getColor(R.color.colorWhiteMain));
    }

    @Override
    protected View fillHeadView() {
        View headView = View.inflate(this, R.layout.head_wait_speed, null);
        TextView tv_title = headView.findViewById(R.id.tv_title);
        TextView tv_amount = headView.findViewById(R.id.tv_amount);

        // The header shows the combined total, not either tab's value.
        tv_amount.setText(""+ waitSpeedPointsTotal);

        return headView;

    }

    @Override
    protected String[] fillTabTitle() {
        // The titles embed the values, so 3.5 and 1.0 give "直推加速：3.5" and "间推加速：1.0".
        return new String[]{"直推加速："+waitSpeedPoints,
               "间推加速："+ waitSpeedPointsSec};
    }

    @Override
    protected void fillFragment(ArrayList<BaseFragment> fragmentList) {

        // Fragment order must match title order, with argument 0 for the direct tab and 1 for the
        // indirect tab.
        fragmentList.add(DirectSpeedFragment.newInstance(0));
        fragmentList.add(DirectSpeedFragment.newInstance(1));
    }

    @Override
    protected void refreshFragmentOrHead() {
        DirectSpeedFragment fragment = (DirectSpeedFragment) mFragmentList.get(0);
        DirectSpeedFragment fragment1 = (DirectSpeedFragment) mFragmentList.get(1);

        // Refreshing here only stops the pull-to-refresh spinner.
        swRrefresh.setRefreshing(false);

    }

}
