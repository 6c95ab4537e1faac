/*
 * Drives the home screen: after a fixed pause it loads the cached progress records, starts the
 * background word load, wires the buttons, picks the type 4 level by default and draws that
 * level's progress as a pie chart. Picking a level view marks it selected, switches
 * DbEngWordInfoHelper to that level and redraws the chart. The learn and review buttons check the
 * current counts and refresh the current word list when it is empty. They then open
 * EngStudyActivity with a resetFlag, and dataChanged makes onResume redraw the chart from the
 * updated counts on return.
 */
package com.brasalia.app.eng.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brasalia.app.eng.R;
import com.brasalia.app.eng.activity.EngStudyActivity;
import com.brasalia.app.eng.activity.MainActivity;
import com.brasalia.app.eng.activity.SelectActivity;
import com.brasalia.app.eng.bean.EngCacheHelper;
import com.brasalia.app.eng.db.bean.DbEngWordInfoHelper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FirstFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onActivityCreated; almost all view lookups go through the activity rather than
     * layoutView.
     */
    private MainActivity mainActivity;

    TextView remainTimeTxt;
    PieChart progressRatePi;
    private View engItem3View;
    private View engItem4View;
    private View engItem5View;
    private TextView engItem3TextView;
    private TextView engItem4TextView;
    private TextView engItem5TextView;
    private View layoutView;
    CardView countDownView;

    /**
     * Set just before a study screen opens so onResume redraws the chart once on return; it is
     * public so the review path can set it through MainActivity.firstFragment.
     */
    public boolean dataChanged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root.
        layoutView = inflater.inflate(R.layout.activity_fragment_first, null);
        return layoutView;
    }

    //判断fragment改变调用的
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = ((MainActivity) getActivity());
        //延迟2秒后再初始化
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        // Order matters here: the progress records must exist before updateSelectItem below picks
        // one, while init only starts the word load, so the lists may still be empty when the
        // first level is selected.
        DbEngWordInfoHelper.initCacheValue(mainActivity);
        DbEngWordInfoHelper.init();
        remainTimeTxt = mainActivity.findViewById(R.id.remainTimeTxt);
        mainActivity.findViewById(R.id.startLearnBtn).setOnClickListener(this);
        mainActivity.findViewById(R.id.btn_review).setOnClickListener(this);
        progressRatePi = mainActivity.findViewById(R.id.progressRatePi);
        countDownView = mainActivity.findViewById(R.id.countDownView);

        initDataContinue();

        //选择词库
        engItem3View = mainActivity.findViewById(R.id.engstudy_03);
        engItem4View = mainActivity.findViewById(R.id.engstudy_04);
        engItem5View = mainActivity.findViewById(R.id.engstudy_05);
        engItem3TextView = mainActivity.findViewById(R.id.engstudy_03txt);
        engItem4TextView = mainActivity.findViewById(R.id.engstudy_04txt);
        engItem5TextView = mainActivity.findViewById(R.id.engstudy_05txt);
        layoutView.findViewById(R.id.select).setOnClickListener(this);
        engItem3View.setOnClickListener(this);
        engItem4View.setOnClickListener(this);
        engItem5View.setOnClickListener(this);

        // Selecting the type 4 level sets DbEngWordInfoHelper.engCacheHelper and draws the first
        // chart; the word list copied at this point can be empty because loading runs on another
        // thread.
        updateSelectItem(engItem5View);//默认考研

        // The Handler posts to the current thread's looper and spins the chart 300 ms later, after
        // its data is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnim(progressRatePi);
            }
        }, 300);
    }

    public void initDataContinue() {
        // A long press on the countdown card shows one of the fixed phrases, chosen at random.
        countDownView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //随机提示语句,方便学习
                String[] showItemArray = new String[]{
                        "敢想不敢为者,终困身牢笼",
                        "想要和得到 ,中间还有两个字,就是做到",
                        "又怎会晓得执着的人 拥有隐形翅膀",
                        "若一去不回,便一去不回",
                        "大丈夫当提三尺剑，立不世功",
                        "夫学须静也，才须学也，非学无以广才，非志无以成学",
                        "时人不识凌云木，直待凌云始道高",
                        "What hurts more, the pain of hard work or the pain of regret ? ",
                        "All things come to those who wait",
                        "Nothing is impossible!",
                        "Keep on going never give up",
                        "Nothing for nothing. ",
                        "What is the man's first duty? The answer is brief: to be himself. ",
                        "要努力 要奋斗.:<"};

                // nextInt(length) returns an index from 0 to length minus 1, so any phrase can be
                // picked.
                String showItem = showItemArray[new Random().nextInt(showItemArray.length)];
                Toast.makeText(mainActivity,
                        showItem,
                        Toast.LENGTH_LONG).show();
                // Returning false means the long press is not reported as consumed.
                return false;
            }
        });
    }


    // 设置转动动画
    private void startAnim(View view) {
        // 定义一个以自身中心为轴心旋转720度的动画
        RotateAnimation anim = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 720 degrees over 2500 ms averages 288 degrees per second.
        anim.setDuration(2500);
        //先加速后减速
        anim.setInterpolator(AnimationUtils.loadInterpolator(mainActivity
                , android.R.anim.accelerate_decelerate_interpolator));
        view.startAnimation(anim);
    }


    /**
     * The four counts are read in the order never-show, known, studying, not studied. The colors
     * list grows in step with entries, and sliceCount counts the slices added.
     */
    public void drawPi(EngCacheHelper engCacheHelper) {
        // Clears any center text left from an earlier draw.
        progressRatePi.setCenterText(null);
        int removeColor = ContextCompat.getColor(mainActivity, R.color.skin_trans);
        int sureColor = ContextCompat.getColor(mainActivity, R.color.lightsalmon);
        int studyingColor = ContextCompat.getColor(mainActivity, R.color.brown_nor);
        int noStudyColor = ContextCompat.getColor(mainActivity, R.color.skyblue);

        List<PieEntry> entries = new ArrayList<>();
        Integer[] numList = new Integer[]{
                engCacheHelper.getNevershowCount(),
                engCacheHelper.getKnownCount(),
                engCacheHelper.getStudingCount(),
                engCacheHelper.getNoStudyingCount()
        };
        PieDataSet dataSet = new PieDataSet(entries, "总进度");
        List<Integer> colors = new ArrayList<>();
        // touchedCount is every word already touched or hidden, and sureCount is hidden plus known.
        int all = numList[0] + numList[1] + numList[2] + numList[3];
        int touchedCount = numList[0] + numList[1] + numList[2];
        int sureCount = numList[0] + numList[1];
        int sliceCount = 0;
        // Below 15% of all, the touched words merge into one slice, and hidden plus known words
        // into one in the next branch. When all is 0, both percentages are NaN and neither branch
        // is taken. The last branch then adds no slices and sliceCount stays 0.
        if (touchedCount * 100.0f / all < 15) {
            // For example, with 0 hidden, 5 known, 5 studying and 90 not studied, touched is 10 of
            // 100, which is 10% and below 15, giving one slice of 10 and one of 90.
            entries.add(new PieEntry(touchedCount, "学习中" + touchedCount));
            colors.add(studyingColor);
            sliceCount++;
            if (numList[3] > 0) {
                entries.add(new PieEntry(numList[3], "未学习" + numList[3]));
                colors.add(noStudyColor);
                sliceCount++;
            }
        } else if (sureCount * 100.0f / all < 15) {
            entries.add(new PieEntry(sureCount, "已熟练" + sureCount));
            colors.add(sureColor);
            sliceCount++;
            entries.add(new PieEntry(numList[2], "学习中" + numList[2]));
            colors.add(studyingColor);
            sliceCount++;
            if (numList[3] > 0) {
                entries.add(new PieEntry(numList[3], "未学习" + numList[3]));
                colors.add(noStudyColor);
                sliceCount++;
            }
        } else {
            // For example, 10, 5, 20 and 65 give touched 35% and sure exactly 15%, which is not
            // below 15, so each nonzero count gets its own slice.
            if (numList[0] > 0) {
                entries.add(new PieEntry(numList[0], "已掌握" + numList[0]));
                colors.add(removeColor);
                sliceCount++;
            }
            if (numList[1] > 0) {
                entries.add(new PieEntry(numList[1], "已熟练" + numList[1]));
                colors.add(sureColor);
                sliceCount++;
            }
            if (numList[2] > 0) {
                entries.add(new PieEntry(numList[2], "学习中" + numList[2]));
                colors.add(studyingColor);
                sliceCount++;
            }
            if (numList[3] > 0) {
                entries.add(new PieEntry(numList[3], "未学习" + numList[3]));
                colors.add(noStudyColor);
                sliceCount++;
            }
        }
        //根据所需要的颜色数量，动态设置
        switch (sliceCount) {
            case 1:
                dataSet.setColors(new int[]{colors.get(0)});
                break;
            case 2:
                dataSet.setColors(new int[]{colors.get(0), colors.get(1)});
                break;
            case 3:
                dataSet.setColors(new int[]{colors.get(0), colors.get(1), colors.get(2)});
                break;
            case 4:
                dataSet.setColors(new int[]{colors.get(0), colors.get(1), colors.get(2), colors.get(3)});
                break;
        }


        // Slice values are hidden, so the counts show only through the entry labels built above.
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(18f);

        PieData pieData = new PieData(dataSet);

        progressRatePi.setCenterTextSize(40f);
        progressRatePi.getDescription().setEnabled(false);
        progressRatePi.getLegend().setEnabled(false);
        progressRatePi.setData(pieData);
        // Invalidate to update the chart
        progressRatePi.invalidate();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topbar_leftbtn:
                mainActivity.onBackPressed();
                break;
            case R.id.btn_review://复习
                // Review needs at least one known or studying word in the chosen level, using the
                // counts last written by updateCacheValue or restored from preferences.
                if (DbEngWordInfoHelper.engCacheHelper != null && DbEngWordInfoHelper.engCacheHelper.getKnownCount() + DbEngWordInfoHelper.engCacheHelper.getStudingCount() > 0) {
                    //单词表还未加载时,先刷新当前选择
                    if (DbEngWordInfoHelper.curDbEngWordInfoList.size() <= 0) {
                        // Goes through MainActivity's firstFragment field to rebuild the current
                        // list from whatever the loader has filled so far.
                        mainActivity.firstFragment.updateCurItemSelect();
                    }
                    // If the list is still empty, the background load has not filled this level
                    // yet, so the user is asked to retry.
                    if (DbEngWordInfoHelper.curDbEngWordInfoList.size() <= 0) {
                        Toast.makeText(mainActivity, "系统繁忙，请稍等2秒钟再试", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        mainActivity.firstFragment.dataChanged=true;
                        Bundle bundle = new Bundle();
                        // resetFlag true marks a review session; the learn path below passes
                        // false.
                        bundle.putBoolean("resetFlag", true);
                        mainActivity.startNextActivity(EngStudyActivity.class, bundle, false);
                    }
                } else {
                    Toast.makeText(mainActivity, "当前没有要复习的单词", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.startLearnBtn://开始学习
                // Needs a chosen level that still has some not-studied words.
                if ((v.getId() == R.id.startLearnBtn && (DbEngWordInfoHelper.engCacheHelper == null || DbEngWordInfoHelper.engCacheHelper.getNoStudyingCount() <= 0))
                ) {
                    Toast.makeText(mainActivity, "当前没有要学习的新词，您可以选择复习", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (DbEngWordInfoHelper.curDbEngWordInfoList.size() <= 0) {
                        updateCurItemSelect();
                    }
                    if (DbEngWordInfoHelper.curDbEngWordInfoList.size() <= 0) {
                        Toast.makeText(mainActivity, "系统繁忙，请稍等2秒钟再试", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        dataChanged=true;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("resetFlag", false);
                        mainActivity.startNextActivity(EngStudyActivity.class, bundle, false);
                    }
                }
                break;
            case R.id.select:
                mainActivity.startNextActivity(SelectActivity.class, false);
                break;
            case R.id.engstudy_03:
                updateSelectItem(engItem3View);
                break;
            case R.id.engstudy_04:
                updateSelectItem(engItem4View);
                break;
            case R.id.engstudy_05:
                updateSelectItem(engItem5View);
                break;
        }
    }

    /**
     * 更新当前选择的item
     */
    public void updateCurItemSelect() {
        // Falls back to type 2 when no level view is selected.
        int type = 2;
        if (engItem3View.isSelected()) {
            type = 2;//四级
        } else if (engItem4View.isSelected()) {
            type = 3;//六级
        } else if (engItem5View.isSelected()) {
            type = 4;//考研
        }
        DbEngWordInfoHelper.updateCurSelectItem(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws only after a study screen was opened from here, and clears the flag so later
        // resumes skip the redraw.
        if (dataChanged) {
            dataChanged=false;
            drawPi(DbEngWordInfoHelper.engCacheHelper);
        }

    }

    private void updateSelectItem(View view) {
        // Re-picking the selected level does nothing, so its list is not recopied and the chart is
        // not redrawn.
        if (view.isSelected()) return;
        // Unselected level labels get translucent white and the chosen one plain white.
        int offColor = getResources().getColor(R.color.white_trans, mainActivity.getTheme());
        int onColor = getResources().getColor(R.color.white, mainActivity.getTheme());
        engItem3View.setSelected(false);
        engItem4View.setSelected(false);
        engItem5View.setSelected(false);
        engItem3TextView.setTextColor(offColor);
        engItem4TextView.setTextColor(offColor);
        engItem5TextView.setTextColor(offColor);
        view.setSelected(true);
        // Compares view ids, so only the label of the view with the same id turns bright.
        if (engItem3View.getId() == view.getId()) {
            engItem3TextView.setTextColor(onColor);
        }
        if (engItem4View.getId() == view.getId()) {
            engItem4TextView.setTextColor(onColor);
        }
        if (engItem5View.getId() == view.getId()) {
            engItem5TextView.setTextColor(onColor);
        }

        // The helper must switch levels before drawPi, which reads the engCacheHelper that this
        // switch sets.
        updateCurItemSelect();
        drawPi(DbEngWordInfoHelper.engCacheHelper);
    }
}
