/*
 * Binds the pager, the XTabLayout, the iv_select image and the rl_select container onto an
 * AbsViewPagerNoHeadActivity2 subclass. Every lookup happens in the InnerUnbinder constructor
 * through the Finder. ButterKnife's findRequiredViewAsType throws, naming the field, if an id is
 * missing or holds a different view class.
 */
package mall.ex.tools;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;

import mall.ex.R;

public class AbsViewPagerNoHeadActivity2$$ViewBinder<T extends AbsViewPagerNoHeadActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AbsViewPagerNoHeadActivity2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id_2.viewPager, "field 'viewPager'", ViewPager.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id_2.tabLayout, "field 'tabLayout'", XTabLayout.class);
      target.iv_select = finder.findRequiredViewAsType(source, R.id_2.iv_select, "field 'iv_select'", ImageView.class);
      target.rl_select = finder.findRequiredViewAsType(source, R.id_2.rl_select, "field 'rl_select'", RelativeLayout.class);
    }

    /**
     * Nulls all four fields and then the target; the null check makes a second unbind throw
     * IllegalStateException.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.viewPager = null;
      target.tabLayout = null;
      target.iv_select = null;
      target.rl_select = null;

      this.target = null;
    }
  }
}
