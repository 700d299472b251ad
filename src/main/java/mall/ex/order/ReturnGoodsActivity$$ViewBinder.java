/*
 * Binds ReturnGoodsActivity's layout views into its fields and sends clicks from the confirm
 * button and the company selector to the activity's onClick. bind passes the work to
 * InnerUnbinder, whose constructor does every lookup and listener setup and whose unbind reverses
 * them. The two view fields keep the clickable views so their listeners can be removed later.
 * unbind may run only once per binder, because a second call finds target null and throws.
 */
package mall.ex.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class ReturnGoodsActivity$$ViewBinder<T extends ReturnGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ReturnGoodsActivity> implements Unbinder {
    protected T target;

    private View view2131296460;

    private View view2131296982;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails at once if the layout lacks the id, so a missing view shows up
      // at bind time rather than as a later null.
      target.et_logistic = finder.findRequiredViewAsType(source, R.id.et_logistic, "field 'et_logistic'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.et_logistic_num = finder.findRequiredViewAsType(source, R.id.et_logistic_num, "field 'et_logistic_num'", EditText.class);
      target.rl_logistics = finder.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rl_logistics'", RelativeLayout.class);
      target.ll_reason = finder.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
      target.tv_reason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_select_company, "method 'onClick'");
      view2131296982 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_logistic = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_address = null;
      target.et_logistic_num = null;
      target.rl_logistics = null;
      target.ll_reason = null;
      target.tv_reason = null;

      // Listeners are cleared before the references are dropped, so the views no longer call back
      // into the released activity.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131296982.setOnClickListener(null);
      view2131296982 = null;

      this.target = null;
    }
  }
}
