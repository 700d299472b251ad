/*
 * Static helpers that show confirm/cancel dialogs and call back through OnPositiveClick when the
 * user confirms. The first two inflate their own layouts, dialog_common and dialog_common2, on a
 * transparent window and wire the buttons by hand. The overload taking sureStr uses the standard
 * AlertDialog title, message and buttons instead. In every form cancel only closes the dialog, and
 * a null callback is allowed.
 */
package mall.ex.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import mall.ex.R;

public class AlertUtils {

    public static void dialog(Activity activity, String title, CharSequence msg,OnPositiveClick onPositiveClick) {
        View dialogView = View.inflate(activity, R.layout.dialog_common,null);
        AlertDialog dialog  = new AlertDialog.Builder(activity).setTitle("").setView(dialogView).create();
        // Clears the window's default background so that only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_title = dialogView.findViewById(R.id_2.tv_title);
        TextView tv_content = dialogView.findViewById(R.id_2.tv_content);
        tv_title.setText(title);
        tv_content.setText(msg);
        Button bt_confirm = dialogView.findViewById(R.id_2.bt_confirm);
        Button bt_cancel = dialogView.findViewById(R.id_2.bt_cancel);
        // Confirm runs the callback first and then dismisses; with no callback it only dismisses.
        bt_confirm.setOnClickListener(v -> {
            if (onPositiveClick != null) {
                onPositiveClick.onClick();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        bt_cancel.setOnClickListener(v ->{
            dialog.dismiss();
        });
        dialog.show();
    }
    /**
     * Same flow as dialog, but it inflates dialog_common2, so the look comes from that layout; its
     * view ids must match those used for dialog_common.
     */
    public static void dialog2(Activity activity, String title, CharSequence msg,OnPositiveClick onPositiveClick) {
        View dialogView = View.inflate(activity, R.layout.dialog_common2,null);
        AlertDialog dialog  = new AlertDialog.Builder(activity).setTitle("").setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_title = dialogView.findViewById(R.id_2.tv_title);
        TextView tv_content = dialogView.findViewById(R.id_2.tv_content);
        tv_title.setText(title);
        tv_content.setText(msg);
        Button bt_confirm = dialogView.findViewById(R.id_2.bt_confirm);
        Button bt_cancel = dialogView.findViewById(R.id_2.bt_cancel);
        bt_confirm.setOnClickListener(v -> {
            if (onPositiveClick != null) {
                onPositiveClick.onClick();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        bt_cancel.setOnClickListener(v ->{
            dialog.dismiss();
        });
        dialog.show();
    }
    public static void dialog(Activity activity, String title, CharSequence msg, CharSequence sureStr, OnPositiveClick onPositiveClick) {
        // The cancel label comes from the string resource and the confirm label from sureStr.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(activity.getText(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(sureStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With a callback there is no explicit dismiss here; the platform AlertDialog
                // closes by default after a button click.
                if (onPositiveClick != null) {
                    onPositiveClick.onClick();
                } else {
                    dialog.dismiss();
                }
            }
        }).create().show();
    }


    /**
     * Confirm callback. It takes no arguments, so it gets no handle on the dialog or the clicked
     * button.
     */
    public   interface OnPositiveClick {
        void onClick();
    }
}
