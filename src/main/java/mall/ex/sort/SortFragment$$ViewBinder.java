/*
 * Binds SortFragment's two category containers and routes clicks on the search area to the
 * fragment's onClick, then undoes all of it on unbind. bind only creates an InnerUnbinder, whose
 * constructor does every lookup. The unbinder holds the target and the clicked view, so unbind can
 * clear the fields and detach the listener.
 */
package mall.ex.sort;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SortFragment$$ViewBinder<T extends SortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SortFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SortFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View view2131296975;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ll_category1 = finder.findRequiredViewAsType(source, R.id.ll_category1, "field 'll_category1'", LinearLayout.class);
      target.ll_category2 = finder.findRequiredViewAsType(source, R.id.ll_category2, "field 'll_category2'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
      view2131296975 = view;
      // The debouncing listener drops a tap that arrives right after another, so a quick double
      // tap calls onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_category1 = null;
      target.ll_category2 = null;

      view2131296975.setOnClickListener(null);
      view2131296975 = null;

      this.target = null;
    }
  }
}
