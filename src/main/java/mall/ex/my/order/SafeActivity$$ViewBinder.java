/*
 * Binds SafeActivity's toggle field and wires three row views (rl_pass, rl_auth, rl_login_pass) to
 * the single onViewClicked method, which branches on the view id. The constructor finds every view
 * up front and fails if any is missing. unbind nulls the toggle field, detaches all three
 * listeners and clears target, so a second unbind throws.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SafeActivity$$ViewBinder<T extends mall.ex.my.order.SafeActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.SafeActivity> implements
      Unbinder {
    protected T target;

    /**
     * One field per clickable row; each exists only so unbind can remove that row's listener.
     */
    private View view2131297262;

    private View view2131297224;

    private View view2131297249;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tb_open = finder.findRequiredViewAsType(source, R.id.tb_open, "field 'tb_open'", ToggleButton.class);
      // The same local is reused for each lookup, and each view is saved into its own field before
      // the next lookup overwrites it.
      View view;
      // Unlike tb_open, these rows are not stored on the activity; they only receive click
      // listeners.
      view = finder.findRequiredView(source, R.id.rl_pass, "method 'onViewClicked'");
      view2131297262 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_auth, "method 'onViewClicked'");
      view2131297224 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_login_pass, "method 'onViewClicked'");
      view2131297249 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind cleared target, so any repeat call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tb_open = null;

      view2131297262.setOnClickListener(null);
      view2131297262 = null;
      view2131297224.setOnClickListener(null);
      view2131297224 = null;
      view2131297249.setOnClickListener(null);
      view2131297249 = null;

      this.target = null;
    }
  }
}
