/*
 * Connects BindCardActivity to its layout. InnerUnbinder looks up seven required views and assigns
 * them to the activity's input and label fields. It then attaches debounced click listeners to the
 * region row, the submit button and the bank row, and each listener forwards to the single
 * onClick, which dispatches by view id. unbind nulls those fields, removes the three listeners and
 * clears target, so it may run only once.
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

public class BindCardActivity$$ViewBinder<T extends BindCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindCardActivity> implements Unbinder {
    protected T target;

    /**
     * The three view fields keep the clickable views (this one for ll_select, then btn_submit,
     * then ll_select_bank) so that unbind can remove their listeners.
     */
    private View view2131296977;

    private View view2131296485;

    private View view2131296981;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup fails if the id is absent or belongs to a view of another class, and the
      // quoted string names the field in that failure.
      target.et_user_name = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
      target.et_bank_name = finder.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
      target.et_bank_branch = finder.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'et_bank_branch'", EditText.class);
      target.et_bank_num = finder.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
      target.tv_bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
      // Only a clickable view is needed here, so findRequiredView is used without a type check.
      view = finder.findRequiredView(source, R.id.ll_select, "method 'onClick'");
      view2131296977 = view;
      // Debouncing ignores taps that arrive before the previous tap has been handled, which keeps
      // a quick double tap on btn_submit from submitting twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      view2131296485 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_select_bank, "method 'onClick'");
      view2131296981 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_user_name = null;
      target.et_bank_name = null;
      target.et_bank_branch = null;
      target.et_bank_num = null;
      target.et_pass = null;
      target.tv_area = null;
      target.tv_bank_name = null;

      view2131296977.setOnClickListener(null);
      view2131296977 = null;
      view2131296485.setOnClickListener(null);
      view2131296485 = null;
      view2131296981.setOnClickListener(null);
      view2131296981 = null;

      this.target = null;
    }
  }
}
