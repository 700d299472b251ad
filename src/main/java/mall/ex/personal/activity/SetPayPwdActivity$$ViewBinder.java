/*
 * Wires SetPayPwdActivity's views from the given source. Six view fields are set, and bt_send and
 * bt_confirm get debouncing click listeners that both call onViewClicked. InnerUnbinder keeps the
 * target and the two clickable views so unbind can null every field and remove both listeners.
 * unbind throws if the bindings were already cleared.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SetPayPwdActivity$$ViewBinder<T extends SetPayPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SetPayPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the bt_send view so unbind can take its listener off.
     */
    private View view2131296464;

    /**
     * Holds the bt_confirm view, which has no field on the activity, so its listener can still be
     * removed later.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_pay_pass = finder.findRequiredViewAsType(source, R.id.et_pay_pass, "field 'et_pay_pass'", EditText.class);
      target.et_pay_pass_again = finder.findRequiredViewAsType(source, R.id.et_pay_pass_again, "field 'et_pay_pass_again'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
      target.rl_send = finder.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
      // bt_send is looked up once and used both for the activity field and for the click listener,
      // so the two refer to the same view.
      view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onViewClicked'");
      target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
      view2131296464 = view;
      // DebouncingOnClickListener ignores clicks that follow too quickly on one another, so a fast
      // double tap reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ll_warn = finder.findRequiredViewAsType(source, R.id.ll_warn, "field 'll_warn'", LinearLayout.class);
      // bt_confirm is only needed for its click, so no activity field is assigned.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
      view2131296460 = view;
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

      target.et_pay_pass = null;
      target.et_pay_pass_again = null;
      target.et_code = null;
      target.rl_send = null;
      target.bt_send = null;
      target.ll_warn = null;

      // Listeners are removed before the references are dropped, so the views no longer call into
      // the activity after unbinding.
      view2131296464.setOnClickListener(null);
      view2131296464 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
