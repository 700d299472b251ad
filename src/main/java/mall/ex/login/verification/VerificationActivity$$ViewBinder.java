/*
 * Connects a VerificationActivity to its layout by looking up the phone, password and code inputs,
 * the send-code row and the send button, and writing them into the activity's fields. It then
 * attaches a debouncing click listener to six views, each forwarding to the activity's single
 * onViewClicked. bind returns an unbinder that keeps the target and every clicked view, so a later
 * unbind can clear the fields, detach the listeners and drop its own references. unbind may run
 * only once.
 */
package mall.ex.login.verification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class VerificationActivity$$ViewBinder<T extends VerificationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All lookups and listener wiring happen in the InnerUnbinder constructor, so binding and
        // creating the handle that undoes it are one step.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends VerificationActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; unbind treats null here as a sign it has
         * already run.
         */
        protected T target;

        /**
         * Each of these six fields keeps one clicked view so that unbind can remove exactly the
         * listener that was set on it.
         */
        private View view2131296464;

        private View view2131297574;

        private View view2131296460;

        private View view2131297534;

        private View view2131297700;

        private View view2131297699;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Required lookups cast the view to the given type; the description string is used
            // only in the Finder's error when a lookup fails.
            target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
            target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
            target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
            target.rl_send = finder.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
            // bt_send is both a field and a click source, so it is found once as a plain View and
            // then cast, and that same instance gets the listener.
            view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'onViewClicked'");
            target.bt_send = (Button) finder.castView(view, R.id.bt_send, "field 'bt_send'");
            view2131296464 = view;
            // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
            // rapid taps do not reach onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The remaining five views only take clicks: no activity field receives them, only the
            // local fields that unbind uses.
            view = finder.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
            view2131297574 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
            view2131296460 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
            view2131297534 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_protocol_user, "method 'onViewClicked'");
            view2131297700 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_protocol_private, "method 'onViewClicked'");
            view2131297699 = view;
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
            // A second unbind finds target null and throws instead of touching the already cleared
            // view fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Drops the activity's references to the bound views; they are null from here on.
            target.et_phone = null;
            target.et_pass = null;
            target.et_code = null;
            target.rl_send = null;
            target.bt_send = null;

            // Each listener is removed before its view reference is dropped, because every
            // anonymous listener holds the target.
            view2131296464.setOnClickListener(null);
            view2131296464 = null;
            view2131297574.setOnClickListener(null);
            view2131297574 = null;
            view2131296460.setOnClickListener(null);
            view2131296460 = null;
            view2131297534.setOnClickListener(null);
            view2131297534 = null;
            view2131297700.setOnClickListener(null);
            view2131297700 = null;
            view2131297699.setOnClickListener(null);
            view2131297699 = null;

            // Clearing target last marks this unbinder as spent for the check above.
            this.target = null;
        }
    }
}
