/*
 * Wires HomeFragmentNew's view fields and its click handling to the views of a layout source, and
 * later undoes that wiring. bind hands all the work to InnerUnbinder, whose constructor asks the
 * Finder for each required view. It stores fifteen of them straight into the fragment's fields and
 * attaches a debouncing click listener to twenty-five others, each listener forwarding to the
 * fragment's single onClick. Those twenty-five views are also kept in the unbinder's own fields so
 * that unbind can detach the listeners. unbind clears the fragment's fields, the listeners and the
 * stored views, and can run only once per binding.
 */
package mall.ex.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;
import com.sunfusheng.marqueeview.MarqueeView;

import mall.ex.R;

/**
 * Implements the ViewBinder contract for HomeFragmentNew and any subclass of it; the generic bound
 * works because the code touches only fields and the onClick method that the fragment declares.
 */
public class HomeFragmentNew$$ViewBinder<T extends HomeFragmentNew> implements ViewBinder<T> {

    /**
     * Does no lookup itself, since all binding happens in the InnerUnbinder constructor. The
     * returned Unbinder is what the caller must keep to release the views later.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the click-bound views between bind and unbind. A null target marks a
     * binding that has already been released.
     */
    protected static class InnerUnbinder<T extends HomeFragmentNew> implements Unbinder {
        /**
         * Set once in the constructor and cleared at the end of unbind; the null check at the top
         * of unbind relies on this to reject a second call.
         */
        protected T target;

        /**
         * Each of these twenty-five fields keeps one view that received a click listener in the
         * constructor. They exist only so unbind can call setOnClickListener(null) on the same
         * view objects and then drop the references.
         */
        private View view2131297275;

        private View view2131296947;

        private View view2131296957;

        private View view2131296879;

        private View view2131296989;

        private View view2131296907;

        private View view2131296921;

        private View view2131296922;

        private View view2131296923;

        private View view2131296924;

        private View view2131297002;

        private View view2131297003;

        private View view2131297004;

        private View view2131296815;

        private View view2131296816;

        private View view2131296817;

        private View view2131296818;

        private View view2131296760;

        private View view2131297631;

        private View view2131297632;

        private View view2131296960;

        private View view2131296881;

        private View view2131296782;

        private View view2131297635;

        private View view2131297634;

        /**
         * Must run after the source has its views, because every lookup is required. If a view is
         * absent, the Finder fails with the given description string, so a layout change that
         * removes or renames one of these ids breaks binding for the whole fragment, not just one
         * field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused as scratch for each click-bound view, so the same reference can be both
            // stored in a field and given a listener.
            View view;

            // Typed lookups cast the found view to the requested class. A view of another type
            // under the same id makes binding fail instead of leaving a wrongly typed field.
            target.swipeRefresh = finder.findRequiredViewAsType(source,
                    R.id.sw_refresh, "field 'swipeRefresh'",
                    SwipeRefreshLayout.class);

            target.bnHomeBanner = finder.findRequiredViewAsType(source,
                    R.id.bn_home_banner, "field 'bnHomeBanner'", Banner.class);

            target.ll_hot_search = finder.findRequiredViewAsType(source,
                    R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);

            target.ll_explode = finder.findRequiredViewAsType(source,
                    R.id.ll_explode, "field 'll_explode'", LinearLayout.class);

            // The four section roots are looked up without a type, so they bind as plain View and
            // accept any widget placed under those ids.
            target.explode_root = finder.findRequiredView(source,
                    R.id.explode_root, "field 'explode_root'");

            target.merchant_root = finder.findRequiredView(source,
                    R.id.merchant_root, "field 'merchant_root'");

            target.video_root = finder.findRequiredView(source,
                    R.id.video_root, "field 'video_root'");

            target.new_product_root = finder.findRequiredView(source,
                    R.id.new_product_root, "field 'new_product_root'");

            target.ll_merchants = finder.findRequiredViewAsType(source,
                    R.id.ll_merchants, "field 'll_merchants'", LinearLayout.class);

            target.ll_videos = finder.findRequiredViewAsType(source,
                    R.id.ll_videos, "field 'll_videos'", LinearLayout.class);

            // Both product lists bind as RecyclerView even though their field names start with
            // ll_; the fragment hands these two views to CommonProductList.
            target.ll_main_new_product = finder.findRequiredViewAsType(source,
                    R.id.ll_main_new_product, "field 'll_main_new_product'", RecyclerView.class);

            target.ll_main_recommend_product = finder.findRequiredViewAsType(source,
                    R.id.ll_main_recommend_product, "field 'll_main_recommend_product'", RecyclerView.class);

            target.appBarLayout = finder.findRequiredViewAsType(source,
                    R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);

            target.marqueeView = finder.findRequiredViewAsType(source,
                    R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);

            target.nestedView = finder.findRequiredViewAsType(source,
                    R.id.nestedView, "field 'nestedView'", NestedScrollView.class);

            // Here the description string names the method instead of a field; it is the text that
            // appears in the failure if this view is missing.
            view = finder.findRequiredView(source, R.id.rl_search, "method 'onClick'");
            // Stored before the listener is attached, so unbind can later reach exactly this view.
            view2131297275 = view;
            // The debouncing listener calls doClick for a tap, then ignores further taps on any
            // debounced view until a posted re-enable step runs on the main thread. As a result,
            // rapid repeat taps reach onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener forwards the clicked view unchanged, and the fragment's
                    // onClick tells them apart by view id. Adding a clickable id therefore needs
                    // both a binding block here and a case there.
                    target.onClick(p0);
                }
            });

            // Same pattern as the search bar. The blocks that follow differ only in the id looked
            // up and the field that keeps the view.
            view = finder.findRequiredView(source, R.id.ll_new_products, "method 'onClick'");
            view2131296947 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_point_cost, "method 'onClick'");
            view2131296957 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_contribute_rank, "method 'onClick'");
            view2131296879 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_source, "method 'onClick'");
            view2131296989 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_heart_do, "method 'onClick'");
            view2131296907 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            // The four ll_limit views, and likewise the ll_tuan and iv_zhe groups below, are bound
            // one by one even though onClick sends them all to the same case.
            view = finder.findRequiredView(source, R.id.ll_limit1, "method 'onClick'");
            view2131296921 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_limit2, "method 'onClick'");
            view2131296922 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_limit3, "method 'onClick'");
            view2131296923 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_limit4, "method 'onClick'");
            view2131296924 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_tuan1, "method 'onClick'");
            view2131297002 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_tuan2, "method 'onClick'");
            view2131297003 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_tuan3, "method 'onClick'");
            view2131297004 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_zhe1, "method 'onClick'");
            view2131296815 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_zhe2, "method 'onClick'");
            view2131296816 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_zhe3, "method 'onClick'");
            view2131296817 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_zhe4, "method 'onClick'");
            view2131296818 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_exchange, "method 'onClick'");
            view2131296760 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            // The tv_more views open list screens from onClick. tv_more_new_product, bound last,
            // shares its case with ll_new_products.
            view = finder.findRequiredView(source, R.id.tv_more_announcement, "method 'onClick'");
            view2131297631 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_more_explode, "method 'onClick'");
            view2131297632 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_points_area_again, "method 'onClick'");
            view2131296960 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.ll_daily_area, "method 'onClick'");
            view2131296881 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.iv_merchant, "method 'onClick'");
            view2131296782 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_more_video, "method 'onClick'");
            view2131297635 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_more_new_product, "method 'onClick'");
            view2131297634 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        /**
         * Releases the binding in three steps: fields first, then listeners, then the target.
         * Calling it twice throws, because the first call leaves target null.
         */
        @Override
        public void unbind() {
            // Copied to a local so that the guard and every assignment below use one reference,
            // while the field itself is cleared only at the end.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fragment's fields lets the old view tree be collected while the fragment
            // object lives on. Any later use of these fields inside the fragment then meets null.
            target.swipeRefresh = null;

            target.bnHomeBanner = null;

            target.ll_hot_search = null;

            target.ll_explode = null;

            target.explode_root = null;

            target.merchant_root = null;

            target.video_root = null;

            target.new_product_root = null;

            target.ll_merchants = null;

            target.ll_videos = null;

            target.ll_main_new_product = null;

            target.ll_main_recommend_product = null;

            target.appBarLayout = null;

            target.marqueeView = null;

            target.nestedView = null;

            // Detaching the listener drops the anonymous listener, which holds the target, from
            // the view. Otherwise the view would keep the fragment reachable. The field is then
            // nulled so the unbinder holds no view either.
            view2131297275.setOnClickListener(null);
            view2131297275 = null;

            view2131296947.setOnClickListener(null);
            view2131296947 = null;

            view2131296957.setOnClickListener(null);
            view2131296957 = null;

            view2131296879.setOnClickListener(null);
            view2131296879 = null;

            view2131296989.setOnClickListener(null);
            view2131296989 = null;

            view2131296907.setOnClickListener(null);
            view2131296907 = null;

            view2131296921.setOnClickListener(null);
            view2131296921 = null;

            view2131296922.setOnClickListener(null);
            view2131296922 = null;

            view2131296923.setOnClickListener(null);
            view2131296923 = null;

            view2131296924.setOnClickListener(null);
            view2131296924 = null;

            view2131297002.setOnClickListener(null);
            view2131297002 = null;

            view2131297003.setOnClickListener(null);
            view2131297003 = null;

            view2131297004.setOnClickListener(null);
            view2131297004 = null;

            view2131296815.setOnClickListener(null);
            view2131296815 = null;

            view2131296816.setOnClickListener(null);
            view2131296816 = null;

            view2131296817.setOnClickListener(null);
            view2131296817 = null;

            view2131296818.setOnClickListener(null);
            view2131296818 = null;

            view2131296760.setOnClickListener(null);
            view2131296760 = null;

            view2131297631.setOnClickListener(null);
            view2131297631 = null;

            view2131297632.setOnClickListener(null);
            view2131297632 = null;

            view2131296960.setOnClickListener(null);
            view2131296960 = null;

            view2131296881.setOnClickListener(null);
            view2131296881 = null;

            view2131296782.setOnClickListener(null);
            view2131296782 = null;

            view2131297635.setOnClickListener(null);
            view2131297635 = null;

            view2131297634.setOnClickListener(null);
            view2131297634 = null;

            // Cleared last; this is the marker that the guard above checks on a repeated call.
            this.target = null;
        }
    }
}
