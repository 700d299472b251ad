package mall.ex;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import mall.ex.home.activity.AlivcPlayerActivityMy;
import mall.ex.home.activity.VideoListActivity;
import mall.ex.login.register.PopularizeActivity;
import mall.ex.login.verification.VerificationActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Product detail, product videos, sharing and inviting. */
public class ProductTest extends AppTestBase {

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private View logIn(MainActivity main) {
        View me = openTab(main, "我的");
        click(me.findViewById(R.id.tv_login));
        VerificationActivity login = startNext();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "abc123");
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(login::isFinishing);
        return me;
    }

    @Test
    public void videoShowsItsMerchantAndProducts() {
        MainActivity main = startApp();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(home, "好物小店");
        click(home.findViewById(R.id.tv_more_video));
        VideoListActivity videos = startNext();
        waitForText(content(videos), "龙井冲泡");
        RecyclerView list = find(content(videos));
        click(list.getChildAt(0));
        AlivcPlayerActivityMy player = startNext();
        waitForText(content(player), "智能手机 Pro");
        assertTrue(texts(content(player)).contains("好物小店"));
        java.util.List<String> rows = rows(content(player));
        assertTrue(rows.containsAll(Arrays.asList("智能手机 Pro", "蓝牙耳机", "手机壳")));
        assertFalse(rows.contains("快充数据线"));
    }

    @Test
    public void promoteShowsTheUsersInviteCode() {
        MainActivity main = startApp();
        View me = logIn(main);
        click(me.findViewById(R.id.rl_popularize));
        PopularizeActivity promote = startNext();
        waitForText(content(promote), "邀请码：10001");
        assertTrue(texts(content(promote)).contains("https://shop.example/register.html?inviteCode=10001"));
    }

    /** Every row's texts, scrolling the screen's list from top to bottom. */
    private java.util.List<String> rows(View root) {
        RecyclerView list = find(root);
        java.util.List<String> seen = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(root);
            seen.addAll(texts(list));
        }
        return seen;
    }

    private static RecyclerView find(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
