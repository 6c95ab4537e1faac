package com.brasalia.app.eng.bean;

import java.io.Serializable;

/** 近义词 */
public class EngSyno implements Serializable {
}
