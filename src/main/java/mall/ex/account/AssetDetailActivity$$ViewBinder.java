/*
 * Binds AssetDetailActivity's single view: bind returns an InnerUnbinder whose constructor assigns
 * the required LinearLayout ll_main, and whose unbind nulls that field and its target, throwing
 * IllegalStateException on a second call.
 */
package mall.ex.account;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AssetDetailActivity$$ViewBinder<T extends AssetDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AssetDetailActivity>
            implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Throws if source has no such id or the view is not a LinearLayout; the quoted text
            // names the field in that error.
            target.ll_main = finder.findRequiredViewAsType(source,
                    R.id_2.ll_main, "field 'll_main'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ll_main = null;

            this.target = null;
        }
    }
}
