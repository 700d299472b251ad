/*
 * Connects RealAuthActivity's two text inputs and save button to views found in the given source,
 * and sends debounced clicks on the button to the activity's onViewClicked. bind creates an
 * InnerUnbinder whose constructor does every lookup at once and fails if a view is missing. unbind
 * later nulls those fields, detaches the listener and clears target, so it can run only once per
 * binder.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class RealAuthActivity$$ViewBinder<T extends mall.ex.my.order.RealAuthActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.RealAuthActivity> implements
      Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener after the activity's fields are nulled.
     */
    private View view2131296483;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_id_num = finder.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
      View view;
      // One lookup serves both the field and the click handler, so the same view instance is cast
      // and wired.
      view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
      target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
      view2131296483 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call lands here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_name = null;
      target.et_id_num = null;
      target.btn_save = null;

      view2131296483.setOnClickListener(null);
      view2131296483 = null;

      this.target = null;
    }
  }
}
