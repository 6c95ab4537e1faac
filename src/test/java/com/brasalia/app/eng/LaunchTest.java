/*
 * Robolectric tests of the first-launch flow and of smaller screens. StartActivity shows a consent
 * popup two seconds after launch, unless it was left sooner. Agreeing stores FIRST_START_APP as
 * false, starts the audio cache held in the static proxy field of EngDaoUtils, and opens
 * MainActivity. Declining opens MainActivity without storing the key. Main-looper time is moved
 * forward with idle to run delayed work. Other tests cover tab switching, the mine tab's links,
 * the report form's delayed close, and the reset of the day's counts when the stored date is not
 * today.
 */
package com.brasalia.app.eng;

import static com.brasalia.app.eng.AppTestSupport.follow;
import static com.brasalia.app.eng.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasalia.app.eng.activity.AgentAndPolicyActivity;
import com.brasalia.app.eng.activity.EngColActivity;
import com.brasalia.app.eng.activity.MainActivity;
import com.brasalia.app.eng.activity.ReportActivity;
import com.brasalia.app.eng.activity.StartActivity;
import com.brasalia.app.eng.db.EngDaoUtils;
import com.brasalia.app.eng.utils.EngToolUtils;

import common.libs.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Launch, consent, the agreement screens, the tabs, the mine tab, the report form, the day's counts. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startWithFreshWords();
    }

    private PopupWindow popupAfterDelay(StartActivity start) {
        // The popup is delayed, so none may exist until the main looper has run two seconds ahead.
        assertNull("no popup before 2 s", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        idle(2000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The audio cache that PeepUtils.initCon starts, or null. */
    private static Object audioCache(boolean clear) throws Exception {
        // Read through reflection. Clearing it first means a later non-null read shows the cache
        // was started again.
        Field proxy = EngDaoUtils.class.getDeclaredField("proxy");
        proxy.setAccessible(true);
        if (clear) {
            proxy.set(null, null);
        }
        return proxy.get(null);
    }

    private static TextView view(PopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void firstLaunchShowsConsentWhoseLinksOpenTheirDocuments() {
        // A launch screen left within the two seconds shows no popup.
        ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
        // Backing out and destroying the screen within the delay leaves no popup once the two
        // seconds pass.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        PopupWindow popup = popupAfterDelay(start);
        // The window is dimmed to half alpha while the popup shows; agreeing sets it back to 1.
        assertEquals(0.5f, start.getWindow().getAttributes().alpha, 0f);

        Spanned content = (Spanned) view(popup, R.id.tv_prompt_content).getText();
        String text = content.toString();
        int skin = ContextCompat.getColor(app, R.color.skin_nor);
        String[][] links = {{"《用户协议》", "用户协议"}, {"《隐私政策》", "隐私政策"}};
        for (String[] link : links) {
            // Each link is found by its bracketed text; its first character carries both a colour
            // span and a click span.
            int at = text.indexOf(link[0]);
            ForegroundColorSpan[] colours = content.getSpans(at, at + 1, ForegroundColorSpan.class);
            assertEquals(skin, colours[0].getForegroundColor());
            // The span's onClick is called directly, as a tap on the link would call it.
            content.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view(popup, R.id.tv_prompt_content));
            AgentAndPolicyActivity document = follow(start, AgentAndPolicyActivity.class);
            assertEquals(link[1], ((TextView) document.findViewById(R.id.topbar_title)).getText().toString());
            // The document body begins with the same name as the title.
            assertTrue(((TextView) document.findViewById(R.id.tv_agent_and_policy)).getText().toString().startsWith(link[1]));
            document.findViewById(R.id.topbar_leftbtn).performClick();
            // The top-left button closes the document before the next link is tried.
            assertTrue(document.isFinishing());
        }
    }

    @Test
    public void agreeingStoresConsentStartsAudioCacheAndOpensMain() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        PopupWindow popup = popupAfterDelay(start);
        // Cleared before agreeing, so the non-null check below passes only if agreeing started the
        // cache.
        audioCache(true);
        view(popup, R.id.tv_prompt_agree).performClick();

        assertFalse((boolean) SPUtils.get(app, "FIRST_START_APP", true));
        assertNotNull(audioCache(false));
        assertFalse(popup.isShowing());
        assertEquals(1f, start.getWindow().getAttributes().alpha, 0f);
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // The next launch starts the audio cache with the app and goes straight to the main screen.
        audioCache(true);
        ((PeepApplication) app).onCreate();
        assertNotNull(audioCache(false));
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With consent stored, StartActivity finishes at once and starts MainActivity without
        // showing a popup.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningOpensMainAndAsksAgainNextLaunch() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        audioCache(true);
        view(popupAfterDelay(start), R.id.tv_prompt_no).performClick();

        // Declining leaves the key absent, and the next launch shows the popup again.
        assertFalse(SPUtils.contains(app, "FIRST_START_APP"));
        assertNull(audioCache(false));
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertFalse(again.isFinishing());
        idle(2000);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void tabsShowOneFragmentAtATime() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.awaitWordsLoaded();
        // Copying raw book failed here (no /data/data), so the next launch tries again.
        assertTrue(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("one", true));

        int[] feet = {R.id.foot_layout1, R.id.foot_layout3, R.id.foot_layout4};
        int[] containers = {R.id.fragment_layout_part1, R.id.fragment_layout_part3, R.id.fragment_layout_part4};
        int[] labels = {R.id.foot_layout_1_text, R.id.foot_layout_3_text, R.id.foot_layout_4_text};
        // The home tab first, then a tap on each tab and back home.
        int[] order = {0, 1, 2, 0};
        // Step 0 checks the starting state without a click. idle(0) runs the tasks that the tab
        // click posted before the check.
        for (int step = 0; step < order.length; step++) {
            int chosen = order[step];
            if (step > 0) {
                main.findViewById(feet[chosen]).performClick();
                idle(0);
            }
            for (int i = 0; i < 3; i++) {
                View fragmentView = ((ViewGroup) main.findViewById(containers[i])).getChildAt(0);
                // Each container's first child is its fragment's view: only the chosen one is
                // visible, and only its label uses skin_nor.
                assertEquals(i == chosen ? View.VISIBLE : View.GONE, fragmentView.getVisibility());
                assertEquals(ContextCompat.getColor(app, i == chosen ? R.color.skin_nor : R.color.textcolor_dark),
                        ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void mineTabOpensCollectionAndReport() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.awaitWordsLoaded();
        main.findViewById(R.id.li_collect).performClick();
        follow(main, EngColActivity.class);
        main.findViewById(R.id.li_report).performClick();
        // follow checks the next started intent each time, so the two clicks must start these
        // screens in this order.
        follow(main, ReportActivity.class);
    }

    @Test
    public void reportSendsThenClosesAndBackCloses() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertEquals("违法举报", ((TextView) report.findViewById(R.id.topbar_title)).getText().toString());
        report.findViewById(R.id.btn_send).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        // The form closes only after the main looper runs 600 ms, so it is still open right after
        // the toast.
        idle(600);
        assertTrue(report.isFinishing());

        ReportActivity again = Robolectric.buildActivity(ReportActivity.class).setup().get();
        again.findViewById(R.id.topbar_leftbtn).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aNewDayStartsTheDayCountsAgain() throws Exception {
        // A past stored date with nonzero counts; launching MainActivity must set both counts back
        // to 0.
        SPUtils.put(app, "MSG_DATE", "2000-01-01");
        SPUtils.put(app, "MSG_STUDY_COUNT", 12);
        SPUtils.put(app, "MSG_TIME_COUNT", 7);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.awaitWordsLoaded();
        // The default is -1, so a missing key fails instead of reading as 0.
        assertEquals(0, SPUtils.get(app, "MSG_STUDY_COUNT", -1));
        assertEquals(0, SPUtils.get(app, "MSG_TIME_COUNT", -1));
        // The stored date becomes today's, formatted yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), SPUtils.get(app, "MSG_DATE", ""));

        // Later the same day the counts stay.
        SPUtils.put(app, "MSG_STUDY_COUNT", 12);
        // Called directly when the stored date is already today, it leaves the counts as they are.
        EngToolUtils.updateCacheHistory(app);
        assertEquals(12, SPUtils.get(app, "MSG_STUDY_COUNT", -1));
    }
}
