/*
 * Connects the address form's views to AddGoodsAddressActivity and removes them again. The
 * constructor looks up every required view from source, stores each on the target and gives the
 * two selector rows, street and region, click listeners that both call target.onClick. That method
 * tells them apart by view id. unbind nulls every field, detaches both listeners and forgets the
 * target, and it throws if called a second time.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.suke.widget.SwitchButton;

import mall.ex.R;

public class AddGoodsAddressActivity$$ViewBinder<T extends AddGoodsAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddGoodsAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Held privately so unbind can detach the listener even after the target's field has been
     * cleared.
     */
    private View rlSelectStreetView;

    private View rlSelectAddressView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The input fields are bound as TextView; the activity reads them only through getText and
      // setText.
      target.switchButton = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
      target.et_address_detail = finder.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", TextView.class);
      target.tv_tv_street = finder.findRequiredViewAsType(source, R.id.tv_tv_street, "field 'tv_tv_street'", TextView.class);
      // The view is looked up once and used both for the field and for the listener. The
      // description names both uses, so a missing id reports which binding needed it.
      view = finder.findRequiredView(source, R.id.rl_select_street, "field 'rl_select_street' and method 'onClick'");
      // castView fails with that description if the view with this id is not a RelativeLayout.
      target.rl_select_street = (RelativeLayout) finder.castView(view, R.id.rl_select_street, "field 'rl_select_street'");
      rlSelectStreetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Bound as a plain View because the activity only toggles its visibility together with the
      // street row.
      target.v_street = finder.findRequiredView(source, R.id.v_street, "field 'v_street'");
      view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rl_select_address' and method 'onClick'");
      target.rl_select_address = (RelativeLayout) finder.castView(view, R.id.rl_select_address, "field 'rl_select_address'");
      rlSelectAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_hint_nation = finder.findRequiredViewAsType(source, R.id.tv_hint_nation, "field 'tv_hint_nation'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reaching here with a null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.switchButton = null;
      target.tv_address = null;
      target.et_name = null;
      target.et_phone = null;
      target.et_address_detail = null;
      target.tv_tv_street = null;
      target.rl_select_street = null;
      target.v_street = null;
      target.rl_select_address = null;
      target.tv_hint_nation = null;

      // The listeners are removed before the references are dropped, so the views can no longer
      // call back into a finished activity.
      rlSelectStreetView.setOnClickListener(null);
      rlSelectStreetView = null;
      rlSelectAddressView.setOnClickListener(null);
      rlSelectAddressView = null;

      this.target = null;
    }
  }
}
