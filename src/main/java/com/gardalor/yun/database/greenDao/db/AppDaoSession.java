/*
 * Builds a greenDAO session over one database with a DAO each for channel info, download files and
 * search keys. The constructor takes each DAO's config from the shared map, copies it, sets its
 * identity scope, builds the DAO on that copy and registers it under its entity class. The getters
 * return those same instances, and clearIdentityScopes empties the entity caches of all three
 * configs.
 */
package com.gardalor.yun.database.greenDao.db;

import com.gardalor.yun.data.entity.ChannelInfoLocal;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.SearchKey;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    private final DaoConfig channelInfoLocalDaoConfig;
    private final DaoConfig downloadFileDaoConfig;
    private final DaoConfig searchKeyDaoConfig;

    private final ChannelInfoLocalDao channelInfoLocalDao;
    private final DownloadFileDao downloadFileDao;
    private final SearchKeyDao searchKeyDao;

    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The map must hold entries for all three DAO classes, or get returns null and the clone
        // call throws. Scoping a clone leaves the map's config unchanged for any other session.
        channelInfoLocalDaoConfig = daoConfigMap.get(ChannelInfoLocalDao.class).clone();
        channelInfoLocalDaoConfig.initIdentityScope(type);
        downloadFileDaoConfig = daoConfigMap.get(DownloadFileDao.class).clone();
        downloadFileDaoConfig.initIdentityScope(type);
        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        channelInfoLocalDao = new ChannelInfoLocalDao(channelInfoLocalDaoConfig, this);
        downloadFileDao = new DownloadFileDao(downloadFileDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);
        // Registering by entity class lets the session's generic methods find the right DAO for a
        // given entity object.
        registerDao(ChannelInfoLocal.class, channelInfoLocalDao);
        registerDao(DownloadFile.class, downloadFileDao);
        registerDao(SearchKey.class, searchKeyDao);
    }

    /**
     * After this, loads read rows from the database again instead of returning entity objects
     * cached by the identity scopes.
     */
    public void clearIdentityScopes() {
        channelInfoLocalDaoConfig.clearIdentityScope();
        downloadFileDaoConfig.clearIdentityScope();
        searchKeyDaoConfig.clearIdentityScope();
    }

    public ChannelInfoLocalDao getChannelInfoLocalDao() {
        return channelInfoLocalDao;
    }

    public DownloadFileDao getDownloadFileDao() {
        return downloadFileDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }
}
