/*
 * Fetches a resource as a raw ResponseBody and sends the stored cookies and language as one Cookie
 * header. build reads the cookie JSON from preferences and flattens it into name=value pairs. It
 * then calls downloadFile on the io scheduler and delivers results on the Android main thread.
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

import okhttp3.ResponseBody;

public class BitmapBuilder extends RetrofitRequestBuilder<ResponseBody,BitmapBuilder> implements HasParamsable {

    @Override
    public Observable<ResponseBody> build() {
        //直接拿存储是方法
        Map<String,String> map = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie",""));
        StringBuffer sb=new StringBuffer();
        if(map!=null) {
            for (String s : map.keySet()) {
                sb.append(s).append("=").append(map.get(s)).append(";");
            }
        }
        // For example, a stored {"sid":"x"} with lang "en" gives "sid=x;lang=en;Path=/". When map
        // is null, only the lang part is sent, and lang defaults to "cn".
        headers.put("Cookie",sb.toString()+"lang="+ SharedPreferencesUtils.getInstance().getString("lang","cn")+";Path=/");
        return RetrofitConfig.initRetrofitConfig()
                .baseUrl(baseUrl)
                .build()
                .create(RetrofitApi.class)
                .downloadFile(url,headers,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public BitmapBuilder params(Map<String, String> params) {
        // Replaces the inherited map outright, so anything added earlier through addParams is
        // dropped.
        this.params=params;
        return this;
    }

    @Override
    public BitmapBuilder addParams(String key, String val) {
        // If a map was passed to params, that caller's map is the one changed here.
        this.params.put(key,val);
        return this;
    }
}
