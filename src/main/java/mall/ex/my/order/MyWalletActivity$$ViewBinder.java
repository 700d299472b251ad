/*
 * Binds the wallet screen's required RecyclerView into MyWalletActivity.recycle and clears it on
 * unbind. A layout missing R.id.recycle fails at bind time, and a second unbind throws because the
 * first one nulls target.
 */
package mall.ex.my.order;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the field is nulled; this binder attaches no listeners.
      target.recycle = null;

      this.target = null;
    }
  }
}
