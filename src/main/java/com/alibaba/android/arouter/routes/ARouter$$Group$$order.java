/*
 * Registers the routes of the "order" group into a path-keyed table, one RouteMeta per activity. A
 * router finds this class through the root table under the group name "order", creates it and
 * calls loadInto; after that, each path here resolves to its activity class. Every entry uses
 * RouteType.ACTIVITY, priority -1 and extra Integer.MIN_VALUE. Entries differ only in path, target
 * class and the map of declared intent extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import mall.ex.account.WithdrawRemainingActivity;
import mall.ex.financial.FinancialActivity;
import mall.ex.financial.FinancialActivity2;
import mall.ex.financial.FinancialProductDetailActivity;
import mall.ex.my.order.AppealActivity;
import mall.ex.my.order.GatheringWayActivity;
import mall.ex.my.order.GatheringWayAddActivity;
import mall.ex.my.order.LoginPassSetActivity;
import mall.ex.my.order.MyOrderDetailActivity;
import mall.ex.my.order.MyWalletActivity;
import mall.ex.my.order.OrderListActivity;
import mall.ex.my.order.RealAuthActivity;
import mall.ex.my.order.SafeActivity;
import mall.ex.my.order.SelectPayWayActivity;
import mall.ex.my.order.ShareActivity;
import mall.ex.my.order.TradePassSetActivity;
import mall.ex.personal.activity.RechargeCoinActivity;
import mall.ex.personal.activity.RechargeWithdrawCoinRecordActivity;
import mall.ex.personal.activity.WithdrawCoinActivity;
import mall.ex.personal.activity.WithdrawCoinDetailActivity;

/**
 * Group membership comes from the "/order/" path prefix, not from the Java package, so activities
 * from the account, financial and personal packages are registered here too.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the path stored inside RouteMeta is lowercased,
    // so a lookup on this map must use the key exactly as written. A null parameter map means the
    // route declares no extras.
    atlas.put("/order/AppealActivity", RouteMeta.build(RouteType.ACTIVITY, AppealActivity.class, "/order/appealactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/FinancialActivity", RouteMeta.build(RouteType.ACTIVITY, FinancialActivity.class, "/order/financialactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/FinancialActivity2", RouteMeta.build(RouteType.ACTIVITY, FinancialActivity2.class, "/order/financialactivity2", "order", null, -1, Integer.MIN_VALUE));
    // The parameter map pairs each extra name with an integer type code. Here "id" carries code 3,
    // which in this group appears elsewhere only for "type" on RechargeWithdrawCoinRecordActivity.
    atlas.put("/order/FinancialProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FinancialProductDetailActivity.class, "/order/financialproductdetailactivity", "order", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/GatheringWayActivity", RouteMeta.build(RouteType.ACTIVITY, GatheringWayActivity.class, "/order/gatheringwayactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/GatheringWayAddActivity", RouteMeta.build(RouteType.ACTIVITY, GatheringWayAddActivity.class, "/order/gatheringwayaddactivity", "order", null, -1, Integer.MIN_VALUE));
    // "type" is declared with code 8 here and on TradePassSetActivity, but with code 3 on
    // RechargeWithdrawCoinRecordActivity, so the same extra name does not imply the same declared
    // code across routes.
    atlas.put("/order/LoginPassSetActivity", RouteMeta.build(RouteType.ACTIVITY, LoginPassSetActivity.class, "/order/loginpasssetactivity", "order", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/MyOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderDetailActivity.class, "/order/myorderdetailactivity", "order", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/MyWalletActivity", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/order/mywalletactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/orderlistactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/RealAuthActivity", RouteMeta.build(RouteType.ACTIVITY, RealAuthActivity.class, "/order/realauthactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/RechargeCoinActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeCoinActivity.class, "/order/rechargecoinactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/RechargeWithdrawCoinRecordActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeWithdrawCoinRecordActivity.class, "/order/rechargewithdrawcoinrecordactivity", "order", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/SafeActivity", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/order/safeactivity", "order", new HashMap<String, Integer>() {{put("sessionBean", 9); }}, -1, Integer.MIN_VALUE));
    // Three extras are declared for this route. HashMap keeps no insertion order, so nothing may
    // rely on the order of "count", "selectedCoinBean" and "account".
    atlas.put("/order/SelectPayWayActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPayWayActivity.class, "/order/selectpaywayactivity", "order", new HashMap<String, Integer>() {{put("count", 8); put("selectedCoinBean", 9); put("account", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/order/shareactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/TradePassSetActivity", RouteMeta.build(RouteType.ACTIVITY, TradePassSetActivity.class, "/order/tradepasssetactivity", "order", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/WithdrawCoinActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawCoinActivity.class, "/order/withdrawcoinactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/WithdrawCoinDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawCoinDetailActivity.class, "/order/withdrawcoindetailactivity", "order", new HashMap<String, Integer>() {{put("item", 9); }}, -1, Integer.MIN_VALUE));
    // Each put uses a distinct key, so no route overwrites another. Adding a route with an
    // existing path would silently replace that entry under Map.put.
    atlas.put("/order/WithdrawRemainingActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawRemainingActivity.class, "/order/withdrawremainingactivity", "order", new HashMap<String, Integer>() {{put("pointsBean", 9); }}, -1, Integer.MIN_VALUE));
  }
}
