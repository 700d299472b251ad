/*
 * Shows a payment result dialog with a success or failure icon chosen by the flag, two text lines,
 * and a confirm button that runs an overridable hook and then dismisses.
 */
package mall.ex.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mall.ex.R;

public class PayDialog extends Dialog implements View.OnClickListener {

    ImageView iv_img;
    TextView tv_info;
    TextView tv_info2;
    TextView bt_confirm;
    boolean isSuccess;
    String info, info2;

    /**
     * Leaves isSuccess false and both texts null, so onCreate shows the failure icon with empty
     * text lines.
     */
    public PayDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public PayDialog(@NonNull Context context, boolean isSuccess, String info, String info2) {
        super(context, R.style.Dialog);
        this.isSuccess = isSuccess;
        this.info = info;
        this.info2 = info2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built and filled only here, so the field values must be in place before
        // the dialog is first shown.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog, null);
        iv_img = root.findViewById(R.id.iv_img);
        bt_confirm = root.findViewById(R.id.bt_confirm);
        tv_info = root.findViewById(R.id.tv_info);
        tv_info2 = root.findViewById(R.id.tv_info2);
        if (isSuccess) {
            iv_img.setImageResource(R.mipmap.icon_pay_success);
        } else {
            iv_img.setImageResource(R.mipmap.icon_pay_failure);
        }
        tv_info.setText(info);
        tv_info2.setText(info2);
        bt_confirm.setOnClickListener(this);
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_confirm) {
            // The hook runs before dismiss, while the dialog is still on screen.
            onConfirmClick();
            dismiss();
        }
    }

    protected void onConfirmClick() {
    }

}
