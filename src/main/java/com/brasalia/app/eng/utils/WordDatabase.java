package com.brasalia.app.eng.utils;

import android.content.Context;

import com.brasalia.app.eng.db.EngDaoHelper;

/**
 * Opens the word database of the given name.
 */
public class WordDatabase extends EngDaoHelper {
    public WordDatabase(Context context, String name) {
        super(context, name);
    }
}
