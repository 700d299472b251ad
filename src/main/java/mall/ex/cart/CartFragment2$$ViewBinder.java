/*
 * Connects the cart fragment's annotated fields to the views in its layout, and routes clicks on
 * two of those views to the fragment's onClick. bind builds an InnerUnbinder. Its constructor
 * looks up each view once, stores it on the target and attaches the click listeners. unbind
 * reverses all of this. The unbinder keeps the target and the two clickable views so it can clear
 * exactly what it set.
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

public class CartFragment2$$ViewBinder<T extends CartFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs in the InnerUnbinder constructor, so the returned object is both the
    // finished binding and the only way to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CartFragment2> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach this view's listener; the fragment's tv_manage field is cleared
     * separately.
     */
    private View viewTvManage;

    /**
     * The fragment has no field for the pay button, so this reference is the binder's only hold on
     * that view.
     */
    private View viewTvGoToPay;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each typed lookup finds the id in source and casts it. The quoted text names the field in
      // the exception thrown when the view is missing or has the wrong type.
      target.ll_main = finder.findRequiredViewAsType(source, R.id_2.ll_main, "field 'll_main'", LinearLayout.class);
      target.rl_bottom = finder.findRequiredViewAsType(source, R.id_2.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
      target.cb_all = finder.findRequiredViewAsType(source, R.id_2.cb_all, "field 'cb_all'", CheckBox.class);
      target.tv_total = finder.findRequiredViewAsType(source, R.id_2.tv_total, "field 'tv_total'", TextView.class);
      target.tv_total_contribute = finder.findRequiredViewAsType(source, R.id_2.tv_total_contribute, "field 'tv_total_contribute'", TextView.class);
      target.tv_delete = finder.findRequiredViewAsType(source, R.id_2.tv_delete, "field 'tv_delete'", TextView.class);
      // The manage view is both a field and a click source, so it is found once and then cast,
      // instead of using a single typed lookup.
      view = finder.findRequiredView(source, R.id_2.tv_manage, "field 'tv_manage' and method 'onClick'");
      target.tv_manage = (TextView) finder.castView(view, R.id_2.tv_manage, "field 'tv_manage'");
      viewTvManage = view;
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled. It then passes the view to the fragment's onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tv_num = finder.findRequiredViewAsType(source, R.id_2.tv_num, "field 'tv_num'", TextView.class);
      target.rl_pay_view = finder.findRequiredViewAsType(source, R.id_2.rl_pay_view, "field 'rl_pay_view'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id_2.tv_go_to_pay, "method 'onClick'");
      viewTvGoToPay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a second call fails at once instead of detaching
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;
      target.rl_bottom = null;
      target.cb_all = null;
      target.tv_total = null;
      target.tv_total_contribute = null;
      target.tv_delete = null;
      target.tv_manage = null;
      target.tv_num = null;
      target.rl_pay_view = null;

      // The listeners capture target, so they are removed from the views before the references are
      // dropped; otherwise the views would keep the fragment reachable.
      viewTvManage.setOnClickListener(null);
      viewTvManage = null;
      viewTvGoToPay.setOnClickListener(null);
      viewTvGoToPay = null;

      this.target = null;
    }
  }
}
