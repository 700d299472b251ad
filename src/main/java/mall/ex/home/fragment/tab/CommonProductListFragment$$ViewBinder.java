/*
 * Binds the RecyclerView field ll_main_recommend_product of a CommonProductListFragment. bind
 * returns an InnerUnbinder whose constructor finds the view by id in source and assigns it. Its
 * unbind clears the field and drops the fragment reference.
 */
package mall.ex.home.fragment.tab;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class CommonProductListFragment$$ViewBinder<T extends mall.ex.home.fragment.tab.CommonProductListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.home.fragment.tab.CommonProductListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required and typed, so a layout that lacks this id, or holds another view
      // type under it, fails here.
      target.ll_main_recommend_product = finder.findRequiredViewAsType(source, R.id.ll_main_recommend_product, "field 'll_main_recommend_product'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main_recommend_product = null;

      this.target = null;
    }
  }
}
