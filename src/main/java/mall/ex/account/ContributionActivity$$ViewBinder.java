/*
 * Binds ContributionActivity's views and click handlers for ButterKnife. bind passes the target, a
 * Finder and the source to InnerUnbinder. Its constructor looks up each required view, stores it
 * in the activity's fields, and attaches debouncing click listeners that all forward to the
 * activity's onClick. The unbinder keeps its own references to the four clickable views so unbind
 * can later detach their listeners, then nulls every field it filled.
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

public class ContributionActivity$$ViewBinder<T extends ContributionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between binding and unbinding; a non-null target is
   * the "still bound" flag that unbind checks.
   */
  protected static class InnerUnbinder<T extends ContributionActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener, because the activity has no field for this
     * view.
     */
    private View btConfirmView;

    private View btToAwlView;

    private View tvDetailView;

    private View tvAwtTakeView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws with the quoted field name when the id is absent from the
      // layout or the view has another type, so a layout change fails here at bind time.
      target.tv_my_points = finder.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
      target.tv_common_points = finder.findRequiredViewAsType(source, R.id.tv_common_points, "field 'tv_common_points'", TextView.class);
      target.tv_cost_points = finder.findRequiredViewAsType(source, R.id.tv_cost_points, "field 'tv_cost_points'", TextView.class);
      target.tv_froze = finder.findRequiredViewAsType(source, R.id.tv_froze, "field 'tv_froze'", TextView.class);
      target.tv_lock = finder.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
      target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
      target.iv_earth = finder.findRequiredViewAsType(source, R.id.iv_earth, "field 'iv_earth'", ImageView.class);
      target.toolbarMy = finder.findRequiredViewAsType(source, R.id.toolbarMy, "field 'toolbarMy'", Toolbar.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      // The debouncing listener ignores clicks that follow each other too quickly, so a double tap
      // reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_to_awl, "method 'onClick'");
      btToAwlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
      tvDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_awt_take, "method 'onClick'");
      tvAwtTakeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_my_points = null;
      target.tv_common_points = null;
      target.tv_cost_points = null;
      target.tv_froze = null;
      target.tv_lock = null;
      target.iv_gif = null;
      target.iv_earth = null;
      target.toolbarMy = null;

      // Removing each listener drops the anonymous class's hold on target before the view
      // reference itself is cleared.
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      btToAwlView.setOnClickListener(null);
      btToAwlView = null;
      tvDetailView.setOnClickListener(null);
      tvDetailView = null;
      tvAwtTakeView.setOnClickListener(null);
      tvAwtTakeView = null;

      // Cleared last, which marks this unbinder as used.
      this.target = null;
    }
  }
}
