package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** 英语考试来源 */
public class EngExamSourceInfo implements Serializable {
}
