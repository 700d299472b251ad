/*
 * Binds the views of the payment-account form into a GatheringAddFragment and routes clicks on the
 * upload text and the save button to onViewClicked. The InnerUnbinder constructor does every
 * lookup at bind time and requires each view to exist. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears the fields and listeners and then nulls target,
 * so a second call throws.
 */
package mall.ex.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class GatheringAddFragment$$ViewBinder<T extends GatheringAddFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GatheringAddFragment> implements Unbinder {
    protected T target;

    /**
     * Shared by the tv_upload field and its click listener. findRequiredView fetches the view
     * once, and castView narrows it to TextView for the field.
     */
    private View view2131297834;

    /**
     * btn_save has no field in the fragment, so this reference is the only handle used to remove
     * its listener during unbind.
     */
    private View view2131296483;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_account = finder.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
      target.et_open_bank = finder.findRequiredViewAsType(source, R.id.et_open_bank, "field 'et_open_bank'", EditText.class);
      target.et_open_bank_branch = finder.findRequiredViewAsType(source, R.id.et_open_bank_branch, "field 'et_open_bank_branch'", EditText.class);
      target.et_limit = finder.findRequiredViewAsType(source, R.id.et_limit, "field 'et_limit'", EditText.class);
      target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
      target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
      target.rl_open_bank = finder.findRequiredViewAsType(source, R.id.rl_open_bank, "field 'rl_open_bank'", RelativeLayout.class);
      target.rl_open_bank_branch = finder.findRequiredViewAsType(source, R.id.rl_open_bank_branch, "field 'rl_open_bank_branch'", RelativeLayout.class);
      target.iv_code = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
      // The description names both the field and the method, so the error for a missing view
      // covers both of its uses.
      view2131297834 = finder.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'onViewClicked'");
      target.tv_upload = (TextView) finder.castView(view2131297834, R.id.tv_upload, "field 'tv_upload'");
      // This listener and the one for btn_save forward to the same onViewClicked, which tells the
      // two views apart by id.
      view2131297834.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view2131296483 = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
      view2131296483.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_name = null;
      target.et_account = null;
      target.et_open_bank = null;
      target.et_open_bank_branch = null;
      target.et_limit = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.rl_open_bank = null;
      target.rl_open_bank_branch = null;
      target.iv_code = null;
      target.tv_upload = null;

      // Listeners are removed before the references are dropped, so neither view keeps the
      // fragment reachable through its listener.
      view2131297834.setOnClickListener(null);
      view2131297834 = null;
      view2131296483.setOnClickListener(null);
      view2131296483 = null;

      // Nulling target last marks the bindings as released; the check at the top of unbind relies
      // on this.
      this.target = null;
    }
  }
}
