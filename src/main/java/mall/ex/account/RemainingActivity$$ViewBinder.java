/*
 * Connects RemainingActivity's annotated fields and its click handler to views found in a source
 * view hierarchy. bind creates an InnerUnbinder, whose constructor looks up each required view. It
 * assigns the typed views to the activity's fields and installs debouncing click listeners that
 * all forward to the single target.onClick, which then branches on the view id. The unbinder keeps
 * its own references to the six clickable views so unbind can later detach their listeners and
 * drop the field references. unbind must come after bind and may run only once.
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

public class RemainingActivity$$ViewBinder<T extends RemainingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, and the returned object is the
    // only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RemainingActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here rather than read back from the activity because some of them,
     * such as bt_confirm, have no field on the activity, yet their listeners still need clearing
     * in unbind.
     */
    private View viewTvAwtTake;

    private View viewBtConfirm;

    private View viewBtToAwl;

    private View viewTvDetail;

    private View viewTvRemainTurn;

    private View viewTvRemain;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tv_my_points = finder.findRequiredViewAsType(source, R.id_2.tv_my_points, "field 'tv_my_points'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id_2.tv_usable, "field 'tv_usable'", TextView.class);
      target.tv_froze = finder.findRequiredViewAsType(source, R.id_2.tv_froze, "field 'tv_froze'", TextView.class);
      // tv_awt_take is both a field and a click source, so it is found once as a plain View, cast
      // for the field and then given the listener.
      view = finder.findRequiredView(source, R.id_2.tv_awt_take, "field 'tv_awt_take' and method 'onClick'");
      target.tv_awt_take = (TextView) finder.castView(view, R.id_2.tv_awt_take, "field 'tv_awt_take'");
      viewTvAwtTake = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_gif = finder.findRequiredViewAsType(source, R.id_2.iv_gif, "field 'iv_gif'", ImageView.class);
      target.iv_earth = finder.findRequiredViewAsType(source, R.id_2.iv_earth, "field 'iv_earth'", ImageView.class);
      target.toolbarMy = finder.findRequiredViewAsType(source, R.id_2.toolbarMy, "field 'toolbarMy'", Toolbar.class);
      // This lookup and the ones after it only attach a listener. Because they are required
      // lookups, a layout without one of these ids fails at bind time instead of leaving a button
      // silently unbound.
      view = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      viewBtConfirm = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.bt_to_awl, "method 'onClick'");
      viewBtToAwl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_detail, "method 'onClick'");
      viewTvDetail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_remain_turn, "method 'onClick'");
      viewTvRemainTurn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_remain, "method 'onClick'");
      viewTvRemain = view;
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
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_my_points = null;
      target.tv_usable = null;
      target.tv_froze = null;
      target.tv_awt_take = null;
      target.iv_gif = null;
      target.iv_earth = null;
      target.toolbarMy = null;

      // Clearing each listener matters because every one of them captures target; without it the
      // views would keep the activity reachable.
      viewTvAwtTake.setOnClickListener(null);
      viewTvAwtTake = null;
      viewBtConfirm.setOnClickListener(null);
      viewBtConfirm = null;
      viewBtToAwl.setOnClickListener(null);
      viewBtToAwl = null;
      viewTvDetail.setOnClickListener(null);
      viewTvDetail = null;
      viewTvRemainTurn.setOnClickListener(null);
      viewTvRemainTurn = null;
      viewTvRemain.setOnClickListener(null);
      viewTvRemain = null;

      this.target = null;
    }
  }
}
