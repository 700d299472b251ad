/*
 * Connects AboutActivity's version and name text views and its protocol view to the activity, and
 * later undoes that. bind creates an InnerUnbinder whose constructor looks up each view in source,
 * stores the two text views on the target and gives tv_protocol a click listener that forwards to
 * target.onClick. unbind clears those fields, removes the listener and forgets the target, so it
 * must run only once per bind.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener, because the activity has no field for
     * this view.
     */
    private View tvProtocolView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      // Required lookups throw when the id is absent from the layout, so the listener below never
      // gets a null view.
      view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
      tvProtocolView = view;
      // The debouncing listener ignores a click that arrives while an earlier one is still being
      // dispatched, so fast repeated taps open the protocol page once.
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
      // A null target means unbind already ran; a second call fails here instead of dereferencing
      // the cleared view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_version = null;
      target.tv_name = null;

      tvProtocolView.setOnClickListener(null);
      tvProtocolView = null;

      this.target = null;
    }
  }
}
