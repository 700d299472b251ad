/*
 * Opens an OkHttp WebSocket that carries the stored cookies. getRequest must run first, because it
 * builds the request with the Cookie header that newWebSocket later uses. Events go to the
 * WebSocketCallBack listener.
 */
package mall.ex.common.network.builder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import mall.ex.common.network.callback.WebSocketCallBack;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.LogUtlis;
import mall.ex.common.utils.SharedPreferencesUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebSocketBuilder{
    private  OkHttpClient mOkHttpClient;
    private Request mRequest;


    public OkHttpClient getOkHttpClient() {
        // Each call builds a new client, so every newWebSocket call gets a fresh one.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(3000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3000, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(6000, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        return mOkHttpClient;
    }



    /**
     * Stores the request in mRequest and returns this, so newWebSocket can be chained after it.
     */
    public WebSocketBuilder getRequest(String url){
        Map<String,String> map = GsonUtil.GsonToMaps(SharedPreferencesUtils.getInstance().getString("Cookie",""));
        StringBuffer sb=new StringBuffer();
        if(map!=null) {
            for (String s : map.keySet()) {
                sb.append(s).append("=").append(map.get(s)).append("; ");
            }
        }
        LogUtlis.e("----"+"lang=cn"+"; Path=/");

        // Unlike the HTTP builders, lang is fixed to "cn" here instead of read from preferences,
        // and "; Path=/" keeps its space.
        mRequest = new Request.Builder().url(url).addHeader("Cookie",sb.toString()+"lang=cn"+"; Path=/")
                .build();
        return this;
    }

    public void newWebSocket(WebSocketCallBack listener){
        // If getRequest was never called, mRequest is still null when it is passed here.
        getOkHttpClient().newWebSocket(mRequest, listener);
    }
}
