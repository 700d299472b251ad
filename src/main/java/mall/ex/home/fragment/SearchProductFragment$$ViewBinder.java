/*
 * Attaches SearchProductFragment's ll_main field to the matching required LinearLayout when bind
 * is called. On unbind it nulls that field and the stored target, so the target reference shows
 * whether the bindings are still live, and a repeated unbind throws.
 */
package mall.ex.home.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SearchProductFragment$$ViewBinder<T extends SearchProductFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SearchProductFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A missing or wrongly typed view makes this throw during bind instead of leaving
            // ll_main null.
            target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.ll_main = null;
        }
    }
}
