/*
 * Static helpers that fetch a DaoSession from DbManager on every call and run greenDAO operations
 * on two tables, short-name records and trading-currency records. Writes add one short-name row or
 * bulk-upsert currency rows, reads return every short-name row or the currency rows of one group,
 * and one call clears both tables together.
 */
package mall.ex.common.db;

import android.content.Context;

import java.util.List;

import mall.ex.common.bean.ShortNameBean;
import mall.ex.common.bean.TradingCurrencyInfoBean;
import mall.ex.common.greendao.DaoSession;
import mall.ex.common.greendao.ShortNameBeanDao;
import mall.ex.common.greendao.TradingCurrencyInfoBeanDao;

/**
 * 短名、币种信息的增删改查操作
 **/
public class CurrencyInfoDaoOpe {


    public static void insertShortNameData(Context context, ShortNameBean shortNameBean) {

        DaoSession daoSession = DbManager.getDaoSession(context);
        ShortNameBeanDao mDao = daoSession.getShortNameBeanDao();
        //插入单条记录
        mDao.insert(shortNameBean);

    }

    public static void insertCurrencyInfoData(Context context, List<TradingCurrencyInfoBean> currenList) {
        DaoSession daoSession = DbManager.getDaoSession(context);
        TradingCurrencyInfoBeanDao mDao = daoSession.getTradingCurrencyInfoBeanDao();
        // Runs every upsert in a single transaction, so a row whose key already exists is
        // overwritten rather than duplicated, and an exception part way through rolls back the
        // whole list.
        mDao.insertOrReplaceInTx(currenList);

    }

    public static void deletData(Context context) { //删除数据
        DaoSession daoSession = DbManager.getDaoSession(context);
        daoSession.getShortNameBeanDao().deleteAll();
        // Both tables are always cleared together, so short names and currency info never outlive
        // each other.
        daoSession.getTradingCurrencyInfoBeanDao().deleteAll();
    }

    public static List<ShortNameBean> queryShortNameAll(Context context) {
        DaoSession daoSession = DbManager.getDaoSession(context);
        ShortNameBeanDao mDao = daoSession.getShortNameBeanDao();
        return mDao.queryBuilder().build().list();  //查询所有

    }

    public static List<TradingCurrencyInfoBean> queryCurrencyInfoAll(Context context, String tradingCenterId) {
        DaoSession daoSession = DbManager.getDaoSession(context);
        TradingCurrencyInfoBeanDao mDao = daoSession.getTradingCurrencyInfoBeanDao();
        // Matches the Group column exactly against tradingCenterId; a group with no rows yields an
        // empty list.
        return mDao.queryBuilder().where(TradingCurrencyInfoBeanDao.Properties.Group.eq(tradingCenterId)).build().list(); //按分组查询


    }

}
