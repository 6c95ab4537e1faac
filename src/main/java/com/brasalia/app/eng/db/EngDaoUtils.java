/*
 * Keeps two process-wide singletons, the greenDAO session for the word database and a media cache
 * proxy. init hands a task to ThreadPoolUtils.schedule that, on first launch (no FIRST_OPEN_APP
 * preference yet), copies the bundled engworker.db from assets, then opens it through WordDatabase
 * and wraps it in a DaoMaster to build the shared DaoSession. getDaoSession returns null until
 * that task has run, so callers must not assume it is ready right after init. getProxy builds one
 * HttpProxyCacheServer on first use and reuses it.
 */
package com.brasalia.app.eng.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.brasalia.app.eng.config.SPKeyConfig;
import com.brasalia.app.eng.db.bean.DaoMaster;
import com.brasalia.app.eng.db.bean.DaoSession;
import com.brasalia.app.eng.utils.MediaFileNameGenerator;
import com.brasalia.app.eng.utils.WordDatabase;

import common.libs.thread.ThreadPoolUtils;
import common.libs.utils.AssetJsonUtils;
import common.libs.utils.SPUtils;
import common.libs.utils.ToolUtils;

import java.io.File;

public class EngDaoUtils {
    private static DaoSession daoSession;

    private static HttpProxyCacheServer proxy;

    public static void init(Application application) {
        ThreadPoolUtils.schedule(new Runnable() {
            @Override
            public void run() {

                // Copy the bundled word database from assets on first launch
                if (!SPUtils.contains(application, SPKeyConfig.FIRST_OPEN_APP)) {
                    try {
                        Log.d("tag", "开始写入数据库....");
                        AssetJsonUtils.copyDataBase(application, "engworker.db");
                        Log.d("tag", "成功写入数据库....");
                        // The flag is written only after the copy returns normally, so a failed
                        // copy is tried again on the next launch; only the key's presence is
                        // checked, never the stored false.
                        SPUtils.put(application, SPKeyConfig.FIRST_OPEN_APP, false);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                String path = "/data/data/" + ToolUtils.getPackageName(application) + "/databases/engworker.db";
                File file = new File(path);
                // Only logs the copied file's size; java.io.File.length gives 0 when the file does
                // not exist.
                Log.d("tag", "-----------数据库大小-------"+file.length());
                WordDatabase engDbHelper = new WordDatabase(application, "engworker.db");
                SQLiteDatabase mdb = engDbHelper.getWritableDatabase();
                // Write-ahead logging is turned off on this connection before greenDAO starts
                // using it.
                mdb.disableWriteAheadLogging();
                DaoMaster mDaoMaster = new DaoMaster(mdb);
                daoSession = mDaoMaster.newSession();
            }
        });

    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static HttpProxyCacheServer getProxy(Application application) {
        // The first call fixes the instance; later calls return it whatever application they pass.
        return proxy == null ? (proxy = newProxy(application)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Application application) {
        return new HttpProxyCacheServer.Builder(application)
                .fileNameGenerator(new MediaFileNameGenerator())
                .build();
    }

}
