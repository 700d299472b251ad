/*
 * Connects an AlterPhoneActivity to its views. The constructor fills the phone and code inputs,
 * the send button and the two label texts, then sends debounced taps on both the send and confirm
 * buttons to the single onViewClicked. The activity tells the two buttons apart by id. unbind
 * nulls every field, removes both listeners and drops the target.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AlterPhoneActivity$$ViewBinder<T extends AlterPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AlterPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * The send button, held as a plain View so that unbind can detach its listener.
     */
    private View view2131296464;

    /**
     * The confirm button; the activity has no field for it, so this reference exists only for its
     * listener.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.et_phone = finder.findRequiredViewAsType(source, R.id_2.et_phone, "field 'et_phone'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id_2.et_code, "field 'et_code'", EditText.class);
      // bt_send is looked up once and cast for the activity field, so the field and the click
      // listener use the same view.
      view2131296464 = finder.findRequiredView(source, R.id_2.bt_send, "field 'bt_send' and method 'onViewClicked'");
      target.bt_send = (Button) finder.castView(view2131296464, R.id_2.bt_send, "field 'bt_send'");
      view2131296464.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.tv_account_info = finder.findRequiredViewAsType(source, R.id_2.tv_account_info, "field 'tv_account_info'", TextView.class);
      target.tv_account_hint = finder.findRequiredViewAsType(source, R.id_2.tv_account_hint, "field 'tv_account_hint'", TextView.class);
      // Both buttons share one handler, so routing depends entirely on the id check in
      // onViewClicked.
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
      // unbind nulls target at its end, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_phone = null;
      target.et_code = null;
      target.bt_send = null;
      target.tv_account_info = null;
      target.tv_account_hint = null;

      // Each listener is removed before its reference is dropped, because afterwards nothing would
      // reach the view to detach it.
      view2131296464.setOnClickListener(null);
      view2131296464 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
