/*
 * Binds TradeFragment's coin RecyclerView, ViewPager and TabLayout fields to their views. It also
 * routes clicks on tv_order_record to onViewClicked through a debouncing listener. The clicked
 * view is kept in a field so that unbind can remove its listener. unbind then nulls every bound
 * field, and a second call throws because the target has already been cleared.
 */
package mall.ex.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;

import mall.ex.R;

public class TradeFragment$$ViewBinder<T extends TradeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TradeFragment> implements Unbinder {
    protected T target;

    private View view2131297676;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recycle_coins = finder.findRequiredViewAsType(source, R.id.recycle_coins, "field 'recycle_coins'", RecyclerView.class);
      target.vp_trade = finder.findRequiredViewAsType(source, R.id.vp_trade, "field 'vp_trade'", ViewPager.class);
      target.tl_trade_tab = finder.findRequiredViewAsType(source, R.id.tl_trade_tab, "field 'tl_trade_tab'", TabLayout.class);
      view2131297676 = finder.findRequiredView(source, R.id.tv_order_record, "method 'onViewClicked'");
      // DebouncingOnClickListener passes only the first of several rapid clicks to doClick, which
      // forwards the view to the fragment's handler.
      view2131297676.setOnClickListener(new DebouncingOnClickListener() {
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

      target.recycle_coins = null;
      target.vp_trade = null;
      target.tl_trade_tab = null;

      // Removing the listener drops the anonymous listener's reference to the target fragment.
      view2131297676.setOnClickListener(null);
      view2131297676 = null;

      this.target = null;
    }
  }
}
