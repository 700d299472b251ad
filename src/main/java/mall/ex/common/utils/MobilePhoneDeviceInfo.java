/*
 * Reads the running app's own version name from the package manager and returns an empty string
 * when the package entry is missing or has no versionName, so callers never receive null.
 */
package mall.ex.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用/设备信息
 */
public class MobilePhoneDeviceInfo {

    private MobilePhoneDeviceInfo() {
    }

    /**
     * 当前应用的 versionName，取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
