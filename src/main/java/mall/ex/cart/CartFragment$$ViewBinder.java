/*
 * Binds CartFragment's views and pay click through ButterKnife: bind creates an InnerUnbinder,
 * whose constructor looks up each view in source, stores it on the target and gives the pay view a
 * debounced listener that forwards to target.onClick. unbind undoes this by nulling the target's
 * view fields and detaching that listener, and it may run only once per binding.
 */
package mall.ex.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call creates a fresh InnerUnbinder, and the returned Unbinder is the only handle for
    // clearing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CartFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener, because the target has no field for this view.
     */
    private View view2131297579;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is absent, and the quoted text names the member in that
      // failure.
      target.ll_main = finder.findRequiredViewAsType(source, R.id_2.ll_main, "field 'll_main'", LinearLayout.class);
      target.rl_bottom = finder.findRequiredViewAsType(source, R.id_2.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
      target.cb_all = finder.findRequiredViewAsType(source, R.id_2.cb_all, "field 'cb_all'", CheckBox.class);
      target.tv_total = finder.findRequiredViewAsType(source, R.id_2.tv_total, "field 'tv_total'", TextView.class);
      target.tv_total_contribute = finder.findRequiredViewAsType(source, R.id_2.tv_total_contribute, "field 'tv_total_contribute'", TextView.class);
      view = finder.findRequiredView(source, R.id_2.tv_go_to_pay, "method 'onClick'");
      view2131297579 = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
      // tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;
      target.rl_bottom = null;
      target.cb_all = null;
      target.tv_total = null;
      target.tv_total_contribute = null;

      view2131297579.setOnClickListener(null);
      view2131297579 = null;

      this.target = null;
    }
  }
}
