/*
 * Supplies network settings and a shared factory for Retrofit builders. The API address is read
 * once from the system property mall.ex.api, defaulting to a local server, and the article link is
 * built from it when the class loads. Callers get the single instance from initRetrofitConfig and
 * call baseUrl(...). That returns a Retrofit.Builder preset with the shared OkHttp client, a
 * scalars converter and an RxJava 2 adapter, which the caller finishes with build().
 */
package mall.ex.common.network;


import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 配置。
 */
public class RetrofitConfig {
    /**
     * 接口服务器（设置项）：默认是本机的服务；测试可以改成别的地址。
     */
    public static String baseUrl = System.getProperty("mall.ex.api", "http://localhost:8080/");
    /**
     * 文章页，后面接文章 id。
     */
    public static String newsUrl = baseUrl + "article.html?id=";

    private static RetrofitConfig retrofitConfig;
    private OkHttpClient okHttpClient;

    public static synchronized RetrofitConfig initRetrofitConfig() {
        if (retrofitConfig == null) {
            retrofitConfig = new RetrofitConfig();
        }
        return retrofitConfig;
    }

    public HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    private OkHttpClient getOkHttpClient() {
        // Built on first use and then reused, so every Retrofit built here shares one client with
        // a 15 s connect timeout and 30 s read and write timeouts.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(getHttpLoggingInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public Retrofit.Builder baseUrl(String baseUrl) {
        return baseUrl(baseUrl, getOkHttpClient());
    }

    public Retrofit.Builder baseUrl(String baseUrl, OkHttpClient client) {
        // Retrofit requires the base URL to end with a slash. The scalars converter handles only
        // String and primitive bodies, so service methods should declare those, wrapped in
        // Observable by the RxJava 2 adapter.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
