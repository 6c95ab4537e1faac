/*
 * Carries study statistics for one word list as a mutable, serializable bean: how many words are
 * in each study state, the last study and reset positions, whether this list is the selected one,
 * and a numeric type. Each field is read and written only through its own getter and setter, with
 * no derived values and no checks across fields.
 */
package com.brasalia.app.eng.bean;

import java.io.Serializable;

/**
 * 初始化SP缓存信息
 */
public class EngCacheHelper implements Serializable {
    /**未学习数量*/
    private int noStudyingCount;
    /**正在学习数量*/
    private int studingCount;
    /**已知数量*/
    private int knownCount;
    /**永不显示的数量*/
    private int nevershowCount;
    /**上次学习到的位置索引*/
    private int lastStudyPosition;
    /** 上次重置的位置索引 */
    private int lastResetPosition;
    /**是否为当前选中的词库*/
    private boolean selectFlag;
    /**单词表类型标识*/
    private int type = 0;

    public int getNoStudyingCount() {
        return noStudyingCount;
    }

    /**
     * None of the four count setters checks the range or whether the counts agree with one
     * another, so negative values or mismatched totals are stored as given.
     */
    public void setNoStudyingCount(int noStudyingCount) {
        this.noStudyingCount = noStudyingCount;
    }

    public int getStudingCount() {
        return studingCount;
    }

    public void setStudingCount(int studingCount) {
        this.studingCount = studingCount;
    }

    public int getKnownCount() {
        return knownCount;
    }

    public void setKnownCount(int knownCount) {
        this.knownCount = knownCount;
    }

    public int getNevershowCount() {
        return nevershowCount;
    }

    public void setNevershowCount(int nevershowCount) {
        this.nevershowCount = nevershowCount;
    }

    public int getLastStudyPosition() {
        return lastStudyPosition;
    }

    /**
     * Both positions are raw ints with no bound against any list size, and a fresh instance reads
     * 0 for each until it is set.
     */
    public void setLastStudyPosition(int lastStudyPosition) {
        this.lastStudyPosition = lastStudyPosition;
    }

    public int getLastResetPosition() {
        return lastResetPosition;
    }

    public void setLastResetPosition(int lastResetPosition) {
        this.lastResetPosition = lastResetPosition;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    /**
     * true for the library currently selected; false until set.
     */
    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public int getType() {
        return type;
    }

    /**
     * Until it is set, type reads 0.
     */
    public void setType(int type) {
        this.type = type;
    }
}
