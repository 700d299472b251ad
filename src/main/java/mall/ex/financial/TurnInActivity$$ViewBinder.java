/*
 * Binds TurnInActivity's amount field and routes its confirm and "all" buttons to the activity's
 * onClick through ButterKnife's internal ViewBinder contract. The InnerUnbinder constructor does
 * every lookup at once and keeps both clicked views so that unbind can detach their listeners.
 */
package mall.ex.financial;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class TurnInActivity$$ViewBinder<T extends TurnInActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A null target marks the bindings as cleared; a second unbind therefore throws.
   */
  protected static class InnerUnbinder<T extends TurnInActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the bt_confirm view so that unbind can remove its listener.
     */
    private View view2131296460;

    /**
     * Holds the tv_all view for the same reason.
     */
    private View view2131297464;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_amount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // Both buttons go to the same target.onClick, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.tv_all, "method 'onClick'");
      view2131297464 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_amount = null;

      // Detaching listeners drops the anonymous listeners' hold on the activity before the
      // references are cleared.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131297464.setOnClickListener(null);
      view2131297464 = null;

      this.target = null;
    }
  }
}
