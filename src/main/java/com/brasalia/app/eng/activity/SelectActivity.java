/*
 * Searches the word libraries for typed text and lists each match with its translations. The
 * keyboard's search key trims the text and passes it to search, which refills the shared rows list
 * from DbEngWordInfoHelper and tells the SimpleAdapter built in initView to redraw. translation
 * turns each word's stored JSON into one line per part of speech. initView has to run before
 * setListener, as ActionBarActivity's onCreate ensures, because the listener reads searchView.
 */
package com.brasalia.app.eng.activity;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.bean.EngTrans;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;

import common.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查单词: the keyboard's search key looks the text up in the three libraries, by part of the
 * English word or, for Chinese text, by the translation.
 */
public class SelectActivity extends ActionBarActivity {
    private EditText searchView;
    private ListView selectListView;
    /**
     * The adapter holds this same list object, so search must change it in place and never replace
     * it, or the adapter would keep showing the old rows.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.topbar_title)).setText("查单词");
        searchView = findViewById(R.id.searchView);
        selectListView = findViewById(R.id.selectListView);
        selectListView.setAdapter(new SimpleAdapter(this, rows, R.layout.select_item,
                new String[]{"english", "chinses"}, new int[]{R.id.english, R.id.chinses}));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.topbar_leftbtn).setOnClickListener(v -> finish());
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the EditText keeps its default handling of
            // them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(searchView.getText().toString().trim());
            return true;
        });
    }

    private void search(String keyWord) {
        // Empty or all-space input only shows a hint toast and leaves the previous results on
        // screen.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(this, "请输入翻译结果或单词一部分");
            return;
        }
        // Clearing first makes each search replace the earlier results, so a search with no match
        // leaves the list empty.
        rows.clear();
        for (DbEngWordInfo info : DbEngWordInfoHelper.getAllDbEngWordInfoList(keyWord)) {
            Map<String, String> row = new HashMap<>();
            row.put("english", info.getHeadWord());
            row.put("chinses", translation(info));
            rows.add(row);
        }
        ((SimpleAdapter) selectListView.getAdapter()).notifyDataSetChanged();
    }

    /** The word's translations, one "pos meaning" a line. */
    private static String translation(DbEngWordInfo info) {
        List<EngTrans> transList = JSONObject.parseArray(info.getTrans(), EngTrans.class);
        StringBuilder text = new StringBuilder();
        // A word whose trans text parses to null gets an empty translation.
        if (transList != null) {
            for (EngTrans trans : transList) {
                // For entries n./苹果 then v./吃 the text becomes "n. 苹果", then a newline, then "v.
                // 吃"; the first entry gets no leading newline.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(trans.getPos()).append(' ').append(trans.getTranCn());
            }
        }
        return text.toString();
    }
}
