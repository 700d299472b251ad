/*
 * Robolectric tests drive the app's group-buying screens by clicking and typing into real views,
 * then check what the screens show and what the test server holds. Each test starts the app, logs
 * in by phone number and walks from screen to screen, with startNext taking each activity the
 * previous step launched. It waits for server answers to reach the views before asserting. Private
 * helpers find views by their exact text, climb to the enclosing RecyclerView row, lay out the
 * latest popup and query the server's JSON API with the session's CSRF token. Server effects are
 * checked through server.store() or through api, so each test covers both the UI and the backend.
 */
package mall.ex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mall.ex.account.CouponToPoOrIntActivity;
import mall.ex.account.FtCouponActivity;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.home.activity.BigConsultActivity;
import mall.ex.home.activity.ConsultRecordListActivity;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.activity.ProofListActivity;
import mall.ex.home.activity.PtGameActivity;
import mall.ex.home.activity.SearchActivity;
import mall.ex.home.activity.UploadProofActivity;
import mall.ex.order.FillOrderActivity3;
import mall.ex.order.FtOrderTabListActivity;
import mall.ex.order.JtOrderDetailActivity;
import mall.ex.order.JtOrderTabListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buying (the hall, starting and joining groups, my groups), group coupons, bulk consults and vouchers. */
public class GroupTest extends AppTestBase {


    /**
     * Opens the group hall from the Me page and returns once its list has loaded, using the row of
     * user 10002's group as the signal; callers that click that row rely on it being there
     * already.
     */
    private PtGameActivity hall(View me) {
        click(me.findViewById(R.id.pt_game));
        PtGameActivity hall = startNext();
        waitForText(content(hall), "发团人ID：10002");
        return hall;
    }

    /** Switches the hall between 接团大厅 and 发团大厅 through its dropdown. */
    private void switchHall(PtGameActivity hall) {
        click(hall.findViewById(R.id.ll_spanner));
        // The dropdown's tv_content entry leads to the other hall, so each call toggles; two calls
        // return to the hall the page started on, as the first test does before and after starting
        // a group.
        click(popup().findViewById(R.id.tv_content));
    }

    /** The bulk product 海景大宅, found through the home tab's search. */
    private ProductDetailActivity bigProduct(MainActivity main) {
        // The fragment at index 0 is taken as the home tab, whose search bar opens SearchActivity.
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_search));
        SearchActivity search = startNext();
        type(search, R.id.search_edit, "海景");
        click(search.findViewById(R.id.tv_search));
        waitForText(content(search), "海景大宅");
        click(row(find(content(search), "海景大宅")));
        ProductDetailActivity detail = startNext();
        // The bulk-product bottom bar becomes visible only once the detail has loaded; callers
        // click its consult or upload buttons right after, so they must not be reached earlier.
        waitUntil(() -> detail.findViewById(R.id.ll_bottom_big).getVisibility() == View.VISIBLE);
        return detail;
    }


    /**
     * Lays out the latest popup's content so its children have a size and can be found and clicked
     * by the helpers.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(popup.getContentView());
        return popup.getContentView();
    }

    /**
     * Returns false instead of failing while no popup exists yet, so it can sit inside waitUntil
     * and keep polling until the popup holding the id is showing.
     */
    private static boolean popupShows(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
    }

    /** The row of a list that holds the view. */
    private static View row(View view) {
        // Precondition: the view must sit inside a RecyclerView row; the loop climbs until the
        // parent is the list itself and returns that direct child, which is the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals the
     * given string; it returns null when nothing matches, so callers wait for the text before
     * chaining row or findViewById on the result.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the server answers now to the app's session. */
    private JsonElement api(String path) throws Exception {
        // Requests go to the local test server's port and carry the CSRF token the app stored at
        // login, so the answer belongs to the logged-in session; an empty token is sent if none is
        // stored.
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        http.setRequestProperty("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
        try (InputStream in = http.getInputStream()) {
            // Only the "data" member of the answer is returned; callers read it as an object
            // holding "records" or just compare its string form.
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("data");
        }
    }

    @Test
    public void aStartedGroupShowsInTheHallAndUnderMyStartedGroups() {
        PtGameActivity hall = hall(logIn(startApp(), "13800000001"));
        click(hall.findViewById(R.id.tv_search));
        // An empty keyword is rejected with a toast straight away, before any request is made.
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());

        // Products to start a group on are listed in the other hall, so the page is switched
        // first.
        switchHall(hall);
        waitForText(content(hall), "每日坚果");
        click(row(find(content(hall), "西湖龙井")));
        ProductDetailActivity detail = startNext();
        waitUntil(() -> detail.findViewById(R.id.tv_start_pt).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_start_pt));
        click(popup().findViewById(R.id.btn_confirm));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tips = ShadowDialog.getLatestDialog();
        // The confirm dialog must state the 100 group points this start costs before it is
        // accepted.
        assertEquals("本次发团将消耗发团积分：100", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        click(tips.findViewById(R.id.bt_confirm));
        // Accepting opens a share popup; cancelling it leads on to the list of the user's started
        // groups.
        waitUntil(() -> popupShows(R.id.tv_share));
        click(popup().findViewById(R.id.iv_cancel));

        FtOrderTabListActivity mine = startNext();
        waitForText(content(mine), "还差3人接团成功");
        waitForTexts(content(mine), "消耗发团积分：100");
        // A width above zero shows the product text was laid out on screen, not merely present in
        // the view tree.
        assertTrue(find(content(mine), "西湖龙井").getWidth() > 0);
        // The server must hold 400 group points for user 10001 after the 100 shown in the dialog
        // were spent.
        assertEquals(400, server.store().asset("10001", "ptPoints"), 0.001);
        switchHall(hall);
        // Back in the first hall, the new group is listed with three people still missing.
        waitForText(content(hall), "差3人接团成功");
    }

    @Test
    public void anotherUsersGroupIsJoinedAndPrepaidWithTheBalance() throws Exception {
        PtGameActivity hall = hall(logIn(startApp(), "13800000001"));
        click(row(find(content(hall), "发团人ID：10002")).findViewById(R.id.tv_go_to_pt));
        FillOrderActivity3 fill = startNext();
        waitForText(content(fill), "可用余额：5000");
        waitForText(content(fill), "粤海街道 科技园1号");
        click(fill.findViewById(R.id.tv_go_to_pay));
        waitUntil(() -> popupShows(R.id.tv_share));
        click(popup().findViewById(R.id.tv_share));
        // The share popup reports the red packet amount of 1.88 that came with the join.
        assertEquals("1.88", ((TextView) popup().findViewById(R.id.tv_content)).getText().toString());
        click(popup().findViewById(R.id.iv_cancel));

        JtOrderTabListActivity joined = startNext();
        waitForText(content(joined), "西湖龙井");
        // Worked balance: 5000 available, minus the 268 price, plus the 1.88 packet, leaves
        // 4733.88.
        assertEquals(5000 - 268 + 1.88, server.store().asset("10001", "balance"), 0.001);
        // Only the group numbered PT20261201001 in product 5's list is checked; after this join it
        // must report unAttendNum "1".
        for (JsonElement group : api("/api/pt-master-log/get?productId=5").getAsJsonObject().getAsJsonArray("records")) {
            if (group.getAsJsonObject().get("orderNum").getAsString().equals("PT20261201001")) {
                assertEquals("1", group.getAsJsonObject().get("unAttendNum").getAsString());
            }
        }
        click(row(find(content(joined), "西湖龙井")));
        JtOrderDetailActivity detail = startNext();
        // The joined order's detail shows its status, its price and the full delivery address.
        waitForTexts(content(detail), "待中标", "¥268.00", "广东省深圳市南山区粤海街道 科技园1号");
    }

    @Test
    public void takingTheOpenedRedPacketLeavesForTheJoinedGroups() {
        PtGameActivity hall = hall(logIn(startApp(), "13800000001"));
        click(row(find(content(hall), "发团人ID：10002")).findViewById(R.id.tv_go_to_pt));
        FillOrderActivity3 fill = startNext();
        waitForText(content(fill), "粤海街道 科技园1号");
        click(fill.findViewById(R.id.tv_go_to_pay));
        waitUntil(() -> popupShows(R.id.tv_share));
        // The first click on tv_share opens the red packet and the second takes it; after that the
        // fill page finishes and the joined-groups list is the next activity.
        click(popup().findViewById(R.id.tv_share));
        click(popup().findViewById(R.id.tv_share));
        assertTrue(fill.isFinishing());
        assertTrue(startNext() instanceof JtOrderTabListActivity);
    }

    @Test
    public void groupCouponsExchangeForGroupPoints() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_coupon));
        FtCouponActivity coupons = startNext();
        waitForText(content(coupons), "140.00");
        // Both coupon amounts must show alongside the 140.00 total before the exchange is opened.
        waitForTexts(content(coupons), "120.00", "20.00");
        click(coupons.findViewById(R.id.tv_to_ft_integral));
        CouponToPoOrIntActivity exchange = startNext();
        waitForText(content(exchange), "10发团积分");
        click(exchange.findViewById(R.id.bt_confirm));
        // An empty quantity is rejected with a toast and no request.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_points, "5");
        click(exchange.findViewById(R.id.bt_confirm));
        waitUntil(exchange::isFinishing);
        // After exchanging 5, the server's group tickets and group points for user 10001 must
        // match these counts.
        assertEquals(115, server.store().asset("10001", "ptTickets"), 0.001);
        assertEquals(550, server.store().asset("10001", "ptPoints"), 0.001);
    }

    @Test
    public void aConsultNeedsANameAndIsListedOnceSentUntilWithdrawn() throws Exception {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        click(bigProduct(main).findViewById(R.id.tv_consult));
        BigConsultActivity consult = startNext();
        click(consult.findViewById(R.id.bt_confirm));
        // The name is required before the consult is sent.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(consult, R.id.et_name, "张三");
        type(consult, R.id.et_phone, "13912345678");
        type(consult, R.id.et_remark, "需要10套");
        click(consult.findViewById(R.id.bt_confirm));
        waitUntil(consult::isFinishing);

        click(me.findViewById(R.id.rl_consoul_record));
        ConsultRecordListActivity records = startNext();
        waitForText(content(records), "咨询人姓名：张三");
        // The row is looked up only after its text has appeared, so find does not return null
        // here.
        View row = row(find(content(records), "咨询人姓名：张三"));
        waitForTexts(row, "海景大宅", "待处理", "备注：需要10套");
        click(row);
        Activity detail = startNext();
        waitForTexts(content(detail), "凭证详情", "海景大宅", "张三", "13912345678", "待审核");
        // The voucher list is captured before withdrawing, so the final assertion shows
        // withdrawing a consult leaves vouchers unchanged.
        String vouchers = api("/api/proof/list").toString();
        click(detail.findViewById(R.id.bt_confirm));
        waitUntil(detail::isFinishing);
        waitUntil(() -> {
            // Layout runs inside the wait so rows rebound after the withdrawal are seen; the check
            // also needs the other consult to remain, so an emptied list would not pass.
            layout(content(records));
            return !texts(content(records)).contains("咨询人姓名：张三") && texts(content(records)).contains("咨询人姓名：小明");
        });
        assertEquals(vouchers, api("/api/proof/list").toString());
    }

    @Test
    public void aVoucherWithAPickedPictureIsListedAndCanBeCancelled() throws Exception {
        MainActivity main = startApp();
        logIn(main, "13800000001");
        click(bigProduct(main).findViewById(R.id.tv_upload));
        UploadProofActivity upload = startNext();
        layout(content(upload));
        // The first cell of the picture grid opens the picker.
        click(((RecyclerView) upload.findViewById(R.id.recycler)).getChildAt(0));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker intent comes first and is kept, because the result is delivered against it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the storage permission request
        File picture = File.createTempFile("voucher", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The file's URI is returned as the picker's result, which makes the page upload it and
        // toast on success.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("上传图片成功");
        type(upload, R.id.et_name, "王五");
        type(upload, R.id.et_phone, "13700000000");
        type(upload, R.id.et_user_id, "10002");
        click(upload.findViewById(R.id.bt_confirm));
        waitUntil(upload::isFinishing);
        ProofListActivity proofs = startNext();
        waitForText(content(proofs), "交易人姓名：王五");
        JsonObject sent = api("/api/proof/list").getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        // The test takes the list's first record as the voucher just sent; its image path under
        // /upload/ shows the picture reached the server.
        assertTrue(sent.get("imgUrl").getAsString().startsWith("/upload/"));
        click(row(find(content(proofs), "交易人姓名：王五")).findViewById(R.id.tv_cancel));
        waitForText(content(proofs), "已撤销");
        // Once the list shows 已撤销, the server must store status "4" for that record.
        assertEquals("4", api("/api/proof/list").getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject().get("status").getAsString());
    }
}
