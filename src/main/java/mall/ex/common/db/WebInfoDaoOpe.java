/*
 * Static helpers for the web-info table: each call obtains the DaoSession from DbManager, then
 * inserts one WebInfoDataBean, deletes every row, or lists all rows.
 */
package mall.ex.common.db;

import android.content.Context;

import java.util.List;

import mall.ex.common.bean.WebInfoDataBean;
import mall.ex.common.greendao.DaoSession;
import mall.ex.common.greendao.WebInfoDataBeanDao;

public class WebInfoDaoOpe {

    public static void insertData(Context context, WebInfoDataBean webInfoDataBean) {
        DaoSession daoSession = DbManager.getDaoSession(context);
        WebInfoDataBeanDao mDao = daoSession.getWebInfoDataBeanDao();
        //插入单条记录
        mDao.insert(webInfoDataBean);

    }

    public static void deleteData(Context context) {
        DaoSession daoSession = DbManager.getDaoSession(context);
        daoSession.getWebInfoDataBeanDao().deleteAll(); //删除数据
    }

    public static List<WebInfoDataBean> queryAll(Context context) { //查询数据
        DaoSession daoSession = DbManager.getDaoSession(context);
        WebInfoDataBeanDao mDao = daoSession.getWebInfoDataBeanDao();

        // An empty table gives an empty list.
        return mDao.queryBuilder().build().list();  //查询所有
    }
}
