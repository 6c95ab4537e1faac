/*
 * Shows a list of words in a vertical RecyclerView, first filled from
 * UserInfoUtils.getDbEngWordInfoList(), and lets the user replace it with the results of
 * DbEngWordInfoHelper.getAllDbEngWordInfoList for a typed keyword. onCreate sets the layout and
 * then runs initData, which binds the views and the back and search buttons that onClick handles.
 */
package com.brasalia.app.eng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.adapter.EngListAdapter;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;
import com.brasalia.app.eng.utils.UserInfoUtils;

import java.util.List;

/**
 * 单词收藏界面
 */
public class EngColActivity extends ActionBarActivity implements View.OnClickListener{

    private EngListAdapter engListAdapter;
    private RecyclerView recyclerView;
    private EditText editText;
    /**
     * Last searched text; it is only assigned in the search click, so when initData runs it is
     * still null and the edit box starts empty.
     */
    private String keyWord;

    @Override
    protected void setListener() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        recyclerView = findViewById(R.id.recyclerView);
        ((TextView)findViewById(R.id.topbar_title)).setText("单词收藏");
        editText = findViewById(R.id.top_edittext);
        editText.setText(keyWord);
        // Places the cursor after any text already in the box.
        editText.setSelection(editText.getText().toString().length());

        findViewById(R.id.topbar_leftbtn).setOnClickListener(this);
        findViewById(R.id.serchbtn).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        engListAdapter = new EngListAdapter(this);
        recyclerView.setAdapter(engListAdapter);
        List<DbEngWordInfo> dbEngWordInfos = UserInfoUtils.getDbEngWordInfoList();
        // The adapter's list is filled directly, so notifyDataSetChanged is needed for the
        // RecyclerView to redraw the rows.
        engListAdapter.curDbEngWordInfoList.addAll(dbEngWordInfos);
        engListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engcol);
        // Any error thrown while finding views or loading the list is swallowed, leaving the
        // screen with whatever was set up before the failure.
        try {
            initData();
        }catch (Throwable throwable){

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topbar_leftbtn:
                onBackPressed();
                break;
            case R.id.serchbtn:
                keyWord = editText.getText().toString().trim();
                // Blank or whitespace-only input keeps the current list and only shows a prompt.
                if(TextUtils.isEmpty(keyWord)){
                    Toast.makeText(EngColActivity.this,"请输入翻译结果或单词一部分",Toast.LENGTH_LONG).show();
                    return;
                }
                List<DbEngWordInfo> infos = DbEngWordInfoHelper.getAllDbEngWordInfoList(keyWord);
                // Old rows are cleared before adding, so the list holds only this search's
                // results; an empty result leaves an empty list and shows a notice.
                engListAdapter.curDbEngWordInfoList.clear();
                engListAdapter.curDbEngWordInfoList.addAll(infos);
                engListAdapter.notifyDataSetChanged();
                if(engListAdapter.curDbEngWordInfoList.isEmpty()){
                    Toast.makeText(EngColActivity.this,"没有找到符合要求的单词",Toast.LENGTH_LONG).show();
                }
                break;
            default:break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engcol;
    }
}
