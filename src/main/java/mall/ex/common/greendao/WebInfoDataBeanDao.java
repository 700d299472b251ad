/*
 * Maps WebInfoDataBean objects to rows of one SQLite table with a long primary key and twenty-one
 * nullable text columns, as a greenDAO AbstractDao subclass. createTable and dropTable build and
 * remove the table with raw SQL. The two bindValues overloads copy an entity's fields into a
 * prepared statement, and readKey and the readEntity methods turn a cursor row back into a key or
 * an object. Every method depends on one shared column order: a property's ordinal is its cursor
 * column relative to the offset, and that ordinal plus one is its statement binding position.
 * After an insert, updateKeyAfterInsert writes the returned row id back into the entity.
 */
package mall.ex.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import mall.ex.common.bean.WebInfoDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEB_INFO_DATA_BEAN".
*/
public class WebInfoDataBeanDao extends AbstractDao<WebInfoDataBean, Long> {

    /**
     * Table name used by the base class; createTable and dropTable spell the same name as
     * literals, so a rename has to change all three.
     */
    public static final String TABLENAME = "WEB_INFO_DATA_BEAN";

    /**
     * Properties of entity WebInfoDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column name
         * in that order; Id is the only one flagged as key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Ordinals run from 0 to 21 without gaps and must match the column order in createTable,
         * the binding positions in both bindValues overloads and the cursor offsets in both
         * readEntity overloads.
         */
        public final static Property Qq = new Property(1, String.class, "qq", false, "QQ");
        public final static Property Cn_desc = new Property(2, String.class, "cn_desc", false, "CN_DESC");
        public final static Property FrontCcCoinName = new Property(3, String.class, "frontCcCoinName", false, "FRONT_CC_COIN_NAME");
        public final static Property Article_faq = new Property(4, String.class, "article_faq", false, "ARTICLE_FAQ");
        public final static Property Article_user = new Property(5, String.class, "article_user", false, "ARTICLE_USER");
        public final static Property Article_service = new Property(6, String.class, "article_service", false, "ARTICLE_SERVICE");
        public final static Property Cn_copyRight = new Property(7, String.class, "cn_copyRight", false, "CN_COPY_RIGHT");
        public final static Property Logo_opacity = new Property(8, String.class, "logo_opacity", false, "LOGO_OPACITY");
        public final static Property FrontCcPrice1 = new Property(9, String.class, "frontCcPrice1", false, "FRONT_CC_PRICE1");
        public final static Property Cn_keywords = new Property(10, String.class, "cn_keywords", false, "CN_KEYWORDS");
        public final static Property FrontCcPrice0 = new Property(11, String.class, "frontCcPrice0", false, "FRONT_CC_PRICE0");
        public final static Property En_copyRight = new Property(12, String.class, "en_copyRight", false, "EN_COPY_RIGHT");
        public final static Property FrontCcCoinId = new Property(13, String.class, "frontCcCoinId", false, "FRONT_CC_COIN_ID");
        public final static Property En_desc = new Property(14, String.class, "en_desc", false, "EN_DESC");
        public final static Property Param = new Property(15, String.class, "param", false, "PARAM");
        public final static Property Cn_title = new Property(16, String.class, "cn_title", false, "CN_TITLE");
        public final static Property En_title = new Property(17, String.class, "en_title", false, "EN_TITLE");
        public final static Property FrontInvite = new Property(18, String.class, "frontInvite", false, "FRONT_INVITE");
        public final static Property Logo = new Property(19, String.class, "logo", false, "LOGO");
        public final static Property En_keywords = new Property(20, String.class, "en_keywords", false, "EN_KEYWORDS");
        /**
         * Email has the last ordinal, 21, so it is bound at position 22 and read from cursor
         * column offset + 21.
         */
        public final static Property Email = new Property(21, String.class, "email", false, "EMAIL");
    }

    /**
     * Builds the DAO without a session, passing the table configuration straight to the base
     * class.
     */
    public WebInfoDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the owning DaoSession, which is handed to the base class together with
     * the table configuration.
     */
    public WebInfoDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix turns a repeat call on an existing table into a
        // no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" declared INTEGER PRIMARY KEY is an alias for the rowid, so the id read
        // back after an insert and the rowId given to updateKeyAfterInsert are the same number;
        // all other columns are TEXT with no NOT NULL constraint, so each may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_INFO_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"QQ\" TEXT," + // 1: qq
                "\"CN_DESC\" TEXT," + // 2: cn_desc
                "\"FRONT_CC_COIN_NAME\" TEXT," + // 3: frontCcCoinName
                "\"ARTICLE_FAQ\" TEXT," + // 4: article_faq
                "\"ARTICLE_USER\" TEXT," + // 5: article_user
                "\"ARTICLE_SERVICE\" TEXT," + // 6: article_service
                "\"CN_COPY_RIGHT\" TEXT," + // 7: cn_copyRight
                "\"LOGO_OPACITY\" TEXT," + // 8: logo_opacity
                "\"FRONT_CC_PRICE1\" TEXT," + // 9: frontCcPrice1
                "\"CN_KEYWORDS\" TEXT," + // 10: cn_keywords
                "\"FRONT_CC_PRICE0\" TEXT," + // 11: frontCcPrice0
                "\"EN_COPY_RIGHT\" TEXT," + // 12: en_copyRight
                "\"FRONT_CC_COIN_ID\" TEXT," + // 13: frontCcCoinId
                "\"EN_DESC\" TEXT," + // 14: en_desc
                "\"PARAM\" TEXT," + // 15: param
                "\"CN_TITLE\" TEXT," + // 16: cn_title
                "\"EN_TITLE\" TEXT," + // 17: en_title
                "\"FRONT_INVITE\" TEXT," + // 18: frontInvite
                "\"LOGO\" TEXT," + // 19: logo
                "\"EN_KEYWORDS\" TEXT," + // 20: en_keywords
                "\"EMAIL\" TEXT);"); // 21: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with it
        // true, the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_INFO_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable greenDAO statement for insert or update; binding positions are 1-based, so
     * the field with ordinal n goes to position n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WebInfoDataBean entity) {
        // Clearing first matters because statements are reused: a field that is null now is
        // skipped below, and without the clear it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
        // The id is a primitive long, so it is always bound, with no null check; an entity whose
        // id is 7 is written to row 7.
        stmt.bindLong(1, entity.getId());
 
        // Each String field follows the same pattern: a non-null value is bound, and a null value
        // stays unbound, which after clearBindings means SQL NULL.
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(2, qq);
        }
 
        String cn_desc = entity.getCn_desc();
        if (cn_desc != null) {
            stmt.bindString(3, cn_desc);
        }
 
        String frontCcCoinName = entity.getFrontCcCoinName();
        if (frontCcCoinName != null) {
            stmt.bindString(4, frontCcCoinName);
        }
 
        String article_faq = entity.getArticle_faq();
        if (article_faq != null) {
            stmt.bindString(5, article_faq);
        }
 
        String article_user = entity.getArticle_user();
        if (article_user != null) {
            stmt.bindString(6, article_user);
        }
 
        String article_service = entity.getArticle_service();
        if (article_service != null) {
            stmt.bindString(7, article_service);
        }
 
        String cn_copyRight = entity.getCn_copyRight();
        if (cn_copyRight != null) {
            stmt.bindString(8, cn_copyRight);
        }
 
        String logo_opacity = entity.getLogo_opacity();
        if (logo_opacity != null) {
            stmt.bindString(9, logo_opacity);
        }
 
        String frontCcPrice1 = entity.getFrontCcPrice1();
        if (frontCcPrice1 != null) {
            stmt.bindString(10, frontCcPrice1);
        }
 
        String cn_keywords = entity.getCn_keywords();
        if (cn_keywords != null) {
            stmt.bindString(11, cn_keywords);
        }
 
        String frontCcPrice0 = entity.getFrontCcPrice0();
        if (frontCcPrice0 != null) {
            stmt.bindString(12, frontCcPrice0);
        }
 
        String en_copyRight = entity.getEn_copyRight();
        if (en_copyRight != null) {
            stmt.bindString(13, en_copyRight);
        }
 
        String frontCcCoinId = entity.getFrontCcCoinId();
        if (frontCcCoinId != null) {
            stmt.bindString(14, frontCcCoinId);
        }
 
        String en_desc = entity.getEn_desc();
        if (en_desc != null) {
            stmt.bindString(15, en_desc);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(16, param);
        }
 
        String cn_title = entity.getCn_title();
        if (cn_title != null) {
            stmt.bindString(17, cn_title);
        }
 
        String en_title = entity.getEn_title();
        if (en_title != null) {
            stmt.bindString(18, en_title);
        }
 
        String frontInvite = entity.getFrontInvite();
        if (frontInvite != null) {
            stmt.bindString(19, frontInvite);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(20, logo);
        }
 
        String en_keywords = entity.getEn_keywords();
        if (en_keywords != null) {
            stmt.bindString(21, en_keywords);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            // The email field, ordinal 21, takes position 22, the last placeholder of the
            // 22-column row.
            stmt.bindString(22, email);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; both
     * overloads must keep identical positions, or rows written through one path would be read back
     * shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WebInfoDataBean entity) {
        // As in the other overload, this removes values left from the previous entity so that
        // skipped null fields are stored as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(2, qq);
        }
 
        String cn_desc = entity.getCn_desc();
        if (cn_desc != null) {
            stmt.bindString(3, cn_desc);
        }
 
        String frontCcCoinName = entity.getFrontCcCoinName();
        if (frontCcCoinName != null) {
            stmt.bindString(4, frontCcCoinName);
        }
 
        String article_faq = entity.getArticle_faq();
        if (article_faq != null) {
            stmt.bindString(5, article_faq);
        }
 
        String article_user = entity.getArticle_user();
        if (article_user != null) {
            stmt.bindString(6, article_user);
        }
 
        String article_service = entity.getArticle_service();
        if (article_service != null) {
            stmt.bindString(7, article_service);
        }
 
        String cn_copyRight = entity.getCn_copyRight();
        if (cn_copyRight != null) {
            stmt.bindString(8, cn_copyRight);
        }
 
        String logo_opacity = entity.getLogo_opacity();
        if (logo_opacity != null) {
            stmt.bindString(9, logo_opacity);
        }
 
        String frontCcPrice1 = entity.getFrontCcPrice1();
        if (frontCcPrice1 != null) {
            stmt.bindString(10, frontCcPrice1);
        }
 
        String cn_keywords = entity.getCn_keywords();
        if (cn_keywords != null) {
            stmt.bindString(11, cn_keywords);
        }
 
        String frontCcPrice0 = entity.getFrontCcPrice0();
        if (frontCcPrice0 != null) {
            stmt.bindString(12, frontCcPrice0);
        }
 
        String en_copyRight = entity.getEn_copyRight();
        if (en_copyRight != null) {
            stmt.bindString(13, en_copyRight);
        }
 
        String frontCcCoinId = entity.getFrontCcCoinId();
        if (frontCcCoinId != null) {
            stmt.bindString(14, frontCcCoinId);
        }
 
        String en_desc = entity.getEn_desc();
        if (en_desc != null) {
            stmt.bindString(15, en_desc);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(16, param);
        }
 
        String cn_title = entity.getCn_title();
        if (cn_title != null) {
            stmt.bindString(17, cn_title);
        }
 
        String en_title = entity.getEn_title();
        if (en_title != null) {
            stmt.bindString(18, en_title);
        }
 
        String frontInvite = entity.getFrontInvite();
        if (frontInvite != null) {
            stmt.bindString(19, frontInvite);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(20, logo);
        }
 
        String en_keywords = entity.getEn_keywords();
        if (en_keywords != null) {
            stmt.bindString(21, en_keywords);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(22, email);
        }
    }

    /**
     * Returns only the primary key of a row, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's columns, so it sits at offset + 0; offset
        // is where those columns start in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 22 columns that start at offset; with offset 5, for example,
     * the id is read from column 5 and email from column 26.
     */
    @Override
    public WebInfoDataBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so the constructor's parameter order must match
        // Properties; each text column is checked with isNull first, so a NULL column becomes a
        // Java null rather than whatever getString would return.
        WebInfoDataBean entity = new WebInfoDataBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qq
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cn_desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // frontCcCoinName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // article_faq
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // article_user
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // article_service
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cn_copyRight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logo_opacity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // frontCcPrice1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cn_keywords
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // frontCcPrice0
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // en_copyRight
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // frontCcCoinId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // en_desc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // param
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cn_title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // en_title
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // frontInvite
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // logo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // en_keywords
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // email
        );
        // The entity is a new object, not shared with any earlier call.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same column layout, overwriting every field,
     * id included, instead of allocating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, WebInfoDataBean entity, int offset) {
        // The id is read with getLong and no isNull check, matching the NOT NULL constraint on
        // "_id".
        entity.setId(cursor.getLong(offset + 0));
        // A NULL column sets the field to null, so a value that has gone from the row also
        // disappears from the entity instead of being kept.
        entity.setQq(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCn_desc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrontCcCoinName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArticle_faq(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArticle_user(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArticle_service(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCn_copyRight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogo_opacity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFrontCcPrice1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCn_keywords(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFrontCcPrice0(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEn_copyRight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFrontCcCoinId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEn_desc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setParam(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCn_title(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEn_title(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFrontInvite(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLogo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEn_keywords(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEmail(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * Called with the row id that the insert returned; storing it in the entity lets later updates
     * and deletes find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WebInfoDataBean entity, long rowId) {
        // Because "_id" aliases the rowid, rowId equals the stored primary key, e.g. an insert
        // that returns 12 sets the id to 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives the base class the primary key of an entity, boxed as Long.
     */
    @Override
    public Long getKey(WebInfoDataBean entity) {
        // A null entity yields a null key instead of an exception; any non-null entity returns its
        // id, which may be 0 because the field is a primitive.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Always throws UnsupportedOperationException, whatever the entity; a primitive long field
     * cannot record the absence of a key, so there is no answer this method could give.
     */
    @Override    
    public boolean hasKey(WebInfoDataBean entity) {
        // The key is long, so it can never be null
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");    
    }

    /**
     * Returns true, so the base class treats entities of this type as updatable and allows updates
     * and in-place refreshes through the readEntity overload that takes an existing entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
