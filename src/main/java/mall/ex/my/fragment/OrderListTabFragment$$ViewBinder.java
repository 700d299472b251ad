/*
 * Binds the RecyclerView with id rv_recycle into OrderListTabFragment.rv_recycle and clears it
 * again. bind creates an InnerUnbinder whose constructor does the lookup and fails if the view is
 * absent. unbind nulls that field and the held fragment, so a second unbind throws
 * IllegalStateException.
 */
package mall.ex.my.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class OrderListTabFragment$$ViewBinder<T extends OrderListTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderListTabFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rv_recycle = finder.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rv_recycle = null;

      this.target = null;
    }
  }
}
