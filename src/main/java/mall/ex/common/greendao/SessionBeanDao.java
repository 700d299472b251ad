/*
 * Maps SessionBean objects to rows of the SESSION_BEAN SQLite table for greenDAO, keyed by the
 * long sessionid stored in the _id column. The Properties ordinals 0 to 19 fix one shared column
 * order: createTable declares the columns in it, both bindValues methods bind parameters 1 to 20
 * in it, and both readEntity methods read cursor positions offset+0 to offset+19 in it. Booleans
 * are stored as INTEGER 1 or 0, and strings as TEXT that may be NULL. Adding or moving a field
 * means changing all of these places together.
 */
package mall.ex.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import mall.ex.common.bean.SessionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SESSION_BEAN".
*/
public class SessionBeanDao extends AbstractDao<SessionBean, Long> {

    /**
     * Table name as a constant; the SQL statements below spell it out literally, so a rename has
     * to change them too.
     */
    public static final String TABLENAME = "SESSION_BEAN";

    /**
     * Properties of entity SessionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name; only Sessionid is marked as key, and its column is _id.
         */
        public final static Property Sessionid = new Property(0, long.class, "sessionid", true, "_id");
        public final static Property AuthDeep = new Property(1, boolean.class, "authDeep", false, "AUTH_DEEP");
        public final static Property Email_num = new Property(2, String.class, "email_num", false, "EMAIL_NUM");
        public final static Property Auth = new Property(3, boolean.class, "auth", false, "AUTH");
        public final static Property Mobile = new Property(4, boolean.class, "mobile", false, "MOBILE");
        public final static Property Real = new Property(5, String.class, "real", false, "REAL");
        public final static Property AuthDeepPost = new Property(6, boolean.class, "authDeepPost", false, "AUTH_DEEP_POST");
        public final static Property Safeword = new Property(7, boolean.class, "safeword", false, "SAFEWORD");
        public final static Property Nick = new Property(8, String.class, "nick", false, "NICK");
        public final static Property Bank = new Property(9, String.class, "bank", false, "BANK");
        public final static Property Mobile_num = new Property(10, String.class, "mobile_num", false, "MOBILE_NUM");
        public final static Property Has_otc_set = new Property(11, boolean.class, "has_otc_set", false, "HAS_OTC_SET");
        public final static Property Post = new Property(12, boolean.class, "post", false, "POST");
        public final static Property LoginName = new Property(13, String.class, "loginName", false, "LOGIN_NAME");
        /**
         * ID is an ordinary int column, separate from the _id key column that Sessionid maps to;
         * lookups by key go through Sessionid.
         */
        public final static Property Id = new Property(14, int.class, "id", false, "ID");
        public final static Property Email = new Property(15, boolean.class, "email", false, "EMAIL");
        public final static Property BankBranch = new Property(16, String.class, "bankBranch", false, "BANK_BRANCH");
        public final static Property BankName = new Property(17, String.class, "bankName", false, "BANK_NAME");
        public final static Property Role = new Property(18, int.class, "role", false, "ROLE");
        public final static Property MemberType = new Property(19, String.class, "memberType", false, "MEMBER_TYPE");
    }


    /**
     * Builds the DAO without a session reference; the other constructor also passes a DaoSession
     * to the base class.
     */
    public SessionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SessionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so columns added
        // to this SQL later are not created there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, since binding and reading use
        // positions, not names. _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses
        // it as the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: sessionid
                "\"AUTH_DEEP\" INTEGER NOT NULL ," + // 1: authDeep
                "\"EMAIL_NUM\" TEXT," + // 2: email_num
                "\"AUTH\" INTEGER NOT NULL ," + // 3: auth
                "\"MOBILE\" INTEGER NOT NULL ," + // 4: mobile
                "\"REAL\" TEXT," + // 5: real
                "\"AUTH_DEEP_POST\" INTEGER NOT NULL ," + // 6: authDeepPost
                "\"SAFEWORD\" INTEGER NOT NULL ," + // 7: safeword
                "\"NICK\" TEXT," + // 8: nick
                "\"BANK\" TEXT," + // 9: bank
                "\"MOBILE_NUM\" TEXT," + // 10: mobile_num
                "\"HAS_OTC_SET\" INTEGER NOT NULL ," + // 11: has_otc_set
                "\"POST\" INTEGER NOT NULL ," + // 12: post
                "\"LOGIN_NAME\" TEXT," + // 13: loginName
                "\"ID\" INTEGER NOT NULL ," + // 14: id
                "\"EMAIL\" INTEGER NOT NULL ," + // 15: email
                "\"BANK_BRANCH\" TEXT," + // 16: bankBranch
                "\"BANK_NAME\" TEXT," + // 17: bankName
                "\"ROLE\" INTEGER NOT NULL ," + // 18: role
                "\"MEMBER_TYPE\" TEXT);"); // 19: memberType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionBean entity) {
        // Clearing first matters because null strings are skipped below: a statement reused from a
        // previous row would otherwise keep that row's value instead of NULL.
        stmt.clearBindings();
        // Parameter index is property ordinal plus one, since SQLite parameters start at 1; index
        // 1 is the _id key.
        stmt.bindLong(1, entity.getSessionid());
        // Booleans become 1 or 0, e.g. authDeep true binds 1; readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(2, entity.getAuthDeep() ? 1L: 0L);
 
        // A null string is left unbound, which after clearBindings stores SQL NULL in the column.
        String email_num = entity.getEmail_num();
        if (email_num != null) {
            stmt.bindString(3, email_num);
        }
        stmt.bindLong(4, entity.getAuth() ? 1L: 0L);
        stmt.bindLong(5, entity.getMobile() ? 1L: 0L);
 
        String real = entity.getReal();
        if (real != null) {
            stmt.bindString(6, real);
        }
        stmt.bindLong(7, entity.getAuthDeepPost() ? 1L: 0L);
        stmt.bindLong(8, entity.getSafeword() ? 1L: 0L);
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(9, nick);
        }
 
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(10, bank);
        }
 
        String mobile_num = entity.getMobile_num();
        if (mobile_num != null) {
            stmt.bindString(11, mobile_num);
        }
        stmt.bindLong(12, entity.getHas_otc_set() ? 1L: 0L);
        stmt.bindLong(13, entity.getPost() ? 1L: 0L);
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(14, loginName);
        }
        // The int fields id and role are widened to long for binding and read back with getInt.
        stmt.bindLong(15, entity.getId());
        stmt.bindLong(16, entity.getEmail() ? 1L: 0L);
 
        String bankBranch = entity.getBankBranch();
        if (bankBranch != null) {
            stmt.bindString(17, bankBranch);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(18, bankName);
        }
        stmt.bindLong(19, entity.getRole());
 
        String memberType = entity.getMemberType();
        if (memberType != null) {
            stmt.bindString(20, memberType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionBean entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay in step, or rows written through one path would differ from the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSessionid());
        stmt.bindLong(2, entity.getAuthDeep() ? 1L: 0L);
 
        String email_num = entity.getEmail_num();
        if (email_num != null) {
            stmt.bindString(3, email_num);
        }
        stmt.bindLong(4, entity.getAuth() ? 1L: 0L);
        stmt.bindLong(5, entity.getMobile() ? 1L: 0L);
 
        String real = entity.getReal();
        if (real != null) {
            stmt.bindString(6, real);
        }
        stmt.bindLong(7, entity.getAuthDeepPost() ? 1L: 0L);
        stmt.bindLong(8, entity.getSafeword() ? 1L: 0L);
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(9, nick);
        }
 
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(10, bank);
        }
 
        String mobile_num = entity.getMobile_num();
        if (mobile_num != null) {
            stmt.bindString(11, mobile_num);
        }
        stmt.bindLong(12, entity.getHas_otc_set() ? 1L: 0L);
        stmt.bindLong(13, entity.getPost() ? 1L: 0L);
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(14, loginName);
        }
        stmt.bindLong(15, entity.getId());
        stmt.bindLong(16, entity.getEmail() ? 1L: 0L);
 
        String bankBranch = entity.getBankBranch();
        if (bankBranch != null) {
            stmt.bindString(17, bankBranch);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(18, bankName);
        }
        stmt.bindLong(19, entity.getRole());
 
        String memberType = entity.getMemberType();
        if (memberType != null) {
            stmt.bindString(20, memberType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, so offset alone locates it when
        // the cursor row holds other columns first.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SessionBean readEntity(Cursor cursor, int offset) {
        // Builds a new SessionBean from cursor positions offset to offset+19, passing values in
        // ordinal order; nullable TEXT columns are checked with isNull so NULL becomes null, and
        // boolean columns read via getShort become true for any non-zero value.
        SessionBean entity = new SessionBean( //
            cursor.getLong(offset + 0), // sessionid
            cursor.getShort(offset + 1) != 0, // authDeep
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email_num
            cursor.getShort(offset + 3) != 0, // auth
            cursor.getShort(offset + 4) != 0, // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // real
            cursor.getShort(offset + 6) != 0, // authDeepPost
            cursor.getShort(offset + 7) != 0, // safeword
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nick
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bank
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mobile_num
            cursor.getShort(offset + 11) != 0, // has_otc_set
            cursor.getShort(offset + 12) != 0, // post
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // loginName
            cursor.getInt(offset + 14), // id
            cursor.getShort(offset + 15) != 0, // email
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bankBranch
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bankName
            cursor.getInt(offset + 18), // role
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // memberType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SessionBean entity, int offset) {
        // Fills an existing object from the same positions as the constructor form, overwriting
        // every field, so the caller's instance is reused rather than replaced.
        entity.setSessionid(cursor.getLong(offset + 0));
        entity.setAuthDeep(cursor.getShort(offset + 1) != 0);
        entity.setEmail_num(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuth(cursor.getShort(offset + 3) != 0);
        entity.setMobile(cursor.getShort(offset + 4) != 0);
        entity.setReal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthDeepPost(cursor.getShort(offset + 6) != 0);
        entity.setSafeword(cursor.getShort(offset + 7) != 0);
        entity.setNick(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBank(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobile_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHas_otc_set(cursor.getShort(offset + 11) != 0);
        entity.setPost(cursor.getShort(offset + 12) != 0);
        entity.setLoginName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setId(cursor.getInt(offset + 14));
        entity.setEmail(cursor.getShort(offset + 15) != 0);
        entity.setBankBranch(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBankName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRole(cursor.getInt(offset + 18));
        entity.setMemberType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SessionBean entity, long rowId) {
        // Copies the rowid SQLite reports for the insert into sessionid; because _id is an INTEGER
        // PRIMARY KEY, that rowid is the _id value of the new row. Returning it as Long gives the
        // base class the key.
        entity.setSessionid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SessionBean entity) {
        // A null entity yields a null key instead of an exception; any non-null entity yields its
        // sessionid boxed to Long, including 0.
        if(entity != null) {
            return entity.getSessionid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionBean entity) {
        // Calling this always throws, so callers cannot ask whether a key is set; the primitive
        // long sessionid has no unset state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
