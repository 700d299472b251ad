/*
 * Sends a GET whose response body arrives as a String on the Android main thread. build assembles
 * the Cookie header from the JSON cookie map in preferences and the stored language. It adds the
 * a_csrfToken and a_token headers from preferences, then calls RetrofitApi.get with the inherited
 * url, headers and params on the io scheduler.
 */
package mall.ex.common.network.builder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.network.api.RetrofitApi;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;

public class GetBuilder extends RetrofitRequestBuilder<String, GetBuilder> implements HasParamsable {

    /**
     * The argument becomes the Retrofit base URL; the request path is still the inherited url
     * field handed to get().
     */
    public GetBuilder(String url) {
        this.baseUrl = url;
    }

    public GetBuilder() {
    }

    @Override
    public Observable<String> build() {
        //直接拿存储是方法
        Map<String,String> map = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie",""));
        StringBuffer sb=new StringBuffer();
        if(map!=null) {
            for (String s : map.keySet()) {
                // Pairs are joined with "; ". For example, {"a":"1","b":"2"} with no lang stored
                // gives "a=1; b=2; lang=cn;Path=/" in the map's iteration order.
                sb.append(s).append("=").append(map.get(s)).append("; ");
            }
        }
        headers.put("Cookie",sb.toString()+"lang="+ SharedPreferencesUtils.getInstance().getString("lang","cn")+";Path=/");

        // Both token headers are always sent, as empty strings when nothing is stored.
        headers.put("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken",""));
        headers.put("a_token", SharedPreferencesUtils.getInstance().getString("a_token",""));
        return RetrofitConfig
                .initRetrofitConfig()
                .baseUrl(baseUrl)
                .build()
                .create(RetrofitApi.class)
                .get(url,headers,params)
                .subscribeOn(Schedulers.io())//在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread());//回到主线程去处理请求结果
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        // Replaces the parameter map, discarding earlier additions.
        this.params=params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        // Adds to the current map, which is the caller's own map if one was set through params.
        this.params.put(key,val);
        return this;
    }
}
