/*
 * Wires RechargeCoinActivity's address TextView and its confirm button. The constructor looks up
 * both views, keeps the button in view2131296460 and routes its clicks to onViewClicked. unbind
 * clears the field, detaches the listener and nulls the target, so a second unbind call throws
 * IllegalStateException.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class RechargeCoinActivity$$ViewBinder<T extends RechargeCoinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeCoinActivity> implements Unbinder {
    protected T target;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_coin_address = finder.findRequiredViewAsType(source, R.id.tv_coin_address, "field 'tv_coin_address'", TextView.class);
      view2131296460 = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
      // DebouncingOnClickListener ignores rapid repeat taps before calling doClick.
      view2131296460.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_coin_address = null;

      // The listener is removed before the reference is dropped, so the button no longer refers
      // back to the target activity.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
