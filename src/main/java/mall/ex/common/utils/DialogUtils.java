/*
 * Keeps at most one loading dialog, a centered progress spinner, in a static field shared by all
 * screens. When called off the main thread, both public methods hop to it through a main-looper
 * Handler, so the field is only read and written there. Showing on a new screen first dismisses
 * the previous dialog. findActivity and isAlive decide which screen a context belongs to and
 * whether it can still host a window.
 */
package mall.ex.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 全局共用的一个加载框。show/dismiss 可在任意线程调用，界面已销毁或没有加载框时什么也不做。
 */
public class DialogUtils {

    private static Dialog loadingDialog;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DialogUtils() {
    }

    /**
     * 显示加载框；同一界面已在显示时不重复创建
     */
    public static void showDialogLoading(final Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted task re-enters this method on the main thread, where the check above
            // passes.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showDialogLoading(context);
                }
            });
            return;
        }
        Activity activity = findActivity(context);
        if (!isAlive(activity)) {
            return;
        }
        if (loadingDialog != null) {
            // Dialog.getContext() can be a wrapper around the activity, so it is unwrapped before
            // being compared with the requested screen.
            if (loadingDialog.isShowing() && findActivity(loadingDialog.getContext()) == activity) {
                return;
            }
            // Closes a dialog belonging to another screen, or one no longer showing, and clears
            // the field before a replacement is built.
            dismissDialogLoading();
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        ProgressBar progressBar = new ProgressBar(activity);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog but touching outside cannot; a dialog closed by back stays in
        // the field until the next show or dismiss call.
        dialog.setCancelable(true);
        try {
            dialog.show();
            // Stored only after show() succeeds, so a failed show leaves the field as it was.
            loadingDialog = dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载框；没有显示或界面已销毁时安全忽略
     */
    public static void dismissDialogLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    dismissDialogLoading();
                }
            });
            return;
        }
        Dialog dialog = loadingDialog;
        // Cleared before dismissing, so the field is empty even when dismiss throws or is skipped.
        loadingDialog = null;
        if (dialog == null) {
            return;
        }
        try {
            // Skips dismissing when the owning activity is finishing or destroyed, since its
            // window may already be gone.
            if (dialog.isShowing() && isAlive(findActivity(dialog.getContext()))) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            // Walks the wrapper chain; a context that is neither an Activity nor a wrapper ends
            // the search with null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
