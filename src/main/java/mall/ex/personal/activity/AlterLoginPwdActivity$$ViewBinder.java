/*
 * Connects an AlterLoginPwdActivity to its views. bind creates an InnerUnbinder, and its
 * constructor finds the three password fields and the confirm button in source and stores them on
 * the activity. Debounced taps on the button are forwarded to onViewClicked. unbind reverses this:
 * it nulls the fields, detaches the listener and drops the target, so the binder stops holding the
 * activity or its views.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AlterLoginPwdActivity$$ViewBinder<T extends AlterLoginPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AlterLoginPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the confirm button so that unbind can remove its listener; the activity has no field
     * for this button.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.et_old_pass = finder.findRequiredViewAsType(source, R.id_2.et_old_pass, "field 'et_old_pass'", EditText.class);
      target.et_new_pass = finder.findRequiredViewAsType(source, R.id_2.et_new_pass, "field 'et_new_pass'", EditText.class);
      target.et_new_pwd_again = finder.findRequiredViewAsType(source, R.id_2.et_new_pwd_again, "field 'et_new_pwd_again'", EditText.class);
      // A required lookup, so a layout without bt_confirm makes binding fail here rather than at
      // the first tap.
      view2131296460 = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onViewClicked'");
      view2131296460.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call lands here and throws instead
      // of clearing views that are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_old_pass = null;
      target.et_new_pass = null;
      target.et_new_pwd_again = null;

      // Detaching the listener drops the anonymous instance that captures target, so the button no
      // longer keeps the activity reachable.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
