/*
 * Binds the views of MerchantApplyCompanyInfoActivity's layout to its fields and sends their
 * clicks to its onClick method. bind creates an InnerUnbinder. Its constructor looks up each
 * required view in the source and assigns it to the matching activity field. For the four image
 * views and the confirm button, it also installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this work: it nulls the fields, removes the five listeners and
 * clears the target, so each binder can be unbound once.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class MerchantApplyCompanyInfoActivity$$ViewBinder<T extends MerchantApplyCompanyInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and every view that got a listener, so that unbind can detach exactly
   * the listeners this constructor set.
   */
  protected static class InnerUnbinder<T extends MerchantApplyCompanyInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These five fields each keep one clicked view, in this order: business licence image, bank
     * image, ID front image, ID back image and the confirm button.
     */
    private View view2131296729;

    private View view2131296721;

    private View view2131296769;

    private View view2131296718;

    private View view2131296460;

    /**
     * findRequiredView and findRequiredViewAsType fail when an id is missing from the source, so
     * the layout must contain all eight field views plus bt_confirm.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_company_name = finder.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onClick'");
      target.iv_business_license = finder.castView(view, R.id.iv_business_license, "field 'iv_business_license'");
      view2131296729 = view;
      // The debouncing listener ignores further clicks until the main thread has run its reset, so
      // a quick double tap reaches target.onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_bank, "field 'iv_bank' and method 'onClick'");
      target.iv_bank = finder.castView(view, R.id.iv_bank, "field 'iv_bank'");
      view2131296721 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_front_id, "field 'iv_front_id' and method 'onClick'");
      target.iv_front_id = finder.castView(view, R.id.iv_front_id, "field 'iv_front_id'");
      view2131296769 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_back_id, "field 'iv_back_id' and method 'onClick'");
      target.iv_back_id = finder.castView(view, R.id.iv_back_id, "field 'iv_back_id'");
      view2131296718 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
      target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
      // The confirm button is bound only for its click, so it gets no activity field and is kept
      // only in its stored view.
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
      // A second unbind on the same binder throws here, because the first call cleared target at
      // its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_company_name = null;
      target.iv_business_license = null;
      target.iv_bank = null;
      target.iv_front_id = null;
      target.iv_back_id = null;
      target.et_name = null;
      target.recyclerView = null;
      target.recyclerView2 = null;

      // Clearing each listener drops the anonymous listener and with it the captured target
      // reference.
      view2131296729.setOnClickListener(null);
      view2131296729 = null;
      view2131296721.setOnClickListener(null);
      view2131296721 = null;
      view2131296769.setOnClickListener(null);
      view2131296769 = null;
      view2131296718.setOnClickListener(null);
      view2131296718 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;

      this.target = null;
    }
  }
}
