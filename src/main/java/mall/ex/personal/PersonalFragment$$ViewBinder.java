/*
 * Wires PersonalFragment's views and click handling to a layout source, and undoes that wiring
 * later. bind hands all the work to an InnerUnbinder. Its constructor first looks up fifteen typed
 * views and stores them directly in the fragment's package-visible fields. It then looks up forty
 * clickable views, keeps each one in its own private field, and gives each a debouncing listener
 * that forwards the click to the fragment's single onClick(View). unbind reverses both steps and
 * clears target, so a second call throws; a layout missing any of these ids fails when bind runs,
 * not on first use.
 */
package mall.ex.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * Accepts PersonalFragment or any subclass as target; the returned Unbinder is what the caller
 * must keep and call once the bound views are no longer valid.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No lookup is deferred: every view is found and every listener installed inside this
    // constructor call, so bind either returns a fully wired Unbinder or throws.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Being a static nested class, it keeps no reference to the outer binder; its only state is the
   * target plus the clickable views it must detach in unbind.
   */
  protected static class InnerUnbinder<T extends PersonalFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind treats null as the marker that
     * bindings were already cleared.
     */
    protected T target;

    /**
     * This and the following View fields exist only so unbind can reach each clickable view again;
     * the fragment itself has no fields for them.
     */
    private View tv_login;

    private View tv_register;

    private View tv_asset_detail;

    private View tv_recharge;

    private View tv_withdraw;

    private View ll_wait_pay;

    private View ll_wait_send;

    private View ll_wait_take;

    private View ll_sale_after;

    private View rl_feedback;

    private View rl_address_manage;

    private View tv_setting;

    private View rl_proxy;

    private View tv_points_my;

    private View tv_remaining;

    private View tv_contribution;

    private View tv_awl;

    private View tv_see_all_order;

    private View rl_popularize;

    private View rl_my_friend;

    private View rl_merchant;

    private View rl_bank;

    private View ll_withdraw;

    private View ll_recharge;

    private View rl_merchant_apply;

    private View tv_rank1;

    private View tv_rank2;

    private View tv_rank3;

    private View tv_rank4;

    private View rl_merchant_my;

    private View ll_ft;

    private View ll_jt;

    private View tv_coupon;

    private View tv_ft_integral;

    private View pt_game;

    private View tv_game_rule;

    private View ll_my_proof;

    private View iv_share;

    private View rl_consoul_record;

    private View tv_discount_coupon;

    /**
     * Typed fields are assigned before any listener is installed; if a required lookup throws
     * partway, nothing is rolled back, so assignments already made on target stay in place.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local variable is reused for every clickable view, so each lookup result must be
      // copied to its own field before the next lookup overwrites it.
      View view;
      // findRequiredViewAsType also casts the found view to the given class, so a widget of a
      // different type under this id fails here with a message naming the field.
      target.iv_tx = finder.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
      target.tv_user_phone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
      target.ll_login = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
      target.ll_user_info = finder.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.tv_order = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
      target.tv_wait_take = finder.findRequiredViewAsType(source, R.id.tv_wait_take, "field 'tv_wait_take'", TextView.class);
      target.tv_wait_pay = finder.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
      target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
      target.iv_wait_pay = finder.findRequiredViewAsType(source, R.id.iv_wait_pay, "field 'iv_wait_pay'", ImageView.class);
      target.iv_wait_send = finder.findRequiredViewAsType(source, R.id.iv_wait_send, "field 'iv_wait_send'", ImageView.class);
      target.iv_wait_take = finder.findRequiredViewAsType(source, R.id.iv_wait_take, "field 'iv_wait_take'", ImageView.class);
      target.ll_treasure = finder.findRequiredViewAsType(source, R.id.ll_treasure, "field 'll_treasure'", LinearLayout.class);
      // The field name and the layout id differ here, so renaming either side needs the other kept
      // in step or this lookup fails.
      target.frameLayoutAd = finder.findRequiredViewAsType(source, R.id.bannersizes_fl_adframe, "field 'frameLayoutAd'", FrameLayout.class);
      target.nestedView = finder.findRequiredViewAsType(source, R.id.nestedView, "field 'nestedView'", NestedScrollView.class);
      // The description string is used only in the error message; every clickable view forwards to
      // the same onClick, so the fragment tells them apart by view id.
      view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
      tv_login = view;
      // DebouncingOnClickListener keeps its enabled flag static and re-enables it on the next
      // main-loop pass, so one tap is handled and near-simultaneous taps on any of these forty
      // views are dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Calls through the constructor's final target parameter, not this.target, so clearing
          // the field in unbind does not affect it; removing the listener in unbind is what stops
          // these calls.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
      tv_register = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_asset_detail, "method 'onClick'");
      tv_asset_detail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
      tv_recharge = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // tv_withdraw and ll_withdraw, bound further down, reach the same switch branch in onClick,
      // so both open the same screen.
      view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
      tv_withdraw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wait_pay, "method 'onClick'");
      ll_wait_pay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wait_send, "method 'onClick'");
      ll_wait_send = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wait_take, "method 'onClick'");
      ll_wait_take = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_sale_after, "method 'onClick'");
      ll_sale_after = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
      rl_feedback = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_address_manage, "method 'onClick'");
      rl_address_manage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
      tv_setting = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Each remaining block repeats the same three steps: required lookup, keep the view for
      // unbind, attach a forwarding listener; adding a clickable id needs a new field, a block
      // here and a matching pair in unbind.
      view = finder.findRequiredView(source, R.id.rl_proxy, "method 'onClick'");
      rl_proxy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_points_my, "method 'onClick'");
      tv_points_my = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_remaining, "method 'onClick'");
      tv_remaining = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_contribution, "method 'onClick'");
      tv_contribution = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_awl, "method 'onClick'");
      tv_awl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_see_all_order, "method 'onClick'");
      tv_see_all_order = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_popularize, "method 'onClick'");
      rl_popularize = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_my_friend, "method 'onClick'");
      rl_my_friend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_merchant, "method 'onClick'");
      rl_merchant = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_bank, "method 'onClick'");
      rl_bank = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_withdraw, "method 'onClick'");
      ll_withdraw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
      ll_recharge = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_merchant_apply, "method 'onClick'");
      rl_merchant_apply = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The four rank views share one handler pattern; onClick maps each id to a rank index from 1
      // to 4.
      view = finder.findRequiredView(source, R.id.tv_rank1, "method 'onClick'");
      tv_rank1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_rank2, "method 'onClick'");
      tv_rank2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_rank3, "method 'onClick'");
      tv_rank3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_rank4, "method 'onClick'");
      tv_rank4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_merchant_my, "method 'onClick'");
      rl_merchant_my = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_ft, "method 'onClick'");
      ll_ft = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_jt, "method 'onClick'");
      ll_jt = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
      tv_coupon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_ft_integral, "method 'onClick'");
      tv_ft_integral = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pt_game, "method 'onClick'");
      pt_game = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_game_rule, "method 'onClick'");
      tv_game_rule = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_my_proof, "method 'onClick'");
      ll_my_proof = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // iv_share and rl_popularize share one branch in onClick, so both views lead to the same
      // destination.
      view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
      iv_share = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_consoul_record, "method 'onClick'");
      rl_consoul_record = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Last of the forty click bindings; the count here must match both the field list above and
      // the id list in the fragment's @OnClick annotation.
      view = finder.findRequiredView(source, R.id.tv_discount_coupon, "method 'onClick'");
      tv_discount_coupon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Must be called at most once; a second call finds target null and throws
     * IllegalStateException instead of failing silently.
     */
    @Override
    public void unbind() {
      // Reads the field once into a local, so the null check and all later writes act on the same
      // reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this point any fragment code that still touches these fields, such as a late event
      // handler, sees null and will throw if it dereferences them.
      target.iv_tx = null;
      target.tv_user_phone = null;
      target.ll_login = null;
      target.ll_user_info = null;
      target.swipeRefresh = null;
      target.tv_order = null;
      target.tv_wait_take = null;
      target.tv_wait_pay = null;
      target.tv_user_id = null;
      target.iv_wait_pay = null;
      target.iv_wait_send = null;
      target.iv_wait_take = null;
      target.ll_treasure = null;
      target.frameLayoutAd = null;
      target.nestedView = null;

      // Each listener is removed before the field is cleared, because the field is the only way
      // this object can reach that view again.
      tv_login.setOnClickListener(null);
      tv_login = null;
      tv_register.setOnClickListener(null);
      tv_register = null;
      tv_asset_detail.setOnClickListener(null);
      tv_asset_detail = null;
      tv_recharge.setOnClickListener(null);
      tv_recharge = null;
      tv_withdraw.setOnClickListener(null);
      tv_withdraw = null;
      ll_wait_pay.setOnClickListener(null);
      ll_wait_pay = null;
      ll_wait_send.setOnClickListener(null);
      ll_wait_send = null;
      ll_wait_take.setOnClickListener(null);
      ll_wait_take = null;
      ll_sale_after.setOnClickListener(null);
      ll_sale_after = null;
      rl_feedback.setOnClickListener(null);
      rl_feedback = null;
      rl_address_manage.setOnClickListener(null);
      rl_address_manage = null;
      tv_setting.setOnClickListener(null);
      tv_setting = null;
      rl_proxy.setOnClickListener(null);
      rl_proxy = null;
      tv_points_my.setOnClickListener(null);
      tv_points_my = null;
      tv_remaining.setOnClickListener(null);
      tv_remaining = null;
      tv_contribution.setOnClickListener(null);
      tv_contribution = null;
      tv_awl.setOnClickListener(null);
      tv_awl = null;
      tv_see_all_order.setOnClickListener(null);
      tv_see_all_order = null;
      rl_popularize.setOnClickListener(null);
      rl_popularize = null;
      rl_my_friend.setOnClickListener(null);
      rl_my_friend = null;
      rl_merchant.setOnClickListener(null);
      rl_merchant = null;
      rl_bank.setOnClickListener(null);
      rl_bank = null;
      ll_withdraw.setOnClickListener(null);
      ll_withdraw = null;
      ll_recharge.setOnClickListener(null);
      ll_recharge = null;
      rl_merchant_apply.setOnClickListener(null);
      rl_merchant_apply = null;
      tv_rank1.setOnClickListener(null);
      tv_rank1 = null;
      tv_rank2.setOnClickListener(null);
      tv_rank2 = null;
      tv_rank3.setOnClickListener(null);
      tv_rank3 = null;
      tv_rank4.setOnClickListener(null);
      tv_rank4 = null;
      rl_merchant_my.setOnClickListener(null);
      rl_merchant_my = null;
      ll_ft.setOnClickListener(null);
      ll_ft = null;
      ll_jt.setOnClickListener(null);
      ll_jt = null;
      tv_coupon.setOnClickListener(null);
      tv_coupon = null;
      tv_ft_integral.setOnClickListener(null);
      tv_ft_integral = null;
      pt_game.setOnClickListener(null);
      pt_game = null;
      tv_game_rule.setOnClickListener(null);
      tv_game_rule = null;
      ll_my_proof.setOnClickListener(null);
      ll_my_proof = null;
      iv_share.setOnClickListener(null);
      iv_share = null;
      rl_consoul_record.setOnClickListener(null);
      rl_consoul_record = null;
      // Last of the forty detach-and-clear pairs; every field set in the constructor is now null.
      tv_discount_coupon.setOnClickListener(null);
      tv_discount_coupon = null;

      // Cleared last, so if any step above throws, target is still set and the already-cleared
      // state is not recorded.
      this.target = null;
    }
  }
}
