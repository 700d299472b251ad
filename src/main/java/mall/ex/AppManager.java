/*
 * Keeps one process-wide stack of open activities behind a single shared instance; activities are
 * pushed when created and removed when destroyed.
 */
package mall.ex;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开着的界面栈：BaseAppCompatActivity 创建时压入，销毁时移除。
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Stack extends Vector, so add and remove are synchronized; remove drops the first matching
     * entry and does nothing if the activity is absent.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
