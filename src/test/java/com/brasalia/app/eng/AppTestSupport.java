package com.brasalia.app.eng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;

import common.libs.thread.ThreadPoolUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits for the app's background work, and reads what screens show. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Waits until the word database of this test's application is open, and clears the word
     * lists that an earlier test left in memory.
     */
    static void startWithFreshWords() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        ThreadPoolUtils.schedule(latch::countDown);
        assertTrue(latch.await(20, TimeUnit.SECONDS));
        awaitWordsLoaded();
        DbEngWordInfoHelper.cet4EngWordInfoList.clear();
        DbEngWordInfoHelper.cet6EngWordInfoList.clear();
        DbEngWordInfoHelper.kyEngWordInfoList.clear();
        DbEngWordInfoHelper.allEngCacheHelperList.clear();
        DbEngWordInfoHelper.curDbEngWordInfoList.clear();
        DbEngWordInfoHelper.engCacheHelper = null;
    }

    /** Waits for a load that DbEngWordInfoHelper.init started to end. */
    static void awaitWordsLoaded() throws Exception {
        Field loading = DbEngWordInfoHelper.class.getDeclaredField("loading");
        loading.setAccessible(true);
        long end = System.currentTimeMillis() + 20000;
        while (loading.getBoolean(null)) {
            assertTrue("word load did not end", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Loads the words and selects library type, as the home tab does. */
    static void selectLibrary(int type) throws Exception {
        DbEngWordInfoHelper.initCacheValue(PeepApplication.curPeepApplication);
        DbEngWordInfoHelper.init();
        awaitWordsLoaded();
        DbEngWordInfoHelper.updateCurSelectItem(type);
    }

    static DbEngWordInfo word(List<DbEngWordInfo> list, String headWord) {
        for (DbEngWordInfo info : list) {
            if (info.getHeadWord().equals(headWord)) {
                return info;
            }
        }
        throw new AssertionError(headWord + " not in list");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that from asked for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no start of " + expected.getSimpleName(), intent != null
                && intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Draws the view and returns the canvas' record of what was drawn. */
    static ShadowLegacyCanvas draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return Shadow.extract(canvas);
    }
}
