/*
 * Binds the address screen's ll_main LinearLayout on bind and clears it on unbind. The returned
 * InnerUnbinder holds the activity until unbind, which may run only once.
 */
package mall.ex.personal.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class GoodAddressActivity$$ViewBinder<T extends GoodAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodAddressActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout lacks ll_main or that view isn't a LinearLayout, so the activity
      // never receives a null container.
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      this.target = null;
    }
  }
}
