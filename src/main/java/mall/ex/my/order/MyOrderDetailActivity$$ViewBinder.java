/*
 * Connects MyOrderDetailActivity to its layout. bind creates an InnerUnbinder, and its constructor
 * finds every required view in source through the Finder and stores it in the matching activity
 * field. It also wires ten views with debouncing click listeners that all forward to
 * target.onViewClicked, and keeps those ten in its own fields. unbind undoes this in one pass: it
 * nulls each activity field, detaches and drops the ten listeners, then clears target. A second
 * unbind call fails.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is the only holder of the wired views. Calling unbind on it is how the
    // activity releases them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity and the click-wired views between binding and unbinding. A null target
   * marks it as already unbound.
   */
  protected static class InnerUnbinder<T extends MyOrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These ten fields keep every view that received a click listener, so unbind can set its
     * listener back to null. Three of them, for back, order number and reference number, are not
     * stored on the activity at all.
     */
    private View view2131296475;

    private View view2131296477;

    private View view2131297229;

    private View view2131297230;

    private View view2131297279;

    private View view2131297280;

    private View view2131297272;

    private View view2131297261;

    private View view2131297264;

    private View view2131296716;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names the field in the error Finder raises when a view is missing
      // or has the wrong type. The layout therefore has to contain every id used here.
      target.tv_time_down = finder.findRequiredViewAsType(source, R.id_2.tv_time_down, "field 'tv_time_down'", TextView.class);
      target.tv_order_money = finder.findRequiredViewAsType(source, R.id_2.tv_order_money, "field 'tv_order_money'", TextView.class);
      target.tv_unit_price = finder.findRequiredViewAsType(source, R.id_2.tv_unit_price, "field 'tv_unit_price'", TextView.class);
      target.tv_deal_count = finder.findRequiredViewAsType(source, R.id_2.tv_deal_count, "field 'tv_deal_count'", TextView.class);
      target.tv_order_time = finder.findRequiredViewAsType(source, R.id_2.tv_order_time, "field 'tv_order_time'", TextView.class);
      target.iv_coin = finder.findRequiredViewAsType(source, R.id_2.iv_coin, "field 'iv_coin'", ImageView.class);
      target.tv_coin_type = finder.findRequiredViewAsType(source, R.id_2.tv_coin_type, "field 'tv_coin_type'", TextView.class);
      target.tv_pay_way = finder.findRequiredViewAsType(source, R.id_2.tv_pay_way, "field 'tv_pay_way'", TextView.class);
      // Views that are both a field and a click source are found once. The same View is cast into
      // the field, kept for unbind and given the listener.
      view = finder.findRequiredView(source, R.id_2.rl_pay_way, "field 'rl_pay_way' and method 'onViewClicked'");
      target.rl_pay_way = finder.castView(view, R.id_2.rl_pay_way, "field 'rl_pay_way'");
      view2131297264 = view;
      // The debouncing listener collapses a burst of taps into one doClick call. This keeps a
      // double tap from firing two requests from onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same method with the clicked view. onViewClicked then tells
          // them apart by view id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.rl_sell, "field 'rl_sell' and method 'onViewClicked'");
      target.rl_sell = finder.castView(view, R.id_2.rl_sell, "field 'rl_sell'");
      view2131297279 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Divider-style views are stored as plain View, so there is no cast and no type check.
      target.v_sell = finder.findRequiredView(source, R.id_2.v_sell, "field 'v_sell'");
      view = finder.findRequiredView(source, R.id_2.rl_sell_account, "field 'rl_sell_account' and method 'onViewClicked'");
      target.rl_sell_account = finder.castView(view, R.id_2.rl_sell_account, "field 'rl_sell_account'");
      view2131297280 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.v_sell_account = finder.findRequiredView(source, R.id_2.v_sell_account, "field 'v_sell_account'");
      target.rl_code = finder.findRequiredViewAsType(source, R.id_2.rl_code, "field 'rl_code'", RelativeLayout.class);
      target.v_code = finder.findRequiredView(source, R.id_2.v_code, "field 'v_code'");
      target.tv_alter_info = finder.findRequiredViewAsType(source, R.id_2.tv_alter_info, "field 'tv_alter_info'", TextView.class);
      target.v_alter_info = finder.findRequiredView(source, R.id_2.v_alter_info, "field 'v_alter_info'");
      target.tv_order_num = finder.findRequiredViewAsType(source, R.id_2.tv_order_num, "field 'tv_order_num'", TextView.class);
      target.tv_refer_num = finder.findRequiredViewAsType(source, R.id_2.tv_refer_num, "field 'tv_refer_num'", TextView.class);
      target.tv_info2 = finder.findRequiredViewAsType(source, R.id_2.tv_info2, "field 'tv_info2'", TextView.class);
      // The field name differs from the id it is bound to. The activity writes the account holder
      // name for every payment kind into this one view.
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id_2.tv_ali_user_name, "field 'tv_user_name'", TextView.class);
      // This view is bound from the ali number id, but the activity puts the account number of
      // whichever payment kind it is showing into it.
      target.tv_account_num = finder.findRequiredViewAsType(source, R.id_2.tv_ali_num, "field 'tv_account_num'", TextView.class);
      target.iv_code_ali = finder.findRequiredViewAsType(source, R.id_2.iv_code_ali, "field 'iv_code_ali'", ImageView.class);
      target.tv_account_title = finder.findRequiredViewAsType(source, R.id_2.tv_account_title, "field 'tv_account_title'", TextView.class);
      target.tv_status = finder.findRequiredViewAsType(source, R.id_2.tv_status, "field 'tv_status'", TextView.class);
      target.tv_time_info = finder.findRequiredViewAsType(source, R.id_2.tv_time_info, "field 'tv_time_info'", TextView.class);
      target.iv_account_icon = finder.findRequiredViewAsType(source, R.id_2.iv_account_icon, "field 'iv_account_icon'", ImageView.class);
      view = finder.findRequiredView(source, R.id_2.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
      target.btn_cancel = finder.castView(view, R.id_2.btn_cancel, "field 'btn_cancel'");
      view2131296475 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
      target.btn_confirm = finder.castView(view, R.id_2.btn_confirm, "field 'btn_confirm'");
      view2131296477 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.v_pay_way = finder.findRequiredView(source, R.id_2.v_pay_way, "field 'v_pay_way'");
      target.tv_account_user_title = finder.findRequiredViewAsType(source, R.id_2.tv_account_user_title, "field 'tv_account_user_title'", TextView.class);
      target.tv_info_transfer = finder.findRequiredViewAsType(source, R.id_2.tv_info_transfer, "field 'tv_info_transfer'", TextView.class);
      view = finder.findRequiredView(source, R.id_2.rl_bank_type, "field 'rl_bank_type' and method 'onViewClicked'");
      target.rl_bank_type = finder.castView(view, R.id_2.rl_bank_type, "field 'rl_bank_type'");
      view2131297229 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.v_bank_type_account = finder.findRequiredView(source, R.id_2.v_bank_type_account, "field 'v_bank_type_account'");
      view = finder.findRequiredView(source, R.id_2.rl_bank_type_branch, "field 'rl_bank_type_branch' and method 'onViewClicked'");
      target.rl_bank_type_branch = finder.castView(view, R.id_2.rl_bank_type_branch, "field 'rl_bank_type_branch'");
      view2131297230 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.v_bank_type_branch_account = finder.findRequiredView(source, R.id_2.v_bank_type_branch_account, "field 'v_bank_type_branch_account'");
      target.tv_bank_type_num = finder.findRequiredViewAsType(source, R.id_2.tv_bank_type_num, "field 'tv_bank_type_num'", TextView.class);
      target.tv_bank_type_branch_num = finder.findRequiredViewAsType(source, R.id_2.tv_bank_type_branch_num, "field 'tv_bank_type_branch_num'", TextView.class);
      // The description names only the method, because no activity field receives this view. Only
      // the listener and the numbered field reference it.
      view = finder.findRequiredView(source, R.id_2.iv_back, "method 'onViewClicked'");
      view2131296716 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The order-number row is click-only. onViewClicked copies the text of tv_order_num when it
      // is tapped.
      view = finder.findRequiredView(source, R.id_2.rl_order_num, "method 'onViewClicked'");
      view2131297261 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The reference-number row is click-only. A tap copies the text of tv_refer_num.
      view = finder.findRequiredView(source, R.id_2.rl_refer_num, "method 'onViewClicked'");
      view2131297272 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy lets the null check and the field clearing work on one value, even though
      // this.target is cleared at the end.
      T target = this.target;
      // Unbinding twice throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each view field set by the constructor means the activity no longer holds view
      // references after unbind.
      target.tv_time_down = null;
      target.tv_order_money = null;
      target.tv_unit_price = null;
      target.tv_deal_count = null;
      target.tv_order_time = null;
      target.iv_coin = null;
      target.tv_coin_type = null;
      target.tv_pay_way = null;
      target.rl_pay_way = null;
      target.rl_sell = null;
      target.v_sell = null;
      target.rl_sell_account = null;
      target.v_sell_account = null;
      target.rl_code = null;
      target.v_code = null;
      target.tv_alter_info = null;
      target.v_alter_info = null;
      target.tv_order_num = null;
      target.tv_refer_num = null;
      target.tv_info2 = null;
      target.tv_user_name = null;
      target.tv_account_num = null;
      target.iv_code_ali = null;
      target.tv_account_title = null;
      target.tv_status = null;
      target.tv_time_info = null;
      target.iv_account_icon = null;
      target.btn_cancel = null;
      target.btn_confirm = null;
      target.v_pay_way = null;
      target.tv_account_user_title = null;
      target.tv_info_transfer = null;
      target.rl_bank_type = null;
      target.v_bank_type_account = null;
      target.rl_bank_type_branch = null;
      target.v_bank_type_branch_account = null;
      target.tv_bank_type_num = null;
      target.tv_bank_type_branch_num = null;

      // Removing each listener is needed because each anonymous listener captures target. Without
      // it, the views would keep the activity reachable.
      view2131297264.setOnClickListener(null);
      view2131297264 = null;
      view2131297279.setOnClickListener(null);
      view2131297279 = null;
      view2131297280.setOnClickListener(null);
      view2131297280 = null;
      view2131296475.setOnClickListener(null);
      view2131296475 = null;
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
      view2131297229.setOnClickListener(null);
      view2131297229 = null;
      view2131297230.setOnClickListener(null);
      view2131297230 = null;
      view2131296716.setOnClickListener(null);
      view2131296716 = null;
      view2131297261.setOnClickListener(null);
      view2131297261 = null;
      view2131297272.setOnClickListener(null);
      view2131297272 = null;

      // Clearing target last is what makes a later unbind call hit the exception above.
      this.target = null;
    }
  }
}
