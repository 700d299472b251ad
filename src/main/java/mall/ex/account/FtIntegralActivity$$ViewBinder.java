/*
 * Binds FtIntegralActivity's views for ButterKnife. The InnerUnbinder constructor looks up eleven
 * views into the activity's fields and attaches debounced click listeners that all forward to the
 * activity's onClick. tv_remain is both a field and a click target, so its single lookup serves
 * both purposes. The unbinder holds the five click views so unbind can detach their listeners,
 * then nulls the fields and its own target, which makes a second unbind call throw.
 */
package mall.ex.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class FtIntegralActivity$$ViewBinder<T extends FtIntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding is done entirely by the InnerUnbinder constructor; the returned unbinder is what the
    // caller later uses to release the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A null target means the bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends FtIntegralActivity> implements Unbinder {
    protected T target;

    /**
     * The view object is the same one stored in target.tv_remain; it is kept here so unbind can
     * clear its listener even after that field is nulled.
     */
    private View viewTvRemain;

    private View viewBtConfirm;

    private View viewBtToAwl;

    private View viewTvDetail;

    private View viewTvAwtTake;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tv_my_points = finder.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id.tv_usable, "field 'tv_usable'", TextView.class);
      // The description names both uses, so a missing tv_remain produces an error that mentions
      // the field and the onClick binding.
      view = finder.findRequiredView(source, R.id.tv_remain, "field 'tv_remain' and method 'onClick'");
      // castView puts the view found above into the field, and the same view then gets its
      // listener, so no second lookup is needed.
      target.tv_remain = finder.castView(view, R.id.tv_remain, "field 'tv_remain'");
      viewTvRemain = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_common_points = finder.findRequiredViewAsType(source, R.id.tv_common_points, "field 'tv_common_points'", TextView.class);
      target.tv_cost_points = finder.findRequiredViewAsType(source, R.id.tv_cost_points, "field 'tv_cost_points'", TextView.class);
      target.tv_froze = finder.findRequiredViewAsType(source, R.id.tv_froze, "field 'tv_froze'", TextView.class);
      target.tv_lock = finder.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
      target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
      target.iv_earth = finder.findRequiredViewAsType(source, R.id.iv_earth, "field 'iv_earth'", ImageView.class);
      target.toolbarMy = finder.findRequiredViewAsType(source, R.id.toolbarMy, "field 'toolbarMy'", Toolbar.class);
      // ll_detail is bound as a LinearLayout; if the layout's view there has another type, binding
      // fails with an error naming this field.
      target.ll_detail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      viewBtConfirm = view;
      // Each debounced listener ignores rapid repeat taps and passes the tapped view to onClick,
      // which switches on its id.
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
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reached when unbind is called a second time, because target is nulled at the end of the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the activity's hold on the view hierarchy.
      target.tv_my_points = null;
      target.tv_usable = null;
      target.tv_remain = null;
      target.tv_common_points = null;
      target.tv_cost_points = null;
      target.tv_froze = null;
      target.tv_lock = null;
      target.iv_gif = null;
      target.iv_earth = null;
      target.toolbarMy = null;
      target.ll_detail = null;

      // Clearing listeners before dropping the references removes the listeners' captured target
      // from views that may outlive this binding.
      viewTvRemain.setOnClickListener(null);
      viewTvRemain = null;
      viewBtConfirm.setOnClickListener(null);
      viewBtConfirm = null;
      viewBtToAwl.setOnClickListener(null);
      viewBtToAwl = null;
      viewTvDetail.setOnClickListener(null);
      viewTvDetail = null;
      viewTvAwtTake.setOnClickListener(null);
      viewTvAwtTake = null;

      this.target = null;
    }
  }
}
