/*
 * Converts between timestamp strings, date strings and Date objects. Every public formatting
 * method goes through formatStamp, which uses parseStamp to turn a digits-only string into
 * milliseconds and otherwise returns the input unchanged. getDate tries the same timestamp path
 * first, then a list of patterns. isBlank treats null, whitespace and the literal text null as
 * empty. A new SimpleDateFormat is made per call, so no formatter is shared between threads.
 */
package mall.ex.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。时间戳以字符串传入（毫秒；10 位及以下按秒处理）。
 */
public class DateUtil {

    /**
     * Tried in order, and the first success wins. DateFormat.parse ignores text after a match, so
     * longer patterns come first; if yyyy-MM-dd were tried first, a value with a time would parse
     * and lose its time.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"
    };

    private DateUtil() {
    }

    /**
     * Date 转 "yyyy-MM-dd"，null 返回 ""
     */
    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 解析时间：纯数字按时间戳，否则按 "yyyy-MM-dd HH:mm:ss" 等常见格式；无法解析返回 null
     */
    public static Date getDate(String time) {
        if (isBlank(time)) {
            return null;
        }
        String value = time.trim();
        Long stamp = parseStamp(value);
        if (stamp != null) {
            return new Date(stamp);
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them into the next year.
                sdf.setLenient(false);
                return sdf.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 毫秒时间戳转 Date
     */
    public static Date getDate(long millis) {
        return new Date(millis);
    }

    /**
     * 时间戳转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String stampToDateMMSS(String stamp) {
        return formatStamp(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳转 "yyyy-MM-dd HH:mm"
     */
    public static String timerFormat(String stamp) {
        return formatStamp(stamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳转 "MM-dd HH:mm"（不含年）
     */
    public static String timerFormatNoYY(String stamp) {
        return formatStamp(stamp, "MM-dd HH:mm");
    }

    /**
     * 剩余毫秒数转 "d天HH时mm分ss秒"，例如 "90061000" -> "1天01时01分01秒"；不足一天省略天
     */
    public static String getDiffDDHHMMSS(String millis) {
        long diff;
        try {
            // A null argument throws inside the try and, like non-numeric text, yields an empty
            // string.
            diff = Long.parseLong(millis.trim());
        } catch (Exception e) {
            return "";
        }
        // Negative remaining time is shown as zero, "00时00分00秒".
        if (diff < 0) {
            diff = 0;
        }
        long totalSeconds = diff / 1000;
        long days = totalSeconds / (24 * 3600);
        // Example: 3723000 ms gives 3723 s, so 0 days, 3723 / 3600 = 1 hour, 123 / 60 = 2 minutes
        // and 3 seconds, shown as "01时02分03秒".
        long hours = totalSeconds % (24 * 3600) / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        String hms = String.format(Locale.getDefault(), "%02d时%02d分%02d秒", hours, minutes, seconds);
        return days > 0 ? days + "天" + hms : hms;
    }

    /**
     * 非数字的内容（例如已经格式化好的时间）原样返回，空值或 "null" 返回 ""
     */
    private static String formatStamp(String stamp, String pattern) {
        if (isBlank(stamp)) {
            return "";
        }
        Long millis = parseStamp(stamp.trim());
        if (millis == null) {
            // Returns the original untrimmed text, so an already formatted time passes through.
            return stamp;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Long parseStamp(String value) {
        if (!TextUtils.isDigitsOnly(value)) {
            return null;
        }
        try {
            long stamp = Long.parseLong(value);
            // Ten digits or fewer are read as seconds, so "1234567890" becomes 1234567890000 ms;
            // eleven or more digits are taken as milliseconds.
            return value.length() <= 10 ? stamp * 1000 : stamp;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0 || "null".equals(value.trim());
    }
}
