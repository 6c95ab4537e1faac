/*
 * Holds everything shown for one vocabulary entry: phonetic strings, speech references, a list of
 * translations, nested sentence, synonym, exam-sentence, phrase and root objects, and an int star
 * value. The five nested-object getters create and store an empty object when the field is null,
 * so readers can chain into them without null checks. The string fields and the translation list
 * stay null until they are set.
 */
package com.brasalia.app.eng.bean;

import java.io.Serializable;
import java.util.List;

public class EngContent implements Serializable {
	/** 英文例句对象 */
	private EngSentence sentence;
	/** 近义词对象 */
    private EngSyno syno;
	/** 英文真题例句对象 */
	private EngExamSentence realExamSentence;
	/** 词组短语对象 */
	private EngContentPhrases phrase;
	/** 美式音标 */
	private String usphone;
	/** 英式音标 */
	private String ukphone;
	/** 英式发音语音 */
	private String ukspeech;
	/** 美式发音语音 */
	private String usspeech;
	/** 音标 */
	private String phone;
	/** 发音语音 */
	private String speech;
	/** 释义数组对象 */
	private List<EngTrans> trans;
	/** 词根词缀对象 */
	private EngRelWord relWord;
	/** 记忆忠诚度 */
	private int star;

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

	public String getUkspeech() {
		return ukspeech;
	}

	public void setUkspeech(String ukspeech) {
		this.ukspeech = ukspeech;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	/**
	 * Reading creates state: the first call on an unset phrase stores a new empty object, so any
	 * later copy or serialization of this instance carries it.
	 */
	public EngContentPhrases getPhrase() {
		if (this.phrase == null) {
			this.phrase = new EngContentPhrases();
		}
		return phrase;
	}

	/**
	 * Passing null is allowed, and the next getPhrase call replaces it with a fresh empty object.
	 */
	public void setPhrase(EngContentPhrases phrase) {
		this.phrase = phrase;
	}

	public EngSentence getSentence() {
		if (this.sentence == null) {
			this.sentence = new EngSentence();
		}
		return sentence;
	}

	public void setSentence(EngSentence sentence) {
		this.sentence = sentence;
	}

	public EngExamSentence getRealExamSentence() {
		if (this.realExamSentence == null) {
			this.realExamSentence = new EngExamSentence();
		}
		return realExamSentence;
	}

	public void setRealExamSentence(EngExamSentence realExamSentence) {
		this.realExamSentence = realExamSentence;
	}

	public String getUsspeech() {
		return usspeech;
	}

	public void setUsspeech(String usspeech) {
		this.usspeech = usspeech;
	}

	public EngSyno getSyno() {
		if (this.syno == null) {
			this.syno = new EngSyno();
		}
		return syno;
	}

	public void setSyno(EngSyno syno) {
		this.syno = syno;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSpeech() {
		return speech;
	}

	public void setSpeech(String speech) {
		this.speech = speech;
	}

	/**
	 * Unlike the nested-object getters, this returns null when no list was set, so callers must
	 * check before iterating.
	 */
	public List<EngTrans> getTrans() {
		return trans;
	}

	public void setTrans(List<EngTrans> trans) {
		this.trans = trans;
	}

	public EngRelWord getRelWord() {
		if (relWord == null) {
			relWord = new EngRelWord();
		}
		return relWord;
	}

	public void setRelWord(EngRelWord relWord) {
		this.relWord = relWord;
	}


}
