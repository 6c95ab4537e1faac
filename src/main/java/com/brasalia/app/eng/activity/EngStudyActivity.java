/*
 * Runs a word-card session over the words cached in DbEngWordInfoHelper, in either learning mode
 * (unstudied words) or review mode (studied words), chosen by the "resetFlag" intent extra.
 * initData reads the mode and binds the views, and initView then filters the shared list, sets the
 * progress total and shows the first card. Each card is answered in two steps: the first press
 * records the answer and reveals the meaning, phrases and sentences, and the second advances to
 * the next word. A Handler keeps a per-minute review timer and a learned-word counter, both saved
 * through SPUtils. Once the list runs out, a dialog offers to restart the screen in review mode.
 */
package com.brasalia.app.eng.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.PeepApplication;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.bean.EngPhrases;
import com.brasalia.app.eng.bean.EngSentenceHelper;
import com.brasalia.app.eng.bean.EngTrans;
import com.brasalia.app.eng.config.SPKeyConfig;
import com.brasalia.app.eng.db.bean.DbEngWordInfo;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;
import com.brasalia.app.eng.utils.EngToolUtils;
import com.brasalia.app.eng.utils.MediaUtils;
import com.brasalia.app.eng.utils.OnSwipeTouchListener;
import com.brasalia.app.eng.utils.UserInfoUtils;

import common.libs.utils.SPUtils;
import common.libs.view.ProgressBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EngStudyActivity extends ActionBarActivity implements View.OnClickListener {
	private TextView englishTxt;
	private TextView lastLearnTime;
	private TextView chineseTxtView;
	private ProgressBarView learnProgressBar;
    private Button  knowBtn;
	private CardView cardView;
	private Button unknownBtn;
	 /**
	  * Makes dealWordChange play the pronunciation on every new card; initLogicData sets it back
	  * to false.
	  */
	 boolean autoDisplay = false;
    /**
     * True for review mode; it decides which words initView keeps, how needStudyTotal is summed,
     * which counter the Handler updates and which label the restart dialog shows.
     */
    private boolean resetFlag;
    /**
     * Limits the no-network toast to one failed playback; the voice button sets it back to true so
     * a manual tap can warn again.
     */
    private boolean netErrorShouldShow = true;
    /**
     * Index into curDbEngWordInfoList of the card on screen; it can end one past the last word,
     * and getNextDbEngWordInfo then returns null.
     */
    private int lastPosition = 0;
    private DbEngWordInfo curDbEngWordInfo;
    /**
     * Denominator of the progress bar, taken from the cache helper's counts rather than from the
     * size of the filtered list.
     */
    private int needStudyTotal;
    /**
     * Copy of the shared list that holds only the words for this mode; filled once in initView.
     */
    private List<DbEngWordInfo> curDbEngWordInfoList = new ArrayList<>();

    /**
     * Minutes of review and words learned, loaded from SPUtils in initData and written back after
     * each change.
     */
    private int startResetTime = 0;
    private int startStudyNum = 0;
    /**
     * Message 0 is the review timer tick, which re-posts itself every 60 seconds; message 1 counts
     * one learned word. Both run on the thread that created the Handler.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
           switch (msg.what){
               case 0:
                   startResetTime++;
                   // The toast fires only on multiples of ten, e.g. when the minute count goes
                   // from 19 to 20.
                   if(startResetTime % 10==0){
                       Toast.makeText(EngStudyActivity.this,"今天已经复习"+startResetTime+"分钟", Toast.LENGTH_LONG).show();

                   }
                   SPUtils.put(PeepApplication.curPeepApplication,SPKeyConfig.MSG_RETIME_COUNT,startResetTime);

                   // Re-posting keeps the tick going once a minute until onBackPressed or onDestroy
                   // removes it.
                   handler.sendEmptyMessageDelayed(0,60000);
                   break;
               // Sent only in learning mode, each time updateNextEngWordUI moves past a card; it
               // does not re-post itself.
               case 1:
                   startStudyNum++;
                   if(startStudyNum % 10==0){
                       Toast.makeText(EngStudyActivity.this,"今天已经学习"+startStudyNum+"个单词", Toast.LENGTH_LONG).show();
                   }
                   SPUtils.put(PeepApplication.curPeepApplication,SPKeyConfig.MSG_STUDY_COUNT,startStudyNum);
                        break;
           }
        }


    };

	@Override
	protected void setListener() {

	}
    /**
     * Depends on initData having run first, because resetFlag and the view fields it sets are read
     * here. An empty or null shared list shows a toast and closes the screen.
     */
    @Override
    protected void initView() {

        try {
            if(DbEngWordInfoHelper.curDbEngWordInfoList!=null&&!DbEngWordInfoHelper.curDbEngWordInfoList.isEmpty()){
                    curDbEngWordInfoList.clear();
                DbEngWordInfo dbEngWordInfo;
                for(int i=0;i<DbEngWordInfoHelper.curDbEngWordInfoList.size();i++){
                    dbEngWordInfo = DbEngWordInfoHelper.curDbEngWordInfoList.get(i);
                    // Words marked never-show are left out in both modes.
                    if(dbEngWordInfo.isNevershowFlag()){
                        continue;
                    }
                    // Review mode keeps studied words, and learning mode keeps the unstudied ones,
                    // so each word goes into at most one of the two lists.
                    if(resetFlag&&dbEngWordInfo.isStudyFlag()){
                        curDbEngWordInfoList.add(dbEngWordInfo);
                    }

                    if(!resetFlag&&!dbEngWordInfo.isStudyFlag()){
                        curDbEngWordInfoList.add(dbEngWordInfo);
                    }
                }
                // Review counts words in progress plus known words; learning mode also adds the
                // words not yet studied.
                if(resetFlag){
                    needStudyTotal = DbEngWordInfoHelper.engCacheHelper.getStudingCount()+DbEngWordInfoHelper.engCacheHelper.getKnownCount();
                }else{
                    needStudyTotal = DbEngWordInfoHelper.engCacheHelper.getStudingCount()+DbEngWordInfoHelper.engCacheHelper.getKnownCount()+DbEngWordInfoHelper.engCacheHelper.getNoStudyingCount();
                }
                // Puts the review index back to the start if it lies past the end of the filtered
                // list.
                if(resetFlag&&lastPosition>=curDbEngWordInfoList.size()){
                    lastPosition =0 ;
                }
                // Binds the buttons and swipe handler, then shows the card at lastPosition without
                // advancing, so no learned word is counted.
                initLogicData();
                updateNextEngWordUI(false);
            }else{
                Toast.makeText(this,"单词列表为空",Toast.LENGTH_SHORT).show();
                finish();
            }
        }catch(Throwable e){

        }

    }


	@Override
	protected void initData() {
		findViewById(R.id.topbar_leftbtn).setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Reads extras without a null check, so the starting Intent is expected to carry a Bundle.
        resetFlag = bundle.getBoolean("resetFlag", false);
        if (resetFlag == false) {
           ((TextView) findViewById(R.id.learnProgressTxt)).setText("学习进度");
           ((TextView) findViewById(R.id.topbar_title)).setText("单词学习");
            startStudyNum = (Integer) SPUtils.get(PeepApplication.curPeepApplication,SPKeyConfig.MSG_STUDY_COUNT,0);
            Toast.makeText(this,"今天已经学习"+startStudyNum+"单词", Toast.LENGTH_LONG).show();
        }else {
            ((TextView) findViewById(R.id.learnProgressTxt)).setText("复习进度");
            ((TextView) findViewById(R.id.topbar_title)).setText("单词复习");
            startResetTime = (Integer) SPUtils.get(PeepApplication.curPeepApplication,SPKeyConfig.MSG_RETIME_COUNT,0);
            Toast.makeText(this,"今天已经复习"+startResetTime+"时间", Toast.LENGTH_LONG).show();
            // Starts the review timer; the first tick comes a full minute after the screen opens.
            handler.sendEmptyMessageDelayed(0,60000);
        }
		englishTxt = findViewById(R.id.englishTxt);
        chineseTxtView = findViewById(R.id.transticTxt);
        lastLearnTime = findViewById(R.id.lastLearnTime);
		learnProgressBar = findViewById(R.id.learnProgressBar);
		learnProgressBar.setTxtBgColor(getResources().getColor(R.color.skin_nor, getTheme()), getResources().getColor(R.color.orange, getTheme()));
        cardView = findViewById(R.id.card_view);
        unknownBtn = findViewById(R.id.unknownBtn);
        knowBtn = findViewById(R.id.knowBtn);
        findViewById(R.id.collectBtn).setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_engstudy;
	}

    /**
     * Drops both pending message types so the timer stops when the user leaves the screen.
     */
    @Override
	public void onBackPressed() {
		super.onBackPressed();
        handler.removeMessages(0);
        handler.removeMessages(1);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen finished otherwise, as by the dialog's restart, or destroyed by the system
        // stops its minute tick too.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    /**
     * Returns the word at lastPosition, or null once the index has passed the end of the list,
     * which tells updateNextEngWordUI the session is over.
     */
    private DbEngWordInfo getNextDbEngWordInfo(){

        if(lastPosition<curDbEngWordInfoList.size()){
            return curDbEngWordInfoList.get(lastPosition);
        }else{
            return null;
        }
    }


    /**
     * Shown when no word is left. Confirming starts this activity again with resetFlag true, so
     * finishing a learning pass leads straight into review, and finishing a review starts another
     * one.
     */
    private void showReviewDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("单词学习");
        if(resetFlag){
            builder.setMessage("已经全部复习一遍，再次重新复习？");
        }else{
            builder.setMessage("已经学习完毕,开始复习？");

        }

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("resetFlag", true);
                startNextActivity(EngStudyActivity.class,bundle,true);
                // A zero animation pair switches to the new screen without a transition.
                overridePendingTransition(0, 0);
            }
        });

// 设置取消按钮，点击后什么都不会发生
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancelling leaves lastPosition past the end, so the next advance shows this dialog
            // again.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

// 绘制
        builder.show();
    }

    /**
     * Wires the card controls; the know button's label is how the swipe and click handlers tell
     * whether the current card's answer is already revealed.
     */
    public void initLogicData(){
        autoDisplay = false;
        findViewById(R.id.wordDetailBtn).setOnClickListener(this);
		findViewById(R.id.cancelGraspBtn).setOnClickListener(this);
        findViewById(R.id.voiceBtn).setOnClickListener(this);
        unknownBtn.setOnClickListener(this);
        knowBtn.setOnClickListener(this);
        cardView.setOnTouchListener(new OnSwipeTouchListener(EngStudyActivity.this) {
	@Override
            public void onSwipeRight() {
              // A right swipe on a revealed card advances; on a card not yet answered it reveals
              // the detail and relabels the know button, but records no answer.
              if(knowBtn.getText().equals("下一个")){
                  showDetail(false);
                  updateNextEngWordUI(true);
              }else{
                  knowBtn.setText("下一个");
                  ((TextView) findViewById(R.id.cancelGraspTxt)).setText("不再显示");
                  unknownBtn.setText("不认识");
                  showDetail(true);
              }
           }
            @Override
            public void onSwipeLeft() {
            }
        });
    }

    /**
     * Showing reveals only sections whose text is non-empty, so a word without phrases keeps that
     * block hidden; hiding always collapses all of them.
     */
    private void showDetail(boolean show){
        if(show){
            //判断当前释义,词组,例句是否为空
            if(!TextUtils.isEmpty(((TextView) findViewById(R.id.transticTxt)).getText().toString())){
                findViewById(R.id.transticTxt).setVisibility(View.VISIBLE);
                findViewById(R.id.transticTxtLine).setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(((TextView) findViewById(R.id.phraseTxt)).getText().toString())){
                findViewById(R.id.phraseTxtLine).setVisibility(View.VISIBLE);
                findViewById(R.id.phraseTxt).setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(((TextView) findViewById(R.id.sentenceTxt)).getText().toString())){
                findViewById(R.id.sentenceTxt).setVisibility(View.VISIBLE);
            }



        }else{
            findViewById(R.id.transticTxt).setVisibility(View.GONE);
            findViewById(R.id.transticTxtLine).setVisibility(View.GONE);

            findViewById(R.id.phraseTxtLine).setVisibility(View.GONE);
            findViewById(R.id.phraseTxt).setVisibility(View.GONE);

            findViewById(R.id.sentenceTxt).setVisibility(View.GONE);

        }

    }

    /**
     * 设置单词详细内容
     * @param dbEngWordInfo
     */
    public void setCurrentWord(DbEngWordInfo dbEngWordInfo){
        englishTxt.setText(dbEngWordInfo.getHeadWord());
        String knownCount = dbEngWordInfo.getKnownCount()+"    ";
        String unknownCount = dbEngWordInfo.getUnknownCount()+"    ";
        // getLastLearnTime is passed to format as a number, which DateFormat reads as epoch
        // milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        String learnInfo = "认识次数: "+knownCount+"不认识次数: "+unknownCount+"最近学习: ";
        // Values below 1 mean the word has never been studied, so the never-learned label is shown
        // instead of a date.
        if (dbEngWordInfo.getLastLearnTime()<1){
            learnInfo = learnInfo+"不曾学过";
        }else{
            learnInfo = learnInfo+sdf.format(dbEngWordInfo.getLastLearnTime());
        }
        lastLearnTime.setText(learnInfo);
        // US and UK phonetics are joined when present; the general phonetic is used only when both
        // are empty. For example, US "x" alone gives "[美] x" plus trailing spaces.
        String phone = "";
        if(!TextUtils.isEmpty(dbEngWordInfo.getUsphone())){
            phone = "[美] "+dbEngWordInfo.getUsphone()+"     ";
        }
        if(!TextUtils.isEmpty(dbEngWordInfo.getUkphone())){
            phone = phone+"[英] "+dbEngWordInfo.getUkphone();
        }
        if(TextUtils.isEmpty(phone)&&dbEngWordInfo.getPhone()!=null){
            phone = phone+dbEngWordInfo.getPhone();
        }
        ((TextView) findViewById(R.id.phoneticTxt)).setText(phone);

        // fastjson parses the stored JSON; a null result becomes an empty list, so the meaning
        // text is then empty and showDetail keeps it hidden.
        List<EngTrans> engTransList = JSONObject.parseArray(dbEngWordInfo.getTrans(),EngTrans.class);
        if(null == engTransList){
            engTransList = new ArrayList<EngTrans>();
        }
        EngTrans engTrans;
        String detailText = "";
        // Each entry is written as part of speech, a space, then the meaning, with one entry per
        // line.
        for(int i=0;i<engTransList.size();i++){
            engTrans = engTransList.get(i);
            if(TextUtils.isEmpty(detailText)){
                detailText = detailText+engTrans.getPos()+" "+engTrans.getTranCn();
            }else{
                detailText = detailText+"\n"+engTrans.getPos()+" "+engTrans.getTranCn();
            }
        }
        chineseTxtView.setText(EngToolUtils.getTransSpannableStr(this,detailText,engTransList));
        List<EngPhrases> engPhrasesList = JSONObject.parseArray(dbEngWordInfo.getPhrase(),EngPhrases.class);
        if(null != engPhrasesList){
            detailText = "";
            // No more than four phrases are shown; e.g. six parsed phrases yield four lines, each
            // with the phrase and its meaning separated by four spaces.
            int showCount = engPhrasesList.size();
            if(showCount>4){
                showCount=4;
            }
            for(int i=0;i<showCount;i++){
                EngPhrases engPhrases = engPhrasesList.get(i);
                if(TextUtils.isEmpty(detailText)){
                    detailText = detailText+engPhrases.getpContent();
                    detailText = detailText+"    "+engPhrases.getpCn();
                }else{
                    detailText = detailText+"\n"+engPhrases.getpContent();
                    detailText = detailText+"    "+engPhrases.getpCn();
                }
            }
            ((TextView) findViewById(R.id.phraseTxt)).setText(EngToolUtils.getPhraseSpannableStr(this,detailText,engPhrasesList));
        }else{
            ((TextView) findViewById(R.id.phraseTxt)).setText("");
        }
        // No more than two sentences are shown, each as an English line followed by its
        // translation on the next line.
        List<EngSentenceHelper> engSentenceHelperList = JSONArray.parseArray(dbEngWordInfo.getSentence(),EngSentenceHelper.class);
        if(null != engSentenceHelperList){
            detailText ="";
            int showCount = engSentenceHelperList.size();
            if(showCount>2){
                showCount=2;
            }
            for(int i=0;i<showCount;i++){
                EngSentenceHelper engSentenceHelper = engSentenceHelperList.get(i);
                if(TextUtils.isEmpty(detailText)){

                    detailText = detailText+engSentenceHelper.getsContent()+" ";
                    detailText = detailText+"\n"+engSentenceHelper.getsCn();
                }else{
                    detailText = detailText+"\n"+engSentenceHelper.getsContent()+" ";
                    detailText = detailText+"\n"+engSentenceHelper.getsCn();
                }

            }
            ((TextView) findViewById(R.id.sentenceTxt)).setText(EngToolUtils.getSentenceSpannableStr(this,detailText,engSentenceHelperList));
        }else{
            ((TextView)findViewById(R.id.sentenceTxt)).setText("");
        }

        // Resets the buttons to the unanswered state, so the first press on the new card records
        // an answer.
        knowBtn.setText("认识");
        unknownBtn.setText("不认识");
        ((TextView) findViewById(R.id.cancelGraspTxt)).setText("不再显示");

    }

    /**
     * With directNext true, the card is counted as learned (learning mode only) and the index
     * moves forward; with false, the card at the current index is shown again, as on the first
     * display.
     */
    public void updateNextEngWordUI(boolean directNext){
        if(directNext){
            if(!resetFlag){
                handler.sendEmptyMessage(1);
            }

            lastPosition++;
        }

        DbEngWordInfo nextDbEngWordInfo = getNextDbEngWordInfo();
        if(nextDbEngWordInfo==null){
            showReviewDialog();
            return ;
        }else{
            curDbEngWordInfo = nextDbEngWordInfo;
            dealWordChange();
            return ;
        }

    }

    /**
     * Syncs the collect button's selected state with the saved collection before the click handler
     * reads it to choose add or remove.
     */
    public void dealWordChange(){
        if(UserInfoUtils.isCollected(curDbEngWordInfo.getId())){
            findViewById(R.id.collectBtn).setSelected(true);
        }else{
            findViewById(R.id.collectBtn).setSelected(false);
        }

        setCurrentWord(curDbEngWordInfo);
        // Progress is (lastPosition+1)/needStudyTotal as a percentage. For example, index 4 of 50
        // gives 5/50 = 0.1, shown as 10. A total of zero gives float infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        int progressInt = (int) (((lastPosition+1)*1.0f/needStudyTotal)*100);
        this.learnProgressBar.setProgress(progressInt);
        if(autoDisplay){
        displayPronunciation();
        }
    }

    /**
     * Builds an audio address from the head word and hands it to MediaUtils; a false return counts
     * as a failure to play.
     */
    public void displayPronunciation(){
        if(curDbEngWordInfo!=null) {
            String dicVoiceMp3 = "https://media.shanbay.com/audio/us/"+curDbEngWordInfo.getHeadWord()+".mp3";
            if(!MediaUtils.display(dicVoiceMp3,this)&&netErrorShouldShow){
                Toast.makeText(this,"单词发音需要连接网络",Toast.LENGTH_LONG).show();
                netErrorShouldShow = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
		switch(v.getId()){
            case R.id.wordDetailBtn:
                Bundle wordBundle = new Bundle();
                wordBundle.putString("CUR_ENGWORD",curDbEngWordInfo.getHeadWord());
                startNextActivity(YoudaoWordActivity.class, wordBundle,false);
                break;
            case R.id.collectBtn:
                // The selected state decides the action: selected removes this word's id from the
                // collection, otherwise the whole word is saved.
                if(findViewById(R.id.collectBtn).isSelected()){
                    Toast.makeText(this,"取消收藏成功",Toast.LENGTH_LONG).show();
                    List<Long> longList = new ArrayList<Long>();
                    longList.add(curDbEngWordInfo.getId());
                    UserInfoUtils.delDbCollectInfo(longList);
                    findViewById(R.id.collectBtn).setSelected(false);
                }else{
                    Toast.makeText(this,"收藏成功",Toast.LENGTH_LONG).show();
                    UserInfoUtils.saveDbCollectInfo(curDbEngWordInfo);
                    findViewById(R.id.collectBtn).setSelected(true);
                }
                break;
            case R.id.cancelGraspBtn:
                // The label tells the current state: the add-to-study label means the word is
                // hidden, so a press restores it; otherwise a press marks it never-show. The mode
                // and position go to the helper as well.
                if(TextUtils.equals(((TextView) findViewById(R.id.cancelGraspTxt)).getText(),"加入学习")){
                    DbEngWordInfoHelper.updateNoShowEngWordInfo(curDbEngWordInfo,false,resetFlag,lastPosition);
                    Toast.makeText(this,curDbEngWordInfo.getHeadWord()+"已加入学习",Toast.LENGTH_LONG).show();
                    ((TextView) findViewById(R.id.cancelGraspTxt)).setText("不再显示");
                }else{
                    DbEngWordInfoHelper.updateNoShowEngWordInfo(curDbEngWordInfo,true,resetFlag,lastPosition);
                    Toast.makeText(this,curDbEngWordInfo.getHeadWord()+"已加入回收站",Toast.LENGTH_LONG).show();
                    ((TextView) findViewById(R.id.cancelGraspTxt)).setText("加入学习");
                }
                break;
            case R.id.voiceBtn:
                // Lets a manual tap warn about the network again even after an earlier warning was
                // suppressed.
                this.netErrorShouldShow = true;
                displayPronunciation();
                break;
            case R.id.unknownBtn:
                // When the answer is already revealed, "unknown" acts like "next"; otherwise it
                // records an unknown answer (0) and reveals the detail.
                if(knowBtn.getText().equals("下一个")){
                    showDetail(false);
                    updateNextEngWordUI(true);
                }else{
                    DbEngWordInfoHelper.updateEngWordInfo(curDbEngWordInfo,0,resetFlag,lastPosition);
                    knowBtn.setText("下一个");
                    unknownBtn.setText("不认识");
                    showDetail(true);
                }
                break;
            case R.id.knowBtn:
                // In the revealed state this advances and then calls the helper with -1; on a
                // fresh card it records a known answer (1) and reveals the detail.
                if(knowBtn.getText().equals("下一个")){
                    showDetail(false);
                    ((TextView) findViewById(R.id.cancelGraspTxt)).setText("不再显示");
                    updateNextEngWordUI(true);
                    DbEngWordInfoHelper.updateEngWordInfo(curDbEngWordInfo,-1,resetFlag,lastPosition);
                }else{
                    DbEngWordInfoHelper.updateEngWordInfo(curDbEngWordInfo,1,resetFlag,lastPosition);
                    knowBtn.setText("下一个");
                    unknownBtn.setText("不认识");
                    showDetail(true);
                }

                break;
			case R.id.topbar_leftbtn:
				onBackPressed();
					break;
		}
	}
}
