/*
 * Connects PersonalCenterActivity's annotated view fields and its click handler to the inflated
 * layout, and later undoes that link. bind creates an InnerUnbinder, and its constructor does all
 * the lookups. It writes eleven views into the activity's fields and attaches click listeners to
 * eight views, all of which forward to the activity's single onClick(View). The unbinder keeps its
 * own references to those eight views so unbind can detach their listeners, even though seven of
 * them are not activity fields. unbind must run once, after bind.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. The returned Unbinder is the only handle
   * for releasing these bindings, so the caller has to keep it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonalCenterActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear the listener; the same view is also stored in target.rl_auth.
     */
    private View rlAuthView;

    /**
     * This and the following view fields exist only in the unbinder, because the activity has no
     * field for these rows; without them unbind could not reach the views to remove their
     * listeners.
     */
    private View rlAlterPassView;

    private View rlAlterPhoneView;

    private View rlAlterPayPassView;

    private View rlAboutView;

    private View btConfirmView;

    private View rlAvatarView;

    private View rlAlterNickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws an exception naming the quoted description if the id is absent
      // or the view is not of the given class. A layout that drops one of these ids therefore
      // fails here, during binding.
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.tv_pay_status = finder.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
      target.tv_account_info = finder.findRequiredViewAsType(source, R.id.tv_account_info, "field 'tv_account_info'", TextView.class);
      target.tv_auth_status = finder.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
      // rl_auth is both a field and a click target: it is found once, cast into the field, and
      // then given the listener, so both uses share one view.
      view = finder.findRequiredView(source, R.id.rl_auth, "field 'rl_auth' and method 'onClick'");
      target.rl_auth = (RelativeLayout) finder.castView(view, R.id.rl_auth, "field 'rl_auth'");
      rlAuthView = view;
      // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
      // still being delivered. Every listener here forwards to the same target.onClick, which
      // chooses the action by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_arrow3 = finder.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'iv_arrow3'", ImageView.class);
      // iv_avatar is bound as a field only; the activity gives it a click listener of its own in
      // initPictureSelector.
      target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
      target.tv_nick = finder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
      target.tv_auth_status_wl = finder.findRequiredViewAsType(source, R.id.tv_auth_status_wl, "field 'tv_auth_status_wl'", TextView.class);
      // rl_auth_wl gets no listener here either; the activity attaches one in userSession when the
      // wallet is unbound.
      target.rl_auth_wl = finder.findRequiredViewAsType(source, R.id.rl_auth_wl, "field 'rl_auth_wl'", RelativeLayout.class);
      target.iv_arrow4 = finder.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'iv_arrow4'", ImageView.class);
      // From here on the views are bound for clicks only, so the description names just the
      // method.
      view = finder.findRequiredView(source, R.id.rl_alter_pass, "method 'onClick'");
      rlAlterPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_alter_phone, "method 'onClick'");
      rlAlterPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_alter_pay_pass, "method 'onClick'");
      rlAlterPayPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
      rlAboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
      rlAvatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_alter_nick, "method 'onClick'");
      rlAlterNickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // After a first unbind, target is null, so a second call fails here instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields drops its references to the views; code that reads them
      // after unbind sees null.
      target.tv_phone = null;
      target.tv_pay_status = null;
      target.tv_account_info = null;
      target.tv_auth_status = null;
      target.rl_auth = null;
      target.iv_arrow3 = null;
      target.iv_avatar = null;
      target.tv_nick = null;
      target.tv_auth_status_wl = null;
      target.rl_auth_wl = null;
      target.iv_arrow4 = null;

      // Removing each listener breaks the link from the view to the anonymous listener, which
      // captures target. Clearing the unbinder's copy afterwards means this object keeps no views
      // either.
      rlAuthView.setOnClickListener(null);
      rlAuthView = null;
      rlAlterPassView.setOnClickListener(null);
      rlAlterPassView = null;
      rlAlterPhoneView.setOnClickListener(null);
      rlAlterPhoneView = null;
      rlAlterPayPassView.setOnClickListener(null);
      rlAlterPayPassView = null;
      rlAboutView.setOnClickListener(null);
      rlAboutView = null;
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      rlAvatarView.setOnClickListener(null);
      rlAvatarView = null;
      rlAlterNickView.setOnClickListener(null);
      rlAlterNickView = null;

      // Cleared last; this null is what marks the unbinder as used.
      this.target = null;
    }
  }
}
