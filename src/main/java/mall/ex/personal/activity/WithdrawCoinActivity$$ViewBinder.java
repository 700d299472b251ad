/*
 * Binds WithdrawCoinActivity's views and click handlers, and later releases them. The
 * InnerUnbinder constructor looks up each view by id in the source and assigns the activity's
 * fields. It also routes clicks on the send-code button, the submit button and the "all" label to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * bind passes all the work to InnerUnbinder, whose constructor does the binding.
 */
public class WithdrawCoinActivity$$ViewBinder<T extends WithdrawCoinActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawCoinActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are held here so that unbind can detach their listeners. Only
     * bt_send is also a field on the activity.
     */
    private View tvAllView;

    private View btSendView;

    private View btnSubmitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is missing or the view has another type, and names
      // the field in its message.
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
      target.et_pwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
      target.tv_available = finder.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
      target.tv_miner_money = finder.findRequiredViewAsType(source, R.id.tv_miner_money, "field 'tv_miner_money'", TextView.class);
      // bt_send is both a bound field and a click source, so one lookup serves both.
      view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onViewClicked'");
      target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
      btSendView = view;
      // The debouncing listener ignores further clicks until the next frame, so a double tap
      // cannot fire twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
      btnSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
      tvAllView = view;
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
      // A second unbind throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_amount = null;
      target.et_address = null;
      target.et_pwd = null;
      target.et_code = null;
      target.tv_available = null;
      target.tv_miner_money = null;
      target.bt_send = null;

      // Listeners are removed before the references are dropped, so the views no longer point back
      // into the activity.
      btSendView.setOnClickListener(null);
      btSendView = null;
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;
      tvAllView.setOnClickListener(null);
      tvAllView = null;

      this.target = null;
    }
  }
}
