/*
 * Runs the settings screen's account changes end to end against the stub server: nickname, login
 * password, fund password, the identity check with its review and rejection, the avatar upload,
 * the phone change and binding a wallet account. openSettings logs in from the Me tab through the
 * verification screen, handling the SMS step when it shows. It keeps the Me tab view in a field so
 * later checks can see the tab update. SMS codes are read from the server store instead of being
 * received, and each test checks both the screens and the stored user.
 */
package mall.ex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.home.activity.BindWlActivity;
import mall.ex.login.verification.VerificationActivity;
import mall.ex.personal.activity.AlterLoginPwdActivity;
import mall.ex.personal.activity.AlterPhoneActivity;
import mall.ex.personal.activity.AuthActivity;
import mall.ex.personal.activity.AuthFailureActivity;
import mall.ex.personal.activity.LowAuthActivity;
import mall.ex.personal.activity.PersonalCenterActivity;
import mall.ex.personal.activity.SetPayPwdActivity;
import stub.server.ProfileApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's profile and security changes, each reached from the Me tab. */
public class ProfileTest extends AppTestBase {
    /**
     * Set by openSettings and read by the tests after it, so openSettings must run first.
     */
    private View me;

    /** Logs in from the Me tab (with the SMS step when the server asks) and opens the settings screen. */
    private PersonalCenterActivity openSettings(String mobile) {
        me = openTab(startApp(), "我的");
        click(me.findViewById(R.id.tv_login));
        VerificationActivity login = logIn(mobile, "abc123");
        // The SMS row shows only when the server asks for a second step. Otherwise the login has
        // already finished.
        if (login.findViewById(R.id.rl_send).getVisibility() == View.VISIBLE) {
            click(login.findViewById(R.id.bt_send));
            // The code exists in the store only once the send request has reached the server.
            waitUntil(() -> server.store().smsCode(mobile, "login") != null);
            type(login, R.id.et_code, server.store().smsCode(mobile, "login"));
            click(login.findViewById(R.id.bt_confirm));
        }
        waitUntil(login::isFinishing);
        click(me.findViewById(R.id.tv_setting));
        PersonalCenterActivity settings = startNext();
        // Waiting for the mobile number confirms the screen's profile data has loaded.
        waitUntil(() -> screen(settings).contains(mobile));
        return settings;
    }

    /**
     * Takes the started verification screen and waits until the login either finishes or asks for
     * an SMS code.
     */
    private VerificationActivity logIn(String mobile, String pwd) {
        VerificationActivity login = startNext();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pass, pwd);
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(() -> login.isFinishing() || login.findViewById(R.id.rl_send).getVisibility() == View.VISIBLE);
        return login;
    }

    /**
     * Every text under the activity's content view.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    @Test
    public void changeTheNicknameAndSeeItOnTheMeTab() {
        PersonalCenterActivity settings = openSettings("13800000001");
        click(settings.findViewById(R.id.rl_alter_nick));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nick)).setText("小红");
        click(dialog.findViewById(R.id.bt_confirm));
        waitUntil(() -> texts(me).contains("小红"));
        assertTrue(screen(settings).contains("小红"));
        // The store's user record shows the nickname was saved, not only shown on screen.
        assertEquals("小红", server.store().userByMobile("13800000001").nickName);
    }

    @Test
    public void changeTheLoginPasswordAndLogInWithTheNewOne() {
        PersonalCenterActivity settings = openSettings("13800000001");
        click(settings.findViewById(R.id.rl_alter_pass));
        AlterLoginPwdActivity alter = startNext();
        // The mismatched repeat is caught on the device with a toast. Only the second try reaches
        // the server, which rejects the wrong old password.
        type(alter, R.id.et_old_pass, "wrong1");
        type(alter, R.id.et_new_pass, "new789");
        type(alter, R.id.et_new_pwd_again, "new780");
        click(alter.findViewById(R.id.bt_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.et_new_pwd_again, "new789");
        click(alter.findViewById(R.id.bt_confirm));
        waitForToast("原密码错误");
        type(alter, R.id.et_old_pass, "abc123");
        click(alter.findViewById(R.id.bt_confirm));
        waitUntil(alter::isFinishing);
        // The stored pwd field equals the typed value, so the new password is compared directly.
        assertEquals("new789", server.store().userByMobile("13800000001").pwd);

        // The verification screen is opened through its route to log in again. Finishing at once
        // means the new password worked without an SMS step.
        ARouter.getInstance().build("/confirm/verification").navigation();
        assertTrue(logIn("13800000001", "new789").isFinishing());
    }

    @Test
    public void setTheFundPasswordWithTheServersCode() {
        PersonalCenterActivity settings = openSettings("13800000001");
        click(settings.findViewById(R.id.rl_alter_pay_pass));
        SetPayPwdActivity setPay = startNext();
        assertTrue(screen(setPay).contains("修改资金密码"));
        type(setPay, R.id.et_pay_pass, "654321");
        type(setPay, R.id.et_pay_pass_again, "654321");
        click(setPay.findViewById(R.id.bt_confirm));
        // An empty code is refused on the device, while the wrong code 000000 is refused by the
        // server.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(setPay, R.id.et_code, "000000");
        click(setPay.findViewById(R.id.bt_confirm));
        waitForToast("验证码错误");

        click(setPay.findViewById(R.id.bt_send));
        // The fund-password screen sends a code with the inner purpose.
        waitUntil(() -> server.store().smsCode("13800000001", "inner") != null);
        type(setPay, R.id.et_code, server.store().smsCode("13800000001", "inner"));
        click(setPay.findViewById(R.id.bt_confirm));
        waitUntil(setPay::isFinishing);
        assertEquals("654321", server.store().userByMobile("13800000001").safeWord);
        // The settings screen now shows the fund password as 已设置.
        assertTrue(screen(settings).contains("已设置"));
    }

    @Test
    public void submitIdentityDataThenSeeTheReviewAndItsRefusal() throws Exception {
        PersonalCenterActivity settings = openSettings("13800000002");
        // This account starts unverified.
        assertTrue(screen(settings).contains("未认证"));
        click(settings.findViewById(R.id.rl_auth));
        LowAuthActivity low = startNext();
        click(low.findViewById(R.id.bt_confirm));
        // Each missing field is refused with its own toast, the id number being checked before the
        // name.
        assertEquals("身份证件号为空", ShadowToast.getTextOfLatestToast());
        type(low, R.id.et_user_id, "11010119900307123X");
        click(low.findViewById(R.id.bt_confirm));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(low, R.id.et_user_name, "张三");
        click(low.findViewById(R.id.bt_confirm));
        waitUntil(low::isFinishing);

        // The photo step starts after the first step closes and already shows the entered name.
        AuthActivity auth = startNext();
        assertTrue(screen(auth).contains("张三"));
        // Storage and camera permissions are granted so the photo popup can open the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        for (int side : new int[]{R.id.ll_front, R.id.ll_backend}) {
            // Each side has its own layout to tap and its own image view to check.
            ImageView image = auth.findViewById(side == R.id.ll_front ? R.id.iv_front : R.id.iv_backend);
            click(auth.findViewById(side));
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_Album));
            Intent pick = shadowOf(auth).getNextStartedActivity();
            shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(side))));
            // A Glide target tag on the image view shows that Glide has been asked to load the
            // picked picture.
            waitUntil(() -> image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        }
        click(auth.findViewById(R.id.bt_confirm));
        waitUntil(auth::isFinishing);
        waitUntil(() -> screen(settings).contains("审核中"));

        // The review is done directly on the stub store, with the refusal reason.
        ProfileApi.review(server.store(), "13800000002", "证件照片不清晰");
        // Settings is closed and opened again so it reads the new status from the server.
        settings.finish();
        click(me.findViewById(R.id.tv_setting));
        PersonalCenterActivity again = startNext();
        waitUntil(() -> screen(again).contains("认证失败"));
        click(again.findViewById(R.id.rl_auth));
        AuthFailureActivity failure = startNext();
        assertTrue(screen(failure).contains("证件照片不清晰"));
        click(failure.findViewById(R.id.bt_confirm));
        // Retrying from the failure screen starts again at the first identity step.
        assertTrue(startNext() instanceof LowAuthActivity);
    }

    @Test
    public void changeTheAvatarWithAPickedPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalCenterActivity settings = openSettings("13800000001");
        click(settings.findViewById(R.id.rl_avatar));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The avatar row asks the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = picture(R.id.rl_avatar);
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("操作成功");
        String headImg = server.store().userByMobile("13800000001").headImg;
        // The stored headImg is a server path, and fetching it must return the same bytes as the
        // picked file.
        assertTrue(headImg.startsWith("/upload/"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), get(headImg));
    }

    @Test
    public void changeTheBoundPhoneInTwoSmsSteps() {
        PersonalCenterActivity settings = openSettings("13800000001");
        click(settings.findViewById(R.id.rl_alter_phone));
        AlterPhoneActivity alter = startNext();
        // This screen's ids live in R.id_2.
        click(alter.findViewById(R.id_2.bt_send));
        waitUntil(() -> server.store().smsCode("13800000001", "inner") != null);
        type(alter, R.id_2.et_code, server.store().smsCode("13800000001", "inner"));
        click(alter.findViewById(R.id_2.bt_confirm));
        EditText phone = alter.findViewById(R.id_2.et_phone);
        // The hint change marks the move from verifying the old number to entering a new one.
        waitUntil(() -> "请输入新的手机号".contentEquals(phone.getHint()));

        type(alter, R.id_2.et_phone, "13900000009");
        click(alter.findViewById(R.id_2.bt_send));
        // The new number's code is sent with the bind purpose, unlike the inner code of the first
        // step.
        waitUntil(() -> server.store().smsCode("13900000009", "bind") != null);
        type(alter, R.id_2.et_code, server.store().smsCode("13900000009", "bind"));
        click(alter.findViewById(R.id_2.bt_confirm));
        waitUntil(alter::isFinishing);
        waitForText(settings.findViewById(android.R.id.content), "13900000009");
        // The user keeps id 10001 under the new number, and the old number now finds no user.
        assertEquals("10001", server.store().userByMobile("13900000009").id);
        assertNull(server.store().userByMobile("13800000001"));
    }

    @Test
    public void bindAWltAccountWithTheInnerCode() throws Exception {
        PersonalCenterActivity settings = openSettings("13800000001");
        // tv_auth_status_wl starts at 未设置.
        assertEquals("未设置", ((TextView) settings.findViewById(R.id.tv_auth_status_wl)).getText().toString());
        click(settings.findViewById(R.id.rl_auth_wl));
        BindWlActivity bind = startNext();
        click(bind.findViewById(R.id.bt_send));
        waitUntil(() -> server.store().smsCode("13800000001", "inner") != null);
        type(bind, R.id.et_name, "小明");
        type(bind, R.id.et_account, "wlt10001");
        type(bind, R.id.et_code, server.store().smsCode("13800000001", "inner"));
        click(bind.findViewById(R.id.bt_confirm));
        waitUntil(bind::isFinishing);
        waitForText(settings.findViewById(android.R.id.content), "已绑定");
        // The session endpoint is read directly to see the bindWlt flag that the server now
        // reports.
        String session = new String(get("/api/user/session"), StandardCharsets.UTF_8);
        assertTrue(new JsonParser().parse(session).getAsJsonObject().getAsJsonObject("data").get("bindWlt").getAsBoolean());
    }

    /** What the server answers the logged-in app for this path. */
    private byte[] get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        http.setRequestProperty("a_csrfToken", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
        try (InputStream in = http.getInputStream()) {
            // Raw bytes are returned so images and JSON can both be read, and an HTTP error status
            // throws from getInputStream.
            return in.readAllBytes();
        }
    }

    /** A small picture in the app's files, as the system picker would hand it over. */
    private static File picture(int name) throws Exception {
        // The file is named after the view id, so each side gets its own picture, a blank 40 by 30
        // ARGB image written as PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
