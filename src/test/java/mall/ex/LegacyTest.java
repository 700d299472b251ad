/*
 * Robolectric tests cover screens reached through ARouter routes, or through fragments no tab
 * hosts: coin buying and selling, payment methods, the trade password, fixed-term products, the
 * agent application, the update download and the refund detail. loggedIn logs a user in first.
 * trade and myPage attach TradeFragment or MyFragment over MainActivity's content, and open
 * navigates by route and then takes the started activity. Views are driven by typing and clicking,
 * then checked against toasts, shown text and server state. That state is read through
 * server.store() or through ask, which calls the app's base URL with the stored CSRF token;
 * balance picks one coin's entry from the balances answer.
 */
package mall.ex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import mall.ex.common.activity.WebLoadingUpdateActivity;
import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.service.DownloadFileService;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.widget.GalleryLayoutManager;
import mall.ex.financial.FinancialActivity;
import mall.ex.financial.FinancialIncomeListActivity;
import mall.ex.financial.FinancialProductDetailActivity;
import mall.ex.my.fragment.MyFragment;
import mall.ex.my.fragment.TradeFragment;
import mall.ex.my.order.GatheringWayActivity;
import mall.ex.my.order.GatheringWayAddActivity;
import mall.ex.my.order.MyOrderDetailActivity;
import mall.ex.my.order.TradePassSetActivity;
import mall.ex.order.RefundDetailActivity;
import mall.ex.personal.activity.ProxyAppealActivity;
import mall.ex.tools.PayDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older routed screens: coin trading, the older account pages, fixed-term products, agents, app update. */
public class LegacyTest extends AppTestBase {

    /** Starts the app and logs 小明 in from the Me tab, as a user does. */
    private MainActivity loggedIn() {
        MainActivity main = startApp();
        // Logging in from the Me tab stores the CSRF token that ask and the app's own requests
        // send afterwards.
        logIn(main, "13800000001");
        return main;
    }

    /** The trade page, which no tab hosts: on the app's main screen, with its coins loaded. */
    private TradeFragment trade(MainActivity main) {
        TradeFragment trade = new TradeFragment();
        // commitNow attaches the fragment synchronously, so getView and its child fragments exist
        // as soon as this returns; adding it to android.R.id.content places it over the main
        // screen.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trade).commitNow();
        // The third coin of the server's list is chosen first.
        waitForText(trade.getView(), "泰达币");
        return trade;
    }

    /** The account page, which no tab hosts either: on the app's main screen. */
    private View myPage(MainActivity main) {
        MyFragment my = new MyFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        return my.getView();
    }

    /**
     * Works on any view, not only an activity, so it can fill forms inside fragment pages; the id
     * must belong to an EditText or the cast fails.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Opens a screen by its route, as the code that links to it does. */
    private <T extends Activity> T open(String route) {
        // navigation() is called without a context, and the screen it starts is then taken with
        // startNext, as in the other tests.
        ARouter.getInstance().build(route).navigation();
        return startNext();
    }


    /** What the server holds, asked as the logged-in user. */
    private static JsonObject ask(String path) throws IOException {
        // Paths are appended to RetrofitConfig.baseUrl as they are, and callers pass them without
        // a leading slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(RetrofitConfig.baseUrl + path).openConnection();
        connection.setRequestProperty("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
        // The whole JSON answer is returned, not just its data, and callers pick "data"
        // themselves.
        return new JsonParser().parse(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The user's usable and frozen amount of a coin on the server. */
    private static JsonObject balance(String shortName) throws IOException {
        // Searches the balances by exact name; a coin that is missing fails the test with an
        // AssertionError instead of returning null.
        for (JsonElement coin : ask("api/asset/balances").getAsJsonArray("data")) {
            if (coin.getAsJsonObject().get("name").getAsString().equals(shortName)) {
                return coin.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + shortName);
    }

    @Test
    public void quickBuyOnTheTradePageOrdersFromTheMerchantAndReportsThePayment() throws IOException {
        TradeFragment trade = trade(loggedIn());
        // The trade page's first child fragment is the buy form and the second is the sell form.
        View buy = trade.getChildFragmentManager().getFragments().get(0).getView();
        type(buy, R.id.et_amount, "72");
        type(buy, R.id.et_number, "10");
        // On the buy form the btn_login id is the buy button.
        click(buy.findViewById(R.id.btn_login));
        waitForToast("下单成功");

        JsonArray waiting = ask("api/order/myDealOtcList?page=1&pageSize=10&mark=0").getAsJsonArray("data");
        // The deal list queried must hold exactly this one order, for the 10 coins typed.
        assertEquals(1, waiting.size());
        assertEquals("10", waiting.get(0).getAsJsonObject().get("count").getAsString());

        MyOrderDetailActivity order = startNext();
        // Ordering opens the order detail, which shows the merchant's card, the unpaid status and
        // the amount.
        waitForTexts(content(order), "6217000010002222", "待支付", "72.00");
        click(order.findViewById(R.id.btn_confirm));
        waitUntil(order::isFinishing);
        // Confirming payment finishes the detail and toasts that the seller was notified.
        assertEquals("已通知卖家放币", ShadowToast.getTextOfLatestToast());

        click(trade.getView().findViewById(R.id.tv_order_record));
        View list = content(startNext());
        ((TabLayout) list.findViewById(R.id.tl_home_tab)).getTabAt(1).select();
        waitForTexts(list, "买入：10USDT", "买入金额：72.00");
    }

    @Test
    public void theBuyPageCountsTheCoinsForAnAmountExactly() {
        TradeFragment trade = trade(loggedIn());
        View buy = trade.getChildFragmentManager().getFragments().get(0).getView();
        // The four coins fit the row, so it can't be scrolled; 比特币 is chosen as the page chooses its first coin.
        RecyclerView coins = trade.getView().findViewById(R.id.recycle_coins);
        ((GalleryLayoutManager) coins.getLayoutManager()).attach(coins, 0);
        waitForText(buy, "比特币");
        // 0.85 / 68000 is 0.0000125 exactly, which rounds half up.
        type(buy, R.id.et_amount, "0.85");
        // Six decimals are kept, so 0.0000125 becomes 0.000013.
        assertEquals("0.000013", ((EditText) buy.findViewById(R.id.et_number)).getText().toString());
    }

    @Test
    public void pushedPricesShowOnTheBuyPageAndTheAccountPageAndValueTheWallet() {
        MainActivity main = loggedIn();
        View buy = trade(main).getChildFragmentManager().getFragments().get(0).getView();
        TextView price = buy.findViewById(R.id.tv_coin_rmb);
        waitUntil(() -> {
            // Each check moves the main looper's clock on 100 ms so delayed main-thread work, such
            // as a pushed price, can run; without it the wait would not let time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "7.20".contentEquals(price.getText());
        });

        View my = myPage(main);
        // The account page shows the pushed price to four decimals next to the logged-in account.
        waitForTexts(my, "今日参考价值 usdt $7.2000", "登录账号：13800000001");
        click(my.findViewById(R.id.rl_wallet));
        waitForText(content(startNext()), "3600.00元");
    }

    @Test
    public void theInvitePageShowsTheLoggedInUsersCode() {
        click(myPage(loggedIn()).findViewById(R.id.tv_invite));
        // The invite code shown is the logged-in user's id, 10001.
        waitForText(content(startNext()), "我的邀请码：10001");
    }

    @Test
    public void aBankCardIsAddedAsPaymentMethod() {
        loggedIn();
        GatheringWayActivity ways = open("/order/GatheringWayActivity");
        RecyclerView rows = ways.findViewById(R.id.rv_recycle);
        // The existing bank card must be listed before one is added.
        waitForText(rows, "银行卡号：6222020200001234");

        click(ways.findViewById(R.id.btn_add_gathering));
        GatheringWayAddActivity add = startNext();
        // The add page's first fragment is the bank card form.
        View bank = add.getSupportFragmentManager().getFragments().get(0).getView();
        type(bank, R.id.et_name, "小明");
        type(bank, R.id.et_account, "6228480000005678");
        type(bank, R.id.et_open_bank, "农业银行");
        type(bank, R.id.et_open_bank_branch, "深圳福田支行");
        type(bank, R.id.et_limit, "10000");
        click(bank.findViewById(R.id.btn_save));
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The rows of the first screen refresh after the add page finishes, so the same
        // RecyclerView now holds the new card.
        waitForText(rows, "银行卡号：6228480000005678");
    }

    @Test
    public void theAddPaymentMethodPageSurvivesARotation() {
        loggedIn();
        // The page is built directly, not routed, and recreate simulates a configuration change;
        // the bank form must still be attached and show its label afterwards.
        ActivityController<GatheringWayAddActivity> add = Robolectric.buildActivity(GatheringWayAddActivity.class).setup();
        add.recreate();
        View bank = add.get().getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(bank, "开户姓名");
    }

    @Test
    public void sellingNeedsTheTradePassword() throws IOException {
        TradeFragment trade = trade(loggedIn());
        View sell = trade.getChildFragmentManager().getFragments().get(1).getView();
        // The balances' answer empties the form, so it is filled after they show.
        waitForText(sell, "可用：500");
        type(sell, R.id.et_number, "20");
        type(sell, R.id.et_amount, "144");
        click(sell.findViewById(R.id.btn_sell));
        // An empty trade password is rejected with a toast before any request.
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());

        type(sell, R.id.et_pass, "000000");
        click(sell.findViewById(R.id.btn_sell));
        // A wrong password is rejected by the server.
        waitForToast("交易密码错误");
        type(sell, R.id.et_pass, "123456");
        click(sell.findViewById(R.id.btn_sell));
        waitForToast("挂单成功");
        // Listing 20 USDT for sale moves it from usable to frozen: 500 − 20 leaves 480 usable.
        assertEquals("480", balance("USDT").get("usable").getAsString());
        assertEquals("20", balance("USDT").get("frozen").getAsString());
    }

    @Test
    public void tradePasswordIsSetWithTheSmsCode() {
        loggedIn();
        TradePassSetActivity screen = open("/order/TradePassSetActivity");
        click(screen.findViewById(R.id.tv_send_code));
        // The code the server sent is read from its store under the type "other", and is typed in
        // below.
        waitUntil(() -> server.store().smsCode("13800000001", "other") != null);

        type(screen, R.id.et_pass, "654321");
        type(screen, R.id.et_pass_again, "654322");
        click(screen.findViewById(R.id.btn_save));
        // Mismatched passwords are caught on the page before the code is checked.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_pass_again, "654321");
        type(screen, R.id.et_code, server.store().smsCode("13800000001", "other"));
        click(screen.findViewById(R.id.btn_save));
        waitUntil(screen::isFinishing);
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
        // The new password is stored as the user's safeWord on the server.
        assertEquals("654321", server.store().userByMobile("13800000001").safeWord);
    }

    @Test
    public void aSetTradePasswordIsChangedWithTheOldOne() {
        View my = myPage(loggedIn());
        // The account page must finish loading before the password row is clicked.
        waitForText(my, "登录账号：13800000001");
        click(my.findViewById(R.id.rl_pass));
        TradePassSetActivity screen = startNext();
        // With a password already set, the page asks for the old one and hides the SMS code row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_old_pass).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_code).getVisibility());
        type(screen, R.id.et_pass_old, "123456");
        type(screen, R.id.et_pass, "654321");
        type(screen, R.id.et_pass_again, "654321");
        click(screen.findViewById(R.id.btn_save));
        waitUntil(screen::isFinishing);
        assertEquals("654321", server.store().userByMobile("13800000001").safeWord);
    }

    @Test
    public void paymentMethodsAreSwitchedAndDeleted() throws IOException {
        loggedIn();
        GatheringWayActivity screen = open("/order/GatheringWayActivity");
        RecyclerView rows = screen.findViewById(R.id.rv_recycle);
        waitForText(rows, "支付宝账号：xiaoming@alipay.example");
        waitForTexts(rows, "银行卡号：6222020200001234");

        // The second row is the one switched on and then deleted.
        View alipay = rows.getChildAt(1);
        click(alipay.findViewById(R.id.cb_select));
        waitForToast("已启用");
        click(alipay.findViewById(R.id.tv_delete));
        waitForToast("删除成功");
        // Layout after the deletion so the removed row no longer appears among the list's texts.
        layout(rows);
        assertFalse(texts(rows).contains("支付宝账号：xiaoming@alipay.example"));
        // The server must be left with a single payment method.
        assertEquals(1, ask("api/payment/getPaymentList").getAsJsonArray("data").size());
    }

    @Test
    public void aFixedTermProductIsBoughtWithTheFundPassword() {
        loggedIn();
        FinancialActivity products = open("/order/FinancialActivity");
        RecyclerView list = products.findViewById(R.id.recycle);
        waitForText(list, "惠链宝 30 天");
        // Each product row has its own buy button; the first row's is used.
        click(list.getChildAt(0).findViewById(R.id.bt_confirm));

        FinancialProductDetailActivity detail = startNext();
        waitForText(content(detail), "800.0 HLT");
        type(detail, R.id.et_amount, "200");
        type(detail, R.id.et_pwd, "000000");
        click(detail.findViewById(R.id.bt_confirm));
        // The agreement must be ticked, and this toast comes before the password is checked.
        waitForToast("请勾选协议");
        click(detail.findViewById(R.id.tv_protocol));
        Activity agreement = startNext();
        // The protocol link opens a page whose title arrives as the "title" extra.
        assertEquals("相关协议", agreement.getIntent().getStringExtra("title"));

        ((CheckBox) detail.findViewById(R.id.cb_select)).setChecked(true);
        click(detail.findViewById(R.id.bt_confirm));
        waitForToast("资金密码错误");

        type(detail, R.id.et_pwd, "123456");
        click(detail.findViewById(R.id.bt_confirm));
        // Success shows a PayDialog, which is waited for before reading its text.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        waitForText(done.getWindow().getDecorView(), "买入成功！");
        click(done.findViewById(R.id.bt_confirm));
        FinancialIncomeListActivity holdings = startNext();
        waitForText(content(holdings), "持仓中");
        // Worked amount: 800.0 HLT shown as available, minus the 200 bought, leaves 600 on the
        // server.
        assertEquals(600, server.store().asset("10001", "coin"), 1e-9);
    }

    @Test
    public void agentApplicationNeedsARegionAndPledgesHlt() {
        loggedIn();
        ProxyAppealActivity screen = open("/mall/ProxyAppealActivity");
        // The form already shows a region, yet confirming asks for one to be chosen.
        waitForText(content(screen), "广东省 深圳市 南山区");

        click(screen.findViewById(R.id.bt_confirm));
        assertEquals("请先选择地区", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.rl_select_address));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the picker as it opens picks 广东省 广州市 越秀区, and idle runs the work it posts so
        // the choice reaches the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitForTexts(content(screen), "广东省 广州市 越秀区");
        click(screen.findViewById(R.id.bt_confirm));
        // The region shows twice once the list has it too.
        waitUntil(() -> {
            layout(content(screen));
            return Collections.frequency(texts(content(screen)), "广东省 广州市 越秀区") == 2;
        });
        // The pledge is taken from the user's coin on the server, leaving 300.
        assertEquals(300, server.store().asset("10001", "coin"), 1e-9);
    }

    @Test
    public void updatePageHandsTheInstallerToMainActivity() {
        MainActivity main = startApp();
        // The installer URL points at the local test server's download path.
        String apk = "http://localhost:" + server.port() + "/download/mall-2.0.apk";
        // With mMianAndSet set to "mian", the update page finishes at once and hands the download
        // to a service started from the main screen.
        ARouter.getInstance().build("/common/WebLoadingUpdateActivity")
                .withString("strUrl", apk).withString("mMianAndSet", "mian").navigation();
        WebLoadingUpdateActivity update = startNext();
        assertTrue(update.isFinishing());

        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        // The service intent must carry the same URL the update page was given.
        assertEquals(apk, download.getStringExtra("url"));
    }

    @Test
    public void refundDetailShowsItsPage() {
        // The page is built without login or extras, and it must still show its title.
        RefundDetailActivity screen = Robolectric.buildActivity(RefundDetailActivity.class).setup().get();
        waitForTexts(content(screen), "退款详情");
    }
}
