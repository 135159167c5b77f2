/*
 * Builds the one DAO of the search database from the config map it is given. It registers that DAO
 * under SearchAtyHistoryEntity, so session calls for that entity type go to it.
 */
package com.galvatix.sandbox.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import common.SearchAtyHistoryEntity;

/** The greenDAO session of the app's search database. */
public class DaoSession extends AbstractDaoSession {

    private final SearchAtyHistoryEntityDao searchAtyHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Clones the shared config so this session gets its own identity scope, of the given type,
        // without altering the map's entry.
        DaoConfig config = daoConfigMap.get(SearchAtyHistoryEntityDao.class).clone();
        config.initIdentityScope(type);
        searchAtyHistoryEntityDao = new SearchAtyHistoryEntityDao(config, this);
        registerDao(SearchAtyHistoryEntity.class, searchAtyHistoryEntityDao);
    }

    public SearchAtyHistoryEntityDao getSearchAtyHistoryEntityDao() {
        return searchAtyHistoryEntityDao;
    }
}
