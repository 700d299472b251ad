/*
 * Binds RegisterActivity's view fields and click handlers from a layout source, and later undoes
 * that binding. bind only creates an InnerUnbinder, whose constructor looks up each required view
 * by id through the Finder, assigns the typed views to the activity's package-visible fields, and
 * attaches a debouncing click listener to four views that forwards to onViewClicked. The unbinder
 * keeps its own references to those four clickable views so unbind can detach their listeners
 * before it nulls the activity's fields. A second unbind throws.
 */
package mall.ex.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

@SuppressWarnings("ALL")
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups run eagerly inside the constructor, so a required view missing from the
        // layout fails here at bind time rather than at first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        protected T target;

        /**
         * Held only so unbind can clear listeners; bt_confirm, ll_select_address and tv_protocol
         * have no field on the activity, so these are their only references here.
         */
        private View btSendView;
        private View btConfirmView;
        private View llSelectAddressView;
        private View tvProtocolView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
            target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
            target.et_pass_again = finder.findRequiredViewAsType(source, R.id.et_pass_again, "field 'et_pass_again'", EditText.class);
            target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
            target.et_invite_code = finder.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
            // bt_send is found once and then cast, so the same View object receives both the field
            // assignment and the click listener.
            view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onViewClicked'");
            target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
            btSendView = view;
            // The debouncing listener drops a tap that arrives while a previous tap is still being
            // processed, so a quick double tap does not start two requests.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All four listeners call the same onViewClicked, which picks its action from
                    // the clicked view's id.
                    target.onViewClicked(p0);
                }
            });
            target.cb_select = finder.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
            target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
            // v_line is kept as a plain View, so no cast is needed.
            target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
            view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
            btConfirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
            llSelectAddressView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
            tvProtocolView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target marks the binding as already cleared, so a second call throws instead
            // of touching nulled views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.et_phone = null;
            target.et_pass = null;
            target.et_pass_again = null;
            target.et_code = null;
            target.et_invite_code = null;
            target.bt_send = null;
            target.cb_select = null;
            target.tv_address = null;
            target.v_line = null;

            // Removing each listener drops the anonymous instances that capture target, so the
            // views no longer keep the activity reachable.
            btSendView.setOnClickListener(null);
            btSendView = null;
            btConfirmView.setOnClickListener(null);
            btConfirmView = null;
            llSelectAddressView.setOnClickListener(null);
            llSelectAddressView = null;
            tvProtocolView.setOnClickListener(null);
            tvProtocolView = null;

            // Cleared last so that this.target becomes null only after every field and listener
            // has been released.
            this.target = null;
        }
    }
}
