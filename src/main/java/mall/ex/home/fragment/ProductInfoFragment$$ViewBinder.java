/*
 * Binds the fields of a ProductInfoFragment to views in its layout and wires three clickable views
 * to the fragment's onClick. bind builds an InnerUnbinder, whose constructor looks up every view
 * by resource id, casts it, assigns it to the fragment field and attaches debounced click
 * listeners. unbind reverses this: it nulls each field, detaches the listeners and marks itself
 * spent. Bind and unbind come in pairs, and unbind may run only once per bind.
 */
package mall.ex.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * Each call returns a new InnerUnbinder. All lookups and listener wiring happen in its
 * constructor, so the returned object is the only handle that can undo them.
 */
public class ProductInfoFragment$$ViewBinder<T extends ProductInfoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the three clickable views so that unbind can detach exactly the
     * listeners this instance attached.
     */
    protected static class InnerUnbinder<T extends ProductInfoFragment> implements Unbinder {
        /**
         * Set to null by unbind. A null value marks the bindings as already released.
         */
        protected T target;

        /**
         * Stored only so that unbind can remove the listener it attached to the bt_confirm view.
         */
        private View view2131296460;

        private View view2131297686;

        private View view2131297743;

        /**
         * Each findRequiredViewAsType looks up the id in source and casts it to the given class.
         * ButterKnife's required lookup throws if the view is missing, and the message quotes the
         * description string, so the layout must contain every id used here.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.tv_product_name = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
            target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
            target.tv_discount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
            target.tv_explain = finder.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
            target.tv_desc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
            target.tv_name_merchant = finder.findRequiredViewAsType(source, R.id.tv_name_merchant, "field 'tv_name_merchant'", TextView.class);
            target.tv_name_merchant_detail = finder.findRequiredViewAsType(source, R.id.tv_name_merchant_detail, "field 'tv_name_merchant_detail'", TextView.class);
            target.iv_pic_merchant = finder.findRequiredViewAsType(source, R.id.iv_pic_merchant, "field 'iv_pic_merchant'", ImageView.class);
            target.rg_group = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
            target.rl_vp = finder.findRequiredViewAsType(source, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
            target.ll_root = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
            target.tv_contribution = finder.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tv_contribution'", TextView.class);
            target.rl_buy_explain = finder.findRequiredViewAsType(source, R.id.rl_buy_explain, "field 'rl_buy_explain'", RelativeLayout.class);
            // Bound as a plain View, so no type cast is applied to it.
            target.v_buy_explain = finder.findRequiredView(source, R.id.v_buy_explain, "field 'v_buy_explain'");
            target.ll_pt_logs_parent = finder.findRequiredViewAsType(source, R.id.ll_pt_logs_parent, "field 'll_pt_logs_parent'", LinearLayout.class);
            target.ll_pt_logs = finder.findRequiredViewAsType(source, R.id.ll_pt_logs, "field 'll_pt_logs'", LinearLayout.class);
            target.ll_pt_detail = finder.findRequiredViewAsType(source, R.id.ll_pt_detail, "field 'll_pt_detail'", LinearLayout.class);
            target.tv_pt_specs = finder.findRequiredViewAsType(source, R.id.tv_pt_specs, "field 'tv_pt_specs'", TextView.class);
            target.tv_pt_prepay = finder.findRequiredViewAsType(source, R.id.tv_pt_prepay, "field 'tv_pt_prepay'", TextView.class);
            target.tv_pt_remain_success = finder.findRequiredViewAsType(source, R.id.tv_pt_remain_success, "field 'tv_pt_remain_success'", TextView.class);
            target.tv_pt_remain_time = finder.findRequiredViewAsType(source, R.id.tv_pt_remain_time, "field 'tv_pt_remain_time'", TextView.class);
            target.tv_pt_reward = finder.findRequiredViewAsType(source, R.id.tv_pt_reward, "field 'tv_pt_reward'", TextView.class);
            target.tv_pt_coupon = finder.findRequiredViewAsType(source, R.id.tv_pt_coupon, "field 'tv_pt_coupon'", TextView.class);
            target.tv_tickets = finder.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tv_tickets'", TextView.class);
            target.tv_sale_volume = finder.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tv_sale_volume'", TextView.class);
            target.tv_jt_info = finder.findRequiredViewAsType(source, R.id.tv_jt_info, "field 'tv_jt_info'", TextView.class);
            // The click-only views go into this object's fields, not the target's, because the
            // fragment has no fields for them.
            view2131296460 = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
            // DebouncingOnClickListener drops rapid repeat clicks and then calls doClick. All
            // three listeners forward to the same target.onClick, which tells the views apart by
            // id.
            view2131296460.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view2131297686 = finder.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
            view2131297686.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view2131297743 = finder.findRequiredView(source, R.id.tv_see_all, "method 'onClick'");
            view2131297743.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Reads the field once into a local, so the null check and the field writes below use
            // one reference.
            T target = this.target;
            // A second unbind without a new bind throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After this, the fragment's view fields are null, so any later use of them in the
            // fragment sees null.
            target.tv_product_name = null;
            target.tv_money = null;
            target.tv_discount = null;
            target.tv_explain = null;
            target.tv_desc = null;
            target.tv_name_merchant = null;
            target.tv_name_merchant_detail = null;
            target.iv_pic_merchant = null;
            target.rg_group = null;
            target.rl_vp = null;
            target.ll_root = null;
            target.tv_contribution = null;
            target.rl_buy_explain = null;
            target.v_buy_explain = null;
            target.ll_pt_logs_parent = null;
            target.ll_pt_logs = null;
            target.ll_pt_detail = null;
            target.tv_pt_specs = null;
            target.tv_pt_prepay = null;
            target.tv_pt_remain_success = null;
            target.tv_pt_remain_time = null;
            target.tv_pt_reward = null;
            target.tv_pt_coupon = null;
            target.tv_tickets = null;
            target.tv_sale_volume = null;
            target.tv_jt_info = null;

            // Each anonymous listener captures target. Detaching them stops the views from keeping
            // the fragment reachable after unbind.
            view2131296460.setOnClickListener(null);
            view2131296460 = null;
            view2131297686.setOnClickListener(null);
            view2131297686 = null;
            view2131297743.setOnClickListener(null);
            view2131297743 = null;

            // Cleared last. It arms the check at the top of this method for any further call.
            this.target = null;
        }
    }
}
