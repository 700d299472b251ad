/*
 * Binds the same five ids as the sliding-tab variant onto an AbsViewPagerCustomTabActivity, except
 * that tl_2 is cast to a Material TabLayout, so the layout must declare that type. The constructor
 * performs every lookup through the Finder. ButterKnife's findRequiredViewAsType throws, naming
 * the field, when a view is missing or of the wrong class.
 */
package mall.ex.tools;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mall.ex.R;

public class AbsViewPagerCustomTabActivity$$ViewBinder<T extends AbsViewPagerCustomTabActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target only until unbind, which nulls the five fields and then the target; calling
   * unbind twice throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends AbsViewPagerCustomTabActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id_2.viewPager, "field 'viewPager'", ViewPager.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id_2.tl_2, "field 'tabLayout'", TabLayout.class);
      target.ll_head = finder.findRequiredViewAsType(source, R.id_2.ll_head, "field 'll_head'", LinearLayout.class);
      target.swRrefresh = finder.findRequiredViewAsType(source, R.id_2.sw_refresh, "field 'swRrefresh'", SwipeRefreshLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id_2.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.viewPager = null;
      target.tabLayout = null;
      target.ll_head = null;
      target.swRrefresh = null;
      target.appBarLayout = null;

      this.target = null;
    }
  }
}
