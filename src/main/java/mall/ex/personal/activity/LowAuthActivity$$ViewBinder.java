/*
 * Wires the identity form: it binds the name and ID EditTexts onto the activity and routes
 * bt_confirm clicks to its onClick. The confirm view is kept so that unbind can detach its
 * listener, and unbind throws if the bindings were already cleared.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class LowAuthActivity$$ViewBinder<T extends LowAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LowAuthActivity> implements Unbinder {
    protected T target;

    private View btConfirmView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_user_name = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
      target.et_user_id = finder.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
      View view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      // ButterKnife's debouncing listener drops a click that follows another too closely, which
      // keeps a double tap from running auth twice.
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_user_name = null;
      target.et_user_id = null;

      // The listener captures target, so removing it drops that hold on the activity after unbind.
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;

      this.target = null;
    }
  }
}
