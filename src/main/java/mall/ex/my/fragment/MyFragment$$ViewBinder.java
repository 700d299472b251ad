/*
 * Connects a MyFragment instance to its layout views and sends its clicks to a single handler.
 * bind hands the work to InnerUnbinder, whose constructor looks up each required view through the
 * Finder, stores eight of them in the fragment's fields, and attaches a debouncing click listener
 * to twelve views that all call target.onViewClicked. The unbinder keeps its own reference to each
 * clicked view so that unbind can detach those listeners later. unbind may run only once after
 * bind, because it clears target and throws on any later call.
 */
package mall.ex.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new InnerUnbinder that does all lookups in its constructor, so the caller
    // must keep the returned Unbinder to release this particular binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the fragment's tv_login field points at
     * the same view.
     */
    private View view2131297616;

    /**
     * This and the later View fields each hold one clicked view that has no matching field in the
     * fragment, kept for the same listener cleanup.
     */
    private View view2131297601;

    private View view2131297859;

    private View view2131297717;

    private View view2131297260;

    private View view2131297264;

    private View view2131297262;

    private View view2131297224;

    private View view2131296761;

    private View view2131297249;

    private View view2131297290;

    private View view2131297274;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for every click target; each value is copied into its own field before the next
      // lookup overwrites it.
      View view;
      // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
      // and the quoted text names the member so that failure points at it.
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.tv_user_phone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
      target.ll_user_info = finder.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
      // tv_login is both a field and a click target, so it is looked up once, cast into the field,
      // and then given a listener.
      view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
      target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
      view2131297616 = view;
      // The debouncing listener passes a click on to doClick only when no other debounced click is
      // still pending, which keeps rapid double taps from firing the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, and onViewClicked switches on its id, so all twelve listeners
          // can share one handler.
          target.onViewClicked(p0);
        }
      });
      target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
      target.tv_usdt_price = finder.findRequiredViewAsType(source, R.id.tv_usdt_price, "field 'tv_usdt_price'", TextView.class);
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.tb_open = finder.findRequiredViewAsType(source, R.id.tb_open, "field 'tb_open'", ToggleButton.class);
      // Views bound only for clicks use findRequiredView with no cast, since the fragment holds no
      // field for them.
      view = finder.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
      view2131297601 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
      view2131297859 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
      view2131297717 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
      view2131297260 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_pay_way, "method 'onViewClicked'");
      view2131297264 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_pass, "method 'onViewClicked'");
      view2131297262 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_auth, "method 'onViewClicked'");
      view2131297224 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_exit, "method 'onViewClicked'");
      view2131296761 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_login_pass, "method 'onViewClicked'");
      view2131297249 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_wallet, "method 'onViewClicked'");
      view2131297290 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_safe, "method 'onViewClicked'");
      view2131297274 = view;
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
      // A repeated unbind is rejected with an exception rather than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the fragment's view fields read as null, which lets the old views be collected
      // once the fragment's view is gone.
      target.tv_user_name = null;
      target.tv_user_phone = null;
      target.ll_user_info = null;
      target.tv_login = null;
      target.tv_total = null;
      target.tv_usdt_price = null;
      target.swipeRefresh = null;
      target.tb_open = null;

      // Each listener is removed before its reference is dropped so the view no longer holds the
      // anonymous listener, which captures target.
      view2131297616.setOnClickListener(null);
      view2131297616 = null;
      view2131297601.setOnClickListener(null);
      view2131297601 = null;
      view2131297859.setOnClickListener(null);
      view2131297859 = null;
      view2131297717.setOnClickListener(null);
      view2131297717 = null;
      view2131297260.setOnClickListener(null);
      view2131297260 = null;
      view2131297264.setOnClickListener(null);
      view2131297264 = null;
      view2131297262.setOnClickListener(null);
      view2131297262 = null;
      view2131297224.setOnClickListener(null);
      view2131297224 = null;
      view2131296761.setOnClickListener(null);
      view2131296761 = null;
      view2131297249.setOnClickListener(null);
      view2131297249 = null;
      view2131297290.setOnClickListener(null);
      view2131297290 = null;
      view2131297274.setOnClickListener(null);
      view2131297274 = null;

      // Cleared last so the guard at the top of unbind trips on any later call.
      this.target = null;
    }
  }
}
