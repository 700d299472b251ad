/*
 * Shows a full-screen bottom popup that lists reason strings as radio buttons, in one of two modes
 * picked by type. With type 0 it is titled as an order cancellation, keeps the checked reason, and
 * its confirm button posts the order id and reason to the cancel endpoint through a Poster. With
 * any other type the button is hidden, and checking a reason hands it to the hosting
 * RefundAppealActivity and closes the popup after 300 ms. The activity window is dimmed while the
 * popup is open.
 */
package mall.ex.tools;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.DensityUtils;
import mall.ex.order.OrderDetailActivity;
import mall.ex.order.RefundAppealActivity;
import mall.ex.order.bean.CancelSuccessEvent;
import mall.ex.order.list.OrderTabList;

import org.greenrobot.eventbus.EventBus;

public class SelectReasonPopView {
    private PopupWindow mPopupWindowHeadSelect = null;
    private BaseAppCompatActivity activity;
    /**
     * Null until a radio button is checked; after that it holds the latest checked text, trimmed.
     */
    private String closeReason;
    /**
     * 0 selects cancel mode; any other value selects refund mode, which requires the activity to
     * be a RefundAppealActivity.
     */
    private int type;
    private int id;
    private String[] data;
    private boolean isShow;
    OrderTabList orderTabList;

    /**
     * Each constructor stores its arguments, builds the popup through init, then shows it at the
     * bottom of the window holding the given view.
     */
    public SelectReasonPopView(BaseAppCompatActivity activity, View view, int type, int id, String[] data) {
        this.activity = activity;
        this.type = type;
        this.id = id;
        this.data = data;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public SelectReasonPopView(BaseAppCompatActivity activity, View view, int type, int id, String[] data, OrderTabList orderTabList) {
        this.activity = activity;
        this.type = type;
        this.id = id;
        this.data = data;
        this.orderTabList = orderTabList;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public SelectReasonPopView(BaseAppCompatActivity activity, View view, int type, int id, String[] data, boolean isShow) {
        this.activity = activity;
        this.type = type;
        this.id = id;
        this.data = data;
        this.isShow = isShow;
        init();
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void init() {
        this.mPopupWindowHeadSelect = new PopupWindow(activity);
        this.mPopupWindowHeadSelect.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.mPopupWindowHeadSelect.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Together with the focusable and outside-touchable flags below, a background lets the
        // back key and outside touches dismiss the popup.
        this.mPopupWindowHeadSelect.setBackgroundDrawable(new BitmapDrawable());
        this.mPopupWindowHeadSelect.setAnimationStyle(R.style.PopupWindowAnim);
        this.mPopupWindowHeadSelect.setFocusable(true);
        this.mPopupWindowHeadSelect.setOutsideTouchable(true);
        // Every way of closing the popup, including the close icon, the back key and a successful
        // cancel, restores full opacity here.
        this.mPopupWindowHeadSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        backgroundAlpha(0.3f);
        addHeadSelectWindowView();
    }

    public void addHeadSelectWindowView() {

        View view = LayoutInflater.from(activity).inflate(R.layout.pw_select_reason, null);
        RelativeLayout rl_pw_root = (RelativeLayout) view.findViewById(R.id.rl_pw_root);
        RadioGroup rg_reasons = (RadioGroup) view.findViewById(R.id.rg_reasons);
        TextView tv_title_my = (TextView) view.findViewById(R.id.tv_title_my);
        tv_title_my.setText(type == 0 ? "取消订单" : "退款原因");
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

        btn_confirm.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        addRadioButton(rg_reasons);

        // A click listener makes the root clickable, so taps on empty popup area are consumed and
        // do nothing.
        rl_pw_root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.iv_pic_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        mPopupWindowHeadSelect.setContentView(view);
    }

    private void addRadioButton(RadioGroup rg_reasons) {
        // A null array leaves the group empty, and so does an empty one.
        if (data == null) return;

        for (int i = 0; i < data.length; i++) {
            RadioButton rb = new RadioButton(activity);
            rb.setHeight(DensityUtils.dp2px(activity, 40));
            Drawable drawable = activity.getResources().getDrawable(R.drawable.cb_selector_car);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; the indicator then sits at the right end of the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb.setButtonDrawable(null);
            rb.setCompoundDrawables(null, null, drawable, null);
            rb.setText(data[i]);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking fires this listener too, so only the newly checked button acts;
                    // the RadioGroup keeps one checked at a time.
                    if (isChecked == true) {
                        if (type == 0) {
                            closeReason = rb.getText().toString().trim();
                        } else {
                            closeReason = rb.getText().toString().trim();
                            ((RefundAppealActivity) activity).setRefundReason(closeReason);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mPopupWindowHeadSelect.dismiss();
                                }
                            }, 300);

                        }
                    }
                }
            });

            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtils.dp2px(activity, 15), 0, DensityUtils.dp2px(activity, 15), 0);

            ViewParent viewParent = rb.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(rb);
            }
            rg_reasons.addView(rb, lp);
        }

    }

    private void confirm() {
        // Creating the Poster sends the request immediately with the default flags, so the loading
        // dialog, error toasts and success toast are all on.
        new Poster(activity) {

            @Override
            protected String fillUrl() {
                return "/api/order/cancel";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                // The id is sent as its decimal string, e.g. 42 becomes "42"; closeReason is still
                // null here if nothing was checked.
                params.put("id", id + "");
                params.put("closeReason", closeReason);
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                mPopupWindowHeadSelect.dismiss();
                activity.showToast(activity.getResources().getString(R.string.op_success));
                // Only an OrderDetailActivity host is refreshed directly; other screens learn of
                // the cancel through the CancelSuccessEvent posted on the default EventBus.
                if (activity instanceof OrderDetailActivity) {
                    ((OrderDetailActivity) activity).getDate(true);
                }
                EventBus.getDefault().post(new CancelSuccessEvent());
            }
        };
    }
}
