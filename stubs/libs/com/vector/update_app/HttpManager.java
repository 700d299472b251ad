/*
 * Stand-in for update_app's HttpManager (com.qianwen:update-app, which no registry serves): the
 * network interface that an app hands the update library. Only the interface the app implements;
 * the app never calls the callbacks' members.
 */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
    }

    interface FileCallback {
    }
}
