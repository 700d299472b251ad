/*
 * Robolectric tests that drive the account screens end to end against the fake server that
 * AppTestBase exposes as server. Each test starts the app, navigates by clicking views, types into
 * fields, and then checks toasts, visible views and the server's stored state. Checks that happen
 * before any network call read the latest toast straight after the click. Steps that depend on the
 * server wait with waitUntil, waitForToast or waitForTexts. SMS codes are read from server.store()
 * instead of being written into the tests.
 */
package mall.ex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.login.register.AreaCodeActivity;
import mall.ex.login.register.FindBackActivity;
import mall.ex.login.register.RegisterActivity;
import mall.ex.login.verification.VerificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering and recovering the password, from the Me tab of a started app. */
public class AccountTest extends AppTestBase {

    /**
     * Clicking the login entry on the Me tab opens the login screen, which startNext hands back
     * for the test to fill in.
     */
    private VerificationActivity openLogin(View me) {
        click(me.findViewById(R.id.tv_login));
        return startNext();
    }

    @Test
    public void logInWithPhoneAndPassword() {
        MainActivity main = startApp();
        View me = openTab(main, "我的");
        // Before login, the Me tab shows the logged-out block.
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_login).getVisibility());

        VerificationActivity login = openLogin(me);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "abc123");
        click(login.findViewById(R.id.bt_confirm));
        // Waiting on isFinishing covers the round trip to the server before the assertions below.
        waitUntil(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_user_info).getVisibility());
        waitForTexts(me, "小明");
        waitForTexts(me, "ID：10001");
        // The token the app stored must map to a server session for the same mobile, which shows
        // the app kept the token it was given.
        String token = SharedPreferencesUtils.getInstance().getString("a_csrfToken", "");
        assertEquals("13800000001", server.store().sessionUser(token).mobile);
    }

    @Test
    public void wrongPasswordIsRefusedAndEmptyFieldsAreNamed() {
        MainActivity main = startApp();
        VerificationActivity login = openLogin(openTab(main, "我的"));

        // An empty phone is caught before the password, and neither check sends a request, so each
        // toast is asserted at once.
        click(login.findViewById(R.id.bt_confirm));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.bt_confirm));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_pass, "wrong");
        click(login.findViewById(R.id.bt_confirm));
        // A wrong password needs the server's reply, hence waitForToast. The screen stays open and
        // no token is stored, leaving the default empty string.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesUtils.getInstance().getString("a_csrfToken", ""));
    }

    @Test
    public void logInWithTheSmsSecondStepWhenTheServerAsksForIt() {
        MainActivity main = startApp();
        View me = openTab(main, "我的");
        VerificationActivity login = openLogin(me);
        // On this second account the server asks for an SMS step, so the password step reveals the
        // code row instead of finishing.
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pass, "abc123");
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(() -> login.findViewById(R.id.rl_send).getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());

        click(login.findViewById(R.id.bt_send));
        // The code exists on the server only after the send request arrives, so the test waits for
        // it instead of reading it straight away.
        waitUntil(() -> server.store().smsCode("13800000002", "login") != null);
        // Picks a code that cannot match: if the real code is 000000 it types 111111, otherwise it
        // types 000000.
        type(login, R.id.et_code, "000000".equals(server.store().smsCode("13800000002", "login")) ? "111111" : "000000");
        click(login.findViewById(R.id.bt_confirm));
        waitForToast("验证码错误");

        type(login, R.id.et_code, server.store().smsCode("13800000002", "login"));
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(login::isFinishing);
        waitForTexts(me, "13800000002");
    }

    @Test
    public void registerANewUserWithTheCodeFromTheServer() {
        MainActivity main = startApp();
        View me = openTab(main, "我的");
        click(me.findViewById(R.id.tv_register));
        RegisterActivity register = startNext();

        // Sending a code with no phone is refused locally.
        click(register.findViewById(R.id.bt_send));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13900000009");
        click(register.findViewById(R.id.bt_send));
        waitUntil(() -> server.store().smsCode("13900000009", "reg") != null);
        type(register, R.id.et_code, server.store().smsCode("13900000009", "reg"));
        type(register, R.id.et_pass, "pw9999");
        type(register, R.id.et_pass_again, "pw9999");
        type(register, R.id.et_invite_code, "10001");

        // The region picker opens as a dialog. Pressing its positive button accepts the default
        // selection, and idle lets the result reach tv_address.
        click(register.findViewById(R.id.ll_select_address));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String area = ((TextView) register.findViewById(R.id.tv_address)).getText().toString();
        assertFalse(area.trim().isEmpty());

        // The agreement box is ticked only after the first confirm, to check that an unticked box
        // blocks submission.
        click(register.findViewById(R.id.bt_confirm));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_select)).setChecked(true);
        click(register.findViewById(R.id.bt_confirm));
        waitUntil(register::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        waitForTexts(me, "13900000009");
        assertNotNull(server.store().userByMobile("13900000009"));
        // The invite code and the picked area must both reach the new server record unchanged.
        assertEquals("10001", server.store().userByMobile("13900000009").inviterId);
        assertEquals(area, server.store().userByMobile("13900000009").area);
    }

    @Test
    public void recoverThePasswordAndLogInWithTheNewOne() {
        MainActivity main = startApp();
        VerificationActivity login = openLogin(openTab(main, "我的"));
        click(login.findViewById(R.id.tv_forget_pass));
        FindBackActivity findBack = startNext();

        type(findBack, R.id.et_phone, "13800000001");
        click(findBack.findViewById(R.id.bt_send));
        waitUntil(() -> server.store().smsCode("13800000001", "find") != null);
        type(findBack, R.id.et_code, server.store().smsCode("13800000001", "find"));
        type(findBack, R.id.et_pass, "new456");
        // The confirmation deliberately differs by one character, and the app rejects it before
        // contacting the server.
        type(findBack, R.id.et_pass_again, "new457");
        click(findBack.findViewById(R.id.bt_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(findBack, R.id.et_pass_again, "new456");
        click(findBack.findViewById(R.id.bt_confirm));
        waitUntil(findBack::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());

        // After a reset the app opens the login screen again, and the new password must work
        // there.
        VerificationActivity again = startNext();
        type(again, R.id.et_phone, "13800000001");
        type(again, R.id.et_pass, "new456");
        click(again.findViewById(R.id.bt_confirm));
        waitUntil(again::isFinishing);
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean("isLogin", false));
    }

    @Test
    public void areaCodeListComesFromItsAssetAndReturnsThePickedCode() {
        startApp();
        // Opened by its router path instead of from a screen, since the test only needs the list.
        ARouter.getInstance().build("/confirm/register/AreaCodeActivity").navigation();
        AreaCodeActivity areaCodes = startNext();
        RecyclerView list = areaCodes.findViewById(R.id.rv_public_recyclerview);
        // Measuring and laying out the list by hand gives it a size, so it creates row views that
        // waitForTexts and getChildAt can reach.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        waitForTexts(list, "中国");
        waitForTexts(list, "+86");

        // The first row is the +86 entry checked above. Tapping it should close the screen and
        // hand the code back in the areaCode extra.
        click(list.getChildAt(0).findViewById(R.id.rl_layout_area_code));
        assertTrue(areaCodes.isFinishing());
        assertEquals(4944, shadowOf(areaCodes).getResultCode());
        assertEquals("+86", shadowOf(areaCodes).getResultIntent().getStringExtra("areaCode"));
    }
}
