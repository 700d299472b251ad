/*
 * Tabbed screen for the user's agency, reached through the route /mall/ProxyAppealActivity2 and
 * built on the inherited view-pager activity. fillTabTitle and fillFragment give three titles and
 * three fragments in the same order (publicity, income, recommendation), so tab i shows fragment
 * i. The header is an empty View and pull-to-refresh is turned off.
 */
package mall.ex.personal.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.personal.fragment.ProxyIncomeFragment;
import mall.ex.personal.fragment.ProxyPublicityFragment;
import mall.ex.personal.fragment.ProxyRecomFragment;
import mall.ex.tools.AbsViewPagerActivity;

@Route(path = "/mall/ProxyAppealActivity2")
public class ProxyAreaActivity extends AbsViewPagerActivity {


  @Override
  protected void refreshFragmentOrHead() {

  }

  @Override
  protected String[] fillTabTitle() {
    return new String[]{"代理公示", "代理收益", "代理推荐"};
  }

  @Override
  protected void fillFragment(ArrayList<BaseFragment> fragmentList) {
    fragmentList.add(new ProxyPublicityFragment());
    fragmentList.add(new ProxyIncomeFragment());
    fragmentList.add(new ProxyRecomFragment());
  }

  @Override
  protected View fillHeadView() {
    return new View(this);
  }

  @Override
  protected void initView() {
    super.initView();
    setTitle("我的代理");
    tabLayout_2.setDividerColor(getResources().getColor(R.color.colorWhiteMain));
  }

  @Override
  protected boolean isCanRefresh() {
    return false;
  }

}
