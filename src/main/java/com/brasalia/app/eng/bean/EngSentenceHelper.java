package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** One example sentence: the English sentence and its Chinese translation. */
public class EngSentenceHelper implements Serializable {
	/** 英文例句 */
	private String sContent;
	/** 中文翻译 */
	private String sCn;

	public String getsContent() {
		return sContent;
	}

	public void setsContent(String sContent) {
		this.sContent = sContent;
	}

	public String getsCn() {
		return sCn;
	}

	public void setsCn(String sCn) {
		this.sCn = sCn;
	}
}
