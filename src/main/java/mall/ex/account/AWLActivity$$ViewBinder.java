/*
 * Binds AWLActivity's views: bind returns an InnerUnbinder whose constructor looks up each
 * required view in source, stores it in the activity's fields and sends taps on eleven of them to
 * the activity's single onClick. The unbinder keeps its own reference to each tapped view, so
 * unbind can detach those listeners after it has nulled the activity fields. It then clears its
 * target, and a second unbind throws. Every lookup must succeed, or binding stops with an
 * exception.
 */
package mall.ex.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * Generic over AWLActivity subtypes, so the same binder serves a subclass whose fields and onClick
 * come from AWLActivity; bind does all its work in the InnerUnbinder constructor and returns that
 * object for the later unbind.
 */
public class AWLActivity$$ViewBinder<T extends AWLActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AWLActivity> implements
            Unbinder {

        /**
         * Set at construction and cleared by unbind; a null here is how unbind tells that the
         * bindings were already cleared.
         */
        protected T target;

        /**
         * These eleven fields hold the clickable views apart from the activity's fields, so unbind
         * can still reach them to drop their listeners after it has nulled the activity's
         * references.
         */
        private android.view.View tvRemainView;

        private android.view.View tvDetailView;

        private android.view.View tvAwtView;

        private android.view.View tvAwtTakeView;

        private android.view.View tvRemainWlView;

        private android.view.View tvLockPointView;

        private android.view.View tvExchangePointView;

        private android.view.View btConfirmView;

        private android.view.View btToRechargeView;

        private android.view.View btToManageView;

        private android.view.View btToWithdrawView;

        /**
         * Runs every lookup at once: each findRequired call throws if source lacks the id, so a
         * layout missing any of these views fails here rather than at first use. The quoted text
         * only describes the field or method in that error.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType finds and casts in one step, for views that only need a
            // field; views that also take a tap are found first and cast separately below.
            target.tv_my_points = finder.findRequiredViewAsType(source,
                    R.id_2.tv_my_points, "field 'tv_my_points'", TextView.class);
            target.tv_common_points = finder.findRequiredViewAsType(source,
                    R.id_2.tv_common_points, "field 'tv_common_points'",
                    TextView.class);
            target.tv_froze = finder.findRequiredViewAsType(source,
                    R.id_2.tv_froze, "field 'tv_froze'", TextView.class);
            // Found as a plain View so that one lookup serves both the click listener, which needs
            // no cast, and the field, which castView turns into the declared TextView type.
            View tvRemainView = finder.findRequiredView(source,
                    R.id_2.tv_remain, "field 'tv_remain' and method 'onClick'");
            target.tv_remain = finder.castView(tvRemainView, R.id_2.tv_remain,
                    "field 'tv_remain'");
            this.tvRemainView = tvRemainView;
            // DebouncingOnClickListener shares one enabled flag among all its instances and
            // re-enables it by posting to the main thread, so a second tap on any bound view
            // before that post runs is dropped and a quick double tap reaches onClick once.
            tvRemainView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    // Every listener forwards to the same target.onClick with the tapped view, so
                    // the activity chooses the action by view id.
                    target.onClick(p0);
                }
            });
            View tvDetailView = finder.findRequiredView(source,
                    R.id_2.tv_detail, "field 'tv_detail' and method 'onClick'");
            target.tv_detail = finder.castView(tvDetailView, R.id_2.tv_detail,
                    "field 'tv_detail'");
            this.tvDetailView = tvDetailView;
            tvDetailView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View tvAwtView = finder.findRequiredView(source, R.id_2.tv_awt,
                    "field 'tv_awt' and method 'onClick'");
            target.tv_awt = finder.castView(tvAwtView, R.id_2.tv_awt,
                    "field 'tv_awt'");
            this.tvAwtView = tvAwtView;
            tvAwtView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View tvAwtTakeView = finder.findRequiredView(source,
                    R.id_2.tv_awt_take, "field 'tv_awt_take' and method 'onClick'");
            target.tv_awt_take = finder.castView(tvAwtTakeView,
                    R.id_2.tv_awt_take, "field 'tv_awt_take'");
            this.tvAwtTakeView = tvAwtTakeView;
            tvAwtTakeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            // rl and the other plain fields take no tap, so the unbinder does not keep their
            // views.
            target.rl = finder.findRequiredViewAsType(source, R.id_2.rl, "field 'rl'", RelativeLayout.class);
            target.tv_usable = finder.findRequiredViewAsType(source,
                    R.id_2.tv_usable, "field 'tv_usable'", TextView.class);
            View tvRemainWlView = finder.findRequiredView(source,
                    R.id_2.tv_remain_wl, "field 'tv_remain_wl' and method 'onClick'");
            target.tv_remain_wl = finder.castView(tvRemainWlView,
                    R.id_2.tv_remain_wl, "field 'tv_remain_wl'");
            this.tvRemainWlView = tvRemainWlView;
            tvRemainWlView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View tvLockPointView = finder.findRequiredView(source,
                    R.id_2.tv_lock_point, "field 'tv_lock_point' and method 'onClick'");
            target.tv_lock_point = finder.castView(tvLockPointView,
                    R.id_2.tv_lock_point, "field 'tv_lock_point'");
            this.tvLockPointView = tvLockPointView;
            tvLockPointView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View tvExchangePointView = finder.findRequiredView(source,
                    R.id_2.tv_exchange_point, "field 'tv_exchange_point' and method 'onClick'");
            target.tv_exchange_point = finder.castView(tvExchangePointView,
                    R.id_2.tv_exchange_point, "field 'tv_exchange_point'");
            this.tvExchangePointView = tvExchangePointView;
            tvExchangePointView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            target.iv_gif = finder.findRequiredViewAsType(source,
                    R.id_2.iv_gif, "field 'iv_gif'", ImageView.class);
            target.iv_earth = finder.findRequiredViewAsType(source,
                    R.id_2.iv_earth, "field 'iv_earth'", ImageView.class);
            target.toolbarMy = finder.findRequiredViewAsType(source,
                    R.id_2.toolbarMy, "field 'toolbarMy'", Toolbar.class);
            // The four bt_ views bind only a click, not a field, so the activity never holds them
            // and only the unbinder keeps them for clearing the listener.
            View btConfirmView = finder.findRequiredView(source,
                    R.id_2.bt_confirm, "method 'onClick'");
            this.btConfirmView = btConfirmView;
            btConfirmView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View btToRechargeView = finder.findRequiredView(source,
                    R.id_2.bt_to_recharge, "method 'onClick'");
            this.btToRechargeView = btToRechargeView;
            btToRechargeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View btToManageView = finder.findRequiredView(source,
                    R.id_2.bt_to_manage, "method 'onClick'");
            this.btToManageView = btToManageView;
            btToManageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
            View btToWithdrawView = finder.findRequiredView(source,
                    R.id_2.bt_to_withdraw, "method 'onClick'");
            this.btToWithdrawView = btToWithdrawView;
            btToWithdrawView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            });
        }

        /**
         * Call once, when the activity is done with its views; the activity fields are cleared
         * first, then the listeners, then the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws instead of returning quietly, since every field below would
            // already be null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls all fifteen fields set in the constructor, including the ones that take no
            // tap, so the activity stops referencing its old views.
            target.tv_my_points = null;
            target.tv_common_points = null;
            target.tv_froze = null;
            target.tv_remain = null;
            target.tv_detail = null;
            target.tv_awt = null;
            target.tv_awt_take = null;
            target.rl = null;
            target.tv_usable = null;
            target.tv_remain_wl = null;
            target.tv_lock_point = null;
            target.tv_exchange_point = null;
            target.iv_gif = null;
            target.iv_earth = null;
            target.toolbarMy = null;

            // Each anonymous listener captures target, so removing it breaks the link from the
            // view back to the activity.
            tvRemainView.setOnClickListener(null);
            tvRemainView = null;

            tvDetailView.setOnClickListener(null);
            tvDetailView = null;

            tvAwtView.setOnClickListener(null);
            tvAwtView = null;

            tvAwtTakeView.setOnClickListener(null);
            tvAwtTakeView = null;

            tvRemainWlView.setOnClickListener(null);
            tvRemainWlView = null;

            tvLockPointView.setOnClickListener(null);
            tvLockPointView = null;

            tvExchangePointView.setOnClickListener(null);
            tvExchangePointView = null;

            btConfirmView.setOnClickListener(null);
            btConfirmView = null;

            btToRechargeView.setOnClickListener(null);
            btToRechargeView = null;

            btToManageView.setOnClickListener(null);
            btToManageView = null;

            btToWithdrawView.setOnClickListener(null);
            btToWithdrawView = null;

            // Done last; it marks this unbinder as spent for the check at the top.
            this.target = null;
        }
    }
}
