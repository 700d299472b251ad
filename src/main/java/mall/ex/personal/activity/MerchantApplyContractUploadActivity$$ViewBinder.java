/*
 * Binds the contract-upload activity's views by resource id and routes their clicks to the
 * activity. bind creates an InnerUnbinder, whose constructor finds eight image views (iv2–iv9) and
 * two recycler views and writes them into the activity's fields. It also gives the eight image
 * views, the download row and the confirm button debounced listeners that all call the activity's
 * single onClick. unbind undoes this: it nulls the activity fields, detaches every listener and
 * drops its own references. Binding must happen after the layout is set, since each lookup
 * requires its view, and unbind works only once.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

/**
 * Type parameter T lets the same binder serve the activity and any subclass of it.
 */
public class MerchantApplyContractUploadActivity$$ViewBinder<T extends MerchantApplyContractUploadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All work happens in the InnerUnbinder constructor; the returned object is the only handle
    // for releasing the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus every view that got a click listener, because unbind needs those
   * views to clear listeners and the views without fields (download row, confirm button) are
   * reachable nowhere else.
   */
  protected static class InnerUnbinder<T extends MerchantApplyContractUploadActivity> implements Unbinder {
    protected T target;

    /**
     * Each ...ClickView field is kept only so unbind can remove the listener set on that view.
     */
    private View iv2ClickView;

    private View iv3ClickView;

    private View iv4ClickView;

    private View iv5ClickView;

    private View iv6ClickView;

    private View iv7ClickView;

    private View iv8ClickView;

    private View iv9ClickView;

    private View llDownloadClickView;

    private View btConfirmClickView;

    /**
     * Binding order follows the layout ids: iv2 to iv9, then the two recycler views, then the
     * download row and confirm button; a missing id fails at that lookup, and later views stay
     * unbound.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used only in the error raised when the id is absent from the
      // layout.
      view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
      target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
      iv2ClickView = view;
      // The debouncing listener drops repeat taps that arrive before the first one has been
      // handled, so one fast double tap opens the picker once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
      target.iv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'iv3'");
      iv3ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
      target.iv4 = (ImageView) finder.castView(view, R.id.iv4, "field 'iv4'");
      iv4ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onClick'");
      target.iv5 = (ImageView) finder.castView(view, R.id.iv5, "field 'iv5'");
      iv5ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onClick'");
      target.iv6 = (ImageView) finder.castView(view, R.id.iv6, "field 'iv6'");
      iv6ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv7, "field 'iv7' and method 'onClick'");
      target.iv7 = (ImageView) finder.castView(view, R.id.iv7, "field 'iv7'");
      iv7ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv8, "field 'iv8' and method 'onClick'");
      target.iv8 = (ImageView) finder.castView(view, R.id.iv8, "field 'iv8'");
      iv8ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv9, "field 'iv9' and method 'onClick'");
      target.iv9 = (ImageView) finder.castView(view, R.id.iv9, "field 'iv9'");
      iv9ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The recycler views only get fields, no listeners; their item clicks are handled by
      // adapters set up in the activity.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
      target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
      // The download row and confirm button get no field; their only binding is the click
      // listener.
      view = finder.findRequiredView(source, R.id.ll_download, "method 'onClick'");
      llDownloadClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Clears in the reverse direction of binding, so the activity holds no stale view references
     * after teardown.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv2 = null;
      target.iv3 = null;
      target.iv4 = null;
      target.iv5 = null;
      target.iv6 = null;
      target.iv7 = null;
      target.iv8 = null;
      target.iv9 = null;
      target.recyclerView = null;
      target.recyclerView2 = null;

      // Removing each listener stops clicks on a still-attached view from reaching an activity
      // that may be gone.
      iv2ClickView.setOnClickListener(null);
      iv2ClickView = null;
      iv3ClickView.setOnClickListener(null);
      iv3ClickView = null;
      iv4ClickView.setOnClickListener(null);
      iv4ClickView = null;
      iv5ClickView.setOnClickListener(null);
      iv5ClickView = null;
      iv6ClickView.setOnClickListener(null);
      iv6ClickView = null;
      iv7ClickView.setOnClickListener(null);
      iv7ClickView = null;
      iv8ClickView.setOnClickListener(null);
      iv8ClickView = null;
      iv9ClickView.setOnClickListener(null);
      iv9ClickView = null;
      llDownloadClickView.setOnClickListener(null);
      llDownloadClickView = null;
      btConfirmClickView.setOnClickListener(null);
      btConfirmClickView = null;

      // Nulling the target last is what makes the guard at the top reject any later call.
      this.target = null;
    }
  }
}
