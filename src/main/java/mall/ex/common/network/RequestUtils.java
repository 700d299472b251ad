/*
 * Static entry point for network calls; each call returns a new builder, so settings on one
 * request never carry into another.
 */
package mall.ex.common.network;

import com.google.gson.Gson;

import mall.ex.common.network.builder.FileBuilder;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.builder.PostBuilder;
import mall.ex.common.network.builder.UpDateFileBuilder;
import mall.ex.common.network.builder.UpDateFileBuilder2;
import mall.ex.common.network.builder.WebSocketBuilder;

/**
 * 网络请求入口：每次调用返回一个新的构建器。
 */
public class RequestUtils {
    /**
     * One Gson instance is shared by all callers; Gson is safe to use from several threads once
     * built.
     */
    private static final Gson GSON = new Gson();

    public static GetBuilder get() {
        // A fresh builder per call; builders are not shared between requests.
        return new GetBuilder();
    }

    public static PostBuilder post() {
        return new PostBuilder();
    }

    public static UpDateFileBuilder getUpDateFile() {
        return new UpDateFileBuilder();
    }

    public static UpDateFileBuilder2 getUpDateFile2() {
        return new UpDateFileBuilder2();
    }

    public static FileBuilder getFile() {
        return new FileBuilder();
    }

    public static WebSocketBuilder getWebSocket() {
        return new WebSocketBuilder();
    }

    public static Gson getGson() {
        return GSON;
    }
}
