/*
 * Connects FindBackActivity to its layout. The InnerUnbinder constructor looks up each view by id
 * and stores it in the matching activity field. It also wires bt_send and bt_confirm to the
 * activity's onViewClicked through debouncing click listeners, and keeps those two views so unbind
 * can remove their listeners. unbind nulls every bound field and listener, and it may be called
 * only once.
 */
package mall.ex.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class FindBackActivity$$ViewBinder<T extends FindBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FindBackActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindBackActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the bt_send view so unbind can detach its listener.
     */
    private View view2131296464;

    /**
     * Keeps the bt_confirm view, which has a click handler but no activity field.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ll_protocol = finder.findRequiredViewAsType(source, R.id.ll_protocol, "field 'll_protocol'", LinearLayout.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      target.et_pass_again = finder.findRequiredViewAsType(source, R.id.et_pass_again, "field 'et_pass_again'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
      // bt_send is both a field and a click target. It is found once as a plain View, cast to
      // Button for the field, and reused for the listener.
      View view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onViewClicked'");
      target.bt_send = (Button) finder.castView(view, R.id.bt_send, "field 'bt_send'");
      view2131296464 = view;
      // Both buttons forward to the same onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.cb_select = finder.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
      target.ll_select_address = finder.findRequiredViewAsType(source, R.id.ll_select_address, "field 'll_select_address'", LinearLayout.class);
      target.v_select = finder.findRequiredView(source, R.id.v_select, "field 'v_select'");
      target.ll_invite = finder.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
      target.v_invite = finder.findRequiredView(source, R.id.v_invite, "field 'v_invite'");
      // bt_confirm is looked up only to attach its listener.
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
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_protocol = null;
      target.et_phone = null;
      target.et_pass = null;
      target.et_pass_again = null;
      target.et_code = null;
      target.bt_send = null;
      target.cb_select = null;
      target.ll_select_address = null;
      target.v_select = null;
      target.ll_invite = null;
      target.v_invite = null;

      // Listeners are detached before the references are dropped, so the buttons no longer call
      // into the activity after unbind.
      view2131296464.setOnClickListener(null);
      view2131296464 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
