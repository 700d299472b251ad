/*
 * Binds the LinearLayout container ll_main of a ProductListTabFragment by id. bind returns an
 * InnerUnbinder that assigns the field when it is constructed. unbind sets both the field and the
 * stored fragment to null, so the fragment must not use ll_main after that.
 */
package mall.ex.home.fragment.tab;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class ProductListTabFragment$$ViewBinder<T extends mall.ex.home.fragment.tab.ProductListTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.home.fragment.tab.ProductListTabFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      this.target = null;
    }
  }
}
