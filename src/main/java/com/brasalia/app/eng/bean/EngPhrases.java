package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** One phrase with a word: the English phrase and its Chinese meaning. */
public class EngPhrases implements Serializable {
	/** 英文短语 */
	private String pContent;
	/** 中文释义 */
	private String pCn;

	public String getpContent() {
		return pContent;
	}

	public void setpContent(String pContent) {
		this.pContent = pContent;
	}

	public String getpCn() {
		return pCn;
	}

	public void setpCn(String pCn) {
		this.pCn = pCn;
	}
}
