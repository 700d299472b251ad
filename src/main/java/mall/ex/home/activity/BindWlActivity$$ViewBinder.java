/*
 * Connects BindWlActivity's three text inputs and send button to its fields. Clicks on the send
 * button, the confirm button and the tv_wl_op_way view all go to onViewClicked, each through a
 * debounced listener. The unbinder keeps the three clicked views so unbind can detach their
 * listeners. It then nulls the fields and the target, and a second unbind throws.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class BindWlActivity$$ViewBinder<T extends BindWlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindWlActivity> implements Unbinder {
    protected T target;

    private View btSendView;
    private View btConfirmView;
    private View tvWlOpWayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_account = finder.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
      // bt_send is both a field and a click source. It is found once, cast for the field and given
      // the listener.
      view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onViewClicked'");
      // castView fails with the quoted description if the view found is not a Button.
      target.bt_send = (Button) finder.castView(view, R.id.bt_send, "field 'bt_send'");
      btSendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The confirm and tv_wl_op_way views are not fields on the activity; only their clicks are
      // bound.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
      btConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_wl_op_way, "method 'onViewClicked'");
      tvWlOpWayView = view;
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

      target.et_name = null;
      target.et_account = null;
      target.et_code = null;
      target.bt_send = null;

      // Each listener is cleared so the anonymous listeners stop holding the activity.
      btSendView.setOnClickListener(null);
      btSendView = null;
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      tvWlOpWayView.setOnClickListener(null);
      tvWlOpWayView = null;
      this.target = null;
    }
  }
}
