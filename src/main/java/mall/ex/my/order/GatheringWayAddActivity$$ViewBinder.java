/*
 * Binds the tab strip tl_1 and the pager vp_2 of GatheringWayAddActivity by id, with no click
 * handlers. unbind nulls both fields and throws if the bindings were already cleared.
 */
package mall.ex.my.order;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;

import mall.ex.R;

public class GatheringWayAddActivity$$ViewBinder<T extends mall.ex.my.order.GatheringWayAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.GatheringWayAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups throw when an id is missing or the view is not of the requested class, so the
      // layout must hold a CommonTabLayout and a ViewPager with these ids.
      target.tl_1 = finder.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", CommonTabLayout.class);
      target.vp_2 = finder.findRequiredViewAsType(source, R.id.vp_2, "field 'vp_2'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tl_1 = null;
      target.vp_2 = null;

      this.target = null;
    }
  }
}
