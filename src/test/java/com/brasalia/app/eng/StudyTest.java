/*
 * Tests EngStudyActivity on a fresh word database with library 4 selected. Each test opens the
 * screen through open, whose resetFlag extra picks review or study. It drives the screen with
 * clicks, synthetic swipes, dialogs and main-looper time. The checks read four places: the
 * in-memory word objects, the counters in DbEngWordInfoHelper.engCacheHelper, the stored
 * DB_ENG_WORD_INFO rows through raw SQL, and SharedPreferences through SPUtils. The word, idle and
 * follow helpers come from AppTestSupport.
 */
package com.brasalia.app.eng;

import static com.brasalia.app.eng.AppTestSupport.follow;
import static com.brasalia.app.eng.AppTestSupport.idle;
import static com.brasalia.app.eng.AppTestSupport.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brasalia.app.eng.activity.EngStudyActivity;
import com.brasalia.app.eng.activity.YoudaoWordActivity;
import com.brasalia.app.eng.db.EngDaoUtils;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;
import com.brasalia.app.eng.utils.UserInfoUtils;

import common.libs.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The study and review cards of the 考研 library (abnormal, academic, accelerate, accommodate). */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /**
     * The application context serves intents, SPUtils preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startWithFreshWords();
        AppTestSupport.selectLibrary(4);
        // The library's counts as a session on these four words leaves them.
        DbEngWordInfoHelper.engCacheHelper.setNoStudyingCount(4);
    }

    private EngStudyActivity open(boolean review) {
        // false opens the study screen and true the review screen, as the asserted titles 单词学习 and
        // 单词复习 show.
        Intent intent = new Intent(app, EngStudyActivity.class).putExtra("resetFlag", review);
        // setup resumes the activity, so the first card is bound before it is returned.
        return Robolectric.buildActivity(EngStudyActivity.class, intent).setup().get();
    }

    private static String text(EngStudyActivity study, int id) {
        // Throws ClassCastException if id is not a TextView.
        return ((TextView) study.findViewById(id)).getText().toString();
    }

    private static String progress(EngStudyActivity study) {
        // The progress bar draws its percentage as text on a recording canvas. The last text drawn
        // is taken as the label, e.g. "25%" for the first of four words and "50%" for the second.
        ShadowLegacyCanvas canvas = AppTestSupport.draw(study.findViewById(R.id.learnProgressBar));
        return canvas.getDrawnTextEvent(canvas.getTextHistoryCount() - 1).text;
    }

    /** One column of the stored row of headWord. */
    private static String stored(String column, String headWord) {
        // try-with-resources closes the cursor. column is concatenated into the SQL, so it must be
        // a real column name, while headWord is bound as a parameter.
        try (Cursor cursor = EngDaoUtils.getDaoSession().getDatabase().rawQuery(
                "SELECT " + column + " FROM DB_ENG_WORD_INFO WHERE HEAD_WORD = ?", new String[]{headWord})) {
            cursor.moveToFirst();
            // Values come back as strings, so flags read as "1" or "0"; with no matching row,
            // moveToFirst is false and this read fails.
            return cursor.getString(0);
        }
    }

    @Test
    public void studyRecordsAnswersRevealsDetailAndMovesOn() {
        // Seeding 9 means moving on to the next word must give the toast for 10 and store 10.
        SPUtils.put(app, "MSG_STUDY_COUNT", 9);
        EngStudyActivity study = open(false);
        assertEquals("单词学习", text(study, R.id.topbar_title));
        assertEquals("abnormal", text(study, R.id.englishTxt));
        assertEquals("[美] æbˈnɔːrml     [英] æbˈnɔːml", text(study, R.id.phoneticTxt));
        assertTrue(text(study, R.id.lastLearnTime).endsWith("不曾学过"));
        assertEquals(View.GONE, study.findViewById(R.id.transticTxt).getVisibility());
        assertEquals("25%", progress(study));

        // The first click on knowBtn records a known answer and reveals the detail. The button
        // then reads 下一个, and only a second click advances.
        study.findViewById(R.id.knowBtn).performClick();
        DbEngWordInfo abnormal = word(DbEngWordInfoHelper.kyEngWordInfoList, "abnormal");
        assertEquals(1, abnormal.getKnownCount());
        assertEquals(1, abnormal.getRecentKnownCount());
        assertTrue(abnormal.isStudyFlag() && abnormal.getLastLearnTime() > 0);
        assertEquals("1", stored("KNOWN_COUNT", "abnormal"));
        assertEquals(1, DbEngWordInfoHelper.engCacheHelper.getStudingCount());
        // Starting from the 4 set in setUp, one answered word leaves 3 unstudied and 1 being
        // studied.
        assertEquals(3, DbEngWordInfoHelper.engCacheHelper.getNoStudyingCount());
        assertTrue(((String) SPUtils.get(app, "ENG_CACHE_HELPER", "")).contains("\"studingCount\":1"));
        assertEquals("下一个", text(study, R.id.knowBtn));
        Spanned trans = (Spanned) ((TextView) study.findViewById(R.id.transticTxt)).getText();
        assertEquals("adj. 反常的；异常的", trans.toString());
        // The first colour span ends at 4, the length of "adj.", so it covers the part of speech
        // only.
        ForegroundColorSpan pos = trans.getSpans(0, trans.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, trans.getSpanEnd(pos));
        for (int id : new int[]{R.id.transticTxt, R.id.phraseTxt, R.id.sentenceTxt}) {
            assertEquals(View.VISIBLE, study.findViewById(id).getVisibility());
        }
        assertTrue(text(study, R.id.phraseTxt).startsWith("abnormal behaviour    反常行为\n"));
        assertTrue(text(study, R.id.sentenceTxt).startsWith("The test showed abnormal results. \n检查显示结果异常。"));

        study.findViewById(R.id.knowBtn).performClick();
        // Lets main-looper work posted by the advancing click run before the next card is checked.
        idle(0);
        assertEquals("academic", text(study, R.id.englishTxt));
        assertEquals(View.GONE, study.findViewById(R.id.transticTxt).getVisibility());
        assertEquals("50%", progress(study));
        assertEquals("今天已经学习10个单词", ShadowToast.getTextOfLatestToast());
        assertEquals(10, SPUtils.get(app, "MSG_STUDY_COUNT", 0));
    }

    @Test
    public void unknownAnswerEndsTheKnownStreakAndTwoKnownMakeAWordKnown() {
        DbEngWordInfo abnormal = word(DbEngWordInfoHelper.kyEngWordInfoList, "abnormal");
        // abnormal is answered once through the helper, so the review screen opened next starts on
        // it.
        DbEngWordInfoHelper.updateEngWordInfo(abnormal, 1, false, 0);
        EngStudyActivity review = open(true);
        // An unknown answer raises unknownCount and resets recentKnownCount from 1 to 0.
        review.findViewById(R.id.unknownBtn).performClick();
        assertEquals(1, abnormal.getUnknownCount());
        assertEquals(0, abnormal.getRecentKnownCount());
        assertEquals("1", stored("UNKNOWN_COUNT", "abnormal"));
        assertEquals("下一个", text(review, R.id.knowBtn));
        assertEquals(1, DbEngWordInfoHelper.engCacheHelper.getStudingCount());

        // Two known answers after the unknown one move abnormal from studying (1 to 0) to known (0
        // to 1).
        DbEngWordInfoHelper.updateEngWordInfo(abnormal, 1, true, 0);
        DbEngWordInfoHelper.updateEngWordInfo(abnormal, 1, true, 0);
        assertEquals(1, DbEngWordInfoHelper.engCacheHelper.getKnownCount());
        assertEquals(0, DbEngWordInfoHelper.engCacheHelper.getStudingCount());
    }

    @Test
    public void swipeRightRevealsThenAdvances() {
        EngStudyActivity study = open(false);
        // One swipe acts like the first knowBtn click, revealing the detail; a second swipe acts
        // like the second click and advances.
        swipeRight(study.findViewById(R.id.card_view));
        assertEquals(View.VISIBLE, study.findViewById(R.id.transticTxt).getVisibility());
        assertEquals("下一个", text(study, R.id.knowBtn));
        swipeRight(study.findViewById(R.id.card_view));
        assertEquals("academic", text(study, R.id.englishTxt));
    }

    private static void swipeRight(View card) {
        // All three events share one down time. The finger moves rightward from x 50 through 200
        // to 350 at y 100 over 40 ms, 300 px in all.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 200, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 350, 100, 0));
    }

    @Test
    public void endOfListOffersReview() {
        EngStudyActivity study = open(false);
        // Two clicks per word, reveal then advance, carry the screen past all four words; after
        // the last one it offers review in a dialog.
        for (int i = 0; i < 4; i++) {
            study.findViewById(R.id.knowBtn).performClick();
            study.findViewById(R.id.knowBtn).performClick();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已经学习完毕,开始复习？", shadowOf(dialog).getMessage().toString());
        // The positive button finishes this screen and starts EngStudyActivity again with
        // resetFlag true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(study.isFinishing());
        assertTrue(follow(study, EngStudyActivity.class).getIntent().getBooleanExtra("resetFlag", false));
    }

    @Test
    public void reviewShowsStudiedWordsButNeverShownOnesAndCountsMinutesOnce() {
        List<DbEngWordInfo> words = DbEngWordInfoHelper.kyEngWordInfoList;
        DbEngWordInfoHelper.updateEngWordInfo(word(words, "academic"), 1, false, 0);
        DbEngWordInfoHelper.updateEngWordInfo(word(words, "accelerate"), 1, false, 0);
        DbEngWordInfoHelper.updateEngWordInfo(word(words, "accommodate"), 0, false, 0);
        // academic is studied but marked never-show, so review skips it and starts on accelerate;
        // abnormal, untouched here, is not shown either.
        DbEngWordInfoHelper.updateNoShowEngWordInfo(word(words, "academic"), true, false, 0);

        EngStudyActivity review = open(true);
        assertEquals("单词复习", text(review, R.id.topbar_title));
        assertEquals("accelerate", text(review, R.id.englishTxt));
        // Reveal then advance, as in study, moves review from accelerate to accommodate.
        review.findViewById(R.id.knowBtn).performClick();
        review.findViewById(R.id.knowBtn).performClick();
        assertEquals("accommodate", text(review, R.id.englishTxt));

        // While review is open, each 60000 ms of looper time adds one minute to MSG_TIME_COUNT.
        idle(60000);
        assertEquals(1, SPUtils.get(app, "MSG_TIME_COUNT", -1));
        idle(60000);
        assertEquals(2, SPUtils.get(app, "MSG_TIME_COUNT", -1));
        // The top-bar left button closes review, after which 180000 ms more adds nothing.
        review.findViewById(R.id.topbar_leftbtn).performClick();
        idle(180000);
        assertEquals(2, SPUtils.get(app, "MSG_TIME_COUNT", -1));

        // A review screen that the system destroys stops counting too.
        Intent intent = new Intent(app, EngStudyActivity.class).putExtra("resetFlag", true);
        // A second review screen goes through pause, stop and destroy without a button press; the
        // count must still stay at 2.
        Robolectric.buildActivity(EngStudyActivity.class, intent).setup().pause().stop().destroy();
        idle(180000);
        assertEquals(2, SPUtils.get(app, "MSG_TIME_COUNT", -1));
    }

    @Test
    public void neverShowTogglesAndIsStored() {
        EngStudyActivity study = open(false);
        // Each click toggles the flag. It sets NEVERSHOW_FLAG to 1, nevershowCount to 1 and the
        // label to 加入学习; the second click restores 0, 0 and 不再显示.
        study.findViewById(R.id.cancelGraspBtn).performClick();
        assertEquals("加入学习", text(study, R.id.cancelGraspTxt));
        assertEquals("1", stored("NEVERSHOW_FLAG", "abnormal"));
        assertEquals(1, DbEngWordInfoHelper.engCacheHelper.getNevershowCount());

        study.findViewById(R.id.cancelGraspBtn).performClick();
        assertEquals("不再显示", text(study, R.id.cancelGraspTxt));
        assertEquals("0", stored("NEVERSHOW_FLAG", "abnormal"));
        assertEquals(0, DbEngWordInfoHelper.engCacheHelper.getNevershowCount());
    }

    @Test
    public void collectTogglesAndShowsWhenTheWordComesBack() {
        EngStudyActivity study = open(false);
        View collect = study.findViewById(R.id.collectBtn);
        assertFalse(collect.isSelected());
        // Collecting selects the button, stores COLLECT_FLAG 1 and puts abnormal first in the
        // UserInfoUtils word list.
        collect.performClick();
        assertTrue(collect.isSelected());
        assertEquals("1", stored("COLLECT_FLAG", "abnormal"));
        assertEquals("abnormal", UserInfoUtils.getDbEngWordInfoList().get(0).getHeadWord());

        // An answer after collecting keeps the collection.
        study.findViewById(R.id.knowBtn).performClick();
        assertEquals("1", stored("COLLECT_FLAG", "abnormal"));

        // A known answer for abnormal lets the review screen opened next show it, so the stored
        // flag must reselect its button.
        DbEngWordInfoHelper.updateEngWordInfo(word(DbEngWordInfoHelper.kyEngWordInfoList, "abnormal"), 1, true, 0);
        EngStudyActivity review = open(true);
        View collectAgain = review.findViewById(R.id.collectBtn);
        assertTrue(collectAgain.isSelected());
        collectAgain.performClick();
        assertFalse(collectAgain.isSelected());
        // Uncollecting the only collected word leaves the list empty.
        assertTrue(UserInfoUtils.getDbEngWordInfoList().isEmpty());
    }

    @Test
    public void voicePlaysOnlineAndTellsWhenItCannot() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the screen creates is gathered, so the first can be checked for
        // playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Registers abnormal's audio url with an 800 ms duration and no preparation delay, so
        // playing starts without looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.shanbay.com/audio/us/abnormal.mp3"),
                new ShadowMediaPlayer.MediaInfo(800, 0));
        EngStudyActivity study = open(false);
        // Toasts from opening the screen are cleared, so the null check below sees only what the
        // voice click shows.
        ShadowToast.reset();

        study.findViewById(R.id.voiceBtn).performClick();
        idle(0);
        assertTrue(players.get(0).isPlaying());
        assertNull(ShadowToast.getLatestToast());

        // Playing cannot start: academic has no audio.
        study.findViewById(R.id.knowBtn).performClick();
        // Two clicks reveal abnormal and move on to academic.
        study.findViewById(R.id.knowBtn).performClick();
        study.findViewById(R.id.voiceBtn).performClick();
        assertEquals("单词发音需要连接网络", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With no active network, the voice click shows the same toast again.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        study.findViewById(R.id.voiceBtn).performClick();
        assertEquals("单词发音需要连接网络", ShadowToast.getTextOfLatestToast());
        // Exactly one toast since the reset shows that the click without a network shows it once.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void wordDetailOpensTheWebDictionary() {
        EngStudyActivity study = open(false);
        // The detail button starts YoudaoWordActivity with the word as CUR_ENGWORD. That activity
        // loads the dictionary page built from the word into its WebView.
        study.findViewById(R.id.wordDetailBtn).performClick();
        YoudaoWordActivity dictionary = follow(study, YoudaoWordActivity.class);
        assertEquals("abnormal", dictionary.getIntent().getStringExtra("CUR_ENGWORD"));
        WebView webView = dictionary.findViewById(R.id.youdaoWebView);
        assertEquals("https://m.youdao.com/dict?le=eng&q=abnormal", shadowOf(webView).getLastLoadedUrl());
        // The top-bar left button finishes the dictionary screen.
        dictionary.findViewById(R.id.topbar_leftbtn).performClick();
        assertTrue(dictionary.isFinishing());
    }
}
