/*
 * Connects SearchHistoryFragment to its layout. bind finds the delete icon, the tag flow layout
 * and the empty-state text, and sends clicks on the delete icon to the fragment's onClick through
 * a debouncing listener. unbind reverses this by nulling the fields and removing that listener,
 * and it throws if called a second time.
 */
package mall.ex.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zhy.view.flowlayout.TagFlowLayout;

import mall.ex.R;

public class SearchHistoryFragment$$ViewBinder<T extends SearchHistoryFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SearchHistoryFragment> implements Unbinder {
        protected T target;

        /**
         * Kept so that unbind can detach the click listener from the same view it was set on after
         * the fragment's own field has been nulled.
         */
        private View ivDeleteView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The view is fetched once as a plain View, so the same instance serves as the cast
            // field and as the click source.
            view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
            target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
            ivDeleteView = view;
            // The debouncing listener ignores taps that come in quick succession, so one burst of
            // taps on the icon reaches onClick once.
            ivDeleteView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            target.flowLayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
            target.tv_search_no_data = finder.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'tv_search_no_data'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.iv_delete = null;
            target.flowLayout = null;
            target.tv_search_no_data = null;

            ivDeleteView.setOnClickListener(null);
            ivDeleteView = null;
        }
    }
}
