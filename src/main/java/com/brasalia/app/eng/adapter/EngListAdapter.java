/*
 * Displays dictionary words in a RecyclerView. The owner fills the public list. Each bound row
 * shows the headword, a pronunciation line, the translations parsed from the word's stored JSON
 * array, and a level label. Tapping a row hands the whole entry, in a Bundle, to the host activity
 * to open the detail screen. Rows read the list by position on every bind, so the owner must
 * notify the adapter when the list changes.
 */
package com.brasalia.app.eng.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.activity.EngDetailActivity;
import com.brasalia.app.eng.bean.EngTrans;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;

import java.util.ArrayList;
import java.util.List;

public class EngListAdapter extends RecyclerView.Adapter<EngListAdapter.ViewHolder> {

    /**
     * Public and mutable. It starts empty, so no rows appear until a caller adds entries.
     */
    public List<DbEngWordInfo> curDbEngWordInfoList;

    private ActionBarActivity actionBarActivity;

    public EngListAdapter(ActionBarActivity baseActionBarActivity) {
        this.actionBarActivity = baseActionBarActivity;
        this.curDbEngWordInfoList = new ArrayList<>();
    }

    @Override
    public EngListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(actionBarActivity).inflate(R.layout.layout_engword_item, null);
        return new EngListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EngListAdapter.ViewHolder holder, int position) {
        DbEngWordInfo curDbEngWordInfo = curDbEngWordInfoList.get(position);
        holder.titleTextView.setText(curDbEngWordInfo.getHeadWord());
        // The US phonetic comes first, followed by five spaces as a separator. For example, US "ə"
        // and UK "æ" give "[美] ə     [英] æ". With only the UK phonetic set, the line starts at
        // "[英]".
        String pronunciation = TextUtils.isEmpty(curDbEngWordInfo.getUsphone()) ? "" : "[美] " + curDbEngWordInfo.getUsphone() + "     ";
        if (!TextUtils.isEmpty(curDbEngWordInfo.getUkphone())) {
            pronunciation += ("[英] " + curDbEngWordInfo.getUkphone());
        }
        // The plain phone field is a fallback, used only when neither the US nor the UK phonetic
        // is present.
        if (TextUtils.isEmpty(pronunciation) && curDbEngWordInfo.getPhone() != null) {
            pronunciation += curDbEngWordInfo.getPhone();
        }
        holder.phoneTextView.setText(pronunciation);

        // A null parse result becomes an empty list, so the loop runs zero times and the content
        // text is blank.
        List<EngTrans> transList = JSONObject.parseArray(curDbEngWordInfo.getTrans(), EngTrans.class);
        if (transList == null) {
            transList = new ArrayList<>();
        }

        String contentText = "";
        // Translations are joined with newlines, with none before the first. Two entries give
        // "pos1 cn1\npos2 cn2".
        for (int i = 0; i < transList.size(); i++) {
            EngTrans item = transList.get(i);
            if (TextUtils.isEmpty(contentText)) {
                contentText += (item.getPos() + " " + item.getTranCn());
            } else {
                contentText += ("\n" + item.getPos() + " " + item.getTranCn());
            }
        }
        holder.contentTextView.setText(contentText);

        holder.baseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entry goes into the Bundle as a Serializable, so DbEngWordInfo must be
                // serializable. The detail screen receives it under this key.
                bundle.putSerializable("curDbEngWordInfo", curDbEngWordInfo);
                actionBarActivity.startNextActivity(EngDetailActivity.class, bundle, false);
            }
        });
        // The stored word type is one higher than the library type (see DbEngWordInfoHelper);
        // stored types outside 1–5 set no label here.
        switch (curDbEngWordInfo.getWordType()) {
            case 1:
                holder.levelTextView.setText("初中");
                break;
            case 2:
                holder.levelTextView.setText("高中词汇");
                break;
            case 3:
                holder.levelTextView.setText("CET4词汇");
                break;
            case 4:
                holder.levelTextView.setText("CET6词汇");
                break;
            case 5:
                holder.levelTextView.setText("考研词汇");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current list size, read fresh on each call.
        return curDbEngWordInfoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View baseView;
        private TextView titleTextView;
        private TextView contentTextView;
        private TextView phoneTextView;
        private TextView levelTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder and then reused on every bind.
            baseView = itemView.findViewById(R.id.geyan_lyric_layout);
            titleTextView = itemView.findViewById(R.id.geyan_lyric_title);
            contentTextView = itemView.findViewById(R.id.geyan_lyric_content);
            phoneTextView = itemView.findViewById(R.id.phoneticTxt);
            levelTextView = itemView.findViewById(R.id.levelTxt);
        }
    }
}
