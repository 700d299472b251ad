/*
 * Binds ShareActivity's layout views into its fields and routes clicks on three views to
 * target.onViewClicked, all inside the InnerUnbinder constructor. unbind() reverses this: it
 * clears the fields, detaches the listeners and drops the target. Calling unbind() a second time
 * throws.
 */
package mall.ex.my.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mall.ex.R;

/**
 * bind() only creates the InnerUnbinder; every lookup and listener setup runs in that object's
 * constructor against the given source.
 */
public class ShareActivity$$ViewBinder<T extends mall.ex.my.order.ShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends mall.ex.my.order.ShareActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can detach the click listener. Some clicked views, such as the poster
     * and link buttons, have no field on the target, so this reference is the only handle to them.
     */
    private View view2131297527;

    private View view2131297760;

    private View view2131297759;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id_2.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.vp_main = finder.findRequiredViewAsType(source, R.id_2.viewPager, "field 'vp_main'", ViewPager.class);
      target.tlHomeTab = finder.findRequiredViewAsType(source, R.id_2.tl_home_tab, "field 'tlHomeTab'", TabLayout.class);
      target.tv_first_friend = finder.findRequiredViewAsType(source, R.id_2.tv_first_friend, "field 'tv_first_friend'", TextView.class);
      target.tv_second_friend = finder.findRequiredViewAsType(source, R.id_2.tv_second_friend, "field 'tv_second_friend'", TextView.class);
      target.tv_share_award = finder.findRequiredViewAsType(source, R.id_2.tv_share_award, "field 'tv_share_award'", TextView.class);
      // Uses findRequiredView and then castView, not findRequiredViewAsType, because this one view
      // both fills a field and gets a listener.
      view = finder.findRequiredView(source, R.id_2.tv_cope_invite, "field 'tv_cope_invite' and method 'onViewClicked'");
      target.tv_cope_invite = (TextView) finder.castView(view, R.id_2.tv_cope_invite, "field 'tv_cope_invite'");
      view2131297527 = view;
      // Butter Knife's debouncing listener drops rapid repeat taps before forwarding the click to
      // onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_invite = finder.findRequiredViewAsType(source, R.id_2.tv_invite, "field 'tv_invite'", TextView.class);
      // Found only to attach the click handler; no target field receives this view.
      view = finder.findRequiredView(source, R.id_2.tv_share_poster, "method 'onViewClicked'");
      view2131297760 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_share_link, "method 'onViewClicked'");
      view2131297759 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a second call fails fast instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.appBarLayout = null;
      target.vp_main = null;
      target.tlHomeTab = null;
      target.tv_first_friend = null;
      target.tv_second_friend = null;
      target.tv_share_award = null;
      target.tv_cope_invite = null;
      target.tv_invite = null;

      // Listeners are removed before the references are dropped, so the views no longer hold the
      // anonymous listeners that capture the target.
      view2131297527.setOnClickListener(null);
      view2131297527 = null;
      view2131297760.setOnClickListener(null);
      view2131297760 = null;
      view2131297759.setOnClickListener(null);
      view2131297759 = null;

      // Nulling the target last is what makes the guard above reject a repeat unbind().
      this.target = null;
    }
  }
}
