package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** 英文真题例句 */
public class EngExamSentence implements Serializable {
}
