/*
 * Sets up the greenDAO database for four entity tables at schema version 1. The constructor
 * registers each DAO class so that sessions created from this master can reach them, and
 * newSession wraps the same database with those configurations. OpenHelper creates all tables when
 * the database is first made, and DevOpenHelper handles any version change by dropping every table
 * and creating them again, which discards stored data.
 */
package mall.ex.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Compared with the version stored in the database file; when it is higher, the helper's
     * onUpgrade runs.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling this on a database that already has the
        // tables does nothing instead of failing.
        SessionBeanDao.createTable(db, ifNotExists);
        ShortNameBeanDao.createTable(db, ifNotExists);
        TradingCurrencyInfoBeanDao.createTable(db, ifNotExists);
        WebInfoDataBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        SessionBeanDao.dropTable(db, ifExists);
        ShortNameBeanDao.dropTable(db, ifExists);
        TradingCurrencyInfoBeanDao.dropTable(db, ifExists);
        WebInfoDataBeanDao.dropTable(db, ifExists);
    }

    /**
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Adapts a platform SQLiteDatabase to greenDAO's Database interface and then uses the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Every DAO used through a session must be registered here; an entity whose DAO is missing
        // has no configuration in sessions.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SessionBeanDao.class);
        registerDaoClass(ShortNameBeanDao.class);
        registerDaoClass(TradingCurrencyInfoBeanDao.class);
        registerDaoClass(WebInfoDataBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope caches entities per session, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs for a new, empty database.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with IF EXISTS and then recreated through onCreate, so every
            // upgrade leaves all four tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
