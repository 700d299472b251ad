/*
 * Base for fluent request builders: subclasses collect a path, headers and parameters and turn
 * them into an RxJava Observable in build().
 */
package mall.ex.common.network.builder;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import mall.ex.common.network.RetrofitConfig;

/**
 * 请求构建基类：baseUrl、路径、请求头和参数，build() 发出请求。
 *
 * @param <T> 响应类型
 * @param <B> 具体的构建类，url() 返回它以便链式调用
 */
public abstract class RetrofitRequestBuilder<T, B extends RetrofitRequestBuilder<T, B>> {
    /**
     * Read when the builder is created, so a later change to RetrofitConfig.baseUrl affects only
     * builders made afterwards.
     */
    protected String baseUrl = RetrofitConfig.baseUrl;
    protected String url;
    /**
     * LinkedHashMap keeps headers and parameters in insertion order.
     */
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    public abstract Observable<T> build();
}
