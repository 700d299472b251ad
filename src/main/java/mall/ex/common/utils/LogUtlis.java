/*
 * Logs at error level, splitting long messages into pieces.
 */
package mall.ex.common.utils;

import android.util.Log;

/**
 * 日志工具，统一用 Log.e 输出；过长的内容按段输出，避免被 logcat 截断。
 */
public class LogUtlis {

    private static final String TAG = "mall_ex";
    private static final int MAX_LENGTH = 3000;

    private LogUtlis() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // A null message is logged as the text null.
        String text = msg == null ? "null" : msg;
        if (text.length() <= MAX_LENGTH) {
            Log.e(tag, text);
            return;
        }
        // Example: a 7000-character message is logged as three entries, characters 0–3000,
        // 3000–6000 and 6000–7000, all under the same tag.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
