/*
 * Drives the app in Robolectric against the stub server to cover the cart tab, the older cart
 * page, checkout, payment and shipping addresses. Helpers reach a product through search
 * (openProduct), pick tags in its spec popup (pickSpecs) and take a cart to the payment screen
 * (checkOut, checkOutTheOlderCart). Tests then read the stub's store directly (cart, lastOrder,
 * address) to compare what the screens did with what the server recorded. Several tests edit the
 * seeded cart lines in the store before startApp, so the app loads the changed data on its first
 * request.
 */
package mall.ex;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mall.ex.cart.CartFragment;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.activity.SearchActivity;
import mall.ex.order.FillOrderActivity;
import mall.ex.order.FillOrderActivity2;
import mall.ex.order.PayOrderActivity;
import mall.ex.personal.activity.AddGoodsAddressActivity;
import mall.ex.personal.activity.GoodAddressActivity;
import mall.ex.tools.PayDialog;
import stub.server.CartApi;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab, checking out, paying, and the shipping addresses. */
public class CartTest extends AppTestBase {



    /** The row of a list that shows the text. */
    private static View row(View root, String text) {
        // A view counts as a row only when its direct parent is a RecyclerView and its visible
        // texts include the text. The search is depth-first and returns the first match, or null
        // when nothing matches; invisible views never match because texts skips them.
        if (root.getParent() instanceof androidx.recyclerview.widget.RecyclerView && texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A product's detail screen, reached through the home page's search. */
    private ProductDetailActivity openProduct(MainActivity main, String name) {
        // Fragment 0 of the main screen is the home page, and its search bar starts
        // SearchActivity.
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_search));
        SearchActivity search = startNext();
        type(search, R.id.search_edit, name);
        click(search.findViewById(R.id.tv_search));
        // Results come back from the network and rows exist only after layout, so each pass lays
        // the screen out again before looking for the product's row.
        waitUntil(() -> {
            layout(content(search));
            return row(content(search), name) != null;
        });
        click(row(content(search), name));
        ProductDetailActivity detail = startNext();
        waitForText(content(detail), name);
        return detail;
    }

    /** Opens the spec popup from the detail screen's "add to cart" and picks one tag per row. */
    private View pickSpecs(ProductDetailActivity detail, int... tags) {
        // The detail screen's add button opens the spec popup as a PopupWindow, which Robolectric
        // records as the latest one.
        click(detail.findViewById(R.id.tv_add));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LinearLayout rows = popup.findViewById(R.id.ll_specs);
        for (int i = 0; i < tags.length; i++) {
            // Child 1 of each spec row holds that row's tags, and tags[i] picks a tag in row i.
            // For example, pickSpecs(phone, 1, 0) taps the second tag of the first row and the
            // first tag of the second, which the first test later sees stored as "白色_128G".
            click(((ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getChildAt(tags[i]));
        }
        return popup;
    }

    private void confirmDialog() {
        // Taps the confirm button of whatever dialog opened last, such as the delete confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    /**
     * Returns the store's own line objects, not copies, so tests can change them before the app
     * loads the cart. The store's monitor is held while its list is iterated.
     */
    private List<CartApi.Line> cart(String userId) {
        List<CartApi.Line> lines = new ArrayList<>();
        synchronized (server.store()) {
            for (CartApi.Line line : CartApi.state(server.store()).carts) {
                if (line.userId.equals(userId)) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /** The cart tab's items taken to checkout (the ID card typed if asked for), the order placed, the payment screen. */
    private PayOrderActivity checkOut(View cart, String address, String idCard) {
        // Ticks select-all in the bottom bar so that every line goes to checkout.
        click(cart.findViewById(R.id.rl_bottom).findViewById(R.id.cb_all));
        click(cart.findViewById(R.id.tv_go_to_pay));
        FillOrderActivity2 fill = startNext();
        waitForText(content(fill), address);
        // The ID card row must be visible exactly when the caller passes an ID card, and hidden
        // when it passes null.
        assertEquals(idCard != null, fill.findViewById(R.id.rl_user_id).getVisibility() == View.VISIBLE);
        if (idCard != null) {
            type(fill, R.id.et_user_id, idCard);
        }
        click(fill.findViewById(R.id.tv_go_to_pay));
        // The fill screen finishes once the order is placed; the activity it started next is the
        // payment screen.
        waitUntil(fill::isFinishing);
        return startNext();
    }

    private Store.Order lastOrder() {
        // The newest order is the last one in the store's list; this throws if no order exists
        // yet.
        return server.store().orders.get(server.store().orders.size() - 1);
    }

    @Test
    public void addTwoProductsWithSpecsThenChangeDeleteCheckOutAndPayWithTheBalance() {
        MainActivity main = startApp();
        logIn(main, "13800000001");
        ProductDetailActivity phone = openProduct(main, "智能手机 Pro");
        // Picks 白色 and 128G.
        View popup = pickSpecs(phone, 1, 0);
        ((TextView) popup.findViewById(R.id.et_num_goods)).setText("6");
        click(popup.findViewById(R.id.btn_confirm));
        // Six is more than the stock, so confirming only shows this toast and adds nothing.
        assertEquals("购买数量已经超过库存了，请您减小购买数量", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.et_num_goods)).setText("1");
        click(popup.findViewById(R.id.btn_confirm));
        // The line is recorded by the server asynchronously, so this waits for the store rather
        // than for the screen.
        waitUntil(() -> cart("10001").size() == 1);
        ProductDetailActivity tea = openProduct(main, "西湖龙井");
        popup = pickSpecs(tea, 1);
        // The popup's add button raises the quantity to 2 before confirming, which the next
        // assertions check.
        click(popup.findViewById(R.id.tv_add));
        click(popup.findViewById(R.id.btn_confirm));
        waitUntil(() -> cart("10001").size() == 2);
        // The store keeps specs joined with "_", and the cart screen shows them joined with ";".
        assertEquals("白色_128G", cart("10001").get(0).specs);
        assertEquals(2, cart("10001").get(1).num);

        View cart = openTab(main, "购物车");
        waitForTexts(cart, "西湖龙井", "好物小店", "茶香世家", "白色;128G", "500g");
        click(cart.findViewById(R.id.rl_bottom).findViewById(R.id.cb_all));
        // Both lines ticked give 4242.00. After one tea is removed the total is 3920.40, so one
        // tea accounts for 321.60 of it.
        waitUntil(() -> "¥ 4242.00".equals(((TextView) cart.findViewById(R.id.tv_total)).getText().toString()));

        click(row(cart, "西湖龙井").findViewById(R.id.tv_subtract));
        waitUntil(() -> cart("10001").get(1).num == 1);
        waitUntil(() -> "¥ 3920.40".equals(((TextView) cart.findViewById(R.id.tv_total)).getText().toString()));
        // Deleting asks for confirmation first; the row leaves the screen and the store only after
        // confirmDialog.
        click(row(cart, "智能手机 Pro").findViewById(R.id.tv_delete));
        confirmDialog();
        waitUntil(() -> !texts(cart).contains("智能手机 Pro"));
        assertEquals(1, cart("10001").size());

        // Only the tea is left, and this checkout expects the ID card row to appear and be filled.
        PayOrderActivity pay = checkOut(cart, "小明 13800000001", "110101199001011234");
        Store.Order order = lastOrder();
        assertEquals("西湖龙井", order.productName);
        assertEquals("500g", order.productSpecs);
        assertEquals(0, order.status);
        assertEquals(329.6, order.payMoney, 0.001);
        assertEquals("小明", order.addressName);
        assertEquals("110101199001011234", order.receiverIdCardNo);
        // Placing the order empties the user's cart in the store.
        assertTrue(cart("10001").isEmpty());

        waitForText(content(pay), "¥ 329.60");
        click(pay.findViewById(R.id.tv_go_to_pay));
        // Paying by balance shows the result in a PayDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您,已支付成功");
        // order was fetched before paying and is the store's live object, so its status now
        // reflects the payment. The balance is expected at 4670.40 after the 329.60 charge.
        assertEquals(1, order.status);
        assertEquals(4670.4, server.store().asset("10001", "balance"), 0.001);
    }

    @Test
    public void theOlderCartChecksOutWithPointsDeductedUpToTheProductsCap() {
        MainActivity main = startApp();
        logIn(main, "13800000001");
        // Tags 0 and 0 choose 黑色 and 128G, shown as "黑色;128G".
        click(pickSpecs(openProduct(main, "智能手机 Pro"), 0, 0).findViewById(R.id.btn_confirm));
        waitUntil(() -> cart("10001").size() == 1);
        FillOrderActivity fill = checkOutTheOlderCart(main, "智能手机 Pro", "黑色;128G");
        waitForTexts(content(fill), "小明 13800000001", "智能手机 Pro");
        View item = row(content(fill), "智能手机 Pro");
        // Tapping the points area turns on points deduction for this line so its field can be
        // edited.
        click(item.findViewById(R.id.rl_points));
        ((TextView) item.findViewById(R.id.et_point)).setText("50");
        // The line can take at most 30 points, so typing 50 shows this toast and puts the field
        // back to the cap.
        assertEquals("不能超过最多可抵扣工分：30.0", ShadowToast.getTextOfLatestToast());
        assertEquals("30.0", ((TextView) item.findViewById(R.id.et_point)).getText().toString());
        click(fill.findViewById(R.id.tv_go_to_pay));
        waitUntil(fill::isFinishing);
        PayOrderActivity pay = startNext();
        Store.Order order = lastOrder();
        assertEquals("智能手机 Pro", order.productName);
        assertEquals(30.0, order.pointsMoney, 0.001);
        // 30 points are deducted, so 2999 before deduction becomes 2969.00 to pay. The user's
        // points drop by the same 30 to 970.
        assertEquals(2969.0, order.payMoney, 0.001);
        assertEquals(970.0, server.store().asset("10001", "points"), 0.001);
        assertTrue(cart("10001").isEmpty());
        waitForText(content(pay), "¥ 2969.00");
    }

    /** Opens the older cart page, which no tab hosts, on the app's main screen and checks out all of it. */
    private FillOrderActivity checkOutTheOlderCart(MainActivity main, String... shown) {
        // No tab hosts this older cart page, so it is added straight over the main screen's
        // content and committed at once so its view exists.
        CartFragment old = new CartFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        waitForTexts(old.getView(), shown);
        // The page may reload its list (and clear the choice) once more after it first shows.
        waitUntil(() -> {
            // Ticks select-all again whenever a reload has cleared it, then taps checkout.
            // peekNextStartedActivity leaves the start recorded, so startNext can still take it.
            CheckBox all = old.getView().findViewById(R.id.cb_all);
            if (!all.isChecked()) {
                click(all);
            }
            click(old.getView().findViewById(R.id.tv_go_to_pay));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return startNext();
    }

    @Test
    public void pointsTickedOnTwoRowsTogetherStayWithinTheUsersPoints() {
        for (CartApi.Line line : cart("10002")) { // 小红's two lines become 智能手机 Pro x2, in black and in white
            line.productId = "1";
            line.num = 2;
            line.specs = line.id == 1 ? "黑色_128G" : "白色_128G";
        }
        MainActivity main = startApp();
        logIn(main, "13800000002");
        FillOrderActivity fill = checkOutTheOlderCart(main, "白色;128G");
        waitForTexts(content(fill), "小红 13800000002", "白色;128G");
        View white = row(content(fill), "白色;128G");
        // Points start at "0" on each row before being ticked.
        assertEquals("0", ((TextView) white.findViewById(R.id.et_point)).getText().toString());
        click(white.findViewById(R.id.rl_points));
        // Ticking both rows together must not let their deductions add up to more than the user
        // has.
        click(row(content(fill), "黑色;128G").findViewById(R.id.rl_points));
        // The combined total after both deductions is ¥13145.60, and the order spends the user's
        // points down to exactly 0.
        waitForText(content(fill), "¥13145.60");
        click(fill.findViewById(R.id.tv_go_to_pay));
        waitUntil(fill::isFinishing);
        assertEquals(0, server.store().asset("10002", "points"), 0.001);
    }

    @Test
    public void aTickedPointsRowStaysTickedAfterScrollingAwayAndBack() {
        List<CartApi.Line> lines = cart("10002");
        // Pads 小红's cart to eight lines. New ids are size+10, which keeps them apart from the
        // seeded ids, and each line is also added to the store under its lock.
        while (lines.size() < 8) {
            CartApi.Line line = new CartApi.Line();
            line.id = lines.size() + 10;
            line.userId = "10002";
            lines.add(line);
            synchronized (server.store()) {
                CartApi.state(server.store()).carts.add(line);
            }
        }
        for (int i = 0; i < lines.size(); i++) { // 小红's cart becomes eight lines of 智能手机 Pro, one to eight of them
            // Every line becomes black 128G phones with a different quantity, 1 to 8, so a row's
            // quantity text identifies which line it shows.
            lines.get(i).productId = "1";
            lines.get(i).specs = "黑色_128G";
            lines.get(i).num = i + 1;
        }
        MainActivity main = startApp();
        logIn(main, "13800000002");
        FillOrderActivity fill = checkOutTheOlderCart(main, "黑色;128G");
        RecyclerView list = fill.findViewById(R.id.recycle);
        waitForText(content(fill), "工分抵扣");
        View first = row(content(fill), "工分抵扣");
        // The first row with the points label is ticked, and its quantity text marks it while rows
        // are recycled during scrolling.
        String tickedNum = ((TextView) first.findViewById(R.id.tv_num)).getText().toString();
        click(first.findViewById(R.id.rl_points));
        // Twelve steps down by 400 pixels and twelve back up, with a layout after each, so row
        // views are reused for other lines.
        for (int step = -12; step < 12; step++) { // down the list and back up, a screen's third at a time
            list.scrollBy(0, step < 0 ? 400 : -400);
            layout(content(fill));
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows without a points checkbox are skipped.
                if (row.findViewById(R.id.cb_points) != null) {
                    boolean ticked = tickedNum.contentEquals(((TextView) row.findViewById(R.id.tv_num)).getText());
                    // Only the ticked line may show a ticked box and an open points area; a
                    // recycled view carrying another line's tick fails here.
                    assertEquals(ticked, ((CheckBox) row.findViewById(R.id.cb_points)).isChecked());
                    assertEquals(ticked, row.findViewById(R.id.ll_point_fill).getVisibility() == View.VISIBLE);
                }
            }
        }
    }

    @Test
    public void aLinesSpecPopupChangesItsPriceOnlyWhenConfirmed() {
        cart("10002").get(0).specs = "2米"; // 快充数据线 x2 at 47.88
        MainActivity main = startApp();
        logIn(main, "13800000002");
        View cart = openTab(main, "购物车");
        waitForTexts(cart, "快充数据线", "2米");
        click(row(cart, "2米").findViewById(R.id.tv_specification));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Closing the popup without confirming leaves the line at 2米, so the total is 2 × 47.88 =
        // 95.76.
        click(popup.findViewById(R.id.iv_pic_close));
        click(cart.findViewById(R.id.rl_bottom).findViewById(R.id.cb_all));
        assertEquals("¥ 95.76", ((TextView) cart.findViewById(R.id.tv_total)).getText().toString());

        click(row(cart, "2米").findViewById(R.id.tv_specification)); // the popup starts on 1米
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm));
        waitForText(cart, "1米");
        // Confirming the popup's default 1米 changes the line, and the total drops to 79.80, or
        // 39.90 each for two.
        assertEquals("¥ 79.80", ((TextView) cart.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void tooLowABalanceIsRefusedAndThePluginDoesNotPay() {
        MainActivity main = startApp();
        logIn(main, "13800000002");
        View cart = openTab(main, "购物车");
        // The seeded cart includes one invalid item whose spec has been taken down, and the list
        // shows both.
        waitForTexts(cart, "失效宝贝1件", "快充数据线", "该规格已下架");

        PayOrderActivity pay = checkOut(cart, "小红 13800000002", null);
        Store.Order order = lastOrder();
        // Checkout takes only the valid items, and their order costs 89.80.
        waitForText(content(pay), "¥ 89.80");
        click(pay.findViewById(R.id.tv_go_to_pay));
        // The balance is too low, so paying by balance is refused with a toast and no dialog.
        waitForToast("余额不足，请先充值");

        // Switching to the WeChat option still opens the PayDialog, which reports failure and
        // leaves the order unpaid.
        click(pay.findViewById(R.id.cb_wechat));
        click(pay.findViewById(R.id.tv_go_to_pay));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        waitForTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付失败", "未支付");
        assertEquals(0, order.status);
        // The balance stays at 10.00 after both attempts.
        assertEquals(10.0, server.store().asset("10002", "balance"), 0.001);
    }

    @Test
    public void theProductScreensCartIconSwitchesToTheCartTab() {
        MainActivity main = startApp();
        ProductDetailActivity detail = openProduct(main, "蓝牙耳机");
        // No login is needed for this; the cart icon finishes the detail screen and moves the main
        // pager to page 3, the cart.
        click(detail.findViewById(R.id.iv_car));
        assertTrue(detail.isFinishing());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    private CartApi.Address address(String name) {
        // Looks an address up in the store by name under its lock and fails the test when none has
        // that name.
        synchronized (server.store()) {
            for (CartApi.Address address : CartApi.state(server.store()).addresses) {
                if (address.name.equals(name)) {
                    return address;
                }
            }
        }
        throw new AssertionError("no address " + name);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        MainActivity main = startApp();
        logIn(main, "13800000001");
        click(openTab(main, "我的").findViewById(R.id.rl_address_manage));
        GoodAddressActivity list = startNext();
        waitForText(content(list), "小明妈妈");

        click(list.findViewById(R.id.tv_menu));
        AddGoodsAddressActivity add = startNext();
        type(add, R.id.et_phone, "13900000000");
        type(add, R.id.et_address_detail, "解放路9号");
        click(add.findViewById(R.id.tv_menu));
        // Saving without a name is refused with this toast.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "小李");
        // The region picker opens as an AlertDialog; accepting its default choice fills in the
        // street shown below.
        click(add.findViewById(R.id.rl_select_address));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForText(content(add), "北京街道");
        click(add.findViewById(R.id.tv_menu));
        waitUntil(add::isFinishing);
        waitForText(content(list), "小李");
        waitForTexts(content(list), "广东省 广州市 越秀区 北京街道 解放路9号");
        CartApi.Address saved = address("小李");
        // The chosen street is stored as part of the detail address, ahead of what was typed.
        assertEquals("北京街道 解放路9号", saved.detailAddress);
        // A newly added address becomes the default, and the previous default 小明 loses it.
        assertTrue(saved.isDefault);
        assertFalse(address("小明").isDefault);

        click(row(content(list), "小李").findViewById(R.id.tv_edit));
        AddGoodsAddressActivity edit = startNext();
        // The edit screen shows only the typed part of the detail address, without the street.
        assertEquals("解放路9号", ((TextView) edit.findViewById(R.id.et_address_detail)).getText().toString());
        type(edit, R.id.et_name, "小李子");
        click(edit.findViewById(R.id.tv_menu));
        waitUntil(edit::isFinishing);
        waitForText(content(list), "小李子");
        // saved is the store's live object, so the edit shows up in it directly.
        assertEquals("小李子", saved.name);

        click(row(content(list), "小李子").findViewById(R.id.tv_delete));
        waitUntil(() -> !texts(content(list)).contains("小李子"));
        assertFalse(CartApi.state(server.store()).addresses.contains(saved));
        // Deleting the default address hands the default back to 小明.
        assertTrue(address("小明").isDefault);
    }

    @Test
    public void togglingTheDefaultKeepsAnOverseasAddressWhole() {
        logIn(startApp(), "13800000001");
        // Opens the address list through ARouter with nation 1, which lists the overseas address
        // "Ming".
        ARouter.getInstance().build("/mall/GoodAddressActivity").withInt("nation", 1).navigation();
        GoodAddressActivity list = startNext();
        waitForText(content(list), "Ming");
        click(row(content(list), "Ming").findViewById(R.id.cb_select));
        waitForToast("操作成功");
        // Toggling the default must leave the overseas detail address exactly as stored.
        assertEquals("1 Main St, New York", address("Ming").detailAddress);
    }
}
