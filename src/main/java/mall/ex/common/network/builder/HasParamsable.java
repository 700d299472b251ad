/*
 * Lets a builder take request parameters, either a whole map or one pair, and return itself for
 * chaining.
 */
package mall.ex.common.network.builder;

import java.util.Map;

/**
 * 参数接口
 */

public interface HasParamsable {
    RetrofitRequestBuilder params(Map<String, String> params);

    RetrofitRequestBuilder addParams(String key, String val);
}
