/*
 * Binds WithdrawRecordListActivity's single ll_main field to its required view in the source
 * hierarchy and nulls it again on unbind; there are no click bindings here.
 */
package mall.ex.account;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class WithdrawRecordListActivity$$ViewBinder<T extends WithdrawRecordListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawRecordListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_main = finder.findRequiredViewAsType(source, R.id_2.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works once per bind; a repeat call throws because target is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      this.target = null;
    }
  }
}
