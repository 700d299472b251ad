/*
 * Binds the views of PtGameActivity and routes its clicks. The constructor looks up each required
 * view by id and stores it in the activity's fields. For six clickable views it also installs a
 * debouncing listener that forwards the click to target.onClick. unbind later nulls those fields,
 * detaches the six listeners and drops the target, so the binder is used once: bind, then a single
 * unbind.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * The type bound T must be PtGameActivity or a subclass, because the constructor writes that
 * class's package-visible view fields directly.
 */
public class PtGameActivity$$ViewBinder<T extends PtGameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup and listener wiring happens inside the InnerUnbinder constructor. The returned
    // Unbinder is the only handle that can later release those references.
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds references to views and removes them from the target. */
  protected static class InnerUnbinder<T extends PtGameActivity> implements Unbinder {
    /**
     * Cleared to null at the end of unbind. A null here marks that bindings were already released.
     */
    protected T target;

    /**
     * Holds the view that carries a click listener, so unbind can detach it. The same pattern
     * applies to the five view fields below.
     */
    private View tvQuickView;

    private View tvCouponView;

    private View tvTimeView;

    private View llSpannerView;

    private View tvSearchView;

    private View ivBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the layout lacks this id. The quoted text names the field in
      // that error.
      target.search_edit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
      target.tv_spanner = finder.findRequiredViewAsType(source, R.id.tv_spanner, "field 'tv_spanner'", TextView.class);
      target.ll_tab = finder.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
      // The view is fetched once and then cast, because the same instance must both fill the
      // activity field and receive the listener.
      view = finder.findRequiredView(source, R.id.tv_quick, "field 'tv_quick' and method 'onClick'");
      target.tv_quick = finder.castView(view, R.id.tv_quick, "field 'tv_quick'");
      tvQuickView = view;
      // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick, so a double
      // tap does not trigger onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClick'");
      target.tv_coupon = finder.castView(view, R.id.tv_coupon, "field 'tv_coupon'");
      tvCouponView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
      target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
      tvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_up_coupon = finder.findRequiredViewAsType(source, R.id.iv_up_coupon, "field 'iv_up_coupon'", ImageView.class);
      target.iv_down_coupon = finder.findRequiredViewAsType(source, R.id.iv_down_coupon, "field 'iv_down_coupon'", ImageView.class);
      target.iv_up_time = finder.findRequiredViewAsType(source, R.id.iv_up_time, "field 'iv_up_time'", ImageView.class);
      target.iv_down_time = finder.findRequiredViewAsType(source, R.id.iv_down_time, "field 'iv_down_time'", ImageView.class);
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
      target.ll_main2 = finder.findRequiredViewAsType(source, R.id.ll_main2, "field 'll_main2'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_spanner, "field 'll_spanner' and method 'onClick'");
      target.ll_spanner = finder.castView(view, R.id.ll_spanner, "field 'll_spanner'");
      llSpannerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // tv_search has no field in the activity, only the onClick handler. tvSearchView is the sole
      // reference unbind can use to detach its listener. iv_back below works the same way.
      view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
      tvSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws here instead of failing on the already-nulled view
      // fields further down.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.search_edit = null;
      target.tv_spanner = null;
      target.ll_tab = null;
      target.tv_quick = null;
      target.tv_coupon = null;
      target.tv_time = null;
      target.iv_up_coupon = null;
      target.iv_down_coupon = null;
      target.iv_up_time = null;
      target.iv_down_time = null;
      target.ll_main = null;
      target.ll_main2 = null;
      target.ll_spanner = null;

      // Detaching the listeners stops these views from calling onClick on an activity whose fields
      // are now null.
      tvQuickView.setOnClickListener(null);
      tvQuickView = null;
      tvCouponView.setOnClickListener(null);
      tvCouponView = null;
      tvTimeView.setOnClickListener(null);
      tvTimeView = null;
      llSpannerView.setOnClickListener(null);
      llSpannerView = null;
      tvSearchView.setOnClickListener(null);
      tvSearchView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
