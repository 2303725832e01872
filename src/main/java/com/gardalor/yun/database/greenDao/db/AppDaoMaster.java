/*
 * Sets up the greenDAO schema for the three entity tables. The constructor registers each DAO
 * class with the base master, which builds the per-DAO configuration that newSession hands to
 * AppDaoSession. AppOpenHelper creates the tables through createAllTables when the database file
 * is first made.
 */
package com.gardalor.yun.database.greenDao.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class AppDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so running this on an existing database
        // skips tables already present instead of failing.
        ChannelInfoLocalDao.createTable(db, ifNotExists);
        DownloadFileDao.createTable(db, ifNotExists);
        SearchKeyDao.createTable(db, ifNotExists);
    }

    public AppDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChannelInfoLocalDao.class);
        registerDaoClass(DownloadFileDao.class);
        registerDaoClass(SearchKeyDao.class);
    }

    public AppDaoSession newSession() {
        // Session scope means that, within one session, loading the same row twice returns the
        // same object.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database and creates all tables in onCreate.
     */
    public static class AppOpenHelper extends DatabaseOpenHelper {
        public AppOpenHelper(Context context, String name) {
            // The version is stored in the database file; raising SCHEMA_VERSION makes Android
            // call onUpgrade, which this helper does not override.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            android.util.Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a brand-new database, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }

}
