/*
 * Shows one word passed in the launching Intent: its headword, known and unknown counts, last
 * study time, phonetics, translations, up to four phrases and up to two example sentences decoded
 * from JSON fields. initData must run before initView: it reads the word into curDbEngWordInfo and
 * sets up the title, text views and collect button, and initView does nothing if the word is null.
 * initView then turns auto-play off, renders the word through dealWordChange and setCurrentWord,
 * and reveals the sections that received text. Clicks toggle the collection, open another screen
 * for the headword, or play the US pronunciation from the network.
 */
package com.brasalia.app.eng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.bean.EngPhrases;
import com.brasalia.app.eng.bean.EngSentenceHelper;
import com.brasalia.app.eng.bean.EngTrans;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.utils.EngToolUtils;
import com.brasalia.app.eng.utils.MediaUtils;
import com.brasalia.app.eng.utils.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 单词详情界面
 */
public class EngDetailActivity extends ActionBarActivity implements View.OnClickListener{

    /**
     * Word being displayed; stays null when the extras cannot be read, which makes initView return
     * without rendering.
     */
    private DbEngWordInfo curDbEngWordInfo;

    /**
     * When true, dealWordChange plays the pronunciation after rendering; initLogicData sets it
     * false.
     */
    private boolean autoDisplay = false;

    /**
     * Lets the network-failure toast appear once; displayPronunciation clears it after showing the
     * toast and the voice button sets it again.
     */
    private boolean netErrorShouldShow = true;
    private CardView cardView;

    private TextView englishTxt;
    private TextView chineseTxtView;
    private TextView lastLearnTime;
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        if(curDbEngWordInfo == null) {
            return;
        }
        initLogicData();
        dealWordChange();

        // Runs after setCurrentWord so the emptiness checks in showDetail see the newly set texts.
        showDetail(true);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

        findViewById(R.id.topbar_leftbtn).setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // A missing extras Bundle or a value that is not a DbEngWordInfo throws here; the catch
        // ends setup before the title, views and collect button are set.
        try {
            curDbEngWordInfo = (DbEngWordInfo) bundle.getSerializable("curDbEngWordInfo");
        }catch (Throwable throwable){
            return;
        }
        ((TextView)findViewById(R.id.topbar_title)).setText("英语单词");

        englishTxt = findViewById(R.id.englishTxt);
        chineseTxtView = findViewById(R.id.transticTxt);
        lastLearnTime = findViewById(R.id.lastLearnTime);
        cardView = findViewById(R.id.card_view);

        findViewById(R.id.collectBtn).setOnClickListener(this);
        // The collect button's selected state mirrors whether the word is already collected, and
        // onClick reads that state to choose between saving and deleting.
        if(UserInfoUtils.isCollected(curDbEngWordInfo.getId())){
            findViewById(R.id.collectBtn).setSelected(true);
        }else {
            findViewById(R.id.collectBtn).setSelected(false);
        }
    }

    public void initLogicData(){

        autoDisplay = false;

        findViewById(R.id.wordDetailBtn).setOnClickListener(this);
        findViewById(R.id.voiceBtn).setOnClickListener(this);

    }

    private void showDetail(boolean show){
        if(show){
            // Each section becomes visible only when its text is non-empty; the sentence section
            // has no separator view to toggle.
            if(!TextUtils.isEmpty(((TextView)findViewById(R.id.transticTxt)).getText().toString())){
                findViewById(R.id.transticTxt).setVisibility(View.VISIBLE);
                findViewById(R.id.transticTxtLine).setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(((TextView)findViewById(R.id.phraseTxt)).getText().toString())){
                findViewById(R.id.phraseTxtLine).setVisibility(View.VISIBLE);
                findViewById(R.id.phraseTxt).setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(((TextView)findViewById(R.id.sentenceTxt)).getText().toString())){
                findViewById(R.id.sentenceTxt).setVisibility(View.VISIBLE);
            }
        }else {
            findViewById(R.id.transticTxt).setVisibility(View.GONE);
            findViewById(R.id.transticTxtLine).setVisibility(View.GONE);

            findViewById(R.id.phraseTxtLine).setVisibility(View.GONE);
            findViewById(R.id.phraseTxt).setVisibility(View.GONE);

            findViewById(R.id.sentenceTxt).setVisibility(View.GONE);
        }
    }

    public void setCurrentWord(DbEngWordInfo dbEngWordInfo) {
        englishTxt.setText(dbEngWordInfo.getHeadWord());
        // Counts are padded with four spaces so the three labels share one line with gaps, e.g.
        // known 3 and unknown 1 become "3    " and "1    ".
        String knownCount = dbEngWordInfo.getKnownCount() + "    ";
        String unknownCount = dbEngWordInfo.getUnknownCount() + "    ";

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm" );// 24小时制
        String learnInfo = "认识次数: " + knownCount ;
        learnInfo += "不认识次数: " + unknownCount;
        learnInfo += "最近学习: " ;
        // A last-learn time below 1 means the word was never studied; otherwise the value is
        // formatted as month, day and 24-hour time.
        if (dbEngWordInfo.getLastLearnTime() < 1) {
            learnInfo += "不曾学过";
        } else {
            learnInfo += sdf.format(dbEngWordInfo.getLastLearnTime());
        }

        lastLearnTime.setText(learnInfo);

        // US and UK phonetics are joined, each only when present; the general phone field is used
        // only when both are empty.
        String phonetic = TextUtils.isEmpty(dbEngWordInfo.getUsphone()) ? "" : "[美] " + dbEngWordInfo.getUsphone() + "     ";
        phonetic += TextUtils.isEmpty(dbEngWordInfo.getUkphone()) ? "" : "[英] " + dbEngWordInfo.getUkphone();
        if(TextUtils.isEmpty(phonetic)){
            phonetic += dbEngWordInfo.getPhone();
        }
        ((TextView)findViewById(R.id.phoneticTxt)).setText(phonetic);

        // fastjson returns null for null or empty input, so the null check turns that into an
        // empty list; entries (n., x) and (v., y) are joined as "n. x\nv. y".
        List<EngTrans> engTransList = JSONObject.parseArray(dbEngWordInfo.getTrans(), EngTrans.class);
        engTransList = engTransList == null?new ArrayList<EngTrans>():engTransList;

        String transStr = "";
        for(int i = 0; i < engTransList.size(); i++){
            EngTrans trans = engTransList.get(i);
            if(TextUtils.isEmpty(transStr)){
                transStr += trans.getPos() + " " + trans.getTranCn();
            }else {
                transStr += "\n" + trans.getPos() + " " + trans.getTranCn();
            }
        }
        chineseTxtView.setText(EngToolUtils.getTransSpannableStr(this,transStr, engTransList));

        List<EngPhrases> engPhrases = JSONObject.parseArray(dbEngWordInfo.getPhrase(), EngPhrases.class);
        // With no phrase data the text is cleared, so showDetail keeps the phrase section hidden.
        if(engPhrases != null) {
            int count = engPhrases.size();
            String phrasesStr = "";
            // Only the first four phrases are shown; each line is the phrase, four spaces, then
            // its Chinese meaning.
            if(count > 4){
                count = 4;
            }
            for (int i = 0; i < count; i++) {
                EngPhrases phrase = engPhrases.get(i);
                if (TextUtils.isEmpty(phrasesStr)) {
                    phrasesStr += phrase.getpContent();
                    phrasesStr += "    " + phrase.getpCn();
                } else {
                    phrasesStr += "\n" + phrase.getpContent();
                    phrasesStr += "    " + phrase.getpCn();
                }
            }
            ((TextView) findViewById(R.id.phraseTxt)).setText(EngToolUtils.getPhraseSpannableStr(this, phrasesStr, engPhrases));
        }else {
            ((TextView) findViewById(R.id.phraseTxt)).setText("");
        }

        List<EngSentenceHelper> engSentenceHelpers = JSONArray.parseArray(dbEngWordInfo.getSentence(), EngSentenceHelper.class);
        if(engSentenceHelpers != null) {
            int count = engSentenceHelpers.size();
            String enSentence = "";
            // At most two sentences are shown, each taking two lines: the English text with a
            // trailing space, then its Chinese translation, so three sentences yield four lines
            // from the first two.
            if(count > 2){
                count = 2;
            }
            for (int i = 0; i < count; i++) {
                EngSentenceHelper sentenceHelper = engSentenceHelpers.get(i);
                if (TextUtils.isEmpty(enSentence)) {
                    enSentence += sentenceHelper.getsContent() + " ";
                    enSentence += "\n" + sentenceHelper.getsCn();
                } else {
                    enSentence += "\n" + sentenceHelper.getsContent() + " ";
                    enSentence += "\n" + sentenceHelper.getsCn();
                }
            }
            ((TextView) findViewById(R.id.sentenceTxt)).setText(EngToolUtils.getSentenceSpannableStr(this, enSentence, engSentenceHelpers));
        }else {
            ((TextView) findViewById(R.id.sentenceTxt)).setText("");
        }
    }

    /**
     * Renders the current word and plays it only if autoDisplay is on.
     */
    public void dealWordChange(){
        setCurrentWord(curDbEngWordInfo);
        if(autoDisplay) {
            displayPronunciation();
        }
    }

    public void displayPronunciation(){
        if(curDbEngWordInfo == null){
            return;
        }
        // The audio URL is built from the raw headword under a US-accent path; a false result from
        // MediaUtils.display is reported as a network problem.
        String media = "https://media.shanbay.com/audio/us/" + curDbEngWordInfo.getHeadWord() + ".mp3";
        boolean success = MediaUtils.display(media,this);
        if(!success){
            // After the toast is shown once the flag is cleared, so later failed calls stay silent
            // until something sets it back to true.
            if(netErrorShouldShow) {
                Toast.makeText(EngDetailActivity.this, "单词发音需要连接网络", Toast.LENGTH_LONG).show();
                netErrorShouldShow = false;
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.collectBtn:
                // Selected means remove the word by its id, otherwise the whole word is saved; the
                // toast is shown before the storage call, then the button state is flipped.
                if(findViewById(R.id.collectBtn).isSelected()){
                    Toast.makeText(EngDetailActivity.this,"取消收藏成功",Toast.LENGTH_LONG).show();
                    List<Long> longs = new ArrayList<>();
                    longs.add(curDbEngWordInfo.getId());
                    UserInfoUtils.delDbCollectInfo(longs);
                    findViewById(R.id.collectBtn).setSelected(false);
                }else {
                    Toast.makeText(EngDetailActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
                    UserInfoUtils.saveDbCollectInfo(curDbEngWordInfo);
                    findViewById(R.id.collectBtn).setSelected(true);
                }
                break;
            case R.id.wordDetailBtn:
                // Only the headword is passed to the next screen, under the key CUR_ENGWORD.
                Bundle bundle = new Bundle();
                bundle.putString("CUR_ENGWORD",curDbEngWordInfo.getHeadWord());
                startNextActivity(YoudaoWordActivity.class, bundle, false);
                break;
            case R.id.voiceBtn:
                // Setting the flag again means every tap on the voice button can show the network
                // toast if playback fails.
                netErrorShouldShow = true;
                displayPronunciation();
                break;
            case R.id.topbar_leftbtn:
                onBackPressed();
                break;
            default:break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engdetail;
    }
}
