/*
 * Wraps one private preferences file behind a lazily created singleton and reaches it through the
 * static GdproApplication.mContext, which must be set before any call. Writes choose a typed put
 * from the value's runtime class and commit with apply. Reads go through getAll, so they can
 * compare the stored type with the one the caller expects and fall back or convert instead of
 * throwing ClassCastException.
 */
package mall.ex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import mall.ex.GdproApplication;

/**
 * SharedPreferences 封装，文件名 "mall_ex"，使用 GdproApplication.mContext。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "mall_ex";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SharedPreferencesUtils instance;

    private SharedPreferencesUtils() {
    }

    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getSp() {
        return GdproApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（String、Boolean、Integer、Long、Float，其他类型保存 toString()），null 删除该 key
     */
    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types such as Double are stored as text, so 1.5 comes back as the String
            // "1.5".
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call already sees the value.
        editor.apply();
    }

    /**
     * 读取值，返回类型与 defValue 相同；key 不存在或类型不符时返回 defValue
     */
    public Object getData(String key, Object defValue) {
        Object value = getSp().getAll().get(key);
        if (value == null) {
            return defValue;
        }
        // With a null default, any stored value is returned as it is. Otherwise the stored object
        // must be an instance of the default's class, so an Integer read with a Long default
        // returns the default.
        if (defValue == null || defValue.getClass().isInstance(value)) {
            return value;
        }
        if (defValue instanceof String) {
            return String.valueOf(value);
        }
        return defValue;
    }

    /**
     * 读取字符串；保存的是其他类型时返回其字符串形式
     */
    public String getString(String key, String defValue) {
        Object value = getSp().getAll().get(key);
        if (value == null) {
            return defValue;
        }
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    /**
     * 读取布尔值；保存的是字符串 "true"/"false" 时也能读取
     */
    public boolean getBoolean(String key, boolean defValue) {
        Object value = getSp().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Any string other than "true", ignoring case, parses to false rather than falling
            // back to defValue, including "1".
            return Boolean.parseBoolean((String) value);
        }
        // A missing key and other stored types, such as Integer, both give defValue.
        return defValue;
    }
}
