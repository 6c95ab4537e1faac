/*
 * Subclass of the generated greenDAO open helper whose two constructors and onUpgrade pass their
 * arguments straight to DaoMaster.OpenHelper, so creation and upgrade behave exactly as the parent
 * defines.
 */
package com.brasalia.app.eng.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brasalia.app.eng.db.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class EngDaoHelper extends DaoMaster.OpenHelper {
    public EngDaoHelper(Context context, String name) {
        super(context, name);
    }

    public EngDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
