/*
 * Wires the order screen's views and click handlers into the activity. bind creates an
 * InnerUnbinder whose constructor looks up each required view in source, stores it in the target's
 * package-visible fields, and attaches debounced click listeners that forward to target.onClick.
 * The unbinder keeps its own references to the three clickable views, so unbind can detach their
 * listeners after the target fields are nulled. unbind may run at most once, because it clears
 * target at the end and a second call hits the guard and throws.
 */
package mall.ex.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class FillOrderActivity3$$ViewBinder<T extends FillOrderActivity3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder and does all lookups in its constructor, so the views must
    // already exist in source when bind runs, or the required-view lookups fail.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FillOrderActivity3> implements Unbinder {
    protected T target;

    /**
     * These view references are kept apart from the target's fields because unbind nulls those
     * fields first, and tv_go_to_pay has no field on the target at all.
     */
    private View rlAddressEmptyView;

    private View rlAddressView;

    private View tvGoToPayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
      target.tv_total_contribute = finder.findRequiredViewAsType(source, R.id.tv_total_contribute, "field 'tv_total_contribute'", TextView.class);
      target.tv_ship_address = finder.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tv_ship_address'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_shop_name = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
      target.tv_ship_address_other = finder.findRequiredViewAsType(source, R.id.tv_ship_address_other, "field 'tv_ship_address_other'", TextView.class);
      target.iv_pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.tv_specification = finder.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_ship_money = finder.findRequiredViewAsType(source, R.id.tv_ship_money, "field 'tv_ship_money'", TextView.class);
      target.tv_pay_money_p = finder.findRequiredViewAsType(source, R.id.tv_pay_money_p, "field 'tv_pay_money_p'", TextView.class);
      target.tv_remain_money = finder.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tv_remain_money'", TextView.class);
      View view;
      // The description names both the field and the method, so a missing view produces an error
      // message that points at both bindings.
      view = finder.findRequiredView(source, R.id.rl_address_empty, "field 'rl_address_empty' and method 'onClick'");
      target.rl_address_empty = (RelativeLayout) finder.castView(view, R.id.rl_address_empty, "field 'rl_address_empty'");
      rlAddressEmptyView = view;
      // All three listeners call the same target.onClick, which tells the views apart by id. The
      // debouncing base class drops a repeated tap that comes in before the previous click has
      // been posted.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
      target.rl_address = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rl_address'");
      rlAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.cb_ali = finder.findRequiredViewAsType(source, R.id.cb_ali, "field 'cb_ali'", CheckBox.class);
      target.cb_wechat = finder.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
      target.cb_points = finder.findRequiredViewAsType(source, R.id.cb_points, "field 'cb_points'", CheckBox.class);
      // The pay button is bound only for its click, so nothing is written into the target here.
      view = finder.findRequiredView(source, R.id.tv_go_to_pay, "method 'onClick'");
      tvGoToPayView = view;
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
      // A second unbind, or one after the target was released, fails loudly instead of silently
      // reaching null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_total = null;
      target.tv_total_contribute = null;
      target.tv_ship_address = null;
      target.tv_name = null;
      target.tv_shop_name = null;
      target.tv_ship_address_other = null;
      target.iv_pic = null;
      target.tv_content = null;
      target.tv_specification = null;
      target.tv_price = null;
      target.tv_num = null;
      target.tv_ship_money = null;
      target.tv_pay_money_p = null;
      target.tv_remain_money = null;
      target.rl_address_empty = null;
      target.rl_address = null;
      target.cb_ali = null;
      target.cb_wechat = null;
      target.cb_points = null;

      // The listeners are removed because each anonymous listener captures target, and a view that
      // still holds one would keep the activity reachable.
      rlAddressEmptyView.setOnClickListener(null);
      rlAddressEmptyView = null;
      rlAddressView.setOnClickListener(null);
      rlAddressView = null;
      tvGoToPayView.setOnClickListener(null);
      tvGoToPayView = null;

      // Clearing target last is what arms the guard against a repeated unbind.
      this.target = null;
    }
  }
}
