/*
 * Binds the views of the bank withdrawal screen onto a WithdrawRemainingActivity and routes clicks
 * on three views to its onViewClicked. unbind undoes all of this. bind creates an InnerUnbinder
 * whose constructor does every lookup at once. The unbinder keeps the clicked views so it can
 * detach their listeners later. unbind can succeed only once.
 */
package mall.ex.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class WithdrawRemainingActivity$$ViewBinder<T extends WithdrawRemainingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawRemainingActivity> implements Unbinder {
    protected T target;

    private View btnSubmitView;

    private View tvAllView;

    private View llBankView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is missing from source or the view has the wrong
      // type. The quoted text names the field in that failure message.
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      target.tv_bank_info = finder.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
      target.tv_available = finder.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
      target.tv_miner_money = finder.findRequiredViewAsType(source, R.id.tv_miner_money, "field 'tv_miner_money'", TextView.class);
      // All three clickable views share one handler, and onViewClicked tells them apart by view
      // id. DebouncingOnClickListener ignores clicks that come too soon after another, so a fast
      // double tap on submit is handled once.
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
      view = finder.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
      llBankView = view;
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
      // A second call throws here because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_amount = null;
      target.et_pass = null;
      target.tv_bank_info = null;
      target.tv_available = null;
      target.tv_miner_money = null;

      // Listeners are removed before the references are dropped, so the views stop calling back
      // into the activity after unbind.
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;
      tvAllView.setOnClickListener(null);
      tvAllView = null;
      llBankView.setOnClickListener(null);
      llBankView = null;

      this.target = null;
    }
  }
}
