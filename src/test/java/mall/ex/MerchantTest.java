/*
 * Exercises the invite and seller features reached from the Me tab against the stub server. It
 * covers the friend list built from invite relations, the multi-screen merchant application, a
 * rejected application reopened with its earlier values, the agency area tabs, the merchant list,
 * the seller console link and the customer service screen. Each test starts the app, logs in with
 * a seeded mobile number and follows the screens each tap starts. The private helpers wait for a
 * screen started after a server reply, confirm region pickers, find an image grid's add cell,
 * answer an image picker with a tiny file, and read the server's answer directly with the app's
 * token.
 */
package mall.ex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.api.ServiceActivity;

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
import java.util.Arrays;

import mall.ex.common.activity.WebPageLoadingActivity;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.personal.activity.MerchantApplyActivity;
import mall.ex.personal.activity.MerchantApplyBrandInfoActivity;
import mall.ex.personal.activity.MerchantApplyCompanyInfoActivity;
import mall.ex.personal.activity.MerchantApplyContractUploadActivity;
import mall.ex.personal.activity.MyFriendActivity;
import mall.ex.personal.activity.MyMerchantActivity;
import mall.ex.personal.activity.ProxyAreaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends from the invite relations, the merchant application, and the seller console. */
public class MerchantTest extends AppTestBase {


    @Test
    public void usersInvitedByTheInviterShowInHisFriendList() {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        // Waits for the Me tab's data to show before tapping, so the friend entry is used on a
        // loaded tab.
        waitUntil(() -> texts(me).contains("2"));
        click(me.findViewById(R.id.rl_my_friend));
        MyFriendActivity friends = startNext();
        View screen = friends.findViewById(android.R.id.content);

        // The two invited accounts and the team totals all come from the seeded invite relations.
        waitForTexts(screen, "登录账号：13800000003", "登录账号：13800000002", "团队总人数：2", "总部门数：2");

        // Tapping tv_watch_ad makes the screen show a further value from the server, shown with
        // two decimals.
        click(friends.findViewById(R.id.tv_watch_ad));
        waitForText(screen, "补仓值：88.00");
    }

    @Test
    public void merchantApplicationGoesThroughItsStepsToReview() throws Exception {
        // Storage permission is granted before the app starts so the image pickers used below can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startApp();
        View me = logIn(main, "13800000003");
        click(me.findViewById(R.id.rl_merchant_apply));
        MerchantApplyActivity apply = startNext();
        waitUntil(() -> apply.findViewById(R.id.ll_edit_view).getVisibility() == View.VISIBLE);

        // Submitting before the agreement box is ticked must stop at this toast.
        click(apply.findViewById(R.id.bt_confirm));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) apply.findViewById(R.id.cb_select)).setChecked(true);
        // Both address rows take the picker's first entries. The typed fields below are the
        // remaining inputs of the first step.
        confirmPicker(apply.findViewById(R.id.ll_select_address_merchant));
        confirmPicker(apply.findViewById(R.id.ll_select_address_return));
        type(apply, R.id.et_shop_name, "小红的店");
        type(apply, R.id.et_detail_address, "解放路1号");
        type(apply, R.id.et_shop_contract, "小红");
        type(apply, R.id.et_phone_shop, "13800000003");
        type(apply, R.id.et_refund_contract, "小红");
        type(apply, R.id.et_phone, "13800000003");
        // Each pick waits for the upload toast, so every image is on the server before the step is
        // submitted.
        pick(apply, apply.findViewById(R.id.iv_logo_merchant));
        // The grid's add cell is its last child, and picking through it adds a picture to the
        // grid.
        pick(apply, addSlot(apply, R.id.recycler));
        click(apply.findViewById(R.id.tv_select_type));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses the first category in the list, which the server later reports as oneCategory 1.
        types.getListView().performItemClick(null, 0, 0);
        click(types.getButton(DialogInterface.BUTTON_POSITIVE));
        click(apply.findViewById(R.id.bt_confirm));

        // Each later step is started by the app only after the server accepts the previous one, so
        // next waits for the start instead of taking it at once.
        MerchantApplyCompanyInfoActivity company = next();
        type(company, R.id.et_company_name, "小红商贸有限公司");
        type(company, R.id.et_name, "小红");
        pick(company, addSlot(company, R.id.recycler));
        for (int id : new int[]{R.id.iv_bank, R.id.iv_front_id, R.id.iv_back_id}) {
            pick(company, company.findViewById(id));
        }
        click(company.findViewById(R.id.bt_confirm));

        MerchantApplyBrandInfoActivity brand = next();
        type(brand, R.id.et_brand_name, "小红牌");
        click(brand.findViewById(R.id.bt_confirm));

        MerchantApplyContractUploadActivity contract = next();
        pick(contract, addSlot(contract, R.id.recycler));
        // Together with the grid picture, these eight slots make the nine contract images counted
        // against the server below.
        for (int id : new int[]{R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9}) {
            pick(contract, contract.findViewById(id));
        }
        click(contract.findViewById(R.id.bt_confirm));
        // Finishing the last step closes the earlier steps too, as the next assertion checks.
        waitUntil(contract::isFinishing);
        assertEquals("合同提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing() && company.isFinishing() && brand.isFinishing());

        // The saved application is read straight from the server with the app's token, apart from
        // any screen.
        String held = get("/api/seller/getSellerMsg");
        assertTrue(held, held.contains("\"auditStatus\":3") && held.contains("\"name\":\"小红的店\"")
                && held.contains("\"brandName\":\"小红牌\"") && held.contains("\"oneCategory\":\"1\""));
        // The regex keeps only the agreementImg value, a comma-separated list: one grid picture
        // plus eight fixed slots give 9 entries.
        assertEquals(9, held.replaceAll(".*\"agreementImg\":\"([^\"]*)\".*", "$1").split(",").length);

        // Opening the application again now shows the under-review message instead of the form.
        click(me.findViewById(R.id.rl_merchant_apply));
        MerchantApplyActivity again = startNext();
        waitForText(again.findViewById(android.R.id.content), "入驻资料审核中，请耐心等待");
    }

    @Test
    public void aRejectedApplicationReopensWithTheInviterAndAccountItWasSentWith() {
        // This account is seeded with a rejected application, so the screen opens on the rejection
        // reason.
        View me = logIn(startApp(), "13800000002");
        click(me.findViewById(R.id.rl_merchant_apply));
        MerchantApplyActivity apply = startNext();
        waitForText(apply.findViewById(android.R.id.content), "营业执照不清晰，请重新上传");
        // Continuing refills the form from the earlier submission, including the inviter id and
        // the linked account.
        click(apply.findViewById(R.id.bt_continue));
        assertEquals("茶香世家", ((TextView) apply.findViewById(R.id.et_shop_name)).getText().toString());
        assertEquals("10001", ((TextView) apply.findViewById(R.id.et_recommend_id)).getText().toString());
        assertEquals("W13800000002", ((TextView) apply.findViewById(R.id.et_wl_account)).getText().toString());
    }

    @Test
    public void myAgencyListsAllAreasMineAndMyFriendsAreas() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.rl_proxy));
        ProxyAreaActivity agency = startNext();
        View screen = agency.findViewById(android.R.id.content);
        // Each pager page loads its own list, so each is waited for after switching to it.
        waitForText(screen, "代理区域：湖北省 武汉市 江汉区");
        ViewPager pager = agency.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        waitForText(screen, "我代理的区域：浙江省 杭州市 西湖区");
        pager.setCurrentItem(2);
        waitForText(screen, "我代理的区域：湖北省 武汉市 江汉区");
    }

    @Test
    public void myMerchantsAreTheOnesIBroughtIn() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.rl_merchant));
        MyMerchantActivity merchants = startNext();
        View screen = merchants.findViewById(android.R.id.content);
        waitForTexts(screen, "家电优选", "好物小店");
        // Only merchants brought in by this user appear, and the seeded merchant from another
        // inviter must not.
        assertFalse(texts(screen).contains("茶香世家"));
    }

    @Test
    public void aSellerSeesTheConsolePage() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.rl_merchant_my));
        WebPageLoadingActivity console = next();
        String token = SharedPreferencesUtils.getInstance().getString("a_csrfToken", "");
        // The console is a web page whose URL carries the session token as its t parameter.
        assertEquals("https://shop.mallsite.example/seller/store.html?t=" + token, console.getIntent().getStringExtra("url"));
    }

    @Test
    public void aNonSellerGetsTheMessage() {
        // This account has no seller status, so the console entry ends at a toast.
        View me = logIn(startApp(), "13800000003");
        click(me.findViewById(R.id.rl_merchant_my));
        waitForToast("您没有商家资格，请先入驻商家");
    }

    @Test
    public void customerServiceOpensItsScreen() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.rl_feedback));
        ServiceActivity service = startNext();
        // The list of texts must equal exactly these two, a title and a notice, so nothing else
        // may show.
        assertEquals(Arrays.asList("在线客服", "客服聊天服务在此无法连接"), texts(content(service)));
    }

    /** The screen that the app starts once the server has answered. */
    private <T extends Activity> T next() {
        // peekNextStartedActivity leaves the intent in place, so startNext can still take it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    /** Opens the region picker under the view and confirms its first entries. */
    private void confirmPicker(View opener) {
        click(opener);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming with the positive button accepts whatever entries the picker shows first.
        click(((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The "add" cell of an image grid. */
    private View addSlot(Activity activity, int gridId) {
        // The window is laid out first so the RecyclerView has created its child rows before
        // getChildAt is used.
        layout(activity.getWindow().getDecorView());
        RecyclerView grid = activity.findViewById(gridId);
        return grid.getChildAt(grid.getChildCount() - 1);
    }

    /** Taps the view, answers the picker it opens with a picture, and waits for its upload. */
    private void pick(Activity activity, View opener) throws Exception {
        // Resetting toasts makes the wait below match this upload's toast and not an earlier one.
        ShadowToast.reset();
        click(opener);
        // getNextStartedActivity takes the picker intent off the queue, so it is answered once and
        // is not mistaken for a later screen.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = File.createTempFile("pick", ".png");
        // The four bytes are the PNG file signature, with no image data after them.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("上传图片成功");
    }

    /** What the server answers the logged-in user for this path. */
    private String get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        // The token goes under the same header name the app stores it under, so the server answers
        // as for the logged-in user.
        http.setRequestProperty("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
        try (InputStream in = http.getInputStream()) {
            // The whole body is read as UTF-8; an HTTP error status makes getInputStream throw
            // instead.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
