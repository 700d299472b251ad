/*
 * Wires the pay-way screen's layout to its activity. bind creates an InnerUnbinder whose
 * constructor looks up twelve views by id and stores them in the activity's fields. It then
 * attaches debounced click listeners to four views, and all four forward to the activity's single
 * onViewClicked handler. The unbinder keeps its own references to those four views only so that
 * unbind can detach their listeners later. unbind nulls every field it set, and it can succeed
 * only once per bind.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SelectPayWayActivity$$ViewBinder<T extends SelectPayWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Callers keep the returned unbinder so they can release these bindings at teardown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectPayWayActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove this row's click listener, since the activity has no field for the
     * row itself.
     */
    private View rlBankView;

    private View rlAliView;

    private View rlWeView;

    private View btnGoToPayView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup throws if the id is missing from source or the view is of another type; the
      // quoted text names the field in that error.
      target.ll_bank_info = finder.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'll_bank_info'", LinearLayout.class);
      target.ll_ali_info = finder.findRequiredViewAsType(source, R.id.ll_ali_info, "field 'll_ali_info'", LinearLayout.class);
      target.ll_we_info = finder.findRequiredViewAsType(source, R.id.ll_we_info, "field 'll_we_info'", LinearLayout.class);
      target.cb_select = finder.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
      target.cb_select_ali = finder.findRequiredViewAsType(source, R.id.cb_select_ali, "field 'cb_select_ali'", CheckBox.class);
      target.cb_select_we = finder.findRequiredViewAsType(source, R.id.cb_select_we, "field 'cb_select_we'", CheckBox.class);
      target.tv_bank_money = finder.findRequiredViewAsType(source, R.id.tv_bank_money, "field 'tv_bank_money'", TextView.class);
      target.tv_bank_quantity = finder.findRequiredViewAsType(source, R.id.tv_bank_quantity, "field 'tv_bank_quantity'", TextView.class);
      target.tv_we_money = finder.findRequiredViewAsType(source, R.id.tv_we_money, "field 'tv_we_money'", TextView.class);
      target.tv_we_quantity = finder.findRequiredViewAsType(source, R.id.tv_we_quantity, "field 'tv_we_quantity'", TextView.class);
      target.tv_ali_money = finder.findRequiredViewAsType(source, R.id.tv_ali_money, "field 'tv_ali_money'", TextView.class);
      target.tv_ali_quantity = finder.findRequiredViewAsType(source, R.id.tv_ali_quantity, "field 'tv_ali_quantity'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
      rlBankView = view;
      // The debouncing listener ignores repeat clicks that arrive in quick succession. It then
      // passes the clicked view on, so onViewClicked can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_ali, "method 'onViewClicked'");
      rlAliView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_we, "method 'onViewClicked'");
      rlWeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The pay button shares the same handler, and onViewClicked tells it apart from the three
      // rows by its id.
      view = finder.findRequiredView(source, R.id.btn_go_to_pay, "method 'onViewClicked'");
      btnGoToPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Checking a local copy lets a second unbind fail fast with IllegalStateException instead of
      // touching state that is already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_bank_info = null;
      target.ll_ali_info = null;
      target.ll_we_info = null;
      target.cb_select = null;
      target.cb_select_ali = null;
      target.cb_select_we = null;
      target.tv_bank_money = null;
      target.tv_bank_quantity = null;
      target.tv_we_money = null;
      target.tv_we_quantity = null;
      target.tv_ali_money = null;
      target.tv_ali_quantity = null;

      // Listeners are removed before the references are dropped, so these views stop pointing back
      // at the activity through the anonymous listeners.
      rlBankView.setOnClickListener(null);
      rlBankView = null;
      rlAliView.setOnClickListener(null);
      rlAliView = null;
      rlWeView.setOnClickListener(null);
      rlWeView = null;
      btnGoToPayView.setOnClickListener(null);
      btnGoToPayView = null;

      // Clearing target marks this unbinder as spent.
      this.target = null;
    }
  }
}
