/*
 * Binds ScanActivity's ZXingView field and sends debounced clicks on the gallery button to
 * onViewClicked. unbind nulls the field, removes the listener and clears target, so calling it
 * twice throws.
 */
package mall.ex.my.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import mall.ex.R;

public class ScanActivity$$ViewBinder<T extends mall.ex.my.order.ScanActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.ScanActivity> implements
      Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the gallery button's listener.
     */
    private View view2131296516;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The lookup throws if the layout has no zxingview, so the activity's scanner field is
      // non-null once binding succeeds.
      target.mZXingView = finder.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
      View view;
      view = finder.findRequiredView(source, R.id.choose_qrcde_from_gallery, "method 'onViewClicked'");
      view2131296516 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mZXingView = null;

      view2131296516.setOnClickListener(null);
      view2131296516 = null;

      this.target = null;
    }
  }
}
