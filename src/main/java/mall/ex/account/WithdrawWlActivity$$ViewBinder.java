/*
 * Binds ten views of the HLT withdrawal screen onto a WithdrawWlActivity and sends clicks on the
 * send-code and confirm buttons to its onClick. The InnerUnbinder created by bind does all lookups
 * in its constructor and keeps the two clicked views so their listeners can be removed later. On
 * unbind it nulls every bound field, and unbind succeeds only once.
 */
package mall.ex.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class WithdrawWlActivity$$ViewBinder<T extends WithdrawWlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawWlActivity> implements Unbinder {
    protected T target;

    private View bt_sendView;

    private View btConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
      // bt_send is both a field and a click target. It is looked up once as a plain View and then
      // cast into the field, and the same object is kept in bt_sendView for unbinding.
      view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onClick'");
      target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
      bt_sendView = view;
      // Debouncing means rapid repeat taps on send do not each reach onClick and request another
      // code.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_miner_money = finder.findRequiredViewAsType(source, R.id.tv_miner_money, "field 'tv_miner_money'", TextView.class);
      target.tv_min = finder.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
      target.tv_max = finder.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
      target.tv_available = finder.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
      target.tv_total_deduct = finder.findRequiredViewAsType(source, R.id.tv_total_deduct, "field 'tv_total_deduct'", TextView.class);
      target.tv_total_into_account = finder.findRequiredViewAsType(source, R.id.tv_total_into_account, "field 'tv_total_into_account'", TextView.class);
      // bt_confirm only needs a click listener, so no activity field is set for it.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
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
      // Throws on a second unbind because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_amount = null;
      target.et_pass = null;
      target.et_code = null;
      target.bt_send = null;
      target.tv_miner_money = null;
      target.tv_min = null;
      target.tv_max = null;
      target.tv_available = null;
      target.tv_total_deduct = null;
      target.tv_total_into_account = null;

      // Listeners are detached before the references are dropped, so the buttons stop calling into
      // the activity.
      bt_sendView.setOnClickListener(null);
      bt_sendView = null;
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;

      this.target = null;
    }
  }
}
