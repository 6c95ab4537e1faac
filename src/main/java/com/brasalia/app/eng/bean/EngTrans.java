package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** One translation of a word: its part of speech and the Chinese meaning. */
public class EngTrans implements Serializable {
	/** 词性 */
	private String pos;
	/** 中文释义 */
	private String tranCn;

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public String getTranCn() {
		return tranCn;
	}

	public void setTranCn(String tranCn) {
		this.tranCn = tranCn;
	}
}
