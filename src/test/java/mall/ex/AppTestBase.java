package mall.ex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.utils.SocketUtils;
import mall.ex.login.verification.VerificationActivity;
import stub.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, and helps tests wait for the main thread and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The stub backend, started afresh for each test; the app's API setting points at it. */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        RetrofitConfig.baseUrl = "http://localhost:" + server.port() + "/";
        RetrofitConfig.newsUrl = RetrofitConfig.baseUrl + "article.html?id=";
        GdproApplication.strWebSocket = "ws://localhost:" + server.feedPort();
    }

    /** MainActivity, started from the manifest's launcher intent. */
    protected MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity that the app last asked to start, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs a seeded user (password abc123) in from the Me tab, through the SMS second step when the
     * server asks for it, and returns the Me tab.
     */
    protected View logIn(MainActivity main, String mobile) {
        View me = openTab(main, "我的");
        click(me.findViewById(R.id.tv_login));
        VerificationActivity login = startNext();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pass, "abc123");
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(() -> login.isFinishing() || login.findViewById(R.id.rl_send).getVisibility() == View.VISIBLE);
        if (!login.isFinishing()) {
            click(login.findViewById(R.id.bt_send));
            waitUntil(() -> server.store().smsCode(mobile, "login") != null);
            type(login, R.id.et_code, server.store().smsCode(mobile, "login"));
            click(login.findViewById(R.id.bt_confirm));
            waitUntil(login::isFinishing);
        }
        return me;
    }

    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Opens a main tab by its title and returns the page it shows. */
    protected View openTab(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                idle();
                return main.getSupportFragmentManager().getFragments().get(i).getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Lays a screen out at phone size, so lists create their rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Waits until the screen shows the text, laying it out as it fills. */
    protected void waitForText(View root, String text) {
        waitUntil(() -> {
            layout(root);
            return texts(root).contains(text);
        });
    }

    /** Waits for each text; screens often fill their parts from separate requests. */
    protected void waitForTexts(View root, String... texts) {
        for (String text : texts) {
            waitForText(root, text);
        }
    }

    protected void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (network answers arrive on other threads). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Every text a visible TextView shows under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** ARouter, EventBus and the price feed keep process-wide state; each test's app starts them afresh. */
    @After
    public void resetProcessState() throws Exception {
        Field feed = SocketUtils.class.getDeclaredField("instance");
        feed.setAccessible(true);
        if (feed.get(null) != null) {
            ((SocketUtils) feed.get(null)).close();
            feed.set(null, null);
        }
        server.stop();
        for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = type.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }
}
