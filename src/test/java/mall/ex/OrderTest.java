/*
 * Covers the order screens opened from the Me tab's entries against the stub server's seeded
 * orders. Each test logs in, opens the tabbed order list from the entry under test, finds an order
 * row by its product name, and then acts through dialogs, popups or follow-up screens. Outcomes
 * are checked on screen and also by reading the order back from the server with the app's session,
 * so a change must reach the store and not just the list. The helpers find a tab by its status
 * argument and a row by its text, and they wait for popups and dialogs whose content comes from
 * the server.
 */
package mall.ex;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.order.LogisticsActivity;
import mall.ex.order.OrderDetailActivity;
import mall.ex.order.OrderTabListActivity;
import mall.ex.order.PayOrderActivity;
import mall.ex.order.RefundAppealActivity;
import mall.ex.order.ReturnGoodsActivity;
import mall.ex.order.fragment.OrderTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders from the Me tab: the tabs, an order's detail, cancelling, receipt, the parcel, refunds and returns. */
public class OrderTest extends AppTestBase {

    /** Logs 小明 in from the Me tab, then opens his orders from the Me entry with this id. */
    private OrderTabListActivity orders(int entry) {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(entry));
        // The entry decides which tab the list opens on, and the tests read that back through the
        // pager or the tab fragments.
        return startNext();
    }

    /** The page of the tab listing this status (-1 all). */
    private View tab(OrderTabListActivity orders, int status) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the status argument each OrderTabFragment was created with,
            // not by their position.
            if (fragment instanceof OrderTabFragment && fragment.getArguments().getInt("status") == status) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The row of the order of this product, once the tab shows it. */
    private View row(View tab, String product) {
        // Waiting for the text first makes sure the list holds its rows before its children are
        // searched.
        waitForText(tab, product);
        RecyclerView list = tab.findViewById(R.id.rv_public_recyclerview);
        // Only rows attached as children are searched, so a product scrolled out of view would not
        // be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(product)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + product);
    }


    /** The order as the server now holds it, asked for with the app's session. */
    private JsonObject serverOrder(String id) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/api/order/detail?id=" + id).openConnection();
        http.setRequestProperty("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
        try (InputStream in = http.getInputStream()) {
            // The data object of the response is the order, whose status and refund fields the
            // tests compare.
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }

    /** Opens the reasons popup from the trigger, once the reasons are in, and picks one; answers the popup. */
    private View pickReason(View trigger, String reason) {
        // The trigger is tapped again on each check until a popup exists, since it opens only once
        // the reasons have arrived.
        waitUntil(() -> {
            click(trigger);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RadioGroup reasons = pop.findViewById(R.id.rg_reasons);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            RadioButton button = (RadioButton) reasons.getChildAt(i);
            // contentEquals compares the String with the button's CharSequence text, and every
            // button whose text matches is clicked.
            if (reason.contentEquals(button.getText())) {
                button.performClick();
                idle();
            }
        }
        return pop;
    }

    /** The choice dialog that the row opens, once the screen has its choices from the server. */
    private AlertDialog choices(View row) {
        // The row is tapped on each check until an AlertDialog is the latest dialog.
        waitUntil(() -> {
            click(row);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ordersAppearUnderTheirTabsAndOpenTheirDetail() {
        OrderTabListActivity orders = orders(R.id.tv_see_all_order);
        View all = tab(orders, -1);
        // A positive width shows the row's content has been laid out, not only bound.
        assertTrue(row(all, "智能手机 Pro").findViewById(R.id.tv_content).getWidth() > 0);
        waitForTexts(all, "快充数据线", "西湖龙井", "蓝牙耳机", "待付款", "待发货", "待收货");
        View unpaid = tab(orders, 0);
        row(unpaid, "快充数据线");
        // The unpaid tab filters by status, so a product of another status must not appear there.
        assertFalse(texts(unpaid).contains("蓝牙耳机"));

        click(row(unpaid, "智能手机 Pro"));
        OrderDetailActivity detail = startNext();
        waitForTexts(content(detail), "订单编号: M202612150001", "待付款", "好物小店", "¥2999.0", "取消订单", "去支付");
        click(detail.findViewById(R.id.tv_go_to_pay));
        assertTrue(startNext() instanceof PayOrderActivity);
    }

    @Test
    public void theAfterSalesEntryOpensTheAfterSalesTab() {
        // This viewPager id lives in R.id_2, a separate id class from R.id.
        ViewPager pager = orders(R.id.ll_sale_after).findViewById(R.id_2.viewPager);
        assertEquals("可售后", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        OrderTabListActivity orders = orders(R.id.ll_wait_pay);
        View unpaid = tab(orders, 0);
        View pop = pickReason(row(unpaid, "智能手机 Pro").findViewById(R.id.tv_cancel), "卖家缺货");
        click(pop.findViewById(R.id.btn_confirm));
        waitForToast("操作成功");
        // The tab is laid out again on each check so the RecyclerView reflects the refreshed data
        // before its texts are read.
        waitUntil(() -> {
            layout(unpaid);
            return !texts(unpaid).contains("智能手机 Pro");
        });
        JsonObject order = serverOrder("1");
        // Order 1 should now have status 4, with the chosen reason stored as its close reason.
        assertEquals(4, order.get("status").getAsInt());
        assertEquals("卖家缺货", order.get("closeReason").getAsString());
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        OrderTabListActivity orders = orders(R.id.ll_wait_take);
        View shipped = tab(orders, 2);
        // On a shipped row, tv_go_to_pay is the confirm-receipt action, and it asks first in a
        // dialog.
        click(row(shipped, "蓝牙耳机").findViewById(R.id.tv_go_to_pay));
        Dialog confirm = ShadowDialog.getLatestDialog();
        waitForTexts(confirm.getWindow().getDecorView(), "确认收货后商品如有质量问题可享受7天换货服务");
        click(confirm.findViewById(R.id.bt_confirm));
        waitUntil(() -> {
            layout(shipped);
            return !texts(shipped).contains("蓝牙耳机");
        });
        // Order 4 moves to status 3 once receipt is confirmed.
        assertEquals(3, serverOrder("4").get("status").getAsInt());
    }

    @Test
    public void aShippedOrdersDetailShowsHowItWasPaidAndWhenItShipped() {
        OrderTabListActivity orders = orders(R.id.ll_wait_take);
        click(row(tab(orders, 2), "蓝牙耳机"));
        OrderDetailActivity detail = startNext();
        waitForText(content(detail), "订单编号: M202612120004");
        // containsAll checks both lines without depending on where they appear on screen.
        assertTrue(texts(content(detail)).containsAll(Arrays.asList("付款方式: 余额", "发货时间: 2026-12-13 10:00:00")));
    }

    @Test
    public void theParcelShowsItsSteps() {
        OrderTabListActivity orders = orders(R.id.ll_wait_take);
        // tv_logistic on the row opens the parcel tracking screen for this order.
        click(row(tab(orders, 2), "蓝牙耳机").findViewById(R.id.tv_logistic));
        LogisticsActivity parcel = startNext();
        waitForText(content(parcel), "物流单号：SF1234567890");
        // The carrier name and all three tracking steps must be present.
        waitForTexts(content(parcel), "顺丰速运",
                "【深圳市】快件已到达南山科技园营业点，正在派送", "【深圳市】快件已到达深圳转运中心", "【深圳市】顺丰速运已揽收");
    }

    @Test
    public void aRefundNeedsAReasonThenReachesTheServer() throws Exception {
        OrderTabListActivity orders = orders(R.id.ll_wait_send);
        click(row(tab(orders, 1), "西湖龙井").findViewById(R.id.tv_cancel));
        RefundAppealActivity refund = startNext();
        AlertDialog types = choices(refund.findViewById(R.id.ll_select_type));
        // Accepting the dialog straight away must leave 仅退款 shown as the type.
        click(types.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForTexts(content(refund), "仅退款");

        click(refund.findViewById(R.id.bt_confirm));
        // Without a reason, the submit ends at this toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        pickReason(refund.findViewById(R.id.ll_select_reason), "不想要了");
        click(refund.findViewById(R.id.bt_confirm));
        waitUntil(refund::isFinishing);
        JsonObject order = serverOrder("3");
        // Order 3 is now at refundStatus 2, with the reason as it was picked.
        assertEquals(2, order.get("refundStatus").getAsInt());
        assertEquals("不想要了", order.get("refundReason").getAsString());
    }

    @Test
    public void sendTheGoodsBackWithACompanyAndNumber() throws Exception {
        OrderTabListActivity orders = orders(R.id.ll_wait_take);
        View shipped = tab(orders, 2);
        // On a shipped row, tv_cancel opens the return-goods screen.
        click(row(shipped, "手机壳").findViewById(R.id.tv_cancel));
        ReturnGoodsActivity back = startNext();
        // The return address showing means the screen's data from the server has arrived.
        waitForText(content(back), "广东省深圳市南山区科技路1号");
        click(back.findViewById(R.id.bt_confirm));
        assertEquals("您还未选择物流公司", ShadowToast.getTextOfLatestToast());

        AlertDialog companies = choices(back.findViewById(R.id.ll_select_company));
        ListView items = companies.getListView();
        // performItemClick is given the adapter's own view for item 1, so the list's click
        // handling picks the second company.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        type(back, R.id.et_logistic_num, "YT000111222");
        click(back.findViewById(R.id.bt_confirm));
        waitUntil(back::isFinishing);
        JsonObject order = serverOrder("7");
        assertEquals("圆通快递", order.get("refundShippingCompanyName").getAsString());
        assertEquals("YT000111222", order.get("refundShippingOrderNum").getAsString());
        // The row should finally read 退款中, which needs a fresh layout after the list refreshes.
        waitUntil(() -> {
            layout(shipped);
            return texts(row(shipped, "手机壳")).contains("退款中");
        });
    }
}
