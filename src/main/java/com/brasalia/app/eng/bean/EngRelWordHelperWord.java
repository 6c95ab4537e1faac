/*
 * Holds one related word's affix text and translation as two strings, each null until set and
 * never defaulted.
 */
package com.brasalia.app.eng.bean;

public class EngRelWordHelperWord {
	/** 同根词的词根词缀,可以为空 */
	private String hws;
	/** 同根词的释义,可以为空 */
	private String tran;

	public String getHws() {
		return hws;
	}

	public void setHws(String hws) {
		this.hws = hws;
	}

	public String getTran() {
		return tran;
	}

	public void setTran(String tran) {
		this.tran = tran;
	}

}
