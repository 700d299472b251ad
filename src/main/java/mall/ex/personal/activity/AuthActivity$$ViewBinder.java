/*
 * Connects an AuthActivity to its views. The constructor binds the front and back image previews
 * and the name and ID texts onto the activity, then attaches debounced listeners to the front
 * area, the back area and the confirm button. All three forward to the activity's single onClick,
 * which tells them apart by id. unbind clears the fields, removes all three listeners and drops
 * the target.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AuthActivity> implements Unbinder {
    protected T target;

    /**
     * The three tap targets are kept only as Views so their listeners can be removed; the activity
     * has no fields for them.
     */
    private View view2131296902;

    private View view2131296854;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Only the two image views change later, when an upload result arrives; the two texts are
      // filled once in initView.
      target.iv_front = finder.findRequiredViewAsType(source, R.id_2.iv_front, "field 'iv_front'", ImageView.class);
      target.iv_backend = finder.findRequiredViewAsType(source, R.id_2.iv_backend, "field 'iv_backend'", ImageView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id_2.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.tv_user_id = finder.findRequiredViewAsType(source, R.id_2.tv_user_id, "field 'tv_user_id'", TextView.class);
      view2131296902 = finder.findRequiredView(source, R.id_2.ll_front, "method 'onClick'");
      // Debouncing means rapid taps on the same area reach onClick once, so the popup is not
      // opened twice.
      view2131296902.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view2131296854 = finder.findRequiredView(source, R.id_2.ll_backend, "method 'onClick'");
      view2131296854.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view2131296460 = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      view2131296460.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_front = null;
      target.iv_backend = null;
      target.tv_user_name = null;
      target.tv_user_id = null;

      // Listeners are removed before the references are dropped, because the views could not be
      // reached afterwards.
      view2131296902.setOnClickListener(null);
      view2131296902 = null;
      view2131296854.setOnClickListener(null);
      view2131296854 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
