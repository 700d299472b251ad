/*
 * Binds TradePassSetActivity's password inputs, the two layout rows, the label and the two
 * visibility toggles. It routes clicks on the send-code and save views to target.onViewClicked.
 * unbind() clears every field and both listeners, and a repeat call throws.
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

public class TradePassSetActivity$$ViewBinder<T extends mall.ex.my.order.TradePassSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.TradePassSetActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the send-code listener; it is the same view as
     * target.tv_send_code.
     */
    private View view2131297751;

    /**
     * The save button has no field on the target, so this reference is the only way to detach its
     * listener.
     */
    private View view2131296483;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_pass = finder.findRequiredViewAsType(source, R.id_2.et_pass, "field 'et_pass'", EditText.class);
      target.et_pass_again = finder.findRequiredViewAsType(source, R.id_2.et_pass_again, "field 'et_pass_again'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id_2.et_code, "field 'et_code'", EditText.class);
      target.et_pass_old = finder.findRequiredViewAsType(source, R.id_2.et_pass_old, "field 'et_pass_old'", EditText.class);
      // The send-code view both fills a field and receives a listener, so it is found once and
      // then cast.
      view = finder.findRequiredView(source, R.id_2.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
      target.tv_send_code = (TextView) finder.castView(view, R.id_2.tv_send_code, "field 'tv_send_code'");
      view2131297751 = view;
      // Debounced so rapid repeat taps do not each reach onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rl_old_pass = finder.findRequiredViewAsType(source, R.id_2.rl_old_pass, "field 'rl_old_pass'", RelativeLayout.class);
      target.rl_code = finder.findRequiredViewAsType(source, R.id_2.rl_code, "field 'rl_code'", RelativeLayout.class);
      target.tv_1 = finder.findRequiredViewAsType(source, R.id_2.tv_1, "field 'tv_1'", TextView.class);
      target.tb_pass1 = finder.findRequiredViewAsType(source, R.id_2.tb_pass1, "field 'tb_pass1'", ToggleButton.class);
      target.tb_pass2 = finder.findRequiredViewAsType(source, R.id_2.tb_pass2, "field 'tb_pass2'", ToggleButton.class);
      // Looked up only for its click handler.
      view = finder.findRequiredView(source, R.id_2.btn_save, "method 'onViewClicked'");
      view2131296483 = view;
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
      // A cleared target marks that unbind() already ran.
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

      // Removing the listeners releases the anonymous classes that capture the activity.
      view2131297751.setOnClickListener(null);
      view2131297751 = null;
      view2131296483.setOnClickListener(null);
      view2131296483 = null;

      // Cleared last so the guard above catches a second unbind().
      this.target = null;
    }
  }
}
