/*
 * Binds and clears the ll_main view of a WithdrawWlRecordListActivity for ButterKnife. bind wraps
 * the target in an InnerUnbinder whose constructor looks the view up, and unbind later nulls the
 * field again, so the two calls must come in that order.
 */
package mall.ex.account;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class WithdrawWlRecordListActivity$$ViewBinder<T extends WithdrawWlRecordListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawWlRecordListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      this.target = null;
    }
  }
}
