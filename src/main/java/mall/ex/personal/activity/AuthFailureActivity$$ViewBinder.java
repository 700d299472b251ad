/*
 * Connects an AuthFailureActivity to its views. The constructor binds the reason text and sends
 * debounced confirm taps to onClick. unbind clears the text, removes the listener and drops the
 * target.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AuthFailureActivity$$ViewBinder<T extends AuthFailureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AuthFailureActivity> implements Unbinder {
    protected T target;

    /**
     * The confirm button, kept only so that unbind can remove its listener.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_reason = finder.findRequiredViewAsType(source, R.id_2.tv_reason, "field 'tv_reason'", TextView.class);
      // A required lookup, so binding fails at once if the layout has no bt_confirm.
      view2131296460 = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      view2131296460.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_reason = null;

      // Removing the listener releases the anonymous instance that captures target.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
