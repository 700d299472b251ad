/*
 * Connects ExchangeAmountActivity's eight view fields and its confirm-button click to the views
 * found in source, and reverses that on unbind. bind creates an InnerUnbinder that performs all
 * lookups in its constructor and keeps the target and the confirm button. It keeps them so that
 * unbind can null the fields and detach the listener.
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

public class ExchangeAmountActivity$$ViewBinder<T extends ExchangeAmountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExchangeAmountActivity> implements Unbinder {
    protected T target;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The ids are the same ones ExchangeAWLActivity uses, because both screens inflate the same
      // layout. These are required lookups, so a view missing from that layout fails binding with
      // an error that names the quoted field.
      target.tv_awl_about = finder.findRequiredViewAsType(source, R.id_2.tv_awl_about, "field 'tv_awl_about'", TextView.class);
      target.et_points = finder.findRequiredViewAsType(source, R.id_2.et_points, "field 'et_points'", EditText.class);
      target.tv_awl_price = finder.findRequiredViewAsType(source, R.id_2.tv_awl_price, "field 'tv_awl_price'", TextView.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id_2.tv_usable, "field 'tv_usable'", TextView.class);
      target.tv_awl_total = finder.findRequiredViewAsType(source, R.id_2.tv_awl_total, "field 'tv_awl_total'", TextView.class);
      // ll1 and ll2 are bound here even though ExchangeAWLActivity does not bind them, and
      // initView later hides ll1.
      target.ll1 = finder.findRequiredViewAsType(source, R.id_2.ll1, "field 'll1'", LinearLayout.class);
      target.ll2 = finder.findRequiredViewAsType(source, R.id_2.ll2, "field 'll2'", LinearLayout.class);
      target.ll3 = finder.findRequiredViewAsType(source, R.id_2.ll3, "field 'll3'", LinearLayout.class);
      view2131296460 = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      // The confirm tap is routed through a debouncing listener to onClick, so a quick repeat tap
      // is ignored rather than posting twice.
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
      // The target is nulled at the end of unbind, so calling unbind twice reaches this check and
      // throws instead of failing on the cleared button.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_awl_about = null;
      target.et_points = null;
      target.tv_awl_price = null;
      target.tv_usable = null;
      target.tv_awl_total = null;
      target.ll1 = null;
      target.ll2 = null;
      target.ll3 = null;

      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
