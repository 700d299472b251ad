/*
 * Binds CouponToPoOrIntActivity's views for ButterKnife. The InnerUnbinder constructor finds the
 * nine required views and stores them in the activity's fields. It then gives the confirm button
 * and the "all" text debouncing listeners that forward to the activity's onClick. unbind reverses
 * this by detaching both listeners and nulling every field, and it may run only once.
 */
package mall.ex.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class CouponToPoOrIntActivity$$ViewBinder<T extends CouponToPoOrIntActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CouponToPoOrIntActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listener later; the activity keeps no field for it.
     */
    private View btConfirmView;

    private View tvAllView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id or a view of another class throws here, with the field name in the message.
      target.tv_awl_about = finder.findRequiredViewAsType(source, R.id.tv_awl_about, "field 'tv_awl_about'", TextView.class);
      target.et_points = finder.findRequiredViewAsType(source, R.id.et_points, "field 'et_points'", EditText.class);
      target.tv_awl_price = finder.findRequiredViewAsType(source, R.id.tv_awl_price, "field 'tv_awl_price'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id.tv_usable, "field 'tv_usable'", TextView.class);
      target.tv_awl_total = finder.findRequiredViewAsType(source, R.id.tv_awl_total, "field 'tv_awl_total'", TextView.class);
      target.tv_unit_amount = finder.findRequiredViewAsType(source, R.id.tv_unit_amount, "field 'tv_unit_amount'", TextView.class);
      target.ll1 = finder.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
      target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
      target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      // Rapid repeat taps are debounced, so a quick double tap on confirm reaches onClick once
      // instead of starting two exchange requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_all, "method 'onClick'");
      tvAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind throws instead of failing on
      // already-null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_awl_about = null;
      target.et_points = null;
      target.tv_awl_price = null;
      target.tv_usable = null;
      target.tv_awl_total = null;
      target.tv_unit_amount = null;
      target.ll1 = null;
      target.ll2 = null;
      target.ll3 = null;

      // Listeners are cleared before the view references, so the views no longer keep the activity
      // reachable through target.
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      tvAllView.setOnClickListener(null);
      tvAllView = null;

      this.target = null;
    }
  }
}
