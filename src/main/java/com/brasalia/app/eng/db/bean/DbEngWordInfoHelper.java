/*
 * Keeps the word lists for three vocabulary levels in memory, along with a progress record per
 * level and the currently chosen level, all in static fields shared across the app. initCacheValue
 * restores the progress records from shared preferences or seeds three defaults. init fills the
 * three lists from the greenDAO database on a background thread. updateCurSelectItem then copies
 * one level into curDbEngWordInfoList and points engCacheHelper at that level's record. After each
 * answer, updateEngWordInfo or updateNoShowEngWordInfo writes the word to the database, and
 * updateCacheValue recounts the current list and saves every record back to preferences.
 */
package com.brasalia.app.eng.db.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.brasalia.app.eng.PeepApplication;
import com.brasalia.app.eng.bean.EngCacheHelper;
import com.brasalia.app.eng.config.CValueConfig;
import com.brasalia.app.eng.config.SPKeyConfig;
import com.brasalia.app.eng.db.EngDaoUtils;
import com.brasalia.app.eng.utils.EngToolUtils;

import common.libs.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbEngWordInfoHelper {
    /**
     * Holds the words of level type 2, refilled by init, which also uses its size to decide
     * whether a reload is needed.
     */
    public static List<DbEngWordInfo> cet4EngWordInfoList = new ArrayList<>();//缓存在内存中
    /**
     * Holds the words of level type 3, refilled by init.
     */
    public static List<DbEngWordInfo> cet6EngWordInfoList = new ArrayList<>();
    /**
     * Holds the words of level type 4, refilled by init.
     */
    public static List<DbEngWordInfo> kyEngWordInfoList = new ArrayList<>();

    /**
     * Holds one record per level, found by getType, and updateCacheValue serializes the whole list
     * under ENG_CACHE_HELPER.
     */
    public static List<EngCacheHelper> allEngCacheHelperList = new ArrayList<>();//所有词库的缓存信息
    /**
     * Holds a copy of one level's list made by updateCurSelectItem, and updateCacheValue counts
     * only these words.
     */
    public static ArrayList<DbEngWordInfo> curDbEngWordInfoList = new ArrayList<>();//当前选中的模式
    /**
     * Points at an element of allEngCacheHelperList, so setting its counts changes that list entry
     * too; it stays null until updateCurSelectItem finds a record of the chosen type.
     */
    public static EngCacheHelper engCacheHelper = null;//当前缓存的信息

    //初始化缓存值
    public static void initCacheValue(Context context) {
        // When nothing has been stored yet, the empty default is returned and the seeding branch
        // runs.
        String cacheJson = (String) SPUtils.get(context, SPKeyConfig.ENG_CACHE_HELPER, "");
        if (TextUtils.isEmpty(cacheJson)) {
            // Seeds one record each for types 2, 3 and 4, each starting its not-studied count from
            // a config constant, and saves them at once so later starts take the parse branch.
            EngCacheHelper engCacheHelper = new EngCacheHelper();
            engCacheHelper.setNoStudyingCount(CValueConfig.ENG_CET4);
            engCacheHelper.setType(2);
            allEngCacheHelperList.add(engCacheHelper);

            engCacheHelper = new EngCacheHelper();
            engCacheHelper.setNoStudyingCount(CValueConfig.ENG_CET6);
            engCacheHelper.setType(3);
            allEngCacheHelperList.add(engCacheHelper);

            engCacheHelper = new EngCacheHelper();
            engCacheHelper.setNoStudyingCount(CValueConfig.ENG_KAOYAN);
            engCacheHelper.setType(4);
            allEngCacheHelperList.add(engCacheHelper);
            SPUtils.put(context, SPKeyConfig.ENG_CACHE_HELPER, JSONObject.toJSONString(allEngCacheHelperList));
        } else {
            try {
                // A parse failure is swallowed and leaves the list unchanged, so later lookups by
                // type can find no record.
                List<EngCacheHelper> tempList = JSONObject.parseArray(cacheJson, EngCacheHelper.class);
                if (tempList!=null) {
                    allEngCacheHelperList.addAll(tempList);
                }
            }catch (Throwable throwable){

            }
        }
    }


    private static boolean loading = false;

    /**
     * loading is set before the thread starts and cleared only after all three loads finish, so
     * a call made during loading returns at once. Once the four-level list holds 1000 or more
     * words, no reload happens.
     */
    public static void init() {
        Log.d("tag", "--AAA-" + loading);
        if (loading) {
            return;
        }
        loading = true;
        if (cet4EngWordInfoList.size() < 1000) {
            Log.d("tag", "--AAA22-" + loading);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Log.d("tag", "--AA22A-" + loading);

                    // Each list is read from the database and then swapped in under the class lock
                    // that updateCurSelectItem and getAllDbEngWordInfoList take, so they see a list
                    // either before or after its refill. A list not yet refilled can still be empty.
                    List<DbEngWordInfo> words = getDbEngWordInfoList(2);
                    synchronized (DbEngWordInfoHelper.class) {
                        cet4EngWordInfoList.clear();
                        cet4EngWordInfoList.addAll(words);
                    }
                    Log.d("tag", "--AA333A-" + loading);

                    words = getDbEngWordInfoList(3);
                    synchronized (DbEngWordInfoHelper.class) {
                        cet6EngWordInfoList.clear();
                        cet6EngWordInfoList.addAll(words);
                    }
                    Log.d("tag", "--AA4444A-" + loading);
                    words = getDbEngWordInfoList(4);
                    synchronized (DbEngWordInfoHelper.class) {
                        kyEngWordInfoList.clear();
                        kyEngWordInfoList.addAll(words);
                    }
                    loading = false;

                    Log.d("tag", "----" + cet4EngWordInfoList.size()
                            + "   ---" + cet6EngWordInfoList.size()
                            + "   ---" + kyEngWordInfoList.size());

                }
            }).start();
        }

    }

    //更新当前选择的item
    public synchronized static void updateCurSelectItem(int type) {
        // Marks the records of the matching type as selected and clears the rest; if no record has
        // this type, engCacheHelper keeps its previous value.
        for (int i = 0; i < allEngCacheHelperList.size(); i++) {
            if (allEngCacheHelperList.get(i).getType() == type) {
                engCacheHelper = allEngCacheHelperList.get(i);
                allEngCacheHelperList.get(i).setSelectFlag(true);
            } else {
                allEngCacheHelperList.get(i).setSelectFlag(false);
            }
        }
        // The list is rebuilt as a copy, so a later refill by init does not appear here until this
        // runs again; a type other than 2, 3 or 4 leaves it empty.
        curDbEngWordInfoList.clear();
        switch (type) {
            case 4://考研
                curDbEngWordInfoList.addAll(kyEngWordInfoList);
                break;
            case 3://六级
                curDbEngWordInfoList.addAll(cet6EngWordInfoList);
                break;
            case 2://四级
                curDbEngWordInfoList.addAll(cet4EngWordInfoList);
                break;
        }
    }

    public static List<DbEngWordInfo> getDbEngWordInfoList(int type) {
        QueryBuilder<DbEngWordInfo> queryBuilder = EngDaoUtils.getDaoSession().getDbEngWordInfoDao().queryBuilder();
        // Maps the screen's level type to the stored WordType (2 reads 3, 3 reads 4, 4 reads 5);
        // any other type adds no condition and lists every row.
        switch (type) {
            case 4://考研
                queryBuilder.where(DbEngWordInfoDao.Properties.WordType.eq(5));
                break;
            case 3://六级
                queryBuilder.where(DbEngWordInfoDao.Properties.WordType.eq(4));
                break;
            case 2://四级
                queryBuilder.where(DbEngWordInfoDao.Properties.WordType.eq(3));
                break;
        }
        // The query runs on the calling thread, which here is init's loader thread.
        return queryBuilder.list();
    }


    //更新缓存单词表
    public static boolean updateEngWordInfo(DbEngWordInfo engWordInfo, int itemFlag, boolean resetFlag, int position) {
        DbEngWordInfoDao dbEngWordInfoDao = EngDaoUtils.getDaoSession().getDbEngWordInfoDao();
        // itemFlag 1 counts a known answer and extends the recent streak, while 0 counts an
        // unknown one and resets it, so a word known twice and then missed drops from mastered
        // back to studying. Other values change no counter but still mark the word studied.
        if (itemFlag == 1) {
            engWordInfo.setKnownCount(engWordInfo.getKnownCount() + 1);
            engWordInfo.setRecentKnownCount(engWordInfo.getRecentKnownCount() + 1);//最近已懂的次数
        } else if (itemFlag == 0) {
            engWordInfo.setUnknownCount(engWordInfo.getUnknownCount() + 1);
            engWordInfo.setRecentKnownCount(0);//重新开始 最近已懂的次数
        }
        engWordInfo.setStudyFlag(true);
        engWordInfo.setLastLearnTime(System.currentTimeMillis());
        // greenDAO's update writes by the entity key, so the word must already exist as a database
        // row.
        dbEngWordInfoDao.update(engWordInfo);
        //更新缓存表
        DbEngWordInfoHelper.updateCacheValue(resetFlag, position);
        return true;
    }

    //更新缓存单词表未显示
    public static boolean updateNoShowEngWordInfo(DbEngWordInfo engWordInfo, boolean neverShowFlag, boolean resetFlag, int position) {
        DbEngWordInfoDao dbEngWordInfoDao = EngDaoUtils.getDaoSession().getDbEngWordInfoDao();
        // A never-show word is counted only in nevershowCount by the recount, whatever its study
        // state.
        engWordInfo.setNevershowFlag(neverShowFlag);
        dbEngWordInfoDao.update(engWordInfo);
        DbEngWordInfoHelper.updateCacheValue(resetFlag, position);
        return true;
    }


    //更新缓存表值
    public synchronized static void updateCacheValue(boolean resetFlag, int position) {
        // Each word falls into exactly one bucket, checked in this order: never-show, not studied,
        // known if its recent streak is at least 2, else studying. For example, studied words with
        // streaks 0, 1 and 2 count as studying, studying and known.
        int knownCount = 0;
        int nevershowCount = 0;
        int noStudyingCount = 0;
        int studingCount = 0;
        DbEngWordInfo engWordInfo = null;
        for (int i = 0; i < curDbEngWordInfoList.size(); i++) {
            engWordInfo = curDbEngWordInfoList.get(i);
            if (engWordInfo.isNevershowFlag()) {
                nevershowCount++;
            } else {
                if (!engWordInfo.isStudyFlag()) {
                    noStudyingCount++;
                } else {//学习过的,然后相应判定是否正在学习中.
                    if (engWordInfo.getRecentKnownCount() >= 2) {//最近已懂的次数达到2次即为已掌握
                        knownCount++;
                    } else {
                        studingCount++;
                    }
                }
            }

        }

        // Requires engCacheHelper to be set by updateCurSelectItem; these counts replace its
        // earlier values rather than adding to them.
        engCacheHelper.setKnownCount(knownCount);
        engCacheHelper.setNevershowCount(nevershowCount);
        engCacheHelper.setNoStudyingCount(noStudyingCount);
        engCacheHelper.setStudingCount(studingCount);
        // position goes to the reset slot for review sessions and to the study slot otherwise.
        if (resetFlag) {
            engCacheHelper.setLastResetPosition(position);
        } else {
            engCacheHelper.setLastStudyPosition(position);
        }
        // Saves every level's record, not only the current one, using the application's static
        // context.
        SPUtils.put(PeepApplication.curPeepApplication, SPKeyConfig.ENG_CACHE_HELPER, JSONObject.toJSONString(allEngCacheHelperList));
    }

    public synchronized static List<DbEngWordInfo> getAllDbEngWordInfoList(String showQueryWord) {
        // Headwords always match as substrings, but translations match only when the query is
        // judged Chinese, so an English query never matches a translation.
        boolean cnFlag = EngToolUtils.isChineseWord(showQueryWord);
        Log.d("tag", "------包含的字段------------" + showQueryWord);
        List<DbEngWordInfo> dbEngWordInfos = new ArrayList<>();
        // Runs under the class lock that init's swaps also take, and the results come out in level
        // order 2, then 3, then 4.
        for (int i = 0; i < cet4EngWordInfoList.size(); i++) {
            if (cet4EngWordInfoList.get(i).getHeadWord().contains(showQueryWord) || (cnFlag && cet4EngWordInfoList.get(i).getTrans().contains(showQueryWord))) {
                dbEngWordInfos.add(cet4EngWordInfoList.get(i));
            }
        }
        for (int i = 0; i < cet6EngWordInfoList.size(); i++) {
            if (cet6EngWordInfoList.get(i).getHeadWord().contains(showQueryWord) || (cnFlag && cet6EngWordInfoList.get(i).getTrans().contains(showQueryWord))) {
                dbEngWordInfos.add(cet6EngWordInfoList.get(i));
            }
        }
        for (int i = 0; i < kyEngWordInfoList.size(); i++) {
            if (kyEngWordInfoList.get(i).getHeadWord().contains(showQueryWord) || (cnFlag && kyEngWordInfoList.get(i).getTrans().contains(showQueryWord))) {
                dbEngWordInfos.add(kyEngWordInfoList.get(i));
            }
        }
        return dbEngWordInfos;
    }
}
