/*
 * Drives the Me tab through the running app against the stub server. One test checks that the
 * order count badges follow the orders the server holds for the logged-in user. The other walks
 * from the settings screen through the logout confirmation, then checks the tab, the server
 * session and the local session table.
 */
package mall.ex;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.personal.PersonalFragment;
import mall.ex.personal.activity.PersonalCenterActivity;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Me tab: its order badges, and logging out from the settings screen. */
public class MeTabTest extends AppTestBase {


    @Test
    public void badgesCountTheUsersOrdersOnTheServer() {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        // Waiting for the first counts makes sure that the later 3 comes from the refresh and not
        // from the first load.
        waitUntil(() -> texts(me).contains("2"));
        waitForTexts(me, "1");

        Store.Order order = new Store.Order();
        order.id = "99";
        order.userId = "10001";
        order.status = 0;
        // The new order belongs to user 10001 with status 0, so after a refresh one of the shown
        // counts should go from 2 to 3.
        server.store().orders.add(order);
        // The refresh is started by calling onRefresh on each PersonalFragment instance directly,
        // not by a gesture.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                ((PersonalFragment) fragment).onRefresh();
            }
        }
        waitUntil(() -> texts(me).contains("3"));
    }

    @Test
    public void logOutFromTheSettingsScreen() {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        // The token is read before logout so the server can afterwards be asked whether that
        // session still exists.
        String token = SharedPreferencesUtils.getInstance().getString("a_csrfToken", "");

        click(me.findViewById(R.id.tv_setting));
        PersonalCenterActivity settings = startNext();
        waitUntil(() -> texts(settings.findViewById(android.R.id.content)).contains("13800000001"));
        waitForTexts(settings.findViewById(android.R.id.content), "已认证");

        click(settings.findViewById(R.id.bt_confirm));
        Dialog confirm = ShadowDialog.getLatestDialog();
        waitForTexts(confirm.getWindow().getDecorView(), "您确定退出登录？");
        click(confirm.findViewById(R.id.bt_confirm));
        // Confirming logout closes the settings screen, and the checks below rely on that having
        // happened.
        waitUntil(settings::isFinishing);

        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_user_info).getVisibility());
        assertNull(server.store().sessionUser(token));
        assertTrue(SessionDaoOpe.queryAll(main).isEmpty());
    }
}
