/*
 * Binds WithdrawCoinDetailActivity's six display TextViews and wires its two copy labels to
 * onViewClicked; unbind clears all of it again. The InnerUnbinder constructor does the lookups
 * when bind is called. The two copy labels are kept as private fields only so their listeners can
 * be removed later.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class WithdrawCoinDetailActivity$$ViewBinder<T extends WithdrawCoinDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // bind passes all the work to InnerUnbinder's constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawCoinDetailActivity> implements Unbinder {
    protected T target;

    private View copyHashView;

    private View copyAddressView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup fails at bind time if the layout lacks the id or the view is not a TextView.
      target.tv_amount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
      target.tv_hash = finder.findRequiredViewAsType(source, R.id.tv_hash, "field 'tv_hash'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_fee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
      // The copy labels are not activity fields, so this binder is the only holder of them.
      view = finder.findRequiredView(source, R.id.tv_copy_hash, "method 'onViewClicked'");
      copyHashView = view;
      // Debouncing drops a repeated tap that arrives before the next frame.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_copy_address, "method 'onViewClicked'");
      copyAddressView = view;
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
      // Calling unbind twice throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_amount = null;
      target.tv_hash = null;
      target.tv_address = null;
      target.tv_status = null;
      target.tv_time = null;
      target.tv_fee = null;

      // Listeners are cleared so the labels stop referring back to the activity.
      copyHashView.setOnClickListener(null);
      copyHashView = null;
      copyAddressView.setOnClickListener(null);
      copyAddressView = null;

      this.target = null;
    }
  }
}
