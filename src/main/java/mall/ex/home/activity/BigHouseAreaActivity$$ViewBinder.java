/*
 * Connects six layout views of BigHouseAreaActivity to its fields. bind returns an InnerUnbinder
 * whose constructor looks up each required view by id and expected type. unbind nulls those fields
 * and drops the target. No click listeners are bound, so the unbinder keeps no other view
 * references.
 */
package mall.ex.home.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import mall.ex.R;

public class BigHouseAreaActivity$$ViewBinder<T extends BigHouseAreaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BigHouseAreaActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      // Some fields and ids differ in name: tabLayout_2 comes from R.id.tl_2, and appBarLayout
      // below comes from R.id.app_bar.
      target.tabLayout_2 = finder.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout_2'", SlidingTabLayout.class);
      target.viewPagerBanner = finder.findRequiredViewAsType(source, R.id.viewPagerBanner, "field 'viewPagerBanner'", ViewPager.class);
      target.rl_vp = finder.findRequiredViewAsType(source, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
      target.ll_detail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target doubles as the "still bound" flag, so unbinding twice throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewPager = null;
      target.tabLayout_2 = null;
      target.viewPagerBanner = null;
      target.rl_vp = null;
      target.ll_detail = null;
      target.appBarLayout = null;

      this.target = null;
    }
  }
}
