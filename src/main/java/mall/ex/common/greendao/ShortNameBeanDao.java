/*
 * Maps ShortNameBean objects, each a long id plus nullable name and enName strings, to the
 * SHORT_NAME_BEAN table for greenDAO. The Properties ordinals 0 to 2 fix the column order that
 * createTable declares, that bindValues binds as parameters 1 to 3, and that readEntity reads at
 * offset to offset+2, so all of them must change together.
 */
package mall.ex.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import mall.ex.common.bean.ShortNameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHORT_NAME_BEAN".
*/
public class ShortNameBeanDao extends AbstractDao<ShortNameBean, Long> {

    public static final String TABLENAME = "SHORT_NAME_BEAN";

    /**
     * Properties of entity ShortNameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property EnName = new Property(2, String.class, "enName", false, "EN_NAME");
    }


    public ShortNameBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ShortNameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Here _id is AUTOINCREMENT, so when SQLite assigns a rowid itself, it does not reuse one
        // that an earlier row already had.
        db.execSQL("CREATE TABLE " + constraint + "\"SHORT_NAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"EN_NAME\" TEXT);"); // 2: enName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHORT_NAME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShortNameBean entity) {
        // Clearing first keeps a reused statement from carrying a previous row's string when name
        // or enName is null and left unbound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(3, enName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShortNameBean entity) {
        // Same bindings for a raw Android SQLiteStatement; both overloads must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(3, enName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShortNameBean readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are tested with isNull, so SQL NULL becomes a Java null.
        ShortNameBean entity = new ShortNameBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // enName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShortNameBean entity, int offset) {
        // Overwrites all three fields of the given object from the same cursor positions.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShortNameBean entity, long rowId) {
        // Stores the rowid SQLite reports for the insert as the entity's id and hands it back as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShortNameBean entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShortNameBean entity) {
        // Always throws, so callers cannot test for an unset key; the long id has no null state.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
