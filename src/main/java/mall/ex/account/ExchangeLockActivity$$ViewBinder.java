/*
 * Connects ExchangeLockActivity's nine view fields and its two click targets, confirm and tv_all,
 * to views found in source, and reverses that on unbind. bind returns an InnerUnbinder that does
 * every lookup in its constructor. The unbinder keeps both clickable views so their listeners can
 * be removed later. The activity must keep each bound field non-private, because the lookups
 * assign to those fields directly.
 */
package mall.ex.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class ExchangeLockActivity$$ViewBinder<T extends ExchangeLockActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExchangeLockActivity> implements Unbinder {
    protected T target;

    private View view2131296460;

    /**
     * The second click target is held next to the confirm button so that unbind can detach its
     * listener as well.
     */
    private View view2131297464;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_awl_about = finder.findRequiredViewAsType(source, R.id_2.tv_awl_about, "field 'tv_awl_about'", TextView.class);
      // tv_rate_str is bound only on this screen. It comes from activity_exchange_lock, the layout
      // this activity inflates.
      target.tv_rate_str = finder.findRequiredViewAsType(source, R.id_2.tv_rate_str, "field 'tv_rate_str'", TextView.class);
      target.et_points = finder.findRequiredViewAsType(source, R.id_2.et_points, "field 'et_points'", EditText.class);
      target.tv_awl_price = finder.findRequiredViewAsType(source, R.id_2.tv_awl_price, "field 'tv_awl_price'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id_2.tv_usable, "field 'tv_usable'", TextView.class);
      target.tv_awl_total = finder.findRequiredViewAsType(source, R.id_2.tv_awl_total, "field 'tv_awl_total'", TextView.class);
      target.ll1 = finder.findRequiredViewAsType(source, R.id_2.ll1, "field 'll1'", LinearLayout.class);
      target.ll2 = finder.findRequiredViewAsType(source, R.id_2.ll2, "field 'll2'", LinearLayout.class);
      target.ll3 = finder.findRequiredViewAsType(source, R.id_2.ll3, "field 'll3'", LinearLayout.class);
      view2131296460 = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      view2131296460.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      // tv_all shares onClick with the confirm button, and onClick tells the two apart by view id.
      // Both taps go through debouncing listeners, so rapid repeats are dropped.
      view2131297464 = finder.findRequiredView(source, R.id_2.tv_all, "method 'onClick'");
      view2131297464.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind stops here, because the last step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_awl_about = null;
      target.tv_rate_str = null;
      target.et_points = null;
      target.tv_awl_price = null;
      target.tv_usable = null;
      target.tv_awl_total = null;
      target.ll1 = null;
      target.ll2 = null;
      target.ll3 = null;

      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      // Both listeners are removed before the references are dropped, so the views no longer point
      // back into the activity.
      view2131297464.setOnClickListener(null);
      view2131297464 = null;

      this.target = null;
    }
  }
}
