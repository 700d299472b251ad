/*
 * Binds the two views of the pull-to-refresh list screen into the activity's fields and clears
 * them again. bind hands the work to InnerUnbinder, whose constructor looks up the recycler view
 * and the swipe layout by id in the source and assigns them to the target. unbind nulls both
 * fields and its own target reference, so a second unbind throws.
 */
package mall.ex.common.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * CommonPullToRefreshActivity$$ViewBinder
 */
public class CommonPullToRefreshActivity$$ViewBinder<T extends CommonPullToRefreshActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CommonPullToRefreshActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted field description is what the lookup reports if the view with this id is
            // missing or is not of the requested type.
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_public_recyclerview, "field 'recyclerView'", RecyclerView.class);
            target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means unbind has already run once for this binding.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.recyclerView = null;
            target.swipeRefresh = null;

            this.target = null;
        }
    }
}
