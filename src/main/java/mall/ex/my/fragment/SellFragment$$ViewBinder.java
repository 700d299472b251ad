/*
 * Connects SellFragment's fields to the views in its layout and routes clicks on btn_sell to
 * onViewClicked. bind builds an InnerUnbinder whose constructor looks up every view by id and
 * fails if any is missing, then installs a debouncing click listener that forwards the clicked
 * view. unbind reverses this: it clears each field, detaches the listener and drops the fragment,
 * so a second unbind throws IllegalStateException.
 */
package mall.ex.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class SellFragment$$ViewBinder<T extends SellFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SellFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the btn_sell view so that unbind can remove the click listener installed on it.
     */
    private View view7f08005f;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_coin_name = finder.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
      target.tv_coin_type = finder.findRequiredViewAsType(source, R.id.tv_coin_type, "field 'tv_coin_type'", TextView.class);
      target.tv_coin_rmb = finder.findRequiredViewAsType(source, R.id.tv_coin_rmb, "field 'tv_coin_rmb'", TextView.class);
      target.iv_coin = finder.findRequiredViewAsType(source, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
      target.tv_coin_type_input = finder.findRequiredViewAsType(source, R.id.tv_coin_type_input, "field 'tv_coin_type_input'", TextView.class);
      target.et_number = finder.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      view7f08005f = finder.findRequiredView(source, R.id.btn_sell, "method 'onViewClicked'");
      // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
      // double tap starts one sell rather than two.
      view7f08005f.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_coin_name = null;
      target.tv_coin_type = null;
      target.tv_coin_rmb = null;
      target.iv_coin = null;
      target.tv_coin_type_input = null;
      target.et_number = null;
      target.et_amount = null;
      target.et_pass = null;
      target.tv_balance = null;
      target.swipeRefresh = null;

      // Detaching the listener stops the button from keeping a reference to the fragment after
      // unbind.
      view7f08005f.setOnClickListener(null);
      view7f08005f = null;

      this.target = null;
    }
  }
}
