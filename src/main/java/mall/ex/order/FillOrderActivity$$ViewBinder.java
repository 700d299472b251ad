/*
 * Connects FillOrderActivity to its layout. bind builds an InnerUnbinder, and its constructor
 * loads the list and the two total labels into the activity's fields and wires the pay and
 * face-to-face views to the activity's onClick. unbind undoes all of that once, clearing the
 * fields and detaching the listeners.
 */
package mall.ex.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class FillOrderActivity$$ViewBinder<T extends FillOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so the returned object is also the
        // handle that later undoes them.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends FillOrderActivity> implements Unbinder {
        protected T target;

        /**
         * The two clickable views are kept only so unbind can detach their listeners.
         */
        private View view2131297579;

        private View view2131297567;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // These are required lookups: a missing view or a wrong type fails here, and the
            // quoted text names the field in the error.
            target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
            target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
            target.tv_total_contribute = finder.findRequiredViewAsType(source, R.id.tv_total_contribute, "field 'tv_total_contribute'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_go_to_pay, "method 'onClick'");
            view2131297579 = view;
            // Both buttons go to the same onClick, which switches on the view id. The debouncing
            // wrapper filters rapid repeat taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_face_to_face, "method 'onClick'");
            view2131297567 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A second unbind call throws, because target is cleared at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recycle = null;
            target.tv_total = null;
            target.tv_total_contribute = null;

            view2131297579.setOnClickListener(null);
            view2131297579 = null;
            view2131297567.setOnClickListener(null);
            view2131297567 = null;

            this.target = null;
        }
    }
}
