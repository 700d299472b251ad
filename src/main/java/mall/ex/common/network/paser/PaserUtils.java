/*
 * Turns a JSON response into a ModelBean2 whose payload type is built at run time, so Gson fills a
 * typed object or list rather than raw maps.
 */
package mall.ex.common.network.paser;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.bean.ModelBean2;

/**
 * @package mall.ex.common.network.paser
 * @fileName PaserUtils
 * @Description 数据解析的公共类
 */
public class PaserUtils {

    public <T> ModelBean2<T> fromJsonObject(String json, Class<T> clazz) {
        return RequestUtils.getGson().fromJson(json, TypeToken.getParameterized(ModelBean2.class, clazz).getType());
    }

    public <T> ModelBean2<List<T>> fromJsonArray(String json, Class<T> clazz) {
        // List<clazz> is built first and then nested in ModelBean2, giving
        // ModelBean2<List<clazz>>.
        Type listType = TypeToken.getParameterized(List.class, clazz).getType();
        return RequestUtils.getGson().fromJson(json, TypeToken.getParameterized(ModelBean2.class, listType).getType());
    }
}
