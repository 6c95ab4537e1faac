package com.brasalia.app.eng;

import android.app.Application;

import com.brasalia.app.eng.config.SPKeyConfig;
import com.brasalia.app.eng.db.EngDaoUtils;
import com.brasalia.app.eng.utils.PeepUtils;

import common.libs.utils.SPUtils;

public class PeepApplication extends Application {
    public static PeepApplication curPeepApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        curPeepApplication = this;
        EngDaoUtils.init(this);
        // What waits for consent starts here only when it was given on an earlier launch.
        if (!(boolean) SPUtils.get(this, SPKeyConfig.FIRST_START_APP, true)) {
            PeepUtils.initCon(this);
        }
    }
}
