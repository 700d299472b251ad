/*
 * Connects BigConsultActivity's views to its fields and wires its confirm button. bind creates an
 * InnerUnbinder. Its constructor looks up each required view by id, stores it on the activity and
 * attaches a debounced listener that forwards clicks to onClick. unbind reverses this: it nulls
 * the fields, detaches the listener and drops the target. The target held between the two calls
 * also marks whether unbinding has already happened.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class BigConsultActivity$$ViewBinder<T extends BigConsultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind. After unbind it is null, which is how a repeated unbind
   * is detected.
   */
  protected static class InnerUnbinder<T extends BigConsultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener attached here. The button has no field on the
     * activity.
     */
    private View btConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is missing from the layout or the view has another
      // type. The quoted text names the field in that error.
      target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.tv_specification = finder.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
      target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_seller_name = finder.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tv_seller_name'", TextView.class);
      target.tv_seller_address = finder.findRequiredViewAsType(source, R.id.tv_seller_address, "field 'tv_seller_address'", TextView.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_remark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
      // Only the click is bound for bt_confirm, so the view is found without a type cast and
      // without being stored on the activity.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      // The debouncing listener drops a second click that arrives before the first one has been
      // handled. This keeps a double tap from sending the inquiry twice.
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
      // A second unbind finds the target null and throws, so each binding must be unbound exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_img = null;
      target.tv_content = null;
      target.tv_specification = null;
      target.tv_money = null;
      target.tv_seller_name = null;
      target.tv_seller_address = null;
      target.et_phone = null;
      target.et_name = null;
      target.et_remark = null;

      // Clearing the listener lets go of the anonymous listener's reference to the activity.
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      this.target = null;
    }
  }
}
