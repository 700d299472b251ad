/*
 * Static helpers for the session table: each call obtains the DaoSession from DbManager, then
 * inserts one SessionBean, deletes every row, or lists all rows.
 */
package mall.ex.common.db;

import android.content.Context;

import java.util.List;

import mall.ex.common.bean.SessionBean;
import mall.ex.common.greendao.DaoSession;
import mall.ex.common.greendao.SessionBeanDao;

/**
 * 账户表的增删改查操作
 **/
public class SessionDaoOpe {

    public static void insertData(Context context, SessionBean sessionBean) {

        DaoSession daoSession = DbManager.getDaoSession(context);
        SessionBeanDao mDao = daoSession.getSessionBeanDao();
        // A plain insert does not replace a stored row, so a bean whose key already exists makes
        // the insert fail instead of updating it.
        mDao.insert(sessionBean);
        //一条一条插入数据。
    }

    public static void deletData(Context context) { //删除数据
        DaoSession daoSession = DbManager.getDaoSession(context);
        daoSession.getSessionBeanDao().deleteAll();
    }

    public static List<SessionBean> queryAll(Context context) { //查询数据
        DaoSession daoSession = DbManager.getDaoSession(context);
        SessionBeanDao mDao = daoSession.getSessionBeanDao();

        // An empty table gives an empty list.
        return mDao.queryBuilder().build().list();  //查询所有
    }
}
