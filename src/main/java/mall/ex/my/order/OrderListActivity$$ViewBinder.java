/*
 * Binds the order screen's four required views (refresh layout, app bar, pager and tab strip) into
 * OrderListActivity's fields and nulls them again on unbind. Every lookup is required, so a layout
 * missing any of these ids fails while binding. No listeners are set here; OrderListActivity
 * attaches its own.
 */
package mall.ex.my.order;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mall.ex.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.swRrefresh = finder.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRrefresh'", SwipeRefreshLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.vp_main = finder.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
      target.tlHomeTab = finder.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so calling it twice throws instead of silently running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swRrefresh = null;
      target.appBarLayout = null;
      target.vp_main = null;
      target.tlHomeTab = null;

      this.target = null;
    }
  }
}
