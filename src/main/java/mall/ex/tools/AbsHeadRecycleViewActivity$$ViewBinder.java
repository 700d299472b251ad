/*
 * Looks up the four views that AbsHeadRecycleViewActivity needs by resource id, assigns them to
 * its fields, and clears them again on unbind. bind creates an InnerUnbinder whose constructor
 * does the lookups, so the views are available as soon as bind returns. findRequiredViewAsType
 * fails if a view is missing or has the wrong type, and the quoted field name describes which one.
 */
package mall.ex.tools;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;

import mall.ex.R;

public class AbsHeadRecycleViewActivity$$ViewBinder<T extends AbsHeadRecycleViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AbsHeadRecycleViewActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
      target.ll_head = finder.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call is rejected because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView = null;
      target.ll_head = null;
      target.swipeRefresh = null;
      target.appBarLayout = null;

      // Dropping the reference lets the activity be garbage collected and marks the bindings as
      // cleared.
      this.target = null;
    }
  }
}
