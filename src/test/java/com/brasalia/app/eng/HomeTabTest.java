/*
 * Robolectric tests of the shipped word database, the home tab of MainActivity and the
 * SelectActivity look-up. Each test starts from a fresh word state, launches MainActivity, and
 * waits for the background word load before reading views. The chart view is drawn onto a
 * recording canvas so its arcs and texts can be compared as strings. Counts for each library come
 * from the ENG_CACHE_HELPER preference or the in-memory cache helper. The tests edit these to
 * drive the chart and the study and review buttons.
 */
package com.brasalia.app.eng;

import static com.brasalia.app.eng.AppTestSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.brasalia.app.eng.activity.EngStudyActivity;
import com.brasalia.app.eng.activity.MainActivity;
import com.brasalia.app.eng.activity.SelectActivity;
import com.brasalia.app.eng.bean.EngCacheHelper;
import com.brasalia.app.eng.bean.EngTrans;
import com.brasalia.app.eng.db.EngDaoUtils;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoDao;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;

import common.libs.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shipped words, the home tab's libraries, chart and buttons, and the word look-up. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startWithFreshWords();
    }

    /**
     * The word load runs off the main thread, so views that depend on it are read only after
     * awaitWordsLoaded returns.
     */
    private MainActivity launchMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.awaitWordsLoaded();
        return main;
    }

    /** The chart's slices as "colour resource:sweep" pairs. */
    private List<String> slices(MainActivity main) {
        ShadowLegacyCanvas canvas = AppTestSupport.draw(main.findViewById(R.id.progressRatePi));
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < canvas.getArcPaintHistoryCount(); i++) {
            int colour = canvas.getDrawnArc(i).paint.getColor();
            // Colours are resolved from resources so the names match the app's values. Any other
            // colour is shown in hex, which makes an unexpected slice visible in the failure
            // message.
            String name = colour == ContextCompat.getColor(app, R.color.brown_nor) ? "studying"
                    : colour == ContextCompat.getColor(app, R.color.skyblue) ? "new"
                    : colour == ContextCompat.getColor(app, R.color.lightsalmon) ? "sure"
                    : colour == ContextCompat.getColor(app, R.color.skin_trans) ? "hidden" : Integer.toHexString(colour);
            // Sweeps are rounded to whole degrees, so 89.99 compares as 90.
            slices.add(name + ":" + Math.round(canvas.getDrawnArc(i).sweepAngle));
        }
        return slices;
    }

    /** The texts drawn on the chart, its slices' labels. */
    private List<String> labels(MainActivity main) {
        ShadowLegacyCanvas canvas = AppTestSupport.draw(main.findViewById(R.id.progressRatePi));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            labels.add(canvas.getDrawnTextEvent(i).text);
        }
        return labels;
    }

    @Test
    public void shippedDatabaseLoadsThreeLibraries() throws Exception {
        assertTrue(app.getDatabasePath("engworker.db").exists());
        assertNotNull(EngDaoUtils.getDaoSession());
        DbEngWordInfoHelper.init();
        AppTestSupport.awaitWordsLoaded();
        List<List<DbEngWordInfo>> libraries = List.of(DbEngWordInfoHelper.cet4EngWordInfoList,
                DbEngWordInfoHelper.cet6EngWordInfoList, DbEngWordInfoHelper.kyEngWordInfoList);
        for (int i = 0; i < 3; i++) {
            assertFalse(libraries.get(i).isEmpty());
            for (DbEngWordInfo info : libraries.get(i)) {
                // The three lists hold word types 3, 4 and 5 in that order. Every entry has a US
                // phonetic, a first Chinese translation parsed from the trans JSON, and phrase and
                // sentence text containing their content keys.
                assertEquals(3 + i, info.getWordType());
                assertFalse(info.getUsphone().isEmpty());
                assertFalse(JSONObject.parseArray(info.getTrans(), EngTrans.class).get(0).getTranCn().isEmpty());
                assertTrue(info.getPhrase().contains("pContent") && info.getSentence().contains("sContent"));
            }
        }
    }

    @Test
    public void librariesSwitchAndRedrawTheChartFromStoredCounts() throws Exception {
        MainActivity main = launchMain();
        // First run: 考研 is selected and its seeded counts are stored.
        assertTrue(main.findViewById(R.id.engstudy_05).isSelected());
        assertEquals(ContextCompat.getColor(app, R.color.white), ((TextView) main.findViewById(R.id.engstudy_05txt)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.white_trans), ((TextView) main.findViewById(R.id.engstudy_03txt)).getCurrentTextColor());
        // Only two arcs are drawn on a first run: nothing is studied yet, so the new-word slice
        // takes all 360 degrees.
        assertEquals(List.of("studying:0", "new:360"), slices(main));
        List<EngCacheHelper> stored = JSONObject.parseArray((String) SPUtils.get(app, "ENG_CACHE_HELPER", ""), EngCacheHelper.class);
        // One stored entry for each library.
        assertEquals(3, stored.size());

        main.findViewById(R.id.engstudy_03).performClick();
        assertTrue(main.findViewById(R.id.engstudy_03).isSelected());
        assertFalse(main.findViewById(R.id.engstudy_05).isSelected());
        assertEquals(ContextCompat.getColor(app, R.color.white), ((TextView) main.findViewById(R.id.engstudy_03txt)).getCurrentTextColor());
        // Selecting engstudy_03 makes type 2 the current helper and gives the current list the
        // size of the CET4 list.
        assertEquals(2, DbEngWordInfoHelper.engCacheHelper.getType());
        assertEquals(DbEngWordInfoHelper.cet4EngWordInfoList.size(), DbEngWordInfoHelper.curDbEngWordInfoList.size());
        // With nothing studied, the new-word label carries the library's full count.
        assertEquals(List.of("学习中0", "未学习3739"), labels(main));

        // A later launch reads the stored counts back: CET6 with 1 studying and 3 new words.
        DbEngWordInfoHelper.allEngCacheHelperList.clear();
        stored.get(1).setStudingCount(1);
        stored.get(1).setNoStudyingCount(3);
        SPUtils.put(app, "ENG_CACHE_HELPER", JSONObject.toJSONString(stored));
        MainActivity later = launchMain();
        later.findViewById(R.id.engstudy_04).performClick();
        // With 1 studying and 3 new words out of 4, the studying slice is 1/4 of 360 = 90 and the
        // new slice is 3/4 = 270. The known slice is still drawn, with 0.
        assertEquals(List.of("sure:0", "studying:90", "new:270"), slices(later));
    }

    @Test
    public void studyAndReviewButtonsOpenTheCardsOnlyWithWordsToShow() throws Exception {
        // A CET4 library of three words.
        DbEngWordInfoDao dao = EngDaoUtils.getDaoSession().getDbEngWordInfoDao();
        // limit(1).unique() picks a single type-3 row. The delete runs before MainActivity is
        // built, so the load reads the smaller library.
        dao.delete(dao.queryBuilder().where(DbEngWordInfoDao.Properties.WordType.eq(3)).limit(1).unique());
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppTestSupport.awaitWordsLoaded();
        main.findViewById(R.id.engstudy_03).performClick();

        main.findViewById(R.id.btn_review).performClick();
        assertEquals("当前没有要复习的单词", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.startLearnBtn).performClick();
        EngStudyActivity study = follow(main, EngStudyActivity.class);
        // The default is true, so a missing extra fails; learning new words passes false.
        assertFalse(study.getIntent().getBooleanExtra("resetFlag", true));

        // One word known and the next hidden: there is something to review, and the chart shows
        // each count in its own slice when the home tab comes back.
        study.findViewById(R.id.knowBtn).performClick();
        study.findViewById(R.id.knowBtn).performClick();
        study.findViewById(R.id.cancelGraspBtn).performClick();
        // The chart is read after a pause and resume, when the home tab shows the updated counts.
        controller.pause().resume();
        // One word in each of three states gives 120 degrees each; known words use skin_trans,
        // named hidden here.
        assertEquals(List.of("hidden:120", "studying:120", "new:120"), slices(main));
        assertEquals(List.of("已掌握1", "学习中1", "未学习1"), labels(main));
        main.findViewById(R.id.btn_review).performClick();
        // The default is false here, so only an explicit true passes: review starts with resetFlag
        // set.
        assertTrue(follow(main, EngStudyActivity.class).getIntent().getBooleanExtra("resetFlag", false));

        // Only the in-memory helper is edited; with no new words left, the start button shows a
        // toast.
        DbEngWordInfoHelper.engCacheHelper.setNoStudyingCount(0);
        main.findViewById(R.id.startLearnBtn).performClick();
        assertEquals("当前没有要学习的新词，您可以选择复习", ShadowToast.getTextOfLatestToast());
        // follow already took the earlier started intents, so null means this click started
        // nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void longPressShowsASaying() throws Exception {
        launchMain().findViewById(R.id.countDownView).performLongClick();
        // The saying's text is not fixed, so the test checks only that the toast is not empty.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void lookUpFindsEnglishAndChineseAndRefusesEmptyInput() throws Exception {
        MainActivity main = launchMain();
        main.findViewById(R.id.select).performClick();
        SelectActivity select = follow(main, SelectActivity.class);
        EditText input = select.findViewById(R.id.searchView);
        ListView list = select.findViewById(R.id.selectListView);

        input.setText("abs");
        // The search runs on the keyboard's search action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("absorb", "absurd"), headWords(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("v. 吸收；吸引…的注意", ((TextView) row.findViewById(R.id.chinses)).getText().toString());

        input.setText("加速");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("accelerate"), headWords(list));

        input.setText("xyz");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term that matches nothing empties the list.
        assertEquals(List.of(), headWords(list));

        // Reset so the check below sees only the toast from the blank search.
        ShadowToast.reset();
        input.setText(" ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入翻译结果或单词一部分", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Inflates each row afresh, with no recycled view, and reads its English field.
     */
    private static List<String> headWords(ListView list) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView english = list.getAdapter().getView(i, null, list).findViewById(R.id.english);
            words.add(english.getText().toString());
        }
        return words;
    }
}
