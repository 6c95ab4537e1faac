package com.brasalia.app.eng.utils;

import android.app.Application;

import com.brasalia.app.eng.db.EngDaoUtils;

/**
 * Start-up that waits for the user's consent to the agreement and privacy policy.
 */
public class PeepUtils {
    public static void initCon(Application application) {
        // The audio cache of the word pronunciations.
        EngDaoUtils.getProxy(application);
    }
}
