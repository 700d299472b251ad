/*
 * Connects ExchangeAWLActivity's view fields and its confirm-button click to the views found in
 * source, and undoes that wiring on unbind. bind returns an InnerUnbinder whose constructor does
 * every lookup at once. The unbinder then holds the target and the confirm button until unbind
 * clears them.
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

public class ExchangeAWLActivity$$ViewBinder<T extends ExchangeAWLActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExchangeAWLActivity> implements Unbinder {
    protected T target;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup assigns straight into a package-private field of the activity, so those fields
      // cannot be made private. The quoted text names the field in the error ButterKnife raises
      // when the view is missing or has another type.
      target.tv_awl_about = finder.findRequiredViewAsType(source, R.id_2.tv_awl_about, "field 'tv_awl_about'", TextView.class);
      target.et_points = finder.findRequiredViewAsType(source, R.id_2.et_points, "field 'et_points'", EditText.class);
      target.tv_awl_price = finder.findRequiredViewAsType(source, R.id_2.tv_awl_price, "field 'tv_awl_price'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id_2.tv_usable, "field 'tv_usable'", TextView.class);
      target.tv_awl_total = finder.findRequiredViewAsType(source, R.id_2.tv_awl_total, "field 'tv_awl_total'", TextView.class);
      target.tv_title_ = finder.findRequiredViewAsType(source, R.id_2.tv_title_, "field 'tv_title_'", TextView.class);
      target.ll3 = finder.findRequiredViewAsType(source, R.id_2.ll3, "field 'll3'", LinearLayout.class);
      view2131296460 = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      // Taps are forwarded to the activity's onClick, which dispatches by view id. The debouncing
      // listener drops a rapid second tap, so one quick double tap does not start two exchange
      // requests.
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
      // A second unbind fails here with a clear message instead of dereferencing the button
      // reference that was already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_awl_about = null;
      target.et_points = null;
      target.tv_awl_price = null;
      target.tv_usable = null;
      target.tv_awl_total = null;
      target.tv_title_ = null;
      target.ll3 = null;

      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
