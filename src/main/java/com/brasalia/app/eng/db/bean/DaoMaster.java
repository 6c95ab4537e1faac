/*
 * Sets up greenDAO access to the word table. The constructor wraps an SQLite database and
 * registers the single DAO class, and newSession hands the resulting config map to a DaoSession.
 * OpenHelper subclasses open the named database at SCHEMA_VERSION and create the table when the
 * database is first created.
 */
package com.brasalia.app.eng.db.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the word schema: opens sessions on a database holding table DB_ENG_WORD_INFO.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** The shipped engworker.db carries this as its user_version. */
    public static final int SCHEMA_VERSION = 1;

    /** Columns in the order of DbEngWordInfoDao.Properties. */
    private static void createAllTables(Database db) {
        // Text columns may be null, but every count and flag is NOT NULL, so inserted rows have to
        // supply them; the statement has no IF NOT EXISTS and is meant only for a database without
        // the table.
        db.execSQL("CREATE TABLE \"" + DbEngWordInfoDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"HEAD_WORD\" TEXT," +
                "\"WORD_TYPE\" INTEGER NOT NULL ," +
                "\"KNOWN_COUNT\" INTEGER NOT NULL ," +
                "\"UNKNOWN_COUNT\" INTEGER NOT NULL ," +
                "\"LAST_LEARN_TIME\" INTEGER NOT NULL ," +
                "\"COLLECT_FLAG\" INTEGER NOT NULL ," +
                "\"STUDY_FLAG\" INTEGER NOT NULL ," +
                "\"NEVERSHOW_FLAG\" INTEGER NOT NULL ," +
                "\"RECENT_KNOWN_COUNT\" INTEGER NOT NULL ," +
                "\"SENTENCE\" TEXT," +
                "\"REAL_EXAM_SENTENCE\" TEXT," +
                "\"USPHONE\" TEXT," +
                "\"UKPHONE\" TEXT," +
                "\"STAR\" INTEGER NOT NULL ," +
                "\"SYNO\" TEXT," +
                "\"PHRASE\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"TRANS\" TEXT," +
                "\"REL_WORD\" TEXT);");
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registering here puts the DAO's config into daoConfigMap before any session is made from
        // it.
        registerDaoClass(DbEngWordInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The session identity scope makes loading the same id twice within one session return the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the word table when the database is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // SQLiteOpenHelper calls this only while the database's user_version is 0, so a copied
            // database that already carries SCHEMA_VERSION skips it.
            createAllTables(db);
        }
    }
}
