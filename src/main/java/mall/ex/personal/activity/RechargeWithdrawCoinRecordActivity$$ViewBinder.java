/*
 * Sets the activity's ll_main LinearLayout from the given source on bind, and clears it again on
 * unbind. InnerUnbinder holds the target between the two calls, so bind must come first and unbind
 * can run only once.
 */
package mall.ex.personal.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class RechargeWithdrawCoinRecordActivity$$ViewBinder<T extends RechargeWithdrawCoinRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeWithdrawCoinRecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when no LinearLayout with this id exists in the source, so
      // the layout must contain ll_main.
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      this.target = null;
    }
  }
}
