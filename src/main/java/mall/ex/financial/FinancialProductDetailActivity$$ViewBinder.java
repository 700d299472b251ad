/*
 * Binds the layout of FinancialProductDetailActivity to its fields and click handler through
 * ButterKnife's internal ViewBinder contract. bind builds an InnerUnbinder, whose constructor does
 * all the work at once: it looks up twelve required views and assigns them to the target's fields,
 * then routes both clickable views to the target's single onClick. The unbinder keeps the target
 * and the two clicked views, so unbind can later detach the listeners and null every field it set.
 */
package mall.ex.financial;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.king.view.circleprogressview.CircleProgressView;

import mall.ex.R;

/**
 * Wires the annotated fields and the bt_confirm and tv_protocol clicks for
 * FinancialProductDetailActivity.
 */
public class FinancialProductDetailActivity$$ViewBinder<T extends FinancialProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the two listener-carrying views between bind and unbind; a null
   * target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FinancialProductDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the bt_confirm view so that unbind can remove its listener.
     */
    private View view2131296460;

    /**
     * Holds the tv_protocol view for the same reason.
     */
    private View viewTvProtocol;

    /**
     * findRequiredViewAsType and findRequiredView fail rather than return null when an id is
     * missing from the source, so every field and listener here is set or construction stops.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.cpv = finder.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CircleProgressView.class);
      target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
      target.tv_remain = finder.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
      target.tv_lock_up_limit = finder.findRequiredViewAsType(source, R.id.tv_lock_up_limit, "field 'tv_lock_up_limit'", TextView.class);
      target.tv_buy_min_num = finder.findRequiredViewAsType(source, R.id.tv_buy_min_num, "field 'tv_buy_min_num'", TextView.class);
      target.tv_rate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
      target.tv_times = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
      target.tv_day = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
      target.tv_awl_total = finder.findRequiredViewAsType(source, R.id.tv_awl_total, "field 'tv_awl_total'", TextView.class);
      target.et_pwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      target.cb_select = finder.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
      // The "method 'onClick'" text only labels the lookup for error messages; the listener below
      // is what actually calls the target.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      // The debouncing listener forwards to doClick, so repeated rapid taps on confirm reach
      // target.onClick in a filtered way rather than one call per tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
      viewTvProtocol = view;
      // tv_protocol uses the same target.onClick; the activity tells the two apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    /**
     * Must be called at most once per bind: the second call finds target already null and throws.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cpv = null;
      target.tv_total = null;
      target.tv_remain = null;
      target.tv_lock_up_limit = null;
      target.tv_buy_min_num = null;
      target.tv_rate = null;
      target.tv_times = null;
      target.tv_day = null;
      target.tv_awl_total = null;
      target.et_pwd = null;
      target.et_amount = null;
      target.cb_select = null;

      // Detaching listeners before dropping the references stops the views from keeping the
      // activity reachable through the anonymous listeners.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      viewTvProtocol.setOnClickListener(null);
      viewTvProtocol = null;

      // Clearing target last is what makes a repeated unbind fail at the null check above.
      this.target = null;
    }
  }
}
