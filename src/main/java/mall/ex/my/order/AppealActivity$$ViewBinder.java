/*
 * Connects AppealActivity's views to its fields and its click handling. The constructor looks up
 * ll_upload, iv_code and btn_save in source and stores them on the target. It also hooks ll_upload
 * and btn_save to target.onViewClicked through debouncing listeners. Those two clicked views are
 * kept in view2131297005 and view2131296483 so that unbind can detach their listeners later.
 * unbind nulls the target's fields and the kept views, and a second call throws.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AppealActivity$$ViewBinder<T extends mall.ex.my.order.AppealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new InnerUnbinder; the caller keeps that object to undo these bindings
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.AppealActivity> implements Unbinder {
    protected T target;

    private View view2131297005;

    private View view2131296483;

    /**
     * The required lookups throw when an id is missing from source, so the layout must contain all
     * three ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'onViewClicked'");
      target.ll_upload = finder.castView(view, R.id.ll_upload, "field 'll_upload'");
      view2131297005 = view;
      // The debouncing listener ignores repeat clicks until it re-enables itself on a later
      // main-thread pass, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.iv_code = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
      view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
      target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
      view2131296483 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; rejecting the second call avoids dereferencing the
      // views that were nulled below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_upload = null;
      target.iv_code = null;
      target.btn_save = null;

      view2131297005.setOnClickListener(null);
      view2131297005 = null;
      view2131296483.setOnClickListener(null);
      view2131296483 = null;

      this.target = null;
    }
  }
}
