/*
 * Checks two start-up paths on top of AppTestBase: the launcher brings up MainActivity, whose tab
 * bar must show its live tab, and an ARouter route opens WebLiveActivity with the route's string
 * and int extras reaching the screen.
 */
package mall.ex;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import mall.ex.home.activity.WebLiveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherStartsMainActivityWithItsTabs() {
        MainActivity main = startApp();
        waitForTexts(main.findViewById(R.id.tab_main), "直播");
    }

    @Test
    public void routeReachesItsActivityWithExtrasInjected() {
        startApp();
        // The title extra must land in the title view, and the url extra must be the last URL the
        // WebView's Robolectric shadow recorded as loaded.
        ARouter.getInstance().build("/mall/WebLiveActivity")
                .withString("url", "https://live.example/page")
                .withString("title", "直播间")
                .withInt("type", 0)
                .navigation();
        WebLiveActivity live = startNext();
        assertEquals("直播间", live.getmTvTitle().getText().toString());
        WebView web = live.findViewById(R.id.wv_details);
        assertEquals("https://live.example/page", shadowOf(web).getLastLoadedUrl());
    }
}
