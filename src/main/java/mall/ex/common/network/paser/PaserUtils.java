package mall.ex.common.network.paser;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.bean.ModelBean2;

/**
 * @package mall.ex.common.network.paser
 * @fileName PaserUtils
 * @Description 数据解析的公共类
 */
public class PaserUtils {

    public <T> ModelBean2<T> fromJsonObject(String json) {
        return RequestUtils.getGson().fromJson(json, new TypeToken<ModelBean2<T>>() {
        }.getType());
    }

    public <T> ModelBean2<List<T>> fromJsonArray(String json) {
        return RequestUtils.getGson().fromJson(json, new TypeToken<ModelBean2<List<T>>>() {
        }.getType());
    }
}
