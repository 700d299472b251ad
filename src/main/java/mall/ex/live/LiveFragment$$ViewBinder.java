/*
 * Connects LiveFragment's progress bar and web view fields to the views in its layout, and
 * releases them afterwards. bind creates an InnerUnbinder, whose constructor looks up both views
 * by id and type and assigns them to the target. unbind then nulls those fields and drops its
 * reference to the target, so it can run only once.
 */
package mall.ex.live;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class LiveFragment$$ViewBinder<T extends mall.ex.live.LiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.live.LiveFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string names the field for the error that butterknife raises when the view is missing
      // or is not of the requested type.
      target.pbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
      target.wvDetails = finder.findRequiredViewAsType(source, R.id.wv_details, "field 'wvDetails'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks an unbinder that has already run, so a second unbind throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pbLoading = null;
      target.wvDetails = null;

      this.target = null;
    }
  }
}
