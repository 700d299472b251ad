/*
 * Binds SearchActivity's edit box, two view pagers and sliding tab layout to views looked up in
 * source, and sends clicks on the search and back views to the activity's onClick. bind returns an
 * InnerUnbinder that does every lookup in its constructor. It keeps the target and both clickable
 * views so that unbind can null the activity's fields and detach the listeners. A second unbind
 * throws.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;

import mall.ex.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * The search button is held only so unbind can remove its click listener.
     */
    private View view2131297739;

    private View view2131296716;

    /**
     * The required lookups throw if an id is missing from source, so a layout without any of these
     * views fails while binding.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.search_edit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.viewPagerHis = finder.findRequiredViewAsType(source, R.id.viewPagerHis, "field 'viewPagerHis'", ViewPager.class);
      target.tabLayout_2 = finder.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout_2'", SlidingTabLayout.class);
      view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
      view2131297739 = view;
      // Both clickable views call the same target.onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      view2131296716 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled last, so it marks a finished unbind; a repeat call stops here instead of
      // reaching the view fields, which are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.search_edit = null;
      target.viewPager = null;
      target.viewPagerHis = null;
      target.tabLayout_2 = null;

      view2131297739.setOnClickListener(null);
      view2131297739 = null;
      view2131296716.setOnClickListener(null);
      view2131296716 = null;

      this.target = null;
    }
  }
}
