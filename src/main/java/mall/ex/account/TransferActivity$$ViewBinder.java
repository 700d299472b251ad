/*
 * Connects TransferActivity's ten annotated view fields to views found in a source hierarchy and
 * routes clicks on bt_confirm to the activity's onClick through a debouncing listener. The inner
 * unbinder holds that one clickable view separately so unbind can remove its listener. unbind
 * releases every field and may run once per bind.
 */
package mall.ex.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TransferActivity> implements Unbinder {
    protected T target;

    private View viewBtConfirm;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tv_min = finder.findRequiredViewAsType(source, R.id_2.tv_min, "field 'tv_min'", TextView.class);
      target.et_user_id = finder.findRequiredViewAsType(source, R.id_2.et_user_id, "field 'et_user_id'", EditText.class);
      target.et_points = finder.findRequiredViewAsType(source, R.id_2.et_points, "field 'et_points'", EditText.class);
      target.tv_usable = finder.findRequiredViewAsType(source, R.id_2.tv_usable, "field 'tv_usable'", TextView.class);
      // bt_confirm is needed both as a field, because initView relabels it, and as the click
      // source, so one lookup serves both.
      view = finder.findRequiredView(source, R.id_2.bt_confirm, "field 'bt_confirm' and method 'onClick'");
      target.bt_confirm = (TextView) finder.castView(view, R.id_2.bt_confirm, "field 'bt_confirm'");
      viewBtConfirm = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Every lookup here is required, so a layout missing any of these ids fails at bind time
      // instead of failing later with a null field.
      target.ll5 = finder.findRequiredViewAsType(source, R.id_2.ll5, "field 'll5'", LinearLayout.class);
      target.ll1 = finder.findRequiredViewAsType(source, R.id_2.ll1, "field 'll1'", LinearLayout.class);
      target.ll2 = finder.findRequiredViewAsType(source, R.id_2.ll2, "field 'll2'", LinearLayout.class);
      target.tv_remain = finder.findRequiredViewAsType(source, R.id_2.tv_remain, "field 'tv_remain'", TextView.class);
      target.tv_info_title1 = finder.findRequiredViewAsType(source, R.id_2.tv_info_title1, "field 'tv_info_title1'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target was already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_min = null;
      target.et_user_id = null;
      target.et_points = null;
      target.tv_usable = null;
      target.bt_confirm = null;
      target.ll5 = null;
      target.ll1 = null;
      target.ll2 = null;
      target.tv_remain = null;
      target.tv_info_title1 = null;

      // Removing the listener breaks its reference to target, which it captured when it was bound.
      viewBtConfirm.setOnClickListener(null);
      viewBtConfirm = null;

      this.target = null;
    }
  }
}
