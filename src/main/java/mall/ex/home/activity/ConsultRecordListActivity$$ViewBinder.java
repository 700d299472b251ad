/*
 * Binds the ll_main LinearLayout of a ConsultRecordListActivity and later clears it. bind returns
 * an InnerUnbinder whose constructor looks the view up by id in source, and unbind sets the field
 * back to null.
 */
package mall.ex.home.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class ConsultRecordListActivity$$ViewBinder<T extends mall.ex.home.activity.ConsultRecordListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends mall.ex.home.activity.ConsultRecordListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.ll_main = finder.findRequiredViewAsType(source, R.id_2.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ll_main = null;
      this.target = null;
    }
  }
}
