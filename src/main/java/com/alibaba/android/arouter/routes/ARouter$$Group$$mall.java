/*
 * Fills a map supplied by the caller with every route in the "mall" group. The map goes from a
 * path string to the RouteMeta that describes the destination. The one method does a separate put
 * for each destination. Each put pairs a path key with the activity class to start, the same path
 * in lowercase, the group name, an optional map of parameter names to integer type codes, and two
 * trailing integers. Nothing is returned or kept; every effect lands in the map that is passed in.
 * The map must be non-null and allow put, or the first put throws.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import mall.ex.account.AWLActivity;
import mall.ex.account.AssetDetailActivity;
import mall.ex.account.BankManageActivity;
import mall.ex.account.BindCardActivity;
import mall.ex.account.ContributionActivity;
import mall.ex.account.CouponToPoOrIntActivity;
import mall.ex.account.ExchangeAWLActivity;
import mall.ex.account.ExchangeAmountActivity;
import mall.ex.account.ExchangeLockActivity;
import mall.ex.account.FtCouponActivity;
import mall.ex.account.FtIntegralActivity;
import mall.ex.account.MyDiscountCoupon;
import mall.ex.account.PointsActivity;
import mall.ex.account.RemainingActivity;
import mall.ex.account.TransferActivity;
import mall.ex.account.WithdrawRecordListActivity;
import mall.ex.account.WithdrawWlActivity;
import mall.ex.account.WithdrawWlRecordListActivity;
import mall.ex.financial.FinancialIncomeListActivity;
import mall.ex.home.activity.AlivcPlayerActivityMy;
import mall.ex.home.activity.AllCategoryActivity;
import mall.ex.home.activity.BigAreaActivity;
import mall.ex.home.activity.BigCarAreaActivity;
import mall.ex.home.activity.BigConsultActivity;
import mall.ex.home.activity.BigHouseAreaActivity;
import mall.ex.home.activity.BindWlActivity;
import mall.ex.home.activity.ConsultRecordListActivity;
import mall.ex.home.activity.ExchangeProductListActivity;
import mall.ex.home.activity.MerchantActivity;
import mall.ex.home.activity.MerchantDetailActivity;
import mall.ex.home.activity.NewsListActivity;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.activity.ProofDetailActivity;
import mall.ex.home.activity.ProofListActivity;
import mall.ex.home.activity.PtGameActivity;
import mall.ex.home.activity.PtIngActivity;
import mall.ex.home.activity.SearchActivity;
import mall.ex.home.activity.UploadProofActivity;
import mall.ex.home.activity.VideoDetailActivity;
import mall.ex.home.activity.VideoDetailActivity2;
import mall.ex.home.activity.VideoListActivity;
import mall.ex.home.activity.WebLiveActivity;
import mall.ex.login.register.PopularizeActivity;
import mall.ex.order.FillOrderActivity;
import mall.ex.order.FillOrderActivity2;
import mall.ex.order.FillOrderActivity3;
import mall.ex.order.FtOrderTabListActivity;
import mall.ex.order.JtOrderDetailActivity;
import mall.ex.order.JtOrderTabListActivity;
import mall.ex.order.LogisticsActivity;
import mall.ex.order.OrderDetailActivity;
import mall.ex.order.OrderTabListActivity;
import mall.ex.order.PayOrderActivity;
import mall.ex.order.RefundAppealActivity;
import mall.ex.order.ReturnGoodsActivity;
import mall.ex.personal.activity.AboutActivity;
import mall.ex.personal.activity.AddGoodsAddressActivity;
import mall.ex.personal.activity.GoodAddressActivity;
import mall.ex.personal.activity.MyMerchantActivity;
import mall.ex.personal.activity.PersonalCenterActivity;
import mall.ex.personal.activity.PointsReleaseActivity;
import mall.ex.personal.activity.ProxyAppealActivity;
import mall.ex.personal.activity.ProxyAreaActivity;
import mall.ex.personal.activity.WaitLockPointsActivity;
import mall.ex.personal.activity.WaitSpeedPointsActivity;
import mall.ex.personal.activity.WaitSpeedPointsActivity2;
import mall.ex.sort.SortThirdTabActivity;

/**
 * Holds no fields and keeps no state. Each call to loadInto makes the same set of puts, whichever
 * map it is given and however often it runs.
 */
public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the casing of the class name ("/mall/AWLActivity"), while the path argument is
    // the same text in lowercase ("/mall/awlactivity"). A lookup in atlas must use the mixed-case
    // key. Every entry in this method passes -1 and -2147483648 (Integer.MIN_VALUE) as the last
    // two arguments to RouteMeta.build. A null argument means the route lists no parameter types.
    atlas.put("/mall/AWLActivity", RouteMeta.build(RouteType.ACTIVITY, AWLActivity.class, "/mall/awlactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mall/aboutactivity", "mall", null, -1, -2147483648));
    // The parameter map uses double-brace initialization. It is an anonymous HashMap subclass
    // whose instance initializer runs the puts. Because it is created inside an instance method,
    // it also holds a reference to this object. A new map is built on every loadInto call. Here
    // "addressBean" is given code 9 and "nation" code 3.
    atlas.put("/mall/AddGoodsAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddGoodsAddressActivity.class, "/mall/addgoodsaddressactivity", "mall", new HashMap<String, Integer>() {{put("addressBean", 9); put("nation", 3); }}, -1, -2147483648));
    // The order of puts inside a parameter map has no effect on the result. A HashMap lookup by
    // name ignores insertion order, so "id" gives 3 however the three names are listed.
    atlas.put("/mall/AlivcPlayerActivityMy", RouteMeta.build(RouteType.ACTIVITY, AlivcPlayerActivityMy.class, "/mall/alivcplayeractivitymy", "mall", new HashMap<String, Integer>() {{put("videoBean", 9); put("videoId", 8); put("id", 3); }}, -1, -2147483648));
    atlas.put("/mall/AllCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, AllCategoryActivity.class, "/mall/allcategoryactivity", "mall", null, -1, -2147483648));
    // The name "type" recurs across many routes in this method: asset detail, coupon, exchange,
    // logistics, product detail, refund, transfer and web live. It maps to code 3 each time, so it
    // has one code throughout this group.
    atlas.put("/mall/AssetDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AssetDetailActivity.class, "/mall/assetdetailactivity", "mall", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mall/BankManageActivity", RouteMeta.build(RouteType.ACTIVITY, BankManageActivity.class, "/mall/bankmanageactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/BigAreaActivity", RouteMeta.build(RouteType.ACTIVITY, BigAreaActivity.class, "/mall/bigareaactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/BigCarAreaActivity", RouteMeta.build(RouteType.ACTIVITY, BigCarAreaActivity.class, "/mall/bigcarareaactivity", "mall", null, -1, -2147483648));
    // Two names in one map can share a code. Here "sellerName" and "sellerAddress" both map to 8,
    // while "product" maps to 9.
    atlas.put("/mall/BigConsultActivity", RouteMeta.build(RouteType.ACTIVITY, BigConsultActivity.class, "/mall/bigconsultactivity", "mall", new HashMap<String, Integer>() {{put("product", 9); put("sellerName", 8); put("sellerAddress", 8); }}, -1, -2147483648));
    atlas.put("/mall/BigHouseAreaActivity", RouteMeta.build(RouteType.ACTIVITY, BigHouseAreaActivity.class, "/mall/bighouseareaactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/BindCardActivity", RouteMeta.build(RouteType.ACTIVITY, BindCardActivity.class, "/mall/bindcardactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/BindWlActivity", RouteMeta.build(RouteType.ACTIVITY, BindWlActivity.class, "/mall/bindwlactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/ConsultRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultRecordListActivity.class, "/mall/consultrecordlistactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/ContributionActivity", RouteMeta.build(RouteType.ACTIVITY, ContributionActivity.class, "/mall/contributionactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/CouponToPoOrIntActivity", RouteMeta.build(RouteType.ACTIVITY, CouponToPoOrIntActivity.class, "/mall/coupontopoorintactivity", "mall", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mall/ExchangeAWLActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeAWLActivity.class, "/mall/exchangeawlactivity", "mall", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mall/ExchangeAmountActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeAmountActivity.class, "/mall/exchangeamountactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/ExchangeLockActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeLockActivity.class, "/mall/exchangelockactivity", "mall", null, -1, -2147483648));
    // This map mixes codes: "contributeRankType" and "type" both get 3, and "categoryId" gets 8.
    atlas.put("/mall/ExchangeProductListActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeProductListActivity.class, "/mall/exchangeproductlistactivity", "mall", new HashMap<String, Integer>() {{put("contributeRankType", 3); put("type", 3); put("categoryId", 8); }}, -1, -2147483648));
    atlas.put("/mall/FillOrderActivity", RouteMeta.build(RouteType.ACTIVITY, FillOrderActivity.class, "/mall/fillorderactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/FillOrderActivity2", RouteMeta.build(RouteType.ACTIVITY, FillOrderActivity2.class, "/mall/fillorderactivity2", "mall", null, -1, -2147483648));
    atlas.put("/mall/FillOrderActivity3", RouteMeta.build(RouteType.ACTIVITY, FillOrderActivity3.class, "/mall/fillorderactivity3", "mall", null, -1, -2147483648));
    atlas.put("/mall/FinancialIncomeListActivity", RouteMeta.build(RouteType.ACTIVITY, FinancialIncomeListActivity.class, "/mall/financialincomelistactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/FtCouponActivity", RouteMeta.build(RouteType.ACTIVITY, FtCouponActivity.class, "/mall/ftcouponactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/FtIntegralActivity", RouteMeta.build(RouteType.ACTIVITY, FtIntegralActivity.class, "/mall/ftintegralactivity", "mall", null, -1, -2147483648));
    // The pair "which"→3 and "isShowAd"→0 appears the same on all three tab-list routes (this one,
    // JtOrderTabListActivity and OrderTabListActivity). A change to one entry's codes does not
    // carry over to the other two.
    atlas.put("/mall/FtOrderTabListActivity", RouteMeta.build(RouteType.ACTIVITY, FtOrderTabListActivity.class, "/mall/ftordertablistactivity", "mall", new HashMap<String, Integer>() {{put("which", 3); put("isShowAd", 0); }}, -1, -2147483648));
    atlas.put("/mall/GoodAddressActivity", RouteMeta.build(RouteType.ACTIVITY, GoodAddressActivity.class, "/mall/goodaddressactivity", "mall", null, -1, -2147483648));
    // "id" maps to 3 here, but ProductDetailActivity maps "id" to 8. Codes are stored per route,
    // so the same name can carry a different code from one destination to the next.
    atlas.put("/mall/JtOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JtOrderDetailActivity.class, "/mall/jtorderdetailactivity", "mall", new HashMap<String, Integer>() {{put("id", 3); put("recordsBean", 9); }}, -1, -2147483648));
    atlas.put("/mall/JtOrderTabListActivity", RouteMeta.build(RouteType.ACTIVITY, JtOrderTabListActivity.class, "/mall/jtordertablistactivity", "mall", new HashMap<String, Integer>() {{put("which", 3); put("isShowAd", 0); }}, -1, -2147483648));
    // Three parameters: "picUrl" with code 8, and "id" and "type" both with 3.
    atlas.put("/mall/LogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsActivity.class, "/mall/logisticsactivity", "mall", new HashMap<String, Integer>() {{put("picUrl", 8); put("id", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mall/MerchantActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantActivity.class, "/mall/merchantactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/MerchantDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantDetailActivity.class, "/mall/merchantdetailactivity", "mall", new HashMap<String, Integer>() {{put("sellerId", 3); put("merchant", 9); }}, -1, -2147483648));
    atlas.put("/mall/MyDiscountCoupon", RouteMeta.build(RouteType.ACTIVITY, MyDiscountCoupon.class, "/mall/mydiscountcoupon", "mall", null, -1, -2147483648));
    atlas.put("/mall/MyMerchantActivity", RouteMeta.build(RouteType.ACTIVITY, MyMerchantActivity.class, "/mall/mymerchantactivity", "mall", null, -1, -2147483648));
    // The key "/mall/MyOrderDetailActivity" points to OrderDetailActivity, not a class with the
    // same name. The lowercase path argument follows the key ("/mall/myorderdetailactivity"), not
    // the class. Callers must use the key spelling to reach this screen.
    atlas.put("/mall/MyOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/mall/myorderdetailactivity", "mall", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/mall/NewsListActivity", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/mall/newslistactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/OrderTabListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderTabListActivity.class, "/mall/ordertablistactivity", "mall", new HashMap<String, Integer>() {{put("which", 3); put("isShowAd", 0); }}, -1, -2147483648));
    // A single name, "orderIds", with code 8. It is the only parameter this route lists.
    atlas.put("/mall/PayOrderActivity", RouteMeta.build(RouteType.ACTIVITY, PayOrderActivity.class, "/mall/payorderactivity", "mall", new HashMap<String, Integer>() {{put("orderIds", 8); }}, -1, -2147483648));
    atlas.put("/mall/PersonalCenterActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/mall/personalcenteractivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/PointsActivity", RouteMeta.build(RouteType.ACTIVITY, PointsActivity.class, "/mall/pointsactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/PointsReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, PointsReleaseActivity.class, "/mall/pointsreleaseactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/PopularizeActivity", RouteMeta.build(RouteType.ACTIVITY, PopularizeActivity.class, "/mall/popularizeactivity", "mall", null, -1, -2147483648));
    // With five names, this is the largest parameter map in the method. "isFromPtGame" gets 0,
    // "level" and "type" get 3, and "ftId" and "id" get 8.
    atlas.put("/mall/ProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/mall/productdetailactivity", "mall", new HashMap<String, Integer>() {{put("isFromPtGame", 0); put("level", 3); put("ftId", 8); put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mall/ProofDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProofDetailActivity.class, "/mall/proofdetailactivity", "mall", new HashMap<String, Integer>() {{put("proof", 9); }}, -1, -2147483648));
    atlas.put("/mall/ProofListActivity", RouteMeta.build(RouteType.ACTIVITY, ProofListActivity.class, "/mall/prooflistactivity", "mall", null, -1, -2147483648));
    // This key and "/mall/ProxyAppealActivity2" on the next entry are separate keys with separate
    // classes. This one points to ProxyAppealActivity.
    atlas.put("/mall/ProxyAppealActivity", RouteMeta.build(RouteType.ACTIVITY, ProxyAppealActivity.class, "/mall/proxyappealactivity", "mall", null, -1, -2147483648));
    // The key ends in "ProxyAppealActivity2" but the destination is ProxyAreaActivity. The path
    // argument again follows the key. Looking up "/mall/ProxyAreaActivity" in atlas finds nothing
    // from this method.
    atlas.put("/mall/ProxyAppealActivity2", RouteMeta.build(RouteType.ACTIVITY, ProxyAreaActivity.class, "/mall/proxyappealactivity2", "mall", null, -1, -2147483648));
    atlas.put("/mall/PtGameActivity", RouteMeta.build(RouteType.ACTIVITY, PtGameActivity.class, "/mall/ptgameactivity", "mall", null, -1, -2147483648));
    // "specs" and "productId" both use code 8.
    atlas.put("/mall/PtIngActivity", RouteMeta.build(RouteType.ACTIVITY, PtIngActivity.class, "/mall/ptingactivity", "mall", new HashMap<String, Integer>() {{put("specs", 8); put("productId", 8); }}, -1, -2147483648));
    // Here "recordsBean" gets code 9, as it does on JtOrderDetailActivity, and "type" gets 3.
    atlas.put("/mall/RefundAppealActivity", RouteMeta.build(RouteType.ACTIVITY, RefundAppealActivity.class, "/mall/refundappealactivity", "mall", new HashMap<String, Integer>() {{put("recordsBean", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mall/RemainingActivity", RouteMeta.build(RouteType.ACTIVITY, RemainingActivity.class, "/mall/remainingactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/ReturnGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnGoodsActivity.class, "/mall/returngoodsactivity", "mall", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    // A single name, "hotSearchKey", with code 8.
    atlas.put("/mall/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/mall/searchactivity", "mall", new HashMap<String, Integer>() {{put("hotSearchKey", 8); }}, -1, -2147483648));
    atlas.put("/mall/SortThirdTabActivity", RouteMeta.build(RouteType.ACTIVITY, SortThirdTabActivity.class, "/mall/sortthirdtabactivity", "mall", null, -1, -2147483648));
    // "type" is 3 and "pointsBean" is 9, matching the codes those names have elsewhere in this
    // method.
    atlas.put("/mall/TransferActivity", RouteMeta.build(RouteType.ACTIVITY, TransferActivity.class, "/mall/transferactivity", "mall", new HashMap<String, Integer>() {{put("type", 3); put("pointsBean", 9); }}, -1, -2147483648));
    atlas.put("/mall/UploadProofActivity", RouteMeta.build(RouteType.ACTIVITY, UploadProofActivity.class, "/mall/uploadproofactivity", "mall", new HashMap<String, Integer>() {{put("product", 9); }}, -1, -2147483648));
    // This entry and the next declare the same pair of names and codes: "sellerId"→3 and
    // "videoParam"→8. Each still builds its own HashMap instance, so changing one map does not
    // affect the other.
    atlas.put("/mall/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/mall/videodetailactivity", "mall", new HashMap<String, Integer>() {{put("sellerId", 3); put("videoParam", 8); }}, -1, -2147483648));
    // The key and path add the suffix "2" and point to VideoDetailActivity2, a separate class from
    // the entry above.
    atlas.put("/mall/VideoDetailActivity2", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity2.class, "/mall/videodetailactivity2", "mall", new HashMap<String, Integer>() {{put("sellerId", 3); put("videoParam", 8); }}, -1, -2147483648));
    atlas.put("/mall/VideoListActivity", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/mall/videolistactivity", "mall", null, -1, -2147483648));
    // Code 7 appears only on the three "wait" points routes here, on WaitSpeedPointsActivity, and
    // on WaitSpeedPointsActivity2. No other entry uses it.
    atlas.put("/mall/WaitLockPointsActivity", RouteMeta.build(RouteType.ACTIVITY, WaitLockPointsActivity.class, "/mall/waitlockpointsactivity", "mall", new HashMap<String, Integer>() {{put("waitLockPoints", 7); }}, -1, -2147483648));
    atlas.put("/mall/WaitSpeedPointsActivity", RouteMeta.build(RouteType.ACTIVITY, WaitSpeedPointsActivity.class, "/mall/waitspeedpointsactivity", "mall", new HashMap<String, Integer>() {{put("waitSpeedPoints", 7); }}, -1, -2147483648));
    // This map holds three names, all with code 7: "waitSpeedPointsTotal", "waitSpeedPointsSec"
    // and "waitSpeedPoints". The last one is also declared with the same code by
    // WaitSpeedPointsActivity.
    atlas.put("/mall/WaitSpeedPointsActivity2", RouteMeta.build(RouteType.ACTIVITY, WaitSpeedPointsActivity2.class, "/mall/waitspeedpointsactivity2", "mall", new HashMap<String, Integer>() {{put("waitSpeedPointsTotal", 7); put("waitSpeedPointsSec", 7); put("waitSpeedPoints", 7); }}, -1, -2147483648));
    // This is the last entry with parameters. "title" and "url" get 8, and "type" gets 3.
    atlas.put("/mall/WebLiveActivity", RouteMeta.build(RouteType.ACTIVITY, WebLiveActivity.class, "/mall/webliveactivity", "mall", new HashMap<String, Integer>() {{put("title", 8); put("type", 3); put("url", 8); }}, -1, -2147483648));
    // Entries are ordered by key in plain character order, which is why "AWLActivity" comes before
    // "AboutActivity". No two keys repeat within this method, so the order of the puts does not
    // change the final contents of atlas.
    atlas.put("/mall/WithdrawRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordListActivity.class, "/mall/withdrawrecordlistactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/WithdrawWlActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawWlActivity.class, "/mall/withdrawwlactivity", "mall", null, -1, -2147483648));
    // This is the final put. The method then returns with atlas holding these "/mall/..." routes
    // in addition to whatever it held before. Any earlier values under the same keys have been
    // replaced.
    atlas.put("/mall/WithdrawWlRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawWlRecordListActivity.class, "/mall/withdrawwlrecordlistactivity", "mall", null, -1, -2147483648));
  }
}
