/*
 * Pairs a translated-text string with its exam source object; both fields stay null until set, and
 * unlike EngContent this class is not Serializable.
 */
package com.brasalia.app.eng.bean;

public class EngExamSentenceHelper {
	/** 中文翻译内容 */
	private String sContent;
	/** 英语考试来源对象 */
	private EngExamSourceInfo sourceInfo;

	public String getsContent() {
		return sContent;
	}

	public void setsContent(String sContent) {
		this.sContent = sContent;
	}

	public EngExamSourceInfo getSourceInfo() {
		return sourceInfo;
	}

	public void setSourceInfo(EngExamSourceInfo sourceInfo) {
		this.sourceInfo = sourceInfo;
	}

}
