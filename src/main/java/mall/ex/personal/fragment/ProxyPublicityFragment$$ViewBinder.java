/*
 * Butter Knife binder for ProxyPublicityFragment: it binds ll_main and routes clicks on bt_confirm
 * to target.onClick. unbind reverses both steps and clears target, and any call after that throws.
 */
package mall.ex.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class ProxyPublicityFragment$$ViewBinder<T extends ProxyPublicityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProxyPublicityFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View view2131296460;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
      // findRequiredView throws if bt_confirm is missing from the layout, so the layout must
      // contain that button.
      view2131296460 = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      // DebouncingOnClickListener ignores a second tap that arrives before the first has been
      // handled, so a quick double tap calls onClick only once.
      view2131296460.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      // Removing the listener drops the anonymous class's hold on target before the references are
      // cleared.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
