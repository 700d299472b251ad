/*
 * Binds PointsActivity's layout views to its fields and sends their clicks to its single onClick
 * method, using ButterKnife's Finder. bind only creates an InnerUnbinder, and its constructor does
 * every lookup at once. Fourteen target fields are assigned, and fifteen views get a debounced
 * click listener. Each clicked view is also kept in a private field so that unbind can detach its
 * listener later. unbind is valid once per binding: it clears the target's fields, removes every
 * listener and drops the target, and a second call throws.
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

/**
 * ViewBinder for PointsActivity and its subclasses; the bound type is T, so the same assignments
 * work for any subclass.
 */
public class PointsActivity$$ViewBinder<T extends PointsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run right here in the InnerUnbinder constructor, so source must already contain
    // the inflated layout when bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus every view that received a click listener. These are the references
   * unbind needs to undo the binding.
   */
  protected static class InnerUnbinder<T extends PointsActivity> implements Unbinder {
    /**
     * Also serves as the bound/unbound flag: unbind sets it to null, and a null here makes a
     * second unbind throw.
     */
    protected T target;

    /**
     * Each of these view fields keeps a view that got a listener. Several of those views
     * (bt_confirm, tv_detail, ll_wait_lock and others) have no field on the target, so these
     * references are the only way to reach them when clearing listeners.
     */
    private View view2131297812;

    private View view2131297498;

    private View view2131297691;

    private View view2131296784;

    private View view2131296460;

    private View view2131296465;

    private View view2131297725;

    private View view2131296467;

    private View view2131296462;

    private View view2131297544;

    private View view2131297478;

    private View view2131297480;

    private View view2131297015;

    private View view2131297012;

    private View view2131297624;

    /**
     * Field lookups and listener wiring are interleaved in layout order. A required id that is
     * missing from the layout makes the Finder throw, so construction either completes fully or
     * fails.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch reference reused for each clickable view; its current value is copied into the
      // matching private field before it is overwritten.
      View view;
      target.tv_my_points = finder.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
      target.tv_common_points = finder.findRequiredViewAsType(source, R.id.tv_common_points, "field 'tv_common_points'", TextView.class);
      target.tv_cost_points = finder.findRequiredViewAsType(source, R.id.tv_cost_points, "field 'tv_cost_points'", TextView.class);
      target.tv_froze = finder.findRequiredViewAsType(source, R.id.tv_froze, "field 'tv_froze'", TextView.class);
      target.tv_lock = finder.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
      // The description names both the field and the method, so the Finder's error message says
      // what needed the id. The view is looked up once and then used for both purposes.
      view = finder.findRequiredView(source, R.id.tv_to_lock_point, "field 'tv_to_lock_point' and method 'onClick'");
      // castView converts the same view to the field's declared type, instead of doing a second
      // lookup.
      target.tv_to_lock_point = finder.castView(view, R.id.tv_to_lock_point, "field 'tv_to_lock_point'");
      view2131297812 = view;
      // ButterKnife's debouncing listener suppresses rapid repeat clicks. It then calls doClick,
      // which forwards the clicked view to target.onClick. That method chooses the action from the
      // view id, so every listener here can be identical.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_wait_speed = finder.findRequiredViewAsType(source, R.id.tv_wait_speed, "field 'tv_wait_speed'", TextView.class);
      target.tv_wait_lock = finder.findRequiredViewAsType(source, R.id.tv_wait_lock, "field 'tv_wait_lock'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_big_point, "field 'tv_big_point' and method 'onClick'");
      target.tv_big_point = finder.castView(view, R.id.tv_big_point, "field 'tv_big_point'");
      view2131297498 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_point_turn, "field 'tv_point_turn' and method 'onClick'");
      target.tv_point_turn = finder.castView(view, R.id.tv_point_turn, "field 'tv_point_turn'");
      view2131297691 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_gif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
      target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
      view2131296784 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_earth = finder.findRequiredViewAsType(source, R.id.iv_earth, "field 'iv_earth'", ImageView.class);
      target.toolbarMy = finder.findRequiredViewAsType(source, R.id.toolbarMy, "field 'toolbarMy'", Toolbar.class);
      // bt_confirm is bound for its click only; there is no field to assign, so the view is kept
      // just in the private field for later cleanup.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_to_awl, "method 'onClick'");
      view2131296465 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_remain, "method 'onClick'");
      view2131297725 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_to_money, "method 'onClick'");
      view2131296467 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_log, "method 'onClick'");
      view2131296462 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
      view2131297544 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_awt, "method 'onClick'");
      view2131297478 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_awt_take, "method 'onClick'");
      view2131297480 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wait_speed, "method 'onClick'");
      view2131297015 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wait_lock, "method 'onClick'");
      view2131297012 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_menu, "method 'onClick'");
      view2131297624 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Reverses the constructor: first the target's fields, then the listeners, then the target
     * reference itself.
     */
    @Override
    public void unbind() {
      // A local copy is used so the null check and the field clearing work on the same reference.
      T target = this.target;
      // Reached on a second unbind, because the last step below nulls this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from keeping references to views of a layout that is
      // being torn down.
      target.tv_my_points = null;
      target.tv_common_points = null;
      target.tv_cost_points = null;
      target.tv_froze = null;
      target.tv_lock = null;
      target.tv_to_lock_point = null;
      target.tv_wait_speed = null;
      target.tv_wait_lock = null;
      target.tv_big_point = null;
      target.tv_point_turn = null;
      target.iv_gif = null;
      target.iv_more = null;
      target.iv_earth = null;
      target.toolbarMy = null;

      // Each stored view loses its listener before its reference is dropped. Otherwise the view
      // would keep the anonymous listener, and through it the target.
      view2131297812.setOnClickListener(null);
      view2131297812 = null;
      view2131297498.setOnClickListener(null);
      view2131297498 = null;
      view2131297691.setOnClickListener(null);
      view2131297691 = null;
      view2131296784.setOnClickListener(null);
      view2131296784 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131296465.setOnClickListener(null);
      view2131296465 = null;
      view2131297725.setOnClickListener(null);
      view2131297725 = null;
      view2131296467.setOnClickListener(null);
      view2131296467 = null;
      view2131296462.setOnClickListener(null);
      view2131296462 = null;
      view2131297544.setOnClickListener(null);
      view2131297544 = null;
      view2131297478.setOnClickListener(null);
      view2131297478 = null;
      view2131297480.setOnClickListener(null);
      view2131297480 = null;
      view2131297015.setOnClickListener(null);
      view2131297015 = null;
      view2131297012.setOnClickListener(null);
      view2131297012 = null;
      view2131297624.setOnClickListener(null);
      view2131297624 = null;

      // Marks the binding as cleared. This is the state the check at the top of unbind detects.
      this.target = null;
    }
  }
}
