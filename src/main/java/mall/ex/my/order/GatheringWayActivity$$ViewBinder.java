/*
 * Binds GatheringWayActivity's rv_recycle field and routes clicks on btn_add_gathering to
 * onViewClicked through a debouncing listener. The button is not stored on the target; it is kept
 * only in view2131296474, which unbind uses to clear its listener before dropping the target. A
 * second unbind throws.
 */
package mall.ex.my.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;
import mall.ex.common.widget.SlideRecyclerView;

public class GatheringWayActivity$$ViewBinder<T extends mall.ex.my.order.GatheringWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.GatheringWayActivity> implements Unbinder {
    protected T target;

    private View view2131296474;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.rv_recycle = finder.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", SlideRecyclerView.class);
      // Only a click handler is bound for this id, so the message used when the view is missing
      // names just the method.
      view = finder.findRequiredView(source, R.id.btn_add_gathering, "method 'onViewClicked'");
      view2131296474 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rv_recycle = null;

      view2131296474.setOnClickListener(null);
      view2131296474 = null;

      this.target = null;
    }
  }
}
