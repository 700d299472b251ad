/*
 * Application entry point. It keeps the application context in a static field and registers every
 * route group with ARouter by hand before calling ARouter.init. It also derives the market push
 * socket address from the API base URL.
 */
package mall.ex;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;

import java.util.HashMap;
import java.util.Map;

import mall.ex.common.network.RetrofitConfig;

import okhttp3.HttpUrl;

public class GdproApplication extends Application {
    public static Context mContext;
    /**
     * 行情推送地址：与接口同一台服务器，端口为接口的端口加一。
     */
    public static String strWebSocket = "ws://" + HttpUrl.parse(RetrofitConfig.baseUrl).host() + ":" + (HttpUrl.parse(RetrofitConfig.baseUrl).port() + 1);

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        initRouter();
    }

    /**
     * 设备上 ARouter 扫描安装包来找路由表；这里先把 ARouter 自己的分组和本应用的每个分组登记好，
     * 不依赖扫描。
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            // loadInto fills the map with group name to generated group class; each class is
            // created through its no-argument constructor and registered under its name.
            new ARouter$$Root$$app().loadInto(groups);
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            }
        } catch (Exception e) {
            // Any reflection or registration failure stops startup here rather than continuing
            // with only some groups registered.
            throw new IllegalStateException("路由表登记失败", e);
        }
        // Runs only after every group above has been registered.
        ARouter.init(this);
    }
}
