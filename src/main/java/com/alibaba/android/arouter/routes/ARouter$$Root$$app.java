/*
 * Fills the group index, mapping each group name to the class that holds that group's routes, so
 * each group's table can be loaded on its own by instantiating that class and calling loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * 将module映射表组装为 key = group名  与 group.class文件的映射表
 * 其中具体实现类为 ARouter$$Group$$模块名  的实现类，实现了 loadInto方法方便获取
 * 从中我们可以知道，ARouter$$Root$$app 的列表只包含了RouteGroup的映射,
 * 而ARouter$$Group$$模块名 这种实现类则包含具体的路由文件列表
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The value is a Class, not an instance. Each key matches the group string its class passes to
    // RouteMeta.build, as "order" and "safe" do.
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("confirm", ARouter$$Group$$confirm.class);
    routes.put("financial", ARouter$$Group$$financial.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mall", ARouter$$Group$$mall.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("safe", ARouter$$Group$$safe.class);
  }
}
