package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** 词组短语 */
public class EngContentPhrases implements Serializable {
}
