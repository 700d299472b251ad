/*
 * Connects the order screen's views and click handlers through ButterKnife. bind creates an
 * InnerUnbinder, whose constructor looks up the list and two total labels into the target's fields
 * and routes taps on both order buttons to target.onClick. unbind reverses every step: it clears
 * the fields, detaches both listeners and drops the target. A second unbind throws.
 */
package mall.ex.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class FillOrderActivity2$$ViewBinder<T extends FillOrderActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FillOrderActivity2> implements Unbinder {
    protected T target;

    private View view2131297579;

    private View view2131297567;

    /**
     * findRequiredView and findRequiredViewAsType fail when the id is missing from source, so the
     * layout must hold all five ids. The description strings name the field or method in that
     * failure.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
      target.tv_total_contribute = finder.findRequiredViewAsType(source, R.id.tv_total_contribute, "field 'tv_total_contribute'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_go_to_pay, "method 'onClick'");
      // The button views are kept in fields only so that unbind can detach their listeners later.
      view2131297579 = view;
      // DebouncingOnClickListener filters rapid repeat taps before doClick runs, so one burst of
      // taps places one order.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_face_to_face, "method 'onClick'");
      view2131297567 = view;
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
      // The target is nulled at the end of the first unbind, so a repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recycle = null;
      target.tv_total = null;
      target.tv_total_contribute = null;

      view2131297579.setOnClickListener(null);
      view2131297579 = null;
      view2131297567.setOnClickListener(null);
      view2131297567 = null;

      this.target = null;
    }
  }
}
