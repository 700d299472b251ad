/*
 * Checks product browsing and sharing against the stub server. It covers the product detail and
 * its spec popup, a product deleted from the server, the share board's copy-link action, the video
 * player's product list with its paging, and the invite screen. Products are opened from the home
 * tab's recommended list and videos from the home page's more-videos list. The two find helpers
 * search a view tree depth first, one for a TextView with a given text and one for the first
 * RecyclerView.
 */
package mall.ex;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mall.ex.home.activity.AlivcPlayerActivityMy;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.activity.VideoListActivity;
import mall.ex.home.adapter.VideoProductAdapter;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.login.register.PopularizeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail, product videos, sharing and inviting. */
public class ProductTest extends AppTestBase {



    /** Opens a product from the home tab's recommended list, as a user taps it. */
    private ProductDetailActivity openFromHome(MainActivity main, String name) {
        // Fragment 0 of the main activity is taken as the home tab.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(home, name);
        RecyclerView list = find(home.findViewById(R.id.ll_main_recommend_product));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row showing the name is tapped, and the screen it starts is then taken.
            if (texts(list.getChildAt(i)).contains(name)) {
                click(list.getChildAt(i));
            }
        }
        return startNext();
    }

    @Test
    public void productOpensWithItsPriceSpecsAndMerchant() {
        ProductDetailActivity detail = openFromHome(startApp(), "智能手机 Pro");
        waitForText(content(detail), "好物小店");
        waitForTexts(content(detail), "智能手机 Pro", "¥2999.0", "数码好物，正品保障");

        click(detail.findViewById(R.id.tv_add));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup is laid out before reading so its spec labels exist as views.
        layout(popup);
        List<String> shown = new ArrayList<>();
        // Texts are trimmed before comparing, so surrounding spaces do not break the match.
        texts(popup).forEach(text -> shown.add(text.trim()));
        assertTrue(shown.containsAll(Arrays.asList("颜色", "黑色", "白色", "内存", "256G")));
    }

    @Test
    public void aProductGoneFromTheServerShowsItsMessage() {
        MainActivity main = startApp();
        waitForText(main.getSupportFragmentManager().getFragments().get(0).getView(), "智能手机 Pro");
        // The first product is removed after the home list shows it, so the row is still there but
        // the detail request for id 1 finds nothing.
        server.store().products.remove(0);
        ProductDetailActivity detail = openFromHome(main, "智能手机 Pro");
        waitUntil(() -> detail.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The empty view shows the server's message with the missing id.
        assertEquals("记录不存在：1", ((TextView) detail.findViewById(R.id.tv_empty_msg)).getText().toString());
    }

    @Test
    public void copyLinkPutsTheUsersProductLinkOnTheClipboard() {
        MainActivity main = startApp();
        logIn(main, "13800000001");
        ProductDetailActivity detail = openFromHome(main, "智能手机 Pro");
        waitForText(content(detail), "好物小店");
        click(detail.findViewById(R.id.iv_share));
        // The share board is a dialog, and waiting for it to be showing avoids reading an older
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View board = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitForTexts(board, "微信", "朋友圈", "支付宝", "复制链接");
        click(find(board, "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the product id 1 and the user's invite code 10001.
        assertEquals("https://shop.example/share/product.html?id=1&inviteCode=10001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void videoShowsItsMerchantAndProducts() {
        // Video 0 is tied to three products, and the cable is not one of them.
        AlivcPlayerActivityMy player = openVideo(0);
        waitForTexts(content(player), "智能手机 Pro", "好物小店");
        List<String> rows = rows(content(player));
        assertTrue(rows.containsAll(Arrays.asList("智能手机 Pro", "蓝牙耳机", "手机壳")));
        assertFalse(rows.contains("快充数据线"));

        // The list is scrolled back to the top so its first child is the first product.
        find(content(player)).scrollToPosition(0);
        layout(content(player));
        click(find(content(player)).getChildAt(0));
        ProductDetailActivity detail = startNext();
        waitForText(content(detail), "智能手机 Pro");
    }

    @Test
    public void aVideosProductsLoadPageByPageWithoutRepeats() {
        AlivcPlayerActivityMy player = openVideo(1);
        waitForTexts(content(player), "西湖龙井", "茶香世家");
        RecyclerView list = find(content(player));
        waitUntil(() -> {
            // Scrolling to the last item on each check lets further pages load until the footer
            // text appears.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(content(player));
            return texts(list).contains("没有更多了");
        });
        List<String> names = new ArrayList<>();
        // The adapter's data is read instead of the views, so every loaded product appears once in
        // order and a repeated page would show as a duplicate name.
        for (ProductHomeBean.RecordsBean product : ((VideoProductAdapter) list.getAdapter()).getData()) {
            names.add(product.getName());
        }
        assertEquals(Arrays.asList("西湖龙井", "正山小种", "每日坚果", "黄油饼干", "电饭煲", "破壁机", "空气净化器"), names);
    }

    @Test
    public void promoteShowsTheUsersInviteCode() {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        click(me.findViewById(R.id.rl_popularize));
        PopularizeActivity promote = startNext();
        // The invite code 10001 shows on its own and also inside the registration link.
        waitForText(content(promote), "邀请码：10001");
        waitForTexts(content(promote), "https://shop.example/register.html?inviteCode=10001");
    }

    /** The player screen of the video at the position in the home page's 更多 video list. */
    private AlivcPlayerActivityMy openVideo(int position) {
        MainActivity main = startApp();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(home, "好物小店");
        click(home.findViewById(R.id.tv_more_video));
        VideoListActivity videos = startNext();
        waitForText(content(videos), "龙井冲泡");
        // The position indexes the attached child views of the video list.
        click(find(content(videos)).getChildAt(position));
        return startNext();
    }

    /** Every row's texts, scrolling the screen's list from top to bottom. */
    private List<String> rows(View root) {
        RecyclerView list = find(root);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and laying out at each position brings every row into view once. Rows
            // visible at several steps are added more than once, which the containsAll checks
            // tolerate.
            list.scrollToPosition(i);
            layout(root);
            seen.addAll(texts(list));
        }
        return seen;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; it returns null
     * if there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView, the root itself included; it returns null if
     * there is none.
     */
    private static RecyclerView find(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
