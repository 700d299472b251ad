package mall.ex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mall.ex.login.verification.VerificationActivity;
import mall.ex.personal.activity.AddGoodsAddressActivity;
import mall.ex.personal.activity.GoodAddressActivity;
import stub.server.CartApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart tab, checking out, paying, and the shipping addresses. */
public class CartTest extends AppTestBase {

    private View logIn(MainActivity main, String mobile) {
        View me = openTab(main, "我的");
        click(me.findViewById(R.id.tv_login));
        VerificationActivity login = startNext();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pass, "abc123");
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(login::isFinishing);
        return me;
    }

    private static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The row of a list that shows the text. */
    private static View row(View list, String text) {
        for (View v = find(list, text); v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                return v;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private CartApi.Address address(String name) {
        for (CartApi.Address address : CartApi.state(server.store()).addresses) {
            if (address.name.equals(name)) {
                return address;
            }
        }
        throw new AssertionError("no address " + name);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        click(me.findViewById(R.id.rl_address_manage));
        GoodAddressActivity list = startNext();
        waitForText(content(list), "小明妈妈");

        click(list.findViewById(R.id.tv_menu));
        AddGoodsAddressActivity add = startNext();
        type(add, R.id.et_phone, "13900000000");
        type(add, R.id.et_address_detail, "解放路9号");
        click(add.findViewById(R.id.tv_menu));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "小李");
        click(add.findViewById(R.id.rl_select_address));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForText(content(add), "北京街道");
        click(add.findViewById(R.id.tv_menu));
        waitUntil(add::isFinishing);
        waitForText(content(list), "小李");
        assertTrue(texts(content(list)).contains("广东省 广州市 越秀区 北京街道 解放路9号"));
        CartApi.Address saved = address("小李");
        assertEquals("北京街道 解放路9号", saved.detailAddress);
        assertTrue(saved.isDefault);
        assertFalse(address("小明").isDefault);

        click(row(content(list), "小李").findViewById(R.id.tv_edit));
        AddGoodsAddressActivity edit = startNext();
        assertEquals("解放路9号", ((TextView) edit.findViewById(R.id.et_address_detail)).getText().toString());
        type(edit, R.id.et_name, "小李子");
        click(edit.findViewById(R.id.tv_menu));
        waitUntil(edit::isFinishing);
        waitForText(content(list), "小李子");
        assertEquals("小李子", saved.name);

        click(row(content(list), "小李子").findViewById(R.id.tv_delete));
        waitUntil(() -> !texts(content(list)).contains("小李子"));
        assertFalse(CartApi.state(server.store()).addresses.contains(saved));
    }
}
