/*
 * Plugs into the update library's HttpManager interface for GET, POST and file download. Each
 * shown body takes its URL, parameters and callback and returns without acting on them.
 */
package mall.ex.common.utils;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.util.Map;

public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void asyncGet(@NonNull String s, @NonNull Map<String, String> map, @NonNull Callback callback) {

    }

    @Override
    public void asyncPost(@NonNull String s, @NonNull Map<String, String> map, @NonNull Callback callback) {

    }

    @Override
    public void download(@NonNull String s, @NonNull String s1, @NonNull String s2, @NonNull FileCallback fileCallback) {

    }
}
