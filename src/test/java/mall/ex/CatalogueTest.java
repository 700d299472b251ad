/*
 * Drives the app in Robolectric against the stub server to check the home page, zones,
 * announcements, categories, search with its saved history, merchants, the live tab and closing
 * screens through EventBus. Tests usually open a screen from a home-page control, take the started
 * activity with startNext, wait for texts that arrive from separate requests, and then compare
 * what is shown with the seeded data. findList and names help by locating the first RecyclerView
 * and reading product names in screen order. Some tests add products to the store or history to
 * preferences before the app reads them.
 */
package mall.ex;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import mall.ex.common.activity.WebPageLoadingActivity;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.activity.ExchangeProductListActivity;
import mall.ex.home.activity.MerchantActivity;
import mall.ex.home.activity.MerchantDetailActivity;
import mall.ex.home.activity.NewsListActivity;
import mall.ex.home.activity.SearchActivity;
import mall.ex.home.activity.WebLiveActivity;
import mall.ex.sort.SortThirdTabActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, zones, announcements, categories, search, merchants and the live tab. */
public class CatalogueTest extends AppTestBase {

    private View home(MainActivity main) {
        // Fragment 0 of the main screen is the home page.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }


    /** The texts of a list's rows, in order. */
    private List<String> rows(View root, int listId) {
        layout(root);
        return texts(root.findViewById(listId));
    }

    @Test
    public void homeShowsSeededProductsBannersAndAnnouncements() {
        MainActivity main = startApp();
        View home = home(main);
        waitForTexts(home, "智能手机 Pro", "平台年终大促公告", "好物小店", "龙井");

        // The banner view's first child is its ViewPager, which has one page per seeded banner,
        // two here.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bn_home_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Tapping the first banner opens a web page titled with that banner's title.
        click(banner.getChildAt(0));
        WebPageLoadingActivity page = startNext();
        assertEquals("年终大促", page.getmTvTitle().getText().toString());
    }

    @Test
    public void zoneListsOnlyItsProducts() {
        MainActivity main = startApp();
        View home = home(main);
        waitForText(home, "日用品专区");
        click(home.findViewById(R.id.ll_daily_area));
        ExchangeProductListActivity zone = startNext();
        waitForText(content(zone), "每日坚果");
        List<String> shown = texts(content(zone));
        // The zone shows its own products and title, and a product from another zone is absent.
        assertTrue(shown.containsAll(Arrays.asList("日用品专区", "手机壳", "黄油饼干")));
        assertFalse(shown.contains("智能手机 Pro"));
    }

    @Test
    public void longListsLoadTheNextPageAtTheEndAndEmptyOnesSayNothingFound() {
        for (int i = 0; i < 12; i++) {
            // Adds twelve copies of store product 7 with ids 100 to 111 and names 日用品0 to 日用品11,
            // so the zone runs past one page.
            com.google.gson.JsonObject product = server.store().products.get(7).deepCopy();
            product.addProperty("id", String.valueOf(100 + i));
            product.addProperty("name", "日用品" + i);
            server.store().products.add(product);
        }
        MainActivity main = startApp();
        View home = home(main);
        waitForText(home, "日用品专区");
        click(home.findViewById(R.id.ll_daily_area));
        ExchangeProductListActivity zone = startNext();
        waitForText(content(zone), "日用品0");
        RecyclerView list = (RecyclerView) findList(content(zone));
        // The first page holds ten products, counting one item less than the adapter reports.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> {
            layout(content(zone));
            // New rows are appended as the next page arrives, so each pass scrolls to the new end
            // again until the last copy shows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(content(zone)).contains("日用品11");
        });
        // After the next page loads the same count is fifteen.
        assertEquals(15, list.getAdapter().getItemCount() - 1);

        click(home.findViewById(R.id.rl_search));
        SearchActivity search = startNext();
        type(search, R.id.search_edit, "不存在的商品");
        click(search.findViewById(R.id.tv_search));
        // A search with no matches shows "暂无数据".
        waitForText(content(search), "暂无数据");
    }

    @Test
    public void announcementOpensItsArticle() throws Exception {
        MainActivity main = startApp();
        View home = home(main);
        waitForText(home, "平台年终大促公告");
        click(home.findViewById(R.id.tv_more_announcement));
        NewsListActivity news = startNext();
        waitForText(content(news), "春节物流安排");

        RecyclerView list = (RecyclerView) findList(content(news));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Picks the list row showing the article's title.
            if (texts(list.getChildAt(i)).contains("春节物流安排")) {
                row = list.getChildAt(i);
            }
        }
        click(row);
        WebPageLoadingActivity article = startNext();
        String url = shadowOf((WebView) article.findViewById(R.id.wv_details)).getLastLoadedUrl();
        // The article opens at the news URL set in startServer plus the article's id, 2 here.
        assertEquals("http://localhost:" + server.port() + "/article.html?id=2", url);
        // Fetches the same URL with OkHttp to check that the stub serves the article's body.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("春节期间部分地区暂停发货"));
    }

    @Test
    public void categoryLeadsToItsThirdLevelProducts() {
        MainActivity main = startApp();
        View sort = openTab(main, "分类");
        waitForText(sort, "手机");
        // The level-two categories are the first RecyclerView inside ll_category2; its first row
        // opens the third-level screen.
        RecyclerView levelTwo = (RecyclerView) findList(sort.findViewById(R.id.ll_category2));
        click(levelTwo.getChildAt(0));
        // The third-level screen starts only after a request answers, so this waits for the start
        // to be recorded.
        waitUntil(() -> shadowOf(RuntimeEnvironmentApp.get()).peekNextStartedActivity() != null);
        SortThirdTabActivity third = startNext();
        waitForText(content(third), "智能手机 Pro");
        waitForTexts(content(third), "智能手机", "手机配件");
        View firstTab = third.getSupportFragmentManager().getFragments().get(0).getView();
        waitForTexts(firstTab, "智能手机 Pro");
        // The first tab lists only its own category's products.
        assertFalse(texts(firstTab).contains("快充数据线"));
    }

    @Test
    public void searchFindsProductsAndMerchantsAndKeepsTheWord() {
        MainActivity main = startApp();
        click(home(main).findViewById(R.id.rl_search));
        SearchActivity search = startNext();
        click(search.findViewById(R.id.tv_search));
        // Searching with an empty box shows this toast and sends nothing.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        type(search, R.id.search_edit, "茶");
        click(search.findViewById(R.id.tv_search));
        waitForTexts(content(search), "西湖龙井", "正山小种", "茶香世家");
        assertFalse(texts(content(search)).contains("智能手机 Pro"));
        // The history keeps the newest word first, followed by a comma and the older words.
        assertTrue(SharedPreferencesUtils.getInstance().getString("HISTORY", "").startsWith("茶,"));
    }

    @Test
    public void aFullHistoryDropsOnlyItsNewestWordForTheNewOne() {
        MainActivity main = startApp();
        StringBuilder older = new StringBuilder("bag");
        // Builds a history of 101 words: "a", then "bag" and word2 to word100, with "a" as the
        // newest.
        for (int i = 2; i <= 100; i++) {
            older.append(",word").append(i);
        }
        SharedPreferencesUtils.getInstance().saveData("HISTORY", "a," + older);
        click(home(main).findViewById(R.id.rl_search));
        SearchActivity search = startNext();
        type(search, R.id.search_edit, "茶");
        click(search.findViewById(R.id.tv_search));
        // The newest word "a" is dropped for "茶", and every older word keeps its place.
        assertEquals("茶," + older, SharedPreferencesUtils.getInstance().getString("HISTORY", ""));
    }

    @Test
    public void merchantShopSortsByPrice() {
        MainActivity main = startApp();
        View home = home(main);
        waitForText(home, "好物小店");
        click(home.findViewById(R.id.iv_merchant));
        MerchantActivity merchants = startNext();
        waitForText(content(merchants), "茶香世家");
        RecyclerView list = (RecyclerView) findList(content(merchants));
        click(list.getChildAt(0));
        MerchantDetailActivity shop = startNext();
        waitForText(content(shop), "好物小店");

        TabLayout tabs = shop.findViewById(R.id.tl_2);
        // Tab 3 of the shop sorts by price; selecting it a second time reverses the order.
        tabs.getTabAt(3).select();
        idle();
        View priceTab = shop.getSupportFragmentManager().getFragments().get(3).getView();
        waitForText(priceTab, "手机壳");
        assertEquals(Arrays.asList("智能手机 Pro", "蓝牙耳机", "快充数据线", "手机壳"), names(priceTab));
        tabs.getTabAt(3).select();
        idle();
        waitUntil(() -> names(priceTab).get(0).equals("手机壳"));
        assertEquals(Arrays.asList("手机壳", "快充数据线", "蓝牙耳机", "智能手机 Pro"), names(priceTab));
    }

    @Test
    public void liveTabOpensTheLivePageAndLeavingItReturnsHome() {
        MainActivity main = startApp();
        openTab(main, "直播");
        // Choosing the live tab starts WebLiveActivity instead of showing a page, so the test
        // builds that activity itself.
        android.content.Intent intent = shadowOf(RuntimeEnvironmentApp.get()).getNextStartedActivity();
        assertEquals(WebLiveActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WebLiveActivity> live = Robolectric.buildActivity(WebLiveActivity.class, intent).setup();
        assertEquals("直播", live.get().getmTvTitle().getText().toString());
        // Pausing the live page sends the main pager back to page 0, the home page.
        live.pause();
        idle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void cartClickClosesTheOpenListScreens() {
        MainActivity main = startApp();
        click(home(main).findViewById(R.id.rl_search));
        SearchActivity search = startNext();
        // Posting CartClickedEvent on the default EventBus finishes the open search screen.
        EventBus.getDefault().post(new CartClickedEvent());
        idle();
        assertTrue(search.isFinishing());
    }

    /** The shop's product names as its grid shows them, top to bottom. */
    private List<String> names(View root) {
        layout(root);
        // retainAll keeps the texts' order and any repeats, so this lists the four product names
        // top to bottom as shown.
        List<String> names = new java.util.ArrayList<>(texts(root));
        names.retainAll(Arrays.asList("智能手机 Pro", "蓝牙耳机", "快充数据线", "手机壳"));
        return names;
    }

    private static View findList(View root) {
        // Depth-first search for the first RecyclerView under the view; returns null when none
        // exists.
        if (root instanceof RecyclerView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static class RuntimeEnvironmentApp {
        /**
         * Returns the application Robolectric runs for the current test.
         */
        static android.app.Application get() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
