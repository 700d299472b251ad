/*
 * Requests runtime permissions and delivers the outcome to an OnPermissionListener.
 * requestPermissionsResult answers at once when nothing needs asking. Otherwise it attaches a
 * headless PermissionFragment holding the listener and has that fragment request the permissions;
 * the result arrives in the fragment, which removes itself and reports granted or denied.
 * showTipsDialog offers a way to the app's system settings page after a denial.
 */
package mall.ex.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 运行时权限申请。结果通过一个不可见的 Fragment 接收，调用方的 Activity 不需要转发 onRequestPermissionsResult。
 */
public class MPermissionUtils {

    private static final String FRAGMENT_TAG = "mall_ex_permission_fragment";
    /**
     * The fragment ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE = 0x42;

    private MPermissionUtils() {
    }

    /**
     * 申请权限；全部已授权（或系统低于 6.0）时直接回调 onPermissionGranted
     */
    public static void requestPermissionsResult(FragmentActivity activity, OnPermissionListener listener, String... permissions) {
        if (activity == null || listener == null) {
            return;
        }
        // Before Android 6.0, permissions are granted at install time. An empty permission list
        // also counts as granted, since checkPermissions finds nothing missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermissions(activity, permissions)) {
            listener.onPermissionGranted();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // No callback is made in this case: a transaction after the state is saved would not
        // survive, and a finishing activity cannot show the request.
        if (activity.isFinishing() || fm.isStateSaved()) {
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        // The synchronous commit attaches the fragment immediately, which requestPermissions on
        // the next line needs; it throws IllegalStateException on an unattached fragment.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * 权限被拒绝时的提示框，确定后打开应用设置页
     */
    public static void showTipsDialog(final Context context) {
        // The context must be able to host a dialog, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如需使用，请点击【确定】前往设置中心授予权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(context);
                    }
                })
                .show();
    }

    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own settings page rather than the general app list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        try {
            // Failures are only printed, so the dialog closes without opening anything.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 接收权限结果后回调并移除自己
     */
    public static class PermissionFragment extends Fragment {

        /**
         * Not saved in instance state, so a fragment recreated by the system has null here.
         */
        OnPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 进程重建后回调已丢失，直接移除
            if (listener == null) {
                removeSelf();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Cleared and removed before calling back, so the listener runs once even if another
            // result arrives.
            OnPermissionListener callback = listener;
            listener = null;
            removeSelf();
            if (callback == null) {
                return;
            }
            // An empty result array, which the platform delivers when the request is interrupted,
            // counts as denied; otherwise every permission must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied();
            }
        }

        private void removeSelf() {
            // getFragmentManager is null once the fragment is detached; commitAllowingStateLoss
            // allows the removal even after the host has saved its state.
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
