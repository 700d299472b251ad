/*
 * Looks up each view the password screen needs in the given source and stores it on the activity's
 * fields, then wires the send-code and save buttons to onViewClicked. The returned unbinder later
 * clears those fields and removes the listeners. Every lookup is required, so a layout missing one
 * of these ids fails while binding instead of leaving a null field behind.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class LoginPassSetActivity$$ViewBinder<T extends LoginPassSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginPassSetActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the send-code view after the activity
     * field has been cleared.
     */
    private View tvSendCodeView;

    private View btnSaveView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      target.et_pass_again = finder.findRequiredViewAsType(source, R.id.et_pass_again, "field 'et_pass_again'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
      target.et_pass_old = finder.findRequiredViewAsType(source, R.id.et_pass_old, "field 'et_pass_old'", EditText.class);
      // This view is both stored in tv_send_code and given a click listener, so one lookup serves
      // both, and the description names both uses.
      view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
      target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
      tvSendCodeView = view;
      // The debouncing listener ignores further taps until it re-enables itself, so a quick double
      // tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rl_old_pass = finder.findRequiredViewAsType(source, R.id.rl_old_pass, "field 'rl_old_pass'", RelativeLayout.class);
      target.rl_code = finder.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
      target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
      target.tb_pass1 = finder.findRequiredViewAsType(source, R.id.tb_pass1, "field 'tb_pass1'", ToggleButton.class);
      target.tb_pass2 = finder.findRequiredViewAsType(source, R.id.tb_pass2, "field 'tb_pass2'", ToggleButton.class);
      // The save button has no activity field; only its listener is bound, and the view is kept in
      // btnSaveView just so unbind can remove that listener.
      view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
      btnSaveView = view;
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
      // The first unbind nulls target, so a second call fails here instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_pass = null;
      target.et_pass_again = null;
      target.et_code = null;
      target.et_pass_old = null;
      target.tv_send_code = null;
      target.rl_old_pass = null;
      target.rl_code = null;
      target.tv_1 = null;
      target.tb_pass1 = null;
      target.tb_pass2 = null;

      // Listeners are removed before the view references are dropped, so the anonymous listeners
      // stop holding the activity through target.
      tvSendCodeView.setOnClickListener(null);
      tvSendCodeView = null;
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;

      this.target = null;
    }
  }
}
