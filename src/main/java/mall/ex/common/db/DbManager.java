/*
 * Holds one shared greenDAO session for the database mall_ex.db, opened on first request.
 */
package mall.ex.common.db;

import android.content.Context;

import mall.ex.common.greendao.DaoMaster;
import mall.ex.common.greendao.DaoSession;

/**
 * 数据库入口：每个应用一个 DaoSession。
 */
public class DbManager {
    private static final String DB_NAME = "mall_ex.db";
    private static Context sContext;
    private static DaoSession sDaoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        // Keyed on the application context, so every activity passed in maps to the same session.
        Context app = context.getApplicationContext();
        // A new session is opened only when none exists or a different application context is
        // passed.
        if (sDaoSession == null || sContext != app) {
            sContext = app;
            sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(app, DB_NAME).getWritableDb()).newSession();
        }
        return sDaoSession;
    }
}
