/*
 * Maps TradingCurrencyInfoBean objects to and from the TRADING_CURRENCY_INFO_BEAN SQLite table
 * through greenDAO's AbstractDao. The Properties list gives each field a fixed index and column
 * name, and createTable declares the columns in that same order. bindValues writes an entity into
 * a prepared statement at parameter position index + 1, and readEntity reads a cursor row back at
 * column offset + index. The fid column is the row key: readKey, getKey and hasKey expose it, and
 * updateKeyAfterInsert copies the id SQLite assigns back onto the entity. Every method relies on
 * that one shared column order, so adding, removing or moving a field means changing all of them
 * together.
 */
package mall.ex.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import mall.ex.common.bean.TradingCurrencyInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRADING_CURRENCY_INFO_BEAN".
*/
public class TradingCurrencyInfoBeanDao extends AbstractDao<TradingCurrencyInfoBean, Long> {

    /**
     * The name must match the quoted table name in createTable and dropTable; if they differ, the
     * generated statements would target a table that does not exist.
     */
    public static final String TABLENAME = "TRADING_CURRENCY_INFO_BEAN";

    /**
     * Properties of entity TradingCurrencyInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Fid is the only property flagged as primary key, and it maps to the column "_id". Its
         * type is the boxed Long, so it can be null, which lets an insert leave the key to SQLite.
         */
        public final static Property Fid = new Property(0, Long.class, "fid", true, "_id");
        /**
         * The boolean is stored as an INTEGER 0 or 1; bindValues converts it on write and
         * readEntity converts it back on read.
         */
        public final static Property FisShare = new Property(1, boolean.class, "fisShare", false, "FIS_SHARE");
        public final static Property Fname = new Property(2, String.class, "fname", false, "FNAME");
        public final static Property FShortName = new Property(3, String.class, "fShortName", false, "F_SHORT_NAME");
        public final static Property Fname_sn = new Property(4, String.class, "fname_sn", false, "FNAME_SN");
        public final static Property Furl = new Property(5, String.class, "furl", false, "FURL");
        /**
         * Primitive double properties map to REAL NOT NULL columns, because a primitive can never
         * be null. The String properties map to nullable TEXT columns.
         */
        public final static Property Fupanddown = new Property(6, double.class, "fupanddown", false, "FUPANDDOWN");
        public final static Property Fupanddownweek = new Property(7, double.class, "fupanddownweek", false, "FUPANDDOWNWEEK");
        public final static Property FmarketValue = new Property(8, String.class, "fmarketValue", false, "FMARKET_VALUE");
        public final static Property FentrustValue = new Property(9, String.class, "fentrustValue", false, "FENTRUST_VALUE");
        public final static Property Volumn = new Property(10, double.class, "volumn", false, "VOLUMN");
        public final static Property LastDealPrize = new Property(11, double.class, "lastDealPrize", false, "LAST_DEAL_PRIZE");
        public final static Property HigestBuyPrize = new Property(12, double.class, "higestBuyPrize", false, "HIGEST_BUY_PRIZE");
        public final static Property LowestSellPrize = new Property(13, double.class, "lowestSellPrize", false, "LOWEST_SELL_PRIZE");
        /**
         * The int status maps to an INTEGER NOT NULL column and is widened to long when bound.
         */
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property OpenTrade = new Property(15, String.class, "openTrade", false, "OPEN_TRADE");
        public final static Property CoinTradeType = new Property(16, String.class, "coinTradeType", false, "COIN_TRADE_TYPE");
        /**
         * The column name GROUP is an SQL keyword. createTable wraps every column name in double
         * quotes, which lets SQLite accept it as an identifier.
         */
        public final static Property Group = new Property(17, String.class, "group", false, "GROUP");
        public final static Property HomeShow = new Property(18, String.class, "homeShow", false, "HOME_SHOW");
        public final static Property HomeOrder = new Property(19, String.class, "homeOrder", false, "HOME_ORDER");
        public final static Property TypeOrder = new Property(20, String.class, "typeOrder", false, "TYPE_ORDER");
        public final static Property TotalOrder = new Property(21, String.class, "totalOrder", false, "TOTAL_ORDER");
        public final static Property LowestPrize24 = new Property(22, double.class, "lowestPrize24", false, "LOWEST_PRIZE24");
        public final static Property HighestPrize24 = new Property(23, double.class, "highestPrize24", false, "HIGHEST_PRIZE24");
        public final static Property TotalDeal24 = new Property(24, String.class, "totalDeal24", false, "TOTAL_DEAL24");
        public final static Property EntrustValue24 = new Property(25, String.class, "entrustValue24", false, "ENTRUST_VALUE24");
    }


    /**
     * Builds the DAO from table and column configuration alone, with no session attached.
     */
    public TradingCurrencyInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also ties the DAO to the DaoSession that created it.
     */
    public TradingCurrencyInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL begins "CREATE TABLE IF NOT EXISTS", so calling this on
        // an existing table does nothing. With false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite choose a fresh, larger id for each inserted row whose
        // key is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADING_CURRENCY_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: fid
                "\"FIS_SHARE\" INTEGER NOT NULL ," + // 1: fisShare
                "\"FNAME\" TEXT," + // 2: fname
                "\"F_SHORT_NAME\" TEXT," + // 3: fShortName
                "\"FNAME_SN\" TEXT," + // 4: fname_sn
                "\"FURL\" TEXT," + // 5: furl
                "\"FUPANDDOWN\" REAL NOT NULL ," + // 6: fupanddown
                "\"FUPANDDOWNWEEK\" REAL NOT NULL ," + // 7: fupanddownweek
                "\"FMARKET_VALUE\" TEXT," + // 8: fmarketValue
                "\"FENTRUST_VALUE\" TEXT," + // 9: fentrustValue
                "\"VOLUMN\" REAL NOT NULL ," + // 10: volumn
                "\"LAST_DEAL_PRIZE\" REAL NOT NULL ," + // 11: lastDealPrize
                "\"HIGEST_BUY_PRIZE\" REAL NOT NULL ," + // 12: higestBuyPrize
                "\"LOWEST_SELL_PRIZE\" REAL NOT NULL ," + // 13: lowestSellPrize
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"OPEN_TRADE\" TEXT," + // 15: openTrade
                "\"COIN_TRADE_TYPE\" TEXT," + // 16: coinTradeType
                "\"GROUP\" TEXT," + // 17: group
                "\"HOME_SHOW\" TEXT," + // 18: homeShow
                "\"HOME_ORDER\" TEXT," + // 19: homeOrder
                "\"TYPE_ORDER\" TEXT," + // 20: typeOrder
                "\"TOTAL_ORDER\" TEXT," + // 21: totalOrder
                "\"LOWEST_PRIZE24\" REAL NOT NULL ," + // 22: lowestPrize24
                "\"HIGHEST_PRIZE24\" REAL NOT NULL ," + // 23: highestPrize24
                "\"TOTAL_DEAL24\" TEXT," + // 24: totalDeal24
                "\"ENTRUST_VALUE24\" TEXT);"); // 25: entrustValue24
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is a no-op; with false, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADING_CURRENCY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradingCurrencyInfoBean entity) {
        // The statement may be reused for several entities. Without clearing it first, a null
        // field skipped below would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // When fid is null, position 1 stays unbound and therefore NULL, so SQLite assigns a new
        // key on insert.
        Long fid = entity.getFid();
        if (fid != null) {
            stmt.bindLong(1, fid);
        }
        // true is bound as 1 and false as 0, matching the INTEGER NOT NULL column.
        stmt.bindLong(2, entity.getFisShare() ? 1L: 0L);
 
        // Parameter positions are the property index plus one. For example, fname has index 2 and
        // binds at position 3. Null strings are skipped so their column stays NULL.
        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(3, fname);
        }
 
        String fShortName = entity.getFShortName();
        if (fShortName != null) {
            stmt.bindString(4, fShortName);
        }
 
        String fname_sn = entity.getFname_sn();
        if (fname_sn != null) {
            stmt.bindString(5, fname_sn);
        }
 
        String furl = entity.getFurl();
        if (furl != null) {
            stmt.bindString(6, furl);
        }
        // Doubles are bound without a null check because the getters return primitives, which
        // suits the NOT NULL REAL columns.
        stmt.bindDouble(7, entity.getFupanddown());
        stmt.bindDouble(8, entity.getFupanddownweek());
 
        String fmarketValue = entity.getFmarketValue();
        if (fmarketValue != null) {
            stmt.bindString(9, fmarketValue);
        }
 
        String fentrustValue = entity.getFentrustValue();
        if (fentrustValue != null) {
            stmt.bindString(10, fentrustValue);
        }
        stmt.bindDouble(11, entity.getVolumn());
        stmt.bindDouble(12, entity.getLastDealPrize());
        stmt.bindDouble(13, entity.getHigestBuyPrize());
        stmt.bindDouble(14, entity.getLowestSellPrize());
        // The int status is bound with bindLong, which widens it without loss.
        stmt.bindLong(15, entity.getStatus());
 
        String openTrade = entity.getOpenTrade();
        if (openTrade != null) {
            stmt.bindString(16, openTrade);
        }
 
        String coinTradeType = entity.getCoinTradeType();
        if (coinTradeType != null) {
            stmt.bindString(17, coinTradeType);
        }
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(18, group);
        }
 
        String homeShow = entity.getHomeShow();
        if (homeShow != null) {
            stmt.bindString(19, homeShow);
        }
 
        String homeOrder = entity.getHomeOrder();
        if (homeOrder != null) {
            stmt.bindString(20, homeOrder);
        }
 
        String typeOrder = entity.getTypeOrder();
        if (typeOrder != null) {
            stmt.bindString(21, typeOrder);
        }
 
        String totalOrder = entity.getTotalOrder();
        if (totalOrder != null) {
            stmt.bindString(22, totalOrder);
        }
        stmt.bindDouble(23, entity.getLowestPrize24());
        stmt.bindDouble(24, entity.getHighestPrize24());
 
        String totalDeal24 = entity.getTotalDeal24();
        if (totalDeal24 != null) {
            stmt.bindString(25, totalDeal24);
        }
 
        String entrustValue24 = entity.getEntrustValue24();
        if (entrustValue24 != null) {
            // Position 26 is the last one: entrustValue24 has index 25, and the table has 26
            // columns in all.
            stmt.bindString(26, entrustValue24);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradingCurrencyInfoBean entity) {
        // Performs the same binding as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. Both overloads must use identical positions, or rows written through
        // one path would differ from the other.
        stmt.clearBindings();
 
        Long fid = entity.getFid();
        if (fid != null) {
            stmt.bindLong(1, fid);
        }
        stmt.bindLong(2, entity.getFisShare() ? 1L: 0L);
 
        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(3, fname);
        }
 
        String fShortName = entity.getFShortName();
        if (fShortName != null) {
            stmt.bindString(4, fShortName);
        }
 
        String fname_sn = entity.getFname_sn();
        if (fname_sn != null) {
            stmt.bindString(5, fname_sn);
        }
 
        String furl = entity.getFurl();
        if (furl != null) {
            stmt.bindString(6, furl);
        }
        stmt.bindDouble(7, entity.getFupanddown());
        stmt.bindDouble(8, entity.getFupanddownweek());
 
        String fmarketValue = entity.getFmarketValue();
        if (fmarketValue != null) {
            stmt.bindString(9, fmarketValue);
        }
 
        String fentrustValue = entity.getFentrustValue();
        if (fentrustValue != null) {
            stmt.bindString(10, fentrustValue);
        }
        stmt.bindDouble(11, entity.getVolumn());
        stmt.bindDouble(12, entity.getLastDealPrize());
        stmt.bindDouble(13, entity.getHigestBuyPrize());
        stmt.bindDouble(14, entity.getLowestSellPrize());
        stmt.bindLong(15, entity.getStatus());
 
        String openTrade = entity.getOpenTrade();
        if (openTrade != null) {
            stmt.bindString(16, openTrade);
        }
 
        String coinTradeType = entity.getCoinTradeType();
        if (coinTradeType != null) {
            stmt.bindString(17, coinTradeType);
        }
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(18, group);
        }
 
        String homeShow = entity.getHomeShow();
        if (homeShow != null) {
            stmt.bindString(19, homeShow);
        }
 
        String homeOrder = entity.getHomeOrder();
        if (homeOrder != null) {
            stmt.bindString(20, homeOrder);
        }
 
        String typeOrder = entity.getTypeOrder();
        if (typeOrder != null) {
            stmt.bindString(21, typeOrder);
        }
 
        String totalOrder = entity.getTotalOrder();
        if (totalOrder != null) {
            stmt.bindString(22, totalOrder);
        }
        stmt.bindDouble(23, entity.getLowestPrize24());
        stmt.bindDouble(24, entity.getHighestPrize24());
 
        String totalDeal24 = entity.getTotalDeal24();
        if (totalDeal24 != null) {
            stmt.bindString(25, totalDeal24);
        }
 
        String entrustValue24 = entity.getEntrustValue24();
        if (entrustValue24 != null) {
            stmt.bindString(26, entrustValue24);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, at offset + 0. offset lets that
        // block start later in the cursor; with offset 5, fid is read from column 5 and fisShare
        // from column 6. A NULL key is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @SuppressWarnings("unchecked")
    @Override
    public TradingCurrencyInfoBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the property index order exactly. Nullable columns
        // turn NULL into null, while primitive columns are read directly into their numeric types.
        TradingCurrencyInfoBean entity = new TradingCurrencyInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // fid
            cursor.getShort(offset + 1) != 0, // fisShare
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fShortName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fname_sn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // furl
            cursor.getDouble(offset + 6), // fupanddown
            cursor.getDouble(offset + 7), // fupanddownweek
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fmarketValue
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fentrustValue
            cursor.getDouble(offset + 10), // volumn
            cursor.getDouble(offset + 11), // lastDealPrize
            cursor.getDouble(offset + 12), // higestBuyPrize
            cursor.getDouble(offset + 13), // lowestSellPrize
            cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // openTrade
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // coinTradeType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // group
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // homeShow
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // homeOrder
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // typeOrder
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // totalOrder
            cursor.getDouble(offset + 22), // lowestPrize24
            cursor.getDouble(offset + 23), // highestPrize24
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // totalDeal24
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // entrustValue24
        );
        // Returns a new instance each time; the overload below fills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradingCurrencyInfoBean entity, int offset) {
        // Refills an existing entity in place, using the same offset + index column layout as the
        // constructing overload, so the two must change together.
        entity.setFid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any nonzero stored value reads as true, not only 1.
        entity.setFisShare(cursor.getShort(offset + 1) != 0);
        entity.setFname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFShortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFname_sn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFurl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFupanddown(cursor.getDouble(offset + 6));
        entity.setFupanddownweek(cursor.getDouble(offset + 7));
        entity.setFmarketValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFentrustValue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVolumn(cursor.getDouble(offset + 10));
        entity.setLastDealPrize(cursor.getDouble(offset + 11));
        entity.setHigestBuyPrize(cursor.getDouble(offset + 12));
        entity.setLowestSellPrize(cursor.getDouble(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setOpenTrade(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCoinTradeType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGroup(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHomeShow(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHomeOrder(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTypeOrder(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTotalOrder(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLowestPrize24(cursor.getDouble(offset + 22));
        entity.setHighestPrize24(cursor.getDouble(offset + 23));
        entity.setTotalDeal24(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEntrustValue24(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TradingCurrencyInfoBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it in fid lets later updates and
        // deletes find this row, and the same value is returned boxed as the key.
        entity.setFid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TradingCurrencyInfoBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getFid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TradingCurrencyInfoBean entity) {
        // Expects a non-null entity, since it calls getFid directly. It returns false only when
        // fid is null, meaning no key is set yet.
        return entity.getFid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed after creation. That
        // allows it to set the key after an insert, as updateKeyAfterInsert does, and to refill
        // instances from a cursor.
        return true;
    }
    
}
