/*
 * Binds the order detail layout's views into OrderDetailActivity's fields and sends four views'
 * clicks to its onClick, then undoes both on unbind. bind only builds an InnerUnbinder, and its
 * constructor does every lookup against source through finder. The returned Unbinder keeps the
 * target and the four clicked views until unbind runs. unbind clears the activity fields, detaches
 * the listeners and drops the target. Target fields are null before bind and null again after
 * unbind, so activity code may use them only between those two calls.
 */
package mall.ex.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All work happens in the InnerUnbinder constructor, so a required view missing from source
    // fails here, before bind returns anything.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and every view that got a click listener, because unbind needs both after the
   * constructor's locals are gone.
   */
  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; unbind checks that null first to reject a second call.
     */
    protected T target;

    /**
     * The tv_title_seller view, kept only so unbind can remove its click listener.
     */
    private View view2131297809;

    /**
     * The tv_order_num_copy view, kept only so unbind can remove its click listener; the target
     * has no field for it.
     */
    private View view2131297675;

    /**
     * The ll_product_content view, kept only so unbind can remove its click listener; the target
     * has no field for it.
     */
    private View view2131296961;

    /**
     * The ll_logistic_go view, kept only so unbind can remove its click listener.
     */
    private View view2131296929;

    /**
     * Lookups run in a fixed order against source. Each one passes the field or method it serves
     * as the text used if the view is missing, so the first absent id stops binding and the fields
     * after it stay null.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that also gets a click listener; those views are fetched untyped and
      // cast in a separate step.
      View view;
      target.tv_name = finder.findRequiredViewAsType(source, R.id_2.tv_name, "field 'tv_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, R.id_2.tv_phone, "field 'tv_phone'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id_2.tv_address, "field 'tv_address'", TextView.class);
      // tv_title_seller is both a field and a click source, so it is fetched once, cast into the
      // field, and the same instance is stored in view2131297809.
      view = finder.findRequiredView(source, R.id_2.tv_title_seller, "field 'tv_title_seller' and method 'onClick'");
      target.tv_title_seller = finder.castView(view, R.id_2.tv_title_seller, "field 'tv_title_seller'");
      view2131297809 = view;
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled, so a quick double tap calls onClick once. All four listeners forward to the same
      // onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_pic = finder.findRequiredViewAsType(source, R.id_2.iv_pic, "field 'iv_pic'", ImageView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id_2.tv_content, "field 'tv_content'", TextView.class);
      target.tv_specification = finder.findRequiredViewAsType(source, R.id_2.tv_specification, "field 'tv_specification'", TextView.class);
      target.tv_money = finder.findRequiredViewAsType(source, R.id_2.tv_money, "field 'tv_money'", TextView.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id_2.tv_num, "field 'tv_num'", TextView.class);
      target.tv_total_money_product = finder.findRequiredViewAsType(source, R.id_2.tv_total_money_product, "field 'tv_total_money_product'", TextView.class);
      target.tv_logistic = finder.findRequiredViewAsType(source, R.id_2.tv_logistic, "field 'tv_logistic'", TextView.class);
      target.tv_points = finder.findRequiredViewAsType(source, R.id_2.tv_points, "field 'tv_points'", TextView.class);
      target.tv_total_money_actual = finder.findRequiredViewAsType(source, R.id_2.tv_total_money_actual, "field 'tv_total_money_actual'", TextView.class);
      target.tv_order_num = finder.findRequiredViewAsType(source, R.id_2.tv_order_num, "field 'tv_order_num'", TextView.class);
      target.tv_order_time = finder.findRequiredViewAsType(source, R.id_2.tv_order_time, "field 'tv_order_time'", TextView.class);
      target.tv_pay_time = finder.findRequiredViewAsType(source, R.id_2.tv_pay_time, "field 'tv_pay_time'", TextView.class);
      target.tv_deliver_time = finder.findRequiredViewAsType(source, R.id_2.tv_deliver_time, "field 'tv_deliver_time'", TextView.class);
      target.tv_cancel = finder.findRequiredViewAsType(source, R.id_2.tv_cancel, "field 'tv_cancel'", TextView.class);
      target.tv_go_to_pay = finder.findRequiredViewAsType(source, R.id_2.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
      target.tv_status2 = finder.findRequiredViewAsType(source, R.id_2.tv_status2, "field 'tv_status2'", TextView.class);
      target.tv_pay_way = finder.findRequiredViewAsType(source, R.id_2.tv_pay_way, "field 'tv_pay_way'", TextView.class);
      target.tv_refund_money = finder.findRequiredViewAsType(source, R.id_2.tv_refund_money, "field 'tv_refund_money'", TextView.class);
      target.tv_take_goods_time = finder.findRequiredViewAsType(source, R.id_2.tv_take_goods_time, "field 'tv_take_goods_time'", TextView.class);
      target.tv_cancel_time = finder.findRequiredViewAsType(source, R.id_2.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
      target.tv_user_id = finder.findRequiredViewAsType(source, R.id_2.tv_user_id, "field 'tv_user_id'", TextView.class);
      target.ll_address = finder.findRequiredViewAsType(source, R.id_2.ll_address, "field 'll_address'", LinearLayout.class);
      // ll_logistic_go is also both a field and a click source; its instance is stored in
      // view2131296929 for unbind.
      view = finder.findRequiredView(source, R.id_2.ll_logistic_go, "field 'll_logistic_go' and method 'onClick'");
      target.ll_logistic_go = finder.castView(view, R.id_2.ll_logistic_go, "field 'll_logistic_go'");
      view2131296929 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_buttons = finder.findRequiredViewAsType(source, R.id_2.ll_buttons, "field 'll_buttons'", LinearLayout.class);
      target.tv_status_info_merchant = finder.findRequiredViewAsType(source, R.id_2.tv_status_info_merchant, "field 'tv_status_info_merchant'", TextView.class);
      target.tv_time_down = finder.findRequiredViewAsType(source, R.id_2.tv_time_down, "field 'tv_time_down'", TextView.class);
      target.tv_notice_info = finder.findRequiredViewAsType(source, R.id_2.tv_notice_info, "field 'tv_notice_info'", TextView.class);
      target.ll_progress = finder.findRequiredViewAsType(source, R.id_2.ll_progress, "field 'll_progress'", LinearLayout.class);
      target.iv1 = finder.findRequiredViewAsType(source, R.id_2.iv1, "field 'iv1'", ImageView.class);
      target.iv2 = finder.findRequiredViewAsType(source, R.id_2.iv2, "field 'iv2'", ImageView.class);
      target.iv3 = finder.findRequiredViewAsType(source, R.id_2.iv3, "field 'iv3'", ImageView.class);
      target.iv4 = finder.findRequiredViewAsType(source, R.id_2.iv4, "field 'iv4'", ImageView.class);
      target.tv_info_other = finder.findRequiredViewAsType(source, R.id_2.tv_info_other, "field 'tv_info_other'", TextView.class);
      target.tv_logistics_msg = finder.findRequiredViewAsType(source, R.id_2.tv_logistics_msg, "field 'tv_logistics_msg'", TextView.class);
      // ll_product_content and tv_order_num_copy have no field on the target. They are looked up
      // only to attach onClick, so the text names just the method.
      view = finder.findRequiredView(source, R.id_2.ll_product_content, "method 'onClick'");
      view2131296961 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_order_num_copy, "method 'onClick'");
      view2131297675 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Undoes the constructor in three steps: activity fields first, then click listeners, then the
     * target itself.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the activity's bound fields are null again, so any activity code still running
      // that touches them throws NullPointerException.
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_address = null;
      target.tv_title_seller = null;
      target.iv_pic = null;
      target.tv_content = null;
      target.tv_specification = null;
      target.tv_money = null;
      target.tv_num = null;
      target.tv_total_money_product = null;
      target.tv_logistic = null;
      target.tv_points = null;
      target.tv_total_money_actual = null;
      target.tv_order_num = null;
      target.tv_order_time = null;
      target.tv_pay_time = null;
      target.tv_deliver_time = null;
      target.tv_cancel = null;
      target.tv_go_to_pay = null;
      target.tv_status2 = null;
      target.tv_pay_way = null;
      target.tv_refund_money = null;
      target.tv_take_goods_time = null;
      target.tv_cancel_time = null;
      target.tv_user_id = null;
      target.ll_address = null;
      target.ll_logistic_go = null;
      target.ll_buttons = null;
      target.tv_status_info_merchant = null;
      target.tv_time_down = null;
      target.tv_notice_info = null;
      target.ll_progress = null;
      target.iv1 = null;
      target.iv2 = null;
      target.iv3 = null;
      target.iv4 = null;
      target.tv_info_other = null;
      target.tv_logistics_msg = null;

      // Removing the listeners stops these views from holding the anonymous classes that capture
      // target; the view fields are then dropped too.
      view2131297809.setOnClickListener(null);
      view2131297809 = null;
      view2131297675.setOnClickListener(null);
      view2131297675 = null;
      view2131296961.setOnClickListener(null);
      view2131296961 = null;
      view2131296929.setOnClickListener(null);
      view2131296929 = null;

      // Cleared last so that a repeated unbind hits the IllegalStateException check at the top.
      this.target = null;
    }
  }
}
