/*
 * Wires the views of ProofDetailActivity to its fields and routes clicks on the confirm button to
 * its onClick method. bind builds an InnerUnbinder whose constructor performs every lookup. unbind
 * later clears all thirteen fields and detaches the click listener, and it may run only once per
 * binding.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class ProofDetailActivity$$ViewBinder<T extends ProofDetailActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProofDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the confirm button so that unbind can still remove its click listener after the
     * target's field has been cleared.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Every lookup is required: a missing id or a view of the wrong type makes ButterKnife throw
      // here, so the layout must contain all of these views.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
      target.tv_sn = finder.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
      target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_p_name = finder.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
      target.tv_d_name = finder.findRequiredViewAsType(source, R.id.tv_d_name, "field 'tv_d_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_time_audit = finder.findRequiredViewAsType(source, R.id.tv_time_audit, "field 'tv_time_audit'", TextView.class);
      target.ll_info = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
      target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
      // The confirm button is found untyped first because the same view feeds both the field,
      // through castView, and the click listener.
      view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
      target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
      view2131296460 = view;
      // DebouncingOnClickListener drops a click that follows another too closely, so a quick
      // double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rl_audit_time = finder.findRequiredViewAsType(source, R.id.rl_audit_time, "field 'rl_audit_time'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because this.target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.tv_sn = null;
      target.tv_status = null;
      target.tv_p_name = null;
      target.tv_d_name = null;
      target.tv_phone = null;
      target.tv_user_id = null;
      target.tv_time = null;
      target.tv_time_audit = null;
      target.ll_info = null;
      target.tv_info = null;
      target.bt_confirm = null;
      target.rl_audit_time = null;

      // The listener captures target, so it is detached to stop clicks from reaching an unbound
      // activity.
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
