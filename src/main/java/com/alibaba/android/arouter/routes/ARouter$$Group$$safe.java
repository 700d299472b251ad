/*
 * Adds the four routes of the "safe" group to the path table, each mapping a "/safe/..." key to an
 * activity class with priority -1 and extra Integer.MIN_VALUE; only the first route declares
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import mall.ex.personal.activity.AuthActivity;
import mall.ex.personal.activity.AuthFailureActivity;
import mall.ex.personal.activity.LowAuthActivity;
import mall.ex.personal.activity.SettingActivity;

public class ARouter$$Group$$safe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both "idCardNo" and "name" are declared with the same type code 8. The other three routes
    // pass null, meaning they declare no extras.
    atlas.put("/safe/AuthActivity", RouteMeta.build(RouteType.ACTIVITY, AuthActivity.class, "/safe/authactivity", "safe", new HashMap<String, Integer>() {{put("idCardNo", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/safe/AuthFailureActivity", RouteMeta.build(RouteType.ACTIVITY, AuthFailureActivity.class, "/safe/authfailureactivity", "safe", null, -1, Integer.MIN_VALUE));
    atlas.put("/safe/LowAuthActivity", RouteMeta.build(RouteType.ACTIVITY, LowAuthActivity.class, "/safe/lowauthactivity", "safe", null, -1, Integer.MIN_VALUE));
    atlas.put("/safe/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/safe/settingactivity", "safe", null, -1, Integer.MIN_VALUE));
  }
}
