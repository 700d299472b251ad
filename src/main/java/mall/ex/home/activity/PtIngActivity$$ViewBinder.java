/*
 * Binds PtIngActivity's single ll_main container. The constructor finds it by id and stores it in
 * the activity; unbind nulls that field and the target.
 */
package mall.ex.home.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class PtIngActivity$$ViewBinder<T extends PtIngActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds references to views and removes them from the target. */
  protected static class InnerUnbinder<T extends PtIngActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ll_main = null;

      this.target = null;
    }
  }
}
