/*
 * Binds UploadProofActivity's image grid and three edit boxes to views looked up in source, and
 * sends confirm-button clicks to the activity's onClick. bind returns an InnerUnbinder that does
 * the lookups in its constructor and keeps the target and the button. unbind later nulls those
 * four fields and detaches the button's listener, and a second unbind throws.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class UploadProofActivity$$ViewBinder<T extends UploadProofActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UploadProofActivity> implements Unbinder {
    protected T target;

    /**
     * The confirm button is held only so unbind can remove its click listener.
     */
    private View view2131296460;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if its id is missing from source, so binding fails on a layout
      // without these views.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_user_id = finder.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view2131296460 = view;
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
      // target is nulled last, marking a finished unbind, so a repeat call fails here instead of
      // reaching the already-null button field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView = null;
      target.et_phone = null;
      target.et_name = null;
      target.et_user_id = null;

      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
