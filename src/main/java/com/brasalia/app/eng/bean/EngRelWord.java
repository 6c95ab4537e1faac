package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** 词根词缀 */
public class EngRelWord implements Serializable {
}
