/*
 * Connects BankManageActivity to its layout. bind builds an InnerUnbinder, whose constructor looks
 * up each required view in source and stores it in the activity's fields. It also gives the
 * add-bank and confirm views debounced click listeners that both forward to onViewClicked. unbind
 * reverses all of this, and may be called only once per unbinder.
 */
package mall.ex.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class BankManageActivity$$ViewBinder<T extends BankManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BankManageActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the tv_add_bank listener; the next field does the same for
     * bt_confirm.
     */
    private View view2131297456;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
      // and the quoted text names the field in that failure.
      target.ll_add = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
      target.ll_bank_info = finder.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'll_bank_info'", LinearLayout.class);
      target.tv_bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
      target.tv_tail = finder.findRequiredViewAsType(source, R.id.tv_tail, "field 'tv_tail'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
      view2131297456 = view;
      // Debouncing ignores taps that arrive before the previous tap has been handled, so a quick
      // double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
      view2131296460 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_add = null;
      target.ll_bank_info = null;
      target.tv_bank_name = null;
      target.tv_tail = null;

      view2131297456.setOnClickListener(null);
      view2131297456 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
