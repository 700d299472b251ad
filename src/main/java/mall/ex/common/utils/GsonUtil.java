/*
 * Converts between objects and JSON through one shared Gson instance, with helpers for lists of a
 * given class and for string-to-string maps.
 */
package mall.ex.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 封装
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转 json 字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 转对象；空字符串返回 null，格式错误抛出 JsonSyntaxException
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        // Gson returns null for null or empty input and throws JsonSyntaxException for malformed
        // JSON.
        return gson.fromJson(json, cls);
    }

    /**
     * json 数组转 List；json 为空时返回空列表
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        // Throws IllegalStateException when the top-level JSON is not an array. Each element is
        // converted to cls on its own, because a plain List type would lose T to erasure and
        // produce maps instead of beans.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * json 对象转 Map；空字符串或格式错误返回 null
     */
    public static Map<String, String> GsonToMaps(String json) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the full Map<String, String> type at runtime.
            return gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
