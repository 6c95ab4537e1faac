package com.brasalia.app.eng.utils;

import com.brasalia.app.eng.db.EngDaoUtils;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoDao;

import java.util.List;

/**
 * The user's collection: a word is collected when its collectFlag is stored true.
 */
public class UserInfoUtils {
    private static DbEngWordInfoDao dao() {
        return EngDaoUtils.getDaoSession().getDbEngWordInfoDao();
    }

    public static List<DbEngWordInfo> getDbEngWordInfoList() {
        return dao().queryBuilder().where(DbEngWordInfoDao.Properties.CollectFlag.eq(true)).list();
    }

    public static boolean isCollected(Long id) {
        DbEngWordInfo stored = id == null ? null : dao().load(id);
        return stored != null && stored.getCollectFlag();
    }

    public static void saveDbCollectInfo(DbEngWordInfo dbEngWordInfo) {
        dbEngWordInfo.setCollectFlag(true);
        setCollectFlag(dbEngWordInfo.getId(), true);
    }

    public static void delDbCollectInfo(List<Long> ids) {
        for (Long id : ids) {
            setCollectFlag(id, false);
        }
    }

    /**
     * Changes the flag on the session's own copy of the word, the one the word lists hold, so
     * that a later update of that copy keeps it.
     */
    private static void setCollectFlag(Long id, boolean collectFlag) {
        DbEngWordInfo stored = dao().load(id);
        if (stored != null) {
            stored.setCollectFlag(collectFlag);
            dao().update(stored);
        }
    }
}
