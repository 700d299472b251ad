/*
 * Declares the Retrofit service that the builders in this package create. Each method takes its
 * URL through @Url and its headers as a map, so callers supply every request detail at call time.
 * Results come back as RxJava Observables: a String body, or a raw ResponseBody for downloads.
 */
package mall.ex.common.network.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitApi {
    // Get请求参数为Query类型
    @GET
    Observable<String> get(@Url String url, @HeaderMap Map<String, String> headers,
                             @QueryMap Map<String, String> params);
    // Post请求参数为FormUrlEncoded类型
    @FormUrlEncoded
    @POST
    Observable<String > post(@Url String url, @HeaderMap Map<String, String > headers,
                               @FieldMap Map<String, String> params);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url,@HeaderMap Map<String, String> headers,
                                          @QueryMap Map<String, String> map);

    /**
     * Query params stay in the URL. Each PartMap key becomes a part name, and the upload builders
     * use that key to carry a filename as well.
     */
    @Multipart
    @POST
    Observable<String> upLoadFile(@Url String url,@HeaderMap Map<String, String> headers,
                                    @QueryMap Map<String, String> params,@PartMap Map<String, RequestBody> files);
}
