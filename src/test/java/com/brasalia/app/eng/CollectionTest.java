/*
 * Robolectric tests of the collection screen and the word detail screen. Each test stores
 * collected words through UserInfoUtils, builds EngColActivity, and reads its list by binding
 * every adapter position into a fresh holder. A search is run by typing into the top field and
 * clicking the search button, and the rows and toasts it leaves are checked. A row click is
 * followed into the detail screen, whose collect, voice and dictionary buttons are then exercised.
 */
package com.brasalia.app.eng;

import static com.brasalia.app.eng.AppTestSupport.follow;
import static com.brasalia.app.eng.AppTestSupport.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasalia.app.eng.activity.EngColActivity;
import com.brasalia.app.eng.activity.EngDetailActivity;
import com.brasalia.app.eng.activity.YoudaoWordActivity;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;
import com.brasalia.app.eng.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The collection screen, its search, the word detail screen and the level labels. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Comes before selectLibrary because it empties the static word lists that an earlier test
        // in the same run left filled.
        AppTestSupport.startWithFreshWords();
        // Loads the words and selects library type 4, so every test starts from the same loaded
        // state.
        AppTestSupport.selectLibrary(4);
    }

    /**
     * Words are saved before the activity is built, so its list already holds them at setup. Each
     * head word must be in the list that getAllDbEngWordInfoList returns for it, or word throws an
     * AssertionError.
     */
    private EngColActivity openWithCollected(String... headWords) {
        for (String headWord : headWords) {
            UserInfoUtils.saveDbCollectInfo(word(DbEngWordInfoHelper.getAllDbEngWordInfoList(headWord), headWord));
        }
        return Robolectric.buildActivity(EngColActivity.class).setup().get();
    }

    /** Each row as "head word|phonetics|translations|level". */
    private static List<String> rows(EngColActivity collection) {
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Holders are made with view type 0 and bound directly, so rows are read without
            // laying out the RecyclerView. A new holder for each position keeps text from an
            // earlier bind out of the row.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.add(text(row, R.id.geyan_lyric_title) + "|" + text(row, R.id.phoneticTxt) + "|"
                    + text(row, R.id.geyan_lyric_content) + "|" + text(row, R.id.levelTxt));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void search(EngColActivity collection, String keyWord) {
        ((EditText) collection.findViewById(R.id.top_edittext)).setText(keyWord);
        collection.findViewById(R.id.serchbtn).performClick();
    }

    @Test
    public void listsCollectedWordsWithTheirLibraryLabels() {
        // Three words from three libraries give a different level label on each row; the expected
        // order matches the order they were saved.
        EngColActivity collection = openWithCollected("ability", "abrupt", "accelerate");
        assertEquals("单词收藏", ((TextView) collection.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals(List.of(
                "ability|[美] əˈbɪləti     [英] əˈbɪləti|n. 能力；才能|CET4词汇",
                "abrupt|[美] əˈbrʌpt     [英] əˈbrʌpt|adj. 突然的；唐突的|CET6词汇",
                "accelerate|[美] əkˈseləreɪt     [英] əkˈseləreɪt|v. 加速；促进|考研词汇"), rows(collection));
    }

    @Test
    public void searchFindsEnglishAndChineseAndRefusesBlankOrUnknown() {
        EngColActivity collection = openWithCollected("ability");

        // A field holding only spaces counts as blank: a toast is shown and the one collected row
        // stays.
        search(collection, "  ");
        assertEquals("请输入翻译结果或单词一部分", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(collection).size());

        // Search results replace the list and need not be collected words: only ability was saved,
        // yet absorb and absurd appear.
        search(collection, "abs");
        assertEquals(2, rows(collection).size());
        assertTrue(rows(collection).get(0).startsWith("absorb|"));
        assertTrue(rows(collection).get(1).startsWith("absurd|"));

        // Chinese input is matched against the translations.
        search(collection, "事故");
        assertEquals(1, rows(collection).size());
        assertTrue(rows(collection).get(0).startsWith("accident|"));

        // English text is looked for in the head words only, not in the translations' JSON.
        search(collection, "tranCn");
        assertEquals("没有找到符合要求的单词", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(collection).isEmpty());
    }

    @Test
    public void rowOpensDetailThatCollectsPlaysAndOpensTheDictionary() {
        EngColActivity collection = openWithCollected("absorb");
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        EngDetailActivity detail = follow(collection, EngDetailActivity.class);

        View screen = detail.getWindow().getDecorView();
        assertEquals("英语单词", text(screen, R.id.topbar_title));
        assertEquals("absorb", text(screen, R.id.englishTxt));
        // startsWith is used because the line carries more text after these counts.
        assertTrue(text(screen, R.id.lastLearnTime).startsWith("认识次数: 0    不认识次数: 0    最近学习: 不曾学过"));
        assertEquals("v. 吸收；吸引…的注意", text(screen, R.id.transticTxt));
        for (int id : new int[]{R.id.transticTxt, R.id.phraseTxt, R.id.sentenceTxt}) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }

        // The word was collected before the screen opened, so the button starts selected. Each
        // click flips it and removes the word from, or adds it to, the list in UserInfoUtils.
        View collect = detail.findViewById(R.id.collectBtn);
        assertTrue(collect.isSelected());
        collect.performClick();
        assertFalse(collect.isSelected());
        assertTrue(UserInfoUtils.getDbEngWordInfoList().isEmpty());
        collect.performClick();
        assertEquals("absorb", UserInfoUtils.getDbEngWordInfoList().get(0).getHeadWord());

        detail.findViewById(R.id.voiceBtn).performClick();
        // Under the test runner, the voice button ends in the no-network toast.
        assertEquals("单词发音需要连接网络", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.wordDetailBtn).performClick();
        // The dictionary screen receives the head word in the CUR_ENGWORD extra.
        assertEquals("absorb", follow(detail, YoudaoWordActivity.class).getIntent().getStringExtra("CUR_ENGWORD"));
    }

    @Test
    public void detailWithoutAWordStaysBlank() {
        // Built with no intent extras: the English field stays empty and the activity does not
        // finish.
        EngDetailActivity detail = Robolectric.buildActivity(EngDetailActivity.class).setup().get();
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.englishTxt));
        assertFalse(detail.isFinishing());
    }
}
