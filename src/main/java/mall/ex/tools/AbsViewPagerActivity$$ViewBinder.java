/*
 * Looks up the five views an AbsViewPagerActivity subclass needs in a layout source and stores
 * them in its fields, then clears them on unbind. bind only creates an InnerUnbinder, and that
 * constructor does every lookup through the Finder. ButterKnife's findRequiredViewAsType throws,
 * naming the field, if an id is missing or holds a view of another type.
 */
package mall.ex.tools;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import mall.ex.R;

public class AbsViewPagerActivity$$ViewBinder<T extends AbsViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. unbind nulls each bound field and then the target
   * itself, so a second unbind call hits the null check and throws.
   */
  protected static class InnerUnbinder<T extends AbsViewPagerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id_2.viewPager, "field 'viewPager'", ViewPager.class);
      target.tabLayout_2 = finder.findRequiredViewAsType(source, R.id_2.tl_2, "field 'tabLayout_2'", SlidingTabLayout.class);
      target.ll_head = finder.findRequiredViewAsType(source, R.id_2.ll_head, "field 'll_head'", LinearLayout.class);
      target.swRrefresh = finder.findRequiredViewAsType(source, R.id_2.sw_refresh, "field 'swRrefresh'", SwipeRefreshLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id_2.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.viewPager = null;
      target.tabLayout_2 = null;
      target.ll_head = null;
      target.swRrefresh = null;
      target.appBarLayout = null;

      this.target = null;
    }
  }
}
