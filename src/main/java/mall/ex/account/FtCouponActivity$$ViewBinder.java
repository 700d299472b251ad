/*
 * Binds FtCouponActivity's views for ButterKnife. bind creates an InnerUnbinder, and its
 * constructor looks up nine views into the activity's fields. It also attaches a debounced click
 * listener to six other views, and each of those listeners forwards to the activity's single
 * onClick. The unbinder keeps its own references to the clicked views so that unbind can later
 * detach their listeners and null every field. Every lookup is required, so bind must run after
 * the activity's layout is in place, and unbind may run only once.
 */
package mall.ex.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class FtCouponActivity$$ViewBinder<T extends FtCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the click views between bind and unbind; once target is set to null it
   * also marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends FtCouponActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener, since the activity has no field for it.
     */
    private View viewBtConfirm;

    private View viewBtToAwl;

    private View viewTvDetail;

    private View viewTvAwtTake;

    private View viewTvRemain;

    private View viewTvToFtIntegral;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each click view in turn; its value is copied into a dedicated field before the
      // next lookup overwrites it.
      View view;
      // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
      // from source or the view has the wrong type, so a layout change fails at bind time rather
      // than leaving a null field.
      target.tv_my_points = finder.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
      target.tv_common_points = finder.findRequiredViewAsType(source, R.id.tv_common_points, "field 'tv_common_points'", TextView.class);
      target.tv_cost_points = finder.findRequiredViewAsType(source, R.id.tv_cost_points, "field 'tv_cost_points'", TextView.class);
      target.tv_froze = finder.findRequiredViewAsType(source, R.id.tv_froze, "field 'tv_froze'", TextView.class);
      target.tv_lock = finder.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id.tv_usable, "field 'tv_usable'", TextView.class);
      target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
      target.iv_earth = finder.findRequiredViewAsType(source, R.id.iv_earth, "field 'iv_earth'", ImageView.class);
      target.toolbarMy = finder.findRequiredViewAsType(source, R.id.toolbarMy, "field 'toolbarMy'", Toolbar.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      viewBtConfirm = view;
      // Each listener captures the final target parameter, and all six views call the same
      // onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_to_awl, "method 'onClick'");
      viewBtToAwl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
      viewTvDetail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_awt_take, "method 'onClick'");
      viewTvAwtTake = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_remain, "method 'onClick'");
      viewTvRemain = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_to_ft_integral, "method 'onClick'");
      viewTvToFtIntegral = view;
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
      // A second call to unbind stops here, because the last step below sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields drops its references to the view tree.
      target.tv_my_points = null;
      target.tv_common_points = null;
      target.tv_cost_points = null;
      target.tv_froze = null;
      target.tv_lock = null;
      target.tv_usable = null;
      target.iv_gif = null;
      target.iv_earth = null;
      target.toolbarMy = null;

      // Removing the listeners matters too: each anonymous listener holds target, so a view that
      // outlives unbinding would otherwise keep the activity reachable.
      viewBtConfirm.setOnClickListener(null);
      viewBtConfirm = null;
      viewBtToAwl.setOnClickListener(null);
      viewBtToAwl = null;
      viewTvDetail.setOnClickListener(null);
      viewTvDetail = null;
      viewTvAwtTake.setOnClickListener(null);
      viewTvAwtTake = null;
      viewTvRemain.setOnClickListener(null);
      viewTvRemain = null;
      viewTvToFtIntegral.setOnClickListener(null);
      viewTvToFtIntegral = null;

      this.target = null;
    }
  }
}
