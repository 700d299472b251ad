/*
 * Connects the MyDiscountCoupon screen to its layout. bind returns an unbinder whose constructor
 * looks up six views and stores them in the target's fields, then finds six clickable views and
 * routes their clicks to the target's single onClick method. Each clickable view is also kept in a
 * field of the unbinder so that unbind can later detach its listener. Calls must go bind, then
 * unbind once: the target reference serves as the bound/unbound flag, and a second unbind throws.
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

public class MyDiscountCoupon$$ViewBinder<T extends mall.ex.account.MyDiscountCoupon> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder owns every binding made here, so the caller must keep it and call
    // unbind to release the views and listeners.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and each clicked view between binding and unbinding; it is static, so it
   * keeps no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends mall.ex.account.MyDiscountCoupon> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and checks it to detect a repeated
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can clear the listener set on this view; the five view fields below play
     * the same role for their own ids.
     */
    private View view2131296460;

    private View view2131296465;

    private View view2131297544;

    private View view2131297480;

    private View view2131297729;

    private View view2131297725;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails instead of returning null when the id is absent or has
      // another type; the quoted text names the field in that failure message.
      target.tv_my_points = finder.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id.tv_usable, "field 'tv_usable'", TextView.class);
      target.tv_froze = finder.findRequiredViewAsType(source, R.id.tv_froze, "field 'tv_froze'", TextView.class);
      target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
      target.iv_earth = finder.findRequiredViewAsType(source, R.id.iv_earth, "field 'iv_earth'", ImageView.class);
      target.toolbarMy = finder.findRequiredViewAsType(source, R.id.toolbarMy, "field 'toolbarMy'", Toolbar.class);
      // The single local is reused for each clickable view, so the field assignment right after it
      // must capture the reference before the next lookup overwrites it.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
      // tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All six views share this handler, and the target tells them apart by v.getId().
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_to_awl, "method 'onClick'");
      view2131296465 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
      view2131297544 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_awt_take, "method 'onClick'");
      view2131297480 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_remain_turn, "method 'onClick'");
      view2131297729 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_remain, "method 'onClick'");
      view2131297725 = view;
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
      // Fails fast on a second unbind instead of reaching the already-null view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_my_points = null;
      target.tv_usable = null;
      target.tv_froze = null;
      target.iv_gif = null;
      target.iv_earth = null;
      target.toolbarMy = null;

      // Each listener captures the target, so it is detached before the field is dropped;
      // afterwards the view no longer refers to the screen.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131296465.setOnClickListener(null);
      view2131296465 = null;
      view2131297544.setOnClickListener(null);
      view2131297544 = null;
      view2131297480.setOnClickListener(null);
      view2131297480 = null;
      view2131297729.setOnClickListener(null);
      view2131297729 = null;
      view2131297725.setOnClickListener(null);
      view2131297725 = null;

      // Cleared last, so any later unbind call trips the check above.
      this.target = null;
    }
  }
}
