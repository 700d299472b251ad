/*
 * Binds MerchantApplyActivity's view fields and click handling to its inflated layout, and undoes
 * that binding later. bind creates an InnerUnbinder, and its constructor does all the work: it
 * looks up each required view by id through the Finder and casts it into the matching activity
 * field. Views that react to taps get a DebouncingOnClickListener that forwards to the activity's
 * single onClick. Each view that got a listener is also kept in a private field, so unbind can
 * detach the listeners after clearing the activity's fields and the target reference.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class MerchantApplyActivity$$ViewBinder<T extends mall.ex.personal.activity.MerchantApplyActivity> implements ViewBinder<T> {
  /**
   * No lookup happens here; the returned Unbinder carries every binding, so the caller must keep
   * it to call unbind later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus one reference per view that was given a click listener, because some of
   * those views have no activity field through which they could be reached again.
   */
  protected static class InnerUnbinder<T extends mall.ex.personal.activity.MerchantApplyActivity> implements Unbinder {
    protected T target;

    /**
     * This and the nine view fields below are each set once in the constructor, and each is
     * detached and nulled in unbind.
     */
    private View view2131296780;

    private View view2131296779;

    private View view2131297748;

    private View view2131297611;

    private View view2131296460;

    private View view2131296979;

    private View view2131296461;

    private View view2131296980;

    private View view2131297698;

    private View view2131296890;

    /**
     * Every lookup uses a required-view call, so a layout that lacks one of these ids fails
     * binding here rather than leaving a null field in the activity.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both the field and the listener; the description string names both uses
      // so that a missing-view error says which binding needed it.
      view = finder.findRequiredView(source, R.id_2.iv_logo_merchant, "field 'iv_logo_merchant' and method 'onClick'");
      target.iv_logo_merchant = finder.castView(view, R.id_2.iv_logo_merchant, "field 'iv_logo_merchant'");
      view2131296780 = view;
      // The debouncing wrapper suppresses rapid repeated taps; like every listener here, it
      // forwards to the same target.onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler are found and cast to the declared widget type in a single
      // call.
      target.et_shop_name = finder.findRequiredViewAsType(source, R.id_2.et_shop_name, "field 'et_shop_name'", EditText.class);
      view = finder.findRequiredView(source, R.id_2.iv_logo_banner, "field 'iv_logo_banner' and method 'onClick'");
      target.iv_logo_banner = finder.castView(view, R.id_2.iv_logo_banner, "field 'iv_logo_banner'");
      view2131296779 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.et_refund_contract = finder.findRequiredViewAsType(source, R.id_2.et_refund_contract, "field 'et_refund_contract'", EditText.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id_2.et_phone, "field 'et_phone'", EditText.class);
      target.et_detail_address = finder.findRequiredViewAsType(source, R.id_2.et_detail_address, "field 'et_detail_address'", EditText.class);
      target.et_shop_contract = finder.findRequiredViewAsType(source, R.id_2.et_shop_contract, "field 'et_shop_contract'", EditText.class);
      target.et_phone_shop = finder.findRequiredViewAsType(source, R.id_2.et_phone_shop, "field 'et_phone_shop'", EditText.class);
      target.et_recommend_id = finder.findRequiredViewAsType(source, R.id_2.et_recommend_id, "field 'et_recommend_id'", EditText.class);
      target.et_wl_account = finder.findRequiredViewAsType(source, R.id_2.et_wl_account, "field 'et_wl_account'", EditText.class);
      target.et_wl_name = finder.findRequiredViewAsType(source, R.id_2.et_wl_name, "field 'et_wl_name'", EditText.class);
      target.cb_select = finder.findRequiredViewAsType(source, R.id_2.cb_select, "field 'cb_select'", CheckBox.class);
      target.tv_select_address_merchant = finder.findRequiredViewAsType(source, R.id_2.tv_select_address_merchant, "field 'tv_select_address_merchant'", TextView.class);
      target.tv_select_address_return = finder.findRequiredViewAsType(source, R.id_2.tv_select_address_return, "field 'tv_select_address_return'", TextView.class);
      view = finder.findRequiredView(source, R.id_2.tv_select_type, "field 'tv_select_type' and method 'onClick'");
      target.tv_select_type = finder.castView(view, R.id_2.tv_select_type, "field 'tv_select_type'");
      view2131297748 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rg_type = finder.findRequiredViewAsType(source, R.id_2.rg_type, "field 'rg_type'", RadioGroup.class);
      target.tv_reason = finder.findRequiredViewAsType(source, R.id_2.tv_reason, "field 'tv_reason'", TextView.class);
      // The field names differ from the ids here: recyclerView is bound to id recycler and
      // recyclerView2 to id recycler2.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id_2.recycler, "field 'recyclerView'", RecyclerView.class);
      target.recyclerView2 = finder.findRequiredViewAsType(source, R.id_2.recycler2, "field 'recyclerView2'", RecyclerView.class);
      target.ll_edit_view = finder.findRequiredViewAsType(source, R.id_2.ll_edit_view, "field 'll_edit_view'", LinearLayout.class);
      target.ll_show_status_view = finder.findRequiredViewAsType(source, R.id_2.ll_show_status_view, "field 'll_show_status_view'", LinearLayout.class);
      target.ll_audit_ing = finder.findRequiredViewAsType(source, R.id_2.ll_audit_ing, "field 'll_audit_ing'", LinearLayout.class);
      target.ll_audit_failure = finder.findRequiredViewAsType(source, R.id_2.ll_audit_failure, "field 'll_audit_failure'", LinearLayout.class);
      target.ll_audit_success = finder.findRequiredViewAsType(source, R.id_2.ll_audit_success, "field 'll_audit_success'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id_2.tv_link, "field 'tv_link' and method 'onClick'");
      target.tv_link = finder.castView(view, R.id_2.tv_link, "field 'tv_link'");
      view2131297611 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_shop_account = finder.findRequiredViewAsType(source, R.id_2.tv_shop_account, "field 'tv_shop_account'", TextView.class);
      target.tv_shop_pass = finder.findRequiredViewAsType(source, R.id_2.tv_shop_pass, "field 'tv_shop_pass'", TextView.class);
      target.tv_shop_contract = finder.findRequiredViewAsType(source, R.id_2.tv_shop_contract, "field 'tv_shop_contract'", TextView.class);
      target.tv_shop_phone = finder.findRequiredViewAsType(source, R.id_2.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
      // From here on the views only receive a listener and are never stored in an activity field,
      // so the local references kept below are the only way to reach them again.
      view = finder.findRequiredView(source, R.id_2.bt_confirm, "method 'onClick'");
      view2131296460 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.ll_select_address_merchant, "method 'onClick'");
      view2131296979 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.bt_continue, "method 'onClick'");
      view2131296461 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.ll_select_address_return, "method 'onClick'");
      view2131296980 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.tv_protocol, "method 'onClick'");
      view2131297698 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id_2.ll_download, "method 'onClick'");
      view2131296890 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The null check on the saved target makes a second unbind throw instead of silently doing
      // nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field stops the activity from holding views after the layout is released;
      // every field assigned in the constructor is cleared.
      target.iv_logo_merchant = null;
      target.et_shop_name = null;
      target.iv_logo_banner = null;
      target.et_refund_contract = null;
      target.et_phone = null;
      target.et_detail_address = null;
      target.et_shop_contract = null;
      target.et_phone_shop = null;
      target.et_recommend_id = null;
      target.et_wl_account = null;
      target.et_wl_name = null;
      target.cb_select = null;
      target.tv_select_address_merchant = null;
      target.tv_select_address_return = null;
      target.tv_select_type = null;
      target.rg_type = null;
      target.tv_reason = null;
      target.recyclerView = null;
      target.recyclerView2 = null;
      target.ll_edit_view = null;
      target.ll_show_status_view = null;
      target.ll_audit_ing = null;
      target.ll_audit_failure = null;
      target.ll_audit_success = null;
      target.tv_link = null;
      target.tv_shop_account = null;
      target.tv_shop_pass = null;
      target.tv_shop_contract = null;
      target.tv_shop_phone = null;

      // Listeners are removed through the stored references, because six of these views have no
      // activity field and the rest were nulled above.
      view2131296780.setOnClickListener(null);
      view2131296780 = null;
      view2131296779.setOnClickListener(null);
      view2131296779 = null;
      view2131297748.setOnClickListener(null);
      view2131297748 = null;
      view2131297611.setOnClickListener(null);
      view2131297611 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131296979.setOnClickListener(null);
      view2131296979 = null;
      view2131296461.setOnClickListener(null);
      view2131296461 = null;
      view2131296980.setOnClickListener(null);
      view2131296980 = null;
      view2131297698.setOnClickListener(null);
      view2131297698 = null;
      view2131296890.setOnClickListener(null);
      view2131296890 = null;

      // Clearing target is what makes a repeated unbind fail at the check at the top of this
      // method.
      this.target = null;
    }
  }
}
