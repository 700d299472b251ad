/*
 * Binds views from the activity_product_detail2 layout ids to fields of ProductDetailActivity and
 * routes clicks on nine views to the activity's single onClick(View), which tells them apart by
 * id. bind creates an InnerUnbinder whose constructor does all lookups at once, so every required
 * id must exist in the source or binding fails there. The unbinder keeps the target and the nine
 * clickable views so unbind can null the fields and detach each listener, and it can run only
 * once.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import mall.ex.R;

/**
 * Nothing is cached between calls, so each bind call repeats every lookup and returns a separate
 * unbinder that must be released on its own.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target reference doubles as a used flag: it is non-null from construction until unbind
   * clears it.
   */
  protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {
    protected T target;

    /**
     * This and the eight View fields below exist only so unbind can remove the click listeners.
     * Views without a click handler are not kept here.
     */
    private View tvAddView;

    private View tvBuyView;

    private View tvStartPtView;

    private View tvStartJtView;

    private View ivCarView;

    private View ivShareView;

    private View ivBackView;

    private View tvConsultView;

    private View tvUploadView;

    /**
     * findRequiredView and findRequiredViewAsType throw when the id is absent, and the description
     * string names the field or method so the error message points at the binding that failed.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.viewPager = finder.findRequiredViewAsType(source, R.id_2.viewPager, "field 'viewPager'", ViewPager.class);
      target.tabLayout_2 = finder.findRequiredViewAsType(source, R.id_2.tl_2, "field 'tabLayout_2'", SlidingTabLayout.class);
      // For views that have both a field and a click handler, the view is found once and castView
      // gives the typed field, so the same object gets the listener.
      view = finder.findRequiredView(source, R.id_2.tv_add, "field 'tv_add' and method 'onClick'");
      target.tv_add = (TextView) finder.castView(view, R.id_2.tv_add, "field 'tv_add'");
      tvAddView = view;
      // The debouncing listener forwards to doClick but drops a repeat click that arrives before
      // the main thread has run again after the previous one, which keeps a double tap from
      // opening two popups.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_buy, "field 'tv_buy' and method 'onClick'");
      target.tv_buy = (TextView) finder.castView(view, R.id_2.tv_buy, "field 'tv_buy'");
      tvBuyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_start_pt, "field 'tv_start_pt' and method 'onClick'");
      target.tv_start_pt = (TextView) finder.castView(view, R.id_2.tv_start_pt, "field 'tv_start_pt'");
      tvStartPtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_start_jt, "field 'tv_start_jt' and method 'onClick'");
      target.tv_start_jt = (TextView) finder.castView(view, R.id_2.tv_start_jt, "field 'tv_start_jt'");
      tvStartJtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_empty = finder.findRequiredViewAsType(source, R.id_2.ll_empty, "field 'll_empty'", LinearLayout.class);
      target.ll_jt = finder.findRequiredViewAsType(source, R.id_2.ll_jt, "field 'll_jt'", LinearLayout.class);
      target.tv_empty_msg = finder.findRequiredViewAsType(source, R.id_2.tv_empty_msg, "field 'tv_empty_msg'", TextView.class);
      view = finder.findRequiredView(source, R.id_2.iv_car, "field 'iv_car' and method 'onClick'");
      target.iv_car = (ImageView) finder.castView(view, R.id_2.iv_car, "field 'iv_car'");
      ivCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.iv_share, "field 'iv_share' and method 'onClick'");
      target.iv_share = (ImageView) finder.castView(view, R.id_2.iv_share, "field 'iv_share'");
      ivShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_global = finder.findRequiredViewAsType(source, R.id_2.iv_global, "field 'iv_global'", ImageView.class);
      target.ll_bottom = finder.findRequiredViewAsType(source, R.id_2.ll_bottom, "field 'll_bottom'", LinearLayout.class);
      target.ll_bottom_big = finder.findRequiredViewAsType(source, R.id_2.ll_bottom_big, "field 'll_bottom_big'", LinearLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id_2.app_bar, "field 'appBarLayout'", AppBarLayout.class);
      target.viewPagerBanner = finder.findRequiredViewAsType(source, R.id_2.viewPagerBanner, "field 'viewPagerBanner'", ViewPager.class);
      target.rl_vp = finder.findRequiredViewAsType(source, R.id_2.rl_vp, "field 'rl_vp'", RelativeLayout.class);
      // iv_back, tv_consult and tv_upload have no activity field. Only the listener is bound, so
      // the reference kept in this class is the only way to detach it later.
      view = finder.findRequiredView(source, R.id_2.iv_back, "method 'onClick'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_consult, "method 'onClick'");
      tvConsultView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_upload, "method 'onClick'");
      tvUploadView = view;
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
      // A second unbind finds target already null and throws, so each unbinder can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.viewPager = null;
      target.tabLayout_2 = null;
      target.tv_add = null;
      target.tv_buy = null;
      target.tv_start_pt = null;
      target.tv_start_jt = null;
      target.ll_empty = null;
      target.ll_jt = null;
      target.tv_empty_msg = null;
      target.iv_car = null;
      target.iv_share = null;
      target.iv_global = null;
      target.ll_bottom = null;
      target.ll_bottom_big = null;
      target.appBarLayout = null;
      target.viewPagerBanner = null;
      target.rl_vp = null;

      // The anonymous listeners capture target, so removing them lets the views stop referencing
      // the activity.
      tvAddView.setOnClickListener(null);
      tvAddView = null;
      tvBuyView.setOnClickListener(null);
      tvBuyView = null;
      tvStartPtView.setOnClickListener(null);
      tvStartPtView = null;
      tvStartJtView.setOnClickListener(null);
      tvStartJtView = null;
      ivCarView.setOnClickListener(null);
      ivCarView = null;
      ivShareView.setOnClickListener(null);
      ivShareView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvConsultView.setOnClickListener(null);
      tvConsultView = null;
      tvUploadView.setOnClickListener(null);
      tvUploadView = null;

      // Cleared last, after all fields and listeners, so a later call hits the check at the top.
      this.target = null;
    }
  }
}
