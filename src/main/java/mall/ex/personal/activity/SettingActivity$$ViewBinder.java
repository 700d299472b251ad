/*
 * Attaches debouncing click listeners to rl_safe, rl_about and bt_confirm in SettingActivity's
 * layout. Each listener passes the clicked view to the activity's onClick, which tells them apart
 * by id. No view fields are assigned on the activity, and the three views are kept only so unbind
 * can remove their listeners. unbind throws if called again after the bindings were cleared.
 */
package mall.ex.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    protected T target;

    private View view2131297274;

    private View view2131297210;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The local view variable is reused for each lookup, so each result is stored in its own
      // field before the next lookup replaces it.
      view = finder.findRequiredView(source, R.id.rl_safe, "method 'onClick'");
      view2131297274 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
      view2131297210 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // bt_confirm needs no field of its own on the activity, only a listener that forwards to
      // onClick.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Clearing the listeners stops later clicks from reaching an activity whose bindings were
      // released.
      view2131297274.setOnClickListener(null);
      view2131297274 = null;
      view2131297210.setOnClickListener(null);
      view2131297210 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
