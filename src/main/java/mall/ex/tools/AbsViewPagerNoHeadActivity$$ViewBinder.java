/*
 * Binds the pager, the rl_select container and an XTabLayout onto an AbsViewPagerNoHeadActivity
 * subclass. The InnerUnbinder constructor performs each lookup through the Finder. ButterKnife's
 * findRequiredViewAsType throws, naming the field, when an id is absent or of another type.
 */
package mall.ex.tools;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;

import mall.ex.R;

public class AbsViewPagerNoHeadActivity$$ViewBinder<T extends AbsViewPagerNoHeadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * unbind nulls the three fields and then the target, so a repeat call fails the null check with
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends AbsViewPagerNoHeadActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id_2.viewPager, "field 'viewPager'", ViewPager.class);
      target.rl_select = finder.findRequiredViewAsType(source, R.id_2.rl_select, "field 'rl_select'", RelativeLayout.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id_2.tabLayout, "field 'tabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.viewPager = null;
      target.rl_select = null;
      target.tabLayout = null;

      this.target = null;
    }
  }
}
