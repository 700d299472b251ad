/*
 * Binds views for MerchantApplyBrandInfoActivity with Butter Knife. bind looks up the brand row
 * container into ll_brand_root and sets a debounced click listener on the confirm button that
 * forwards to the activity's onClick. unbind clears the field, detaches that listener and drops
 * the target, so the pair must run in that order and only once each.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class MerchantApplyBrandInfoActivity$$ViewBinder<T extends MerchantApplyBrandInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MerchantApplyBrandInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View btConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
      // LinearLayout; the string names the binding in that error.
      target.ll_brand_root = finder.findRequiredViewAsType(source, R.id.ll_brand_root, "field 'll_brand_root'", LinearLayout.class);
      View btConfirmView = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      this.btConfirmView = btConfirmView;
      // DebouncingOnClickListener suppresses rapid repeated taps, so quick double taps on confirm
      // reach onClick once.
      btConfirmView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_brand_root = null;

      btConfirmView.setOnClickListener(null);
      this.btConfirmView = null;
      this.target = null;
    }
  }
}
