/*
 * Session that owns the single DbEngWordInfoDao: the constructor takes that DAO's config from the
 * shared map, sets up its identity scope with the requested type, builds the DAO and registers it
 * for DbEngWordInfo, and clear empties that scope.
 */
package com.brasalia.app.eng.db.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbEngWordInfoDaoConfig;

    private final DbEngWordInfoDao dbEngWordInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up next is not
        // shared with other sessions made from the same map.
        dbEngWordInfoDaoConfig = daoConfigMap.get(DbEngWordInfoDao.class).clone();
        dbEngWordInfoDaoConfig.initIdentityScope(type);

        dbEngWordInfoDao = new DbEngWordInfoDao(dbEngWordInfoDaoConfig, this);

        registerDao(DbEngWordInfo.class, dbEngWordInfoDao);
    }
    
    public void clear() {
        dbEngWordInfoDaoConfig.clearIdentityScope();
    }

    public DbEngWordInfoDao getDbEngWordInfoDao() {
        return dbEngWordInfoDao;
    }

}
