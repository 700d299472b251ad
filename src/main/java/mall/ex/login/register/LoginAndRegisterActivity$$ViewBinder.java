/*
 * Wires LoginAndRegisterActivity's login and register buttons to its onViewClicked through
 * debouncing click listeners, without storing either view in an activity field. The two views are
 * kept here so unbind can detach their listeners. unbind throws IllegalStateException if called a
 * second time.
 */
package mall.ex.login.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class LoginAndRegisterActivity$$ViewBinder<T extends LoginAndRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new LoginAndRegisterActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginAndRegisterActivity> implements Unbinder {
    protected T target;

    private View view2131296480;

    private View view2131296482;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails if the layout lacks btn_login, so both buttons must exist in the
      // bound layout.
      View view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
      view2131296480 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
      view2131296482 = view;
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
      // target is nulled at the end of unbind, so this check rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Listeners are removed before the references are dropped, so the buttons stop calling into
      // the activity.
      view2131296480.setOnClickListener(null);
      view2131296480 = null;
      view2131296482.setOnClickListener(null);
      view2131296482 = null;

      this.target = null;
    }
  }
}
