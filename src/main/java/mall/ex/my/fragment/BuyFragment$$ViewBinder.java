/*
 * Wires the views of a BuyFragment layout into the fragment's fields and routes clicks on
 * btn_login to onViewClicked. bind creates an InnerUnbinder whose constructor performs every
 * lookup at once, and each view is required to exist. unbind later nulls those fields and detaches
 * the click listener. It may run only once, because a second call finds target null and throws.
 */
package mall.ex.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class BuyFragment$$ViewBinder<T extends BuyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuyFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener attached to the btn_login view, which has no
     * field of its own in the fragment.
     */
    private View view2131296480;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_coin_name = finder.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
      target.tv_coin_type = finder.findRequiredViewAsType(source, R.id.tv_coin_type, "field 'tv_coin_type'", TextView.class);
      target.tv_coin_rmb = finder.findRequiredViewAsType(source, R.id.tv_coin_rmb, "field 'tv_coin_rmb'", TextView.class);
      target.et_number = finder.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      target.iv_coin = finder.findRequiredViewAsType(source, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
      target.tv_coin_type_input = finder.findRequiredViewAsType(source, R.id.tv_coin_type_input, "field 'tv_coin_type_input'", TextView.class);
      view2131296480 = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
      // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
      // fragment, so one tap does not start two buy requests.
      view2131296480.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a null here means the bindings were already
      // released, and the call fails instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_coin_name = null;
      target.tv_coin_type = null;
      target.tv_coin_rmb = null;
      target.et_number = null;
      target.et_amount = null;
      target.iv_coin = null;
      target.tv_coin_type_input = null;

      // The listener is cleared before the reference is dropped, so the view no longer holds the
      // anonymous listener that captures the fragment.
      view2131296480.setOnClickListener(null);
      view2131296480 = null;

      this.target = null;
    }
  }
}
