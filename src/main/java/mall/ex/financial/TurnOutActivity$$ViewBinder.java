/*
 * Wires a TurnOutActivity's views for ButterKnife. bind creates an InnerUnbinder, whose
 * constructor finds the amount EditText and sends clicks on the confirm button and the "all" text
 * to the activity's onClick, each through a DebouncingOnClickListener. The unbinder keeps both
 * clicked views so that unbind can remove their listeners and then clear the field and its own
 * target.
 */
package mall.ex.financial;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class TurnOutActivity$$ViewBinder<T extends TurnOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TurnOutActivity> implements Unbinder {
    protected T target;

    private View viewBtConfirm;

    private View viewTvAll;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView and findRequiredViewAsType throw if the id is missing from source, so the
      // layout must contain all three views.
      target.et_amount = finder.findRequiredViewAsType(source, R.id_2.et_amount, "field 'et_amount'", EditText.class);
      view = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      viewBtConfirm = view;
      // Both views share one onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_all, "method 'onClick'");
      viewTvAll = view;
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
      // A second unbind throws, because the first unbind nulls target as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_amount = null;

      viewBtConfirm.setOnClickListener(null);
      viewBtConfirm = null;
      viewTvAll.setOnClickListener(null);
      viewTvAll = null;

      this.target = null;
    }
  }
}
