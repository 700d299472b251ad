/*
 * Binds the home screen's views into a HomeFragment, wires its search row, and later undoes both.
 * bind returns an InnerUnbinder whose constructor does every lookup, so the fragment's annotated
 * fields are filled as soon as bind returns. A later unbind clears those fields and the click
 * listener, and a second unbind throws.
 */
package mall.ex.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;

import mall.ex.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the search view so that unbind reaches the same instances the constructor
   * set up.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /** Reference to the target of this unbinder. */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener that was attached to it.
     */
    private View rlSearchView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with the given description if the id is missing from source or
      // has the wrong type, so a layout change shows up here rather than as a later null.
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.rlv_fill, "field 'recyclerView'", RecyclerView.class);
      target.bnHomeBanner = finder.findRequiredViewAsType(source, R.id.bn_home_banner, "field 'bnHomeBanner'", Banner.class);
      target.ll_hots = finder.findRequiredViewAsType(source, R.id.ll_hots, "field 'll_hots'", LinearLayout.class);
      rlSearchView = finder.findRequiredView(source, R.id.rl_search, "method 'onClick'");
      // Clicks pass through a debouncing listener, so a rapid second tap is dropped before it
      // reaches the fragment's onClick.
      rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so this check turns a second call into an error
      // instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeRefresh = null;
      target.appBarLayout = null;
      target.recyclerView = null;
      target.bnHomeBanner = null;
      target.ll_hots = null;


      rlSearchView.setOnClickListener(null);
      rlSearchView = null;

      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
