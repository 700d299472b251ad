/*
 * Binds the views of a JtOrderDetailActivity by resource id and routes four of them to its
 * onClick. bind creates an InnerUnbinder. Its constructor looks up each required view in source,
 * casts it, stores it in the matching activity field and attaches debouncing click listeners. It
 * also keeps each clicked view in its own field so that unbind can detach the listener. unbind
 * nulls the activity fields and listeners and then drops the target, so it can succeed only once.
 */
package mall.ex.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is bounded by JtOrderDetailActivity, so the binder also accepts its subclasses. bind hands all
 * the work to InnerUnbinder.
 */
public class JtOrderDetailActivity$$ViewBinder<T extends JtOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these bindings, so the caller
    // must keep it until teardown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JtOrderDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Each view2131… field keeps one clicked view so that unbind can remove its listener. The
     * other bound views have no such field because they get no listener here.
     */
    private View view2131297809;

    private View view2131296929;

    private View view2131296961;

    private View view2131297675;

    /**
     * Fails fast: each findRequired call throws when the view is absent from source or has the
     * wrong type, and its message names the field or method. A layout missing any of these ids
     * stops binding at that view.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType does the lookup and the cast in one step, for fields that have no
      // click handler.
      target.tv_status = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_status_info = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_status_info, "field 'tv_status_info'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_address, "field 'tv_address'", TextView.class);
      // For a view that is both a field and a click target, the plain View is fetched first. The
      // same instance can then be cast into the field and also given a listener.
      view = finder.findRequiredView(source, mall.ex.R.id.tv_title_seller, "field 'tv_title_seller' and method 'onClick'");
      target.tv_title_seller = (TextView) finder.castView(view, mall.ex.R.id.tv_title_seller, "field 'tv_title_seller'");
      view2131297809 = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks. Every listener here passes the
      // clicked view to the one target.onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_pic = finder.findRequiredViewAsType(source, mall.ex.R.id.iv_pic, "field 'iv_pic'", ImageView.class);
      target.tv_content = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_content, "field 'tv_content'", TextView.class);
      target.tv_specification = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_specification, "field 'tv_specification'", TextView.class);
      target.tv_money = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_num = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_total_money_product = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_total_money_product, "field 'tv_total_money_product'", TextView.class);
      target.tv_logistic = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_logistic, "field 'tv_logistic'", TextView.class);
      target.tv_points = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_points, "field 'tv_points'", TextView.class);
      target.tv_total_money_actual = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_total_money_actual, "field 'tv_total_money_actual'", TextView.class);
      target.tv_order_num = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
      target.tv_order_time = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
      target.tv_pay_time = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
      target.tv_deliver_time = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_deliver_time, "field 'tv_deliver_time'", TextView.class);
      target.tv_cancel = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
      target.tv_go_to_pay = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
      target.tv_status2 = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_status2, "field 'tv_status2'", TextView.class);
      target.tv_pay_way = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
      target.tv_refund_money = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
      target.tv_take_goods_time = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_take_goods_time, "field 'tv_take_goods_time'", TextView.class);
      target.tv_cancel_time = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
      target.tv_user_id = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
      target.tv_coupon = finder.findRequiredViewAsType(source, mall.ex.R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
      target.ll_address = finder.findRequiredViewAsType(source, mall.ex.R.id.ll_address, "field 'll_address'", LinearLayout.class);
      // ll_logistic_go follows the same pattern, so a tap reaches onClick and from there the
      // logistics screen.
      view = finder.findRequiredView(source, mall.ex.R.id.ll_logistic_go, "field 'll_logistic_go' and method 'onClick'");
      target.ll_logistic_go = (LinearLayout) finder.castView(view, mall.ex.R.id.ll_logistic_go, "field 'll_logistic_go'");
      view2131296929 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_buttons = finder.findRequiredViewAsType(source, mall.ex.R.id.ll_buttons, "field 'll_buttons'", LinearLayout.class);
      target.rl_coupon = finder.findRequiredViewAsType(source, mall.ex.R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
      // ll_product_content and tv_order_num_copy have no activity field. Only their listener is
      // bound, and the view is held here just so unbind can clear it.
      view = finder.findRequiredView(source, mall.ex.R.id.ll_product_content, "method 'onClick'");
      view2131296961 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, mall.ex.R.id.tv_order_num_copy, "method 'onClick'");
      view2131297675 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Order matters: target is read and checked before anything is cleared, and this.target is
     * nulled last. A second call therefore throws instead of touching views that are already null.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views, and the layout holding them, be collected even if the
      // activity object lives on.
      target.tv_status = null;
      target.tv_status_info = null;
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
      target.tv_coupon = null;
      target.ll_address = null;
      target.ll_logistic_go = null;
      target.ll_buttons = null;
      target.rl_coupon = null;

      // Listeners are cleared before the view references are dropped. Each listener captures
      // target and would otherwise keep the activity reachable from its view.
      view2131297809.setOnClickListener(null);
      view2131297809 = null;
      view2131296929.setOnClickListener(null);
      view2131296929 = null;
      view2131296961.setOnClickListener(null);
      view2131296961 = null;
      view2131297675.setOnClickListener(null);
      view2131297675 = null;

      this.target = null;
    }
  }
}
