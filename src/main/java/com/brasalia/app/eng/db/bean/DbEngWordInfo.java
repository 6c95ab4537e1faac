/*
 * Serializable record for one row of the DB_ENG_WORD_INFO word table: a word with its study
 * counters, flags, example sentences, phonetics and related-word text. DbEngWordInfoDao builds
 * instances through the all-fields constructor or the setters and reads them back through the
 * getters; the class holds no logic of its own.
 */
package com.brasalia.app.eng.db.bean;

import java.io.Serializable;

/**
 * Entity mapped to table.
 */
public class DbEngWordInfo implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Boxed so it can be null: null means the row has no key yet, and the DAO sets it from the row
     * id after an insert.
     */
    private Long id;

    private String headWord;//单词

    /**
     * Stored as a plain int column; the DAO never writes NULL for primitive fields, so an unset
     * value is saved as 0.
     */
    private int wordType;//分类

    private int knownCount;//认识次数

    private int unknownCount;//陌生次数

    private long lastLearnTime;//上次学习时间

    /**
     * This flag and the next two are stored by the DAO as 1 or 0.
     */
    private boolean collectFlag;//是否需要收藏

    private boolean studyFlag;//是否需要学习

    private boolean nevershowFlag;//是否不再显示

    private int recentKnownCount;////最近认识次数

    /**
     * String fields may be null; the DAO leaves a null unbound so the column gets NULL, and reads
     * NULL back as null.
     */
    private String sentence;//单词例句

    private String realExamSentence;//真题例句

    private String usphone;//音标

    private String ukphone;//音标

    private int star;//星级

    private String syno;//同义词

    private String phrase;//短语

    private String phone;//新韵音标

    private String trans;//中文翻译

    private String relWord;//同根词

    /**
     * Parameter order matches the Properties indices 0 to 19 in DbEngWordInfoDao, which readEntity
     * relies on when it passes cursor values positionally; reordering here without changing that
     * call would silently swap same-typed fields such as knownCount and unknownCount.
     */
    public DbEngWordInfo(Long id, String headWord, int wordType, int knownCount,
            int unknownCount, long lastLearnTime, boolean collectFlag, boolean studyFlag,
            boolean nevershowFlag, int recentKnownCount, String sentence,
            String realExamSentence, String usphone, String ukphone, int star, String syno,
            String phrase, String phone, String trans, String relWord) {
        this.id = id;
        this.headWord = headWord;
        this.wordType = wordType;
        this.knownCount = knownCount;
        this.unknownCount = unknownCount;
        this.lastLearnTime = lastLearnTime;
        this.collectFlag = collectFlag;
        this.studyFlag = studyFlag;
        this.nevershowFlag = nevershowFlag;
        this.recentKnownCount = recentKnownCount;
        this.sentence = sentence;
        this.realExamSentence = realExamSentence;
        this.usphone = usphone;
        this.ukphone = ukphone;
        this.star = star;
        this.syno = syno;
        this.phrase = phrase;
        this.phone = phone;
        this.trans = trans;
        this.relWord = relWord;
    }

    /**
     * Leaves id and all strings null, numbers 0 and flags false; the in-place readEntity overload
     * fills such an instance through the setters.
     */
    public DbEngWordInfo() {
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getHeadWord() {
        return headWord;
    }

    public void setHeadWord(String headWord) {
        this.headWord = headWord;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public int getKnownCount() {
        return knownCount;
    }

    public void setKnownCount(int knownCount) {
        this.knownCount = knownCount;
    }

    public int getUnknownCount() {
        return unknownCount;
    }

    public void setUnknownCount(int unknownCount) {
        this.unknownCount = unknownCount;
    }

    public long getLastLearnTime() {
        return lastLearnTime;
    }

    public void setLastLearnTime(long lastLearnTime) {
        this.lastLearnTime = lastLearnTime;
    }

    /**
     * isCollectFlag and getCollectFlag return the same field.
     */
    public boolean isCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(boolean collectFlag) {
        this.collectFlag = collectFlag;
    }

    public boolean isStudyFlag() {
        return studyFlag;
    }

    public void setStudyFlag(boolean studyFlag) {
        this.studyFlag = studyFlag;
    }

    public boolean isNevershowFlag() {
        return nevershowFlag;
    }

    public void setNevershowFlag(boolean nevershowFlag) {
        this.nevershowFlag = nevershowFlag;
    }

    public int getRecentKnownCount() {
        return recentKnownCount;
    }

    public void setRecentKnownCount(int recentKnownCount) {
        this.recentKnownCount = recentKnownCount;
    }

    public String getRealExamSentence() {
        return realExamSentence;
    }

    public void setRealExamSentence(String realExamSentence) {
        this.realExamSentence = realExamSentence;
    }

    public String getUsphone() {
        return usphone;
    }

    public void setUsphone(String usphone) {
        this.usphone = usphone;
    }

    public String getUkphone() {
        return ukphone;
    }

    public void setUkphone(String ukphone) {
        this.ukphone = ukphone;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getSyno() {
        return syno;
    }

    public void setSyno(String syno) {
        this.syno = syno;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getRelWord() {
        return relWord;
    }

    public void setRelWord(String relWord) {
        this.relWord = relWord;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by the DAO after an insert to store the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Duplicate get-style accessors for the three flags; these are the ones
     * DbEngWordInfoDao.bindValues calls.
     */
    public boolean getCollectFlag() {
        return this.collectFlag;
    }


    public boolean getStudyFlag() {
        return this.studyFlag;
    }

    public boolean getNevershowFlag() {
        return this.nevershowFlag;
    }

}
