/*
 * Keeps one xUtils DbManager for ole.db for the whole process, made on the first getInstance call.
 * getInstance is synchronized, so threads racing on that first call still build only one. Every
 * caller then shares that manager through getDbManager.
 */
package com.bellaza.ole.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 本地数据库（xUtils DbManager），存搜索历史、城市等
 */
public class DBHelper {

    private static final String DB_NAME = "ole.db";
    /**
     * Raising this version makes the upgrade listener drop the whole database, so all stored rows
     * are lost.
     */
    private static final int DB_VERSION = 1;

    private static DBHelper instance;
    private final DbManager dbManager;

    private DBHelper() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setAllowTransaction(true)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        try {
                            db.dropDb();
                        } catch (Exception e) {
                            // A failed drop is printed and not rethrown.
                            e.printStackTrace();
                        }
                    }
                });
        dbManager = x.getDb(daoConfig);
    }

    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    public DbManager getDbManager() {
        return dbManager;
    }
}
