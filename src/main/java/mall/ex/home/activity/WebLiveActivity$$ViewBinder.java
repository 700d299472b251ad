/*
 * Binds WebLiveActivity's progress bar and WebView fields to their layout views, and on unbind
 * sets both fields back to null. After the first unbind, the stored target is dropped, so a second
 * unbind throws IllegalStateException.
 */
package mall.ex.home.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class WebLiveActivity$$ViewBinder<T extends WebLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; it holds only the activity whose two fields it set.
   */
  protected static class InnerUnbinder<T extends WebLiveActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.pbLoading = finder.findRequiredViewAsType(source, R.id_2.pb_loading, "field 'pbLoading'", ProgressBar.class);
      target.wvDetails = finder.findRequiredViewAsType(source, R.id_2.wv_details, "field 'wvDetails'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A non-null target is what marks the bindings as still live.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pbLoading = null;
      target.wvDetails = null;

      this.target = null;
    }
  }
}
