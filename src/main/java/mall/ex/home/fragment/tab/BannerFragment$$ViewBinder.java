/*
 * Binds the banner view of a BannerFragment. bind creates an InnerUnbinder, whose constructor
 * looks up the view by id and stores it in the fragment's field, and whose unbind clears that
 * field again. Each unbinder can be used only once.
 */
package mall.ex.home.fragment.tab;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ms.banner.Banner;

import mall.ex.R;

public class BannerFragment$$ViewBinder<T extends mall.ex.home.fragment.tab.BannerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.home.fragment.tab.BannerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.banner = null;

      this.target = null;
    }
  }
}
