package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** 英文例句 */
public class EngSentence implements Serializable {
}
