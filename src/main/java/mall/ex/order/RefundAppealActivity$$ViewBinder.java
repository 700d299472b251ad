/*
 * Wires RefundAppealActivity to its layout. bind creates an InnerUnbinder whose constructor looks
 * up eleven required views into the activity's fields. For four views (the seller title, the
 * confirm button and the type and reason rows) it attaches debounced click listeners that all
 * forward to the activity's onClick. The unbinder keeps each clickable view so that unbind can
 * detach its listener, and unbind may run only once.
 */
package mall.ex.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class RefundAppealActivity$$ViewBinder<T extends RefundAppealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RefundAppealActivity> implements Unbinder {
    protected T target;

    private View view2131297809;

    private View view2131296983;

    private View view2131296984;

    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // tv_title_seller is both a bound field and a click target, so one lookup serves both, and
      // the description string names both uses in the failure raised when the view is absent.
      view = finder.findRequiredView(source, R.id.tv_title_seller, "field 'tv_title_seller' and method 'onClick'");
      target.tv_title_seller = finder.castView(view, R.id.tv_title_seller, "field 'tv_title_seller'");
      view2131297809 = view;
      // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
      // being dispatched, so a double tap does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These lookups fail at bind time if the layout lacks the id or the view is not of the given
      // class.
      target.tv_status2 = finder.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
      target.iv_pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.tv_specification = finder.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
      target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.et_remark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
      target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
      target.tv_reason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
      target.tv_pay_money = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
      // The confirm button and the two selection rows have no field on the activity; they are held
      // only by this unbinder so their listeners can be removed later.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_select_type, "method 'onClick'");
      view2131296984 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_select_reason, "method 'onClick'");
      view2131296983 = view;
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
      // target is set in the constructor and nulled at the end of unbind, so a second call fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_title_seller = null;
      target.tv_status2 = null;
      target.iv_pic = null;
      target.tv_content = null;
      target.tv_specification = null;
      target.tv_money = null;
      target.tv_num = null;
      target.et_remark = null;
      target.tv_type = null;
      target.tv_reason = null;
      target.tv_pay_money = null;

      // Listeners are removed before the references are dropped so the views stop holding
      // callbacks into the activity.
      view2131297809.setOnClickListener(null);
      view2131297809 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131296984.setOnClickListener(null);
      view2131296984 = null;
      view2131296983.setOnClickListener(null);
      view2131296983 = null;

      this.target = null;
    }
  }
}
